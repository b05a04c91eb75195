/*
 * Binds a reminder summary row. The tab type picks the renewal or service title and icon. A
 * Reminder supplies the due-soon and overdue counts. The selected tab index picks which of three
 * filter boxes gets a yellow border. Each setter stores its value, ORs its own bit into
 * mDirtyFlags and requests a rebind; executeBindings then takes and clears those bits and
 * refreshes only the view groups whose inputs changed. Bit 1 is tabType, 2 is the reminder, 4 is
 * selectedTab, and 8, set by invalidateAll, forces all groups.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Reminder;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReminderItemBindingImpl extends ReminderListBinding {

    /**
     * Maps the recycler view's id to slot 9 of the array mapBindings fills, so that view can be
     * found by id instead of by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 8, so the
     * first pass binds every group.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout containerLayout;
    public final TextView titleText;
    public final ImageView iconView;
    static {
        sViewsWithIds.put(R.id.rvReminder, 9);
    }

    public ReminderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has ten slots. Slot 9 comes from the id table above; the other slots are
        // filled from tagged views in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ReminderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (RecyclerView) bindings[9], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6]);
        // Clears the binding tags mapBindings used to locate each view, then tags the root so the
        // binding can be looked up from it.
        this.allFilter.setTag(null);
        this.dueSoonFilter.setTag(null);
        this.overDueFilter.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the lock. A setter that runs during this pass
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int sortOrder = this.tabType;
        Reminder reminder = this.reminder;
        int filterMode = this.selectedTab;
        String titleText = null;
        Drawable iconViewAndroidGraphicsDrawableDrawableNull = null;
        // Mask 9 covers tabType or a full invalidation. Masks 10 and 12 below pair the reminder
        // bit and the selectedTab bit with the same full-invalidation bit 8.
        long dirtyFlags2 = 9 & dirtyFlags;
        String countView = null;
        Drawable footerBackground = null;
        Drawable headerBackground = null;
        Drawable bodyBackground = null;
        String emptyView = null;
        String titleView = null;
        int dueSoon = 0;
        int overDue = 0;
        if (dirtyFlags2 != 0) {
            // Only tab type 1 means renewal. Any other value, including 0, gives the service title
            // and icon.
            boolean isRenewal = safeUnbox(sortOrder == 1);
            if (dirtyFlags2 != 0) {
                if (isRenewal) {
                    dirtyFlags |= 2048;
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                }
            }
            titleText = this.titleText.getResources().getString(isRenewal ? R.string.renewal : R.string.service);
            Context iconAttrrDrawableXmlViewIconRenewalreminderContextIconViewGetContextImpl;
            if (isRenewal) {
                iconAttrrDrawableXmlViewIconRenewalreminderContextIconViewGetContextImpl = this.iconView.getContext();
            } else {
                iconAttrrDrawableXmlViewIconRenewalreminderContextIconViewGetContextImpl = this.iconView.getContext();
            }
            int iconRenewalreminderIconServicereminderAttrrDrawableXmlViewIconRenewalreminder = isRenewal ? R.drawable.icon_renewalreminder : R.drawable.icon_servicereminder;
            iconViewAndroidGraphicsDrawableDrawableNull = AppCompatResources.getDrawable(iconAttrrDrawableXmlViewIconRenewalreminderContextIconViewGetContextImpl, iconRenewalreminderIconServicereminderAttrrDrawableXmlViewIconRenewalreminder);
        }
        if ((10 & dirtyFlags) != 0) {
            // With no reminder, both counts stay 0, so all three texts show "0".
            if (reminder != null) {
                dueSoon = reminder.getDueSoon();
                overDue = reminder.getOverDue();
            }
            countView = String.valueOf(dueSoon);
            emptyView = String.valueOf(overDue);
            // Example: dueSoon 3 and overDue 2 give titleView "5", countView "3" and emptyView
            // "2".
            titleView = String.valueOf(dueSoon + overDue);
        }
        if ((12 & dirtyFlags) != 0) {
            // Filter mode 0 highlights allFilter, 2 highlights dueSoonFilter and 1 highlights
            // overDueFilter. At most one box gets the yellow border, and a value outside 0 to 2
            // leaves all three with the plain border.
            boolean isOrdinal0 = filterMode == 0;
            boolean isOrdinal2 = filterMode == 2;
            boolean isOrdinal1 = safeUnbox(filterMode == 1);
            boolean headerHighlighted = safeUnbox(isOrdinal0);
            boolean bodyHighlighted = safeUnbox(isOrdinal2);
            if ((12 & dirtyFlags) != 0) {
                if (isOrdinal1) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((12 & dirtyFlags) != 0) {
                if (headerHighlighted) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((12 & dirtyFlags) != 0) {
                if (bodyHighlighted) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (!isOrdinal1) {
                footerBackground = AppCompatResources.getDrawable(this.overDueFilter.getContext(), R.drawable.bg_border_rectangle);
            } else {
                footerBackground = AppCompatResources.getDrawable(this.overDueFilter.getContext(), R.drawable.bg_yellow_border_rectangle);
            }
            if (headerHighlighted) {
                headerBackground = AppCompatResources.getDrawable(this.allFilter.getContext(), R.drawable.bg_yellow_border_rectangle);
            } else {
                headerBackground = AppCompatResources.getDrawable(this.allFilter.getContext(), R.drawable.bg_border_rectangle);
            }
            if (bodyHighlighted) {
                bodyBackground = AppCompatResources.getDrawable(this.dueSoonFilter.getContext(), R.drawable.bg_yellow_border_rectangle);
            } else {
                bodyBackground = AppCompatResources.getDrawable(this.dueSoonFilter.getContext(), R.drawable.bg_border_rectangle);
            }
        }
        // Views are written only after every value is computed. Each group is written only when
        // its own bit or bit 8 is set, so an unchanged group keeps its current drawables and text.
        if ((12 & dirtyFlags) != 0) {
            this.allFilter.setBackground(headerBackground);
            this.dueSoonFilter.setBackground(bodyBackground);
            this.overDueFilter.setBackground(footerBackground);
        }
        // Title and icon are written together, so they always agree on renewal versus service.
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
            this.iconView.setImageDrawable(iconViewAndroidGraphicsDrawableDrawableNull);
        }
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleView);
            TextViewBindingAdapter.setText(this.countView, countView);
            TextViewBindingAdapter.setText(this.emptyView, emptyView);
        }
    }

    /**
     * Stores the reminder, marks bit 2 and notifies listeners of property id 71 before scheduling
     * a rebind. The count texts change on the next executeBindings, not here.
     */
    @Override
    public void setReminder(Reminder Reminder) {
        this.reminder = Reminder;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Bit 4 reruns only the filter-background group. Property id 76 matches the selectedTab case
     * in setVariable.
     */
    @Override
    public void setSelectedTab(int filterMode) {
        this.selectedTab = filterMode;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Bit 1 reruns only the title and icon group.
     */
    @Override
    public void setTabType(int sortOrder) {
        this.tabType = sortOrder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * True while any bit is set, which includes the time between a setter call and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags rather than ORing them. Bit 8 alone reaches every group because each
     * output mask includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 83 sets tabType, 71 the reminder and 76 selectedTab. Other ids return false. A null
        // Integer for 83 or 76 throws NullPointerException when unboxed.
        boolean variableSet = true;
        // Each case goes through its setter, so the dirty bit, the notification and the rebind
        // request happen just as for a direct call.
        if (83 == variableId) {
            setTabType((Integer) variable);
        } else if (71 == variableId) {
            setReminder((Reminder) variable);
        } else if (76 != variableId) {
            variableSet = false;
        } else {
            setSelectedTab(((Integer) variable).intValue());
        }
        return variableSet;
    }
}
