/*
 * Binds one route-point card. The point's POI name, its contact name and a formatted time go into
 * three text views. A status pill shows a completed label, or an in-progress label on the selected
 * row. Setters store a value, OR a bit into mDirtyFlags and request a rebind: 1 is viewModel, 2
 * selected, 4 itemIndex and 8 routePoint, while invalidateAll sets 16. executeBindings refreshes
 * the text group when bit 8 or 16 is set and the status group when bit 2, 8 or 16 is set. A tap on
 * the card reaches the view model through handleClick, together with the current item index.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.BindingClickListener;
import app.callbacks2.ItemClickCallback;
import app.util.DateUtils;
import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Contact;
import com.oblavia.fleetroot.model.RoutePoint;
import com.oblavia.fleetroot.model.RoutePointInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RoutePointItemBindingImpl extends IndividualTaskDetailsBinding implements BindingClickListener.ClickHandler {

    /**
     * Root card of the item; it receives the click listener on a full invalidation.
     */
    public final MaterialCardView cardView;
    /**
     * Created once in the constructor and attached to the card in executeBindings.
     */
    public final View.OnClickListener clickListener;
    public final TextView statusText;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 16.
     */
    public long mDirtyFlags = -1L;

    public RoutePointItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so all five slots are filled from binding tags in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private RoutePointItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the binding tags mapBindings used to locate each view, then tags the root so the
        // binding can be found from it.
        this.cardView.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.timeView.setTag(null);
        this.nameView.setTag(null);
        this.addressView.setTag(null);
        setRootTag(root);
        // Source id 1 reaches handleClick, which does not look at the id.
        this.clickListener = new BindingClickListener(this, 1);
        // Schedules the first pass, which binds every group and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the lock, so a setter running during this pass
        // triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        RoutePoint routePoint = this.routePoint;
        // Mask 0x18 is routePoint (8) or full invalidation (16) and gates the three text views.
        // Mask 0x1a adds selected (2) and gates the status pill.
        long pointFlags = dirtyFlags & 0x18L;
        // Output pattern for the time text. It is null when the text group is not being rebound.
        String timePattern = pointFlags != 0L ? "hh:mm a" : null;
        int useExpectedStart = 1;
        // holds the status visibility first, then the status tint color
        int statusValue = 0;
        String poiName;
        String actualEndTime;
        int endTimeMissing;
        String name;
        int nameMissing;
        String actualStartTime;
        int hasStartTime;
        // A null route point, route point info or contact leaves the matching values null rather
        // than failing.
        if ((dirtyFlags & 0x1aL) != 0L) {
            if (pointFlags != 0L) {
                RoutePointInfo routePointInfo;
                if (routePoint != null) {
                    routePointInfo = routePoint.getRoutePointInfo();
                    poiName = routePoint.getPOIName();
                    actualEndTime = routePoint.getActualEndTime();
                } else {
                    routePointInfo = null;
                    poiName = null;
                    actualEndTime = null;
                }
                Contact contact;
                if (routePointInfo != null) {
                    contact = routePointInfo.getContact();
                } else {
                    contact = null;
                }
                // A missing end time sets bit 0x40000, otherwise 0x20000. The block after these
                // reads uses the bits to decide whether to read the start and end times again.
                if (actualEndTime == null) {
                    endTimeMissing = 1;
                } else {
                    endTimeMissing = 0;
                }
                if ((dirtyFlags & 0x818L) != 0L) {
                    if (endTimeMissing != 0) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if (contact != null) {
                    name = contact.getName();
                } else {
                    name = null;
                }
                // A null contact name is replaced with " - " further down.
                if (name == null) {
                    nameMissing = 1;
                } else {
                    nameMissing = 0;
                }
                if ((dirtyFlags & 0x18L) != 0L) {
                    dirtyFlags |= nameMissing != 0 ? 16777216L : 8388608L;
                }
            } else {
                name = null;
                poiName = null;
                actualEndTime = null;
                endTimeMissing = 0;
                nameMissing = 0;
            }
            // The start time is read whenever the text or status group is rebound, because
            // completion needs it even when only selected changed.
            if (routePoint != null) {
                actualStartTime = routePoint.getActualStartTime();
            } else {
                actualStartTime = null;
            }
            if (actualStartTime != null) {
                hasStartTime = 1;
            } else {
                hasStartTime = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (hasStartTime != 0) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            name = null;
            poiName = null;
            actualEndTime = null;
            endTimeMissing = 0;
            nameMissing = 0;
            actualStartTime = null;
            hasStartTime = 0;
        }
        boolean hasEndTime;
        // hasEndTime is true only when a start time exists (bit 0x400000) and the end time, read
        // again here, is non-null. When only selected changed, pointFlags is zero and this re-read
        // is what supplies the end time.
        if ((dirtyFlags & 0x460000L) != 0L) {
            if ((dirtyFlags & 0x40000L) != 0L && routePoint != null) {
                actualStartTime = routePoint.getActualStartTime();
            }
            if ((dirtyFlags & 0x420000L) != 0L) {
                if (routePoint != null) {
                    actualEndTime = routePoint.getActualEndTime();
                }
                if ((dirtyFlags & 0x400000L) != 0L && actualEndTime != null) {
                    hasEndTime = true;
                } else {
                    hasEndTime = false;
                }
            } else {
                hasEndTime = false;
            }
        } else {
            hasEndTime = false;
        }
        long textFlags = dirtyFlags & 0x18L;
        if (textFlags != 0L) {
            if (nameMissing != 0) {
                name = " - ";
            }
        } else {
            name = null;
        }
        if (textFlags != 0L) {
            // A missing end time falls back to the start time. Example: end null and start set
            // shows the start time; end set shows the end time; both null leaves useExpectedStart
            // at 1, so the expected start time is shown.
            if (endTimeMissing != 0) {
                actualEndTime = actualStartTime;
            }
            if (actualEndTime != null) {
                useExpectedStart = 0;
            }
            if (textFlags != 0L) {
                if (useExpectedStart != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            actualEndTime = null;
            useExpectedStart = 0;
        }
        long statusFlags = dirtyFlags & 0x1aL;
        boolean completed;
        if (statusFlags != 0L) {
            // Completed means both an actual start and an actual end time exist. Bits 0x40, 0x400
            // and 0x4000 then select the completed branch, and 0x20, 0x200 and 0x2000 select the
            // selected-or-idle branch.
            completed = safeUnbox(hasStartTime == 0 ? false : hasEndTime);
            if (statusFlags != 0L) {
                if (completed) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L | 0x2000L;
                }
            }
        } else {
            completed = false;
        }
        // The expected start time is read only when bit 0x1000 recorded that both actual times are
        // missing.
        String expectedStartTime = (dirtyFlags & 0x1000L) != 0L && routePoint != null ? routePoint.getExpStartTime() : null;
        String statusLabel;
        int inProgressVisibility;
        int statusColor;
        if ((dirtyFlags & 0x2220L) != 0L) {
            // A null selected unboxes to false, so that row is treated as unselected.
            boolean isSelected = safeUnbox(selected);
            if ((dirtyFlags & 0x2000L) != 0L) {
                dirtyFlags |= isSelected ? 256L : 128L;
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                dirtyFlags |= isSelected ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x200L) != 0L) {
                dirtyFlags |= isSelected ? 1048576L : 524288L;
            }
            // For a row that is not completed, a selected row shows the in_progress text with a
            // yellow tint and stays visible. An unselected row shows an empty label, gets
            // visibility 8 (GONE) and the R.color.transperant tint.
            statusLabel = (dirtyFlags & 0x2000L) != 0L ? isSelected ? this.statusText.getResources().getString(R.string.in_progress) : "" : null;
            inProgressVisibility = (dirtyFlags & 0x20L) != 0L && !isSelected ? 8 : 0;
            if ((dirtyFlags & 0x200L) != 0L) {
                TextView tintView;
                int colorRes;
                if (isSelected) {
                    tintView = this.statusText;
                    colorRes = R.color.yellow;
                } else {
                    tintView = this.statusText;
                    colorRes = R.color.transperant;
                }
                statusColor = getColorFromResource(tintView, colorRes);
            } else {
                statusColor = 0;
            }
        } else {
            statusColor = 0;
            statusLabel = null;
            inProgressVisibility = 0;
        }
        long statusBindFlags = 0x1aL & dirtyFlags;
        int statusVisibility;
        if (statusBindFlags != 0L) {
            // Completed rows keep statusValue at its initial 0 (VISIBLE) and take the
            // route_completed color and the completed label, whatever the selection.
            if (!completed) {
                statusValue = inProgressVisibility;
            }
            if (completed) {
                statusColor = getColorFromResource(this.statusText, R.color.route_completed);
            }
            if (completed) {
                statusLabel = this.statusText.getResources().getString(R.string.completed);
            }
            statusVisibility = statusValue;
            statusValue = statusColor;
        } else {
            statusVisibility = 0;
            statusLabel = null;
        }
        long textBindFlags = dirtyFlags & 0x18L;
        // The chosen time is reformatted from pattern yyyy-MM-dd'T'HH:mm:ss to hh:mm a through
        // DateUtils.reformatDateLocale.
        String formattedTime = textBindFlags != 0L ? DateUtils.reformatDateLocale(useExpectedStart != 0 ? expectedStartTime : actualEndTime, "yyyy-MM-dd'T'HH:mm:ss", timePattern) : null;
        // The listener is attached only when bit 16 is set. The constructor's invalidateAll sets
        // that bit; no setter does.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if (statusBindFlags != 0L) {
            // setBackgroundTintList exists from API 21, so on older devices the pill keeps its
            // default tint while label and visibility still update.
            if (getBuildSdkInt() >= 21) {
                this.statusText.setBackgroundTintList(ColorStateList.valueOf(statusValue));
            }
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            this.statusText.setVisibility(statusVisibility);
        }
        if (textBindFlags != 0L) {
            // timeView receives the POI name, nameView the contact name or " - ", and addressView
            // the formatted time.
            TextViewBindingAdapter.setText(this.timeView, poiName);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.addressView, formattedTime);
        }
    }

    /**
     * Bit 1 is in no output mask, so this redraws nothing. The view model is read only when a
     * click reaches handleClick.
     */
    @Override
    public void setViewModel(ItemClickCallback ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 2 reruns only the status pill.
     */
    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * Like the view model, the index is read at click time, so bit 4 redraws nothing.
     */
    @Override
    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * Bit 8 reruns both the text group and the status group.
     */
    @Override
    public void setRoutePoint(RoutePoint routePoint) {
        this.routePoint = routePoint;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Passes the clicked view and the current itemIndex to onItemClick. With no view model set,
     * the click does nothing.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ItemClickCallback viewModel = this.viewModel;
        int index = this.itemIndex;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(callbackArg_0, index);
        }
    }

    /**
     * True while any bit is set, including between a setter call and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 16 alone reaches every group, because the text, status and click masks all contain it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Returns false because no observable fields are registered; the local field count passed to
     * the superclass is 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ids 11, 51, 65 and 75 route to viewModel, selected, itemIndex and routePoint; any other id
     * returns false. A null Integer for 65 throws NullPointerException on unboxing, while a null
     * Boolean for 51 is stored and later read as unselected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((ItemClickCallback) variable);
        } else if (51 == variableId) {
            setSelected((Boolean) variable);
        } else if (65 == variableId) {
            setItemIndex(((Integer) variable).intValue());
        } else if (75 != variableId) {
            variableSet = false;
        } else {
            setRoutePoint((RoutePoint) variable);
        }
        return variableSet;
    }
}
