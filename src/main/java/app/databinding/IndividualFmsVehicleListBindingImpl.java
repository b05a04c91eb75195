/*
 * Renders one Vehicle into a list card and forwards taps to a listener supplied by the caller.
 * setVariable stores the Vehicle or the listener, registers the Vehicle for property changes and
 * sets bits in mDirtyFlags, and onFieldChange turns each property change into its own bit.
 * executeBindings later copies and clears those bits under the object's lock, computes only the
 * values whose bits are set and writes only the matching views. The click wrappers built in the
 * constructor call back into handleClick, which reads the current listener at tap time.
 * invalidateAll sets the one bit that rewrites every view and attaches the wrappers, and the
 * constructor calls it before any pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleGroup;
import com.oblavia.fleetroot.model.VehicleModel;

import app.ui.listener.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.TreeMap;
import app.util.AppUtils;
import app.util.DateUtils;

/**
 * Binds one Vehicle to a card: number, title, group, driver, odometer, horometer and status. All
 * four click targets forward to the one listener set as variable 11.
 */
public class IndividualFmsVehicleListBindingImpl extends VehicleCardBindingBase implements BindingClickListener.ClickHandler {

    /**
     * Views that have ids but no binding expression, mapped to their slots (12 to 14) in the
     * 15-entry array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x200 before the
     * first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    /**
     * Kept in this class rather than passed to the base constructor, like rootLayout;
     * executeBindings attaches vehicleCardClick to it.
     */
    public final RelativeLayout vehicleCardLayout;
    // listeners
    public final View.OnClickListener vehicleCardClick;
    /**
     * Each wrapper carries the source id that handleClick tests: root 1, detail 2, card 3, action
     * 4. actionViewClick is attached to vehicleImage.
     */
    public final View.OnClickListener actionViewClick;
    public final View.OnClickListener rootClick;
    public final View.OnClickListener detailViewClick;

    static {
        // Slots 12 to 14 come after the bound views 0 to 11 and are handed to the base constructor
        // as the card, the second image and the RelativeLayout.
        sViewsWithIds.put(com.oblavia.fleetroot.R.id.cvVehicle, 12);
        sViewsWithIds.put(com.oblavia.fleetroot.R.id.ivVehicle, 13);
        sViewsWithIds.put(com.oblavia.fleetroot.R.id.llVehicle, 14);
    }

    /**
     * mapBindings walks root and returns the views by slot, then the private constructor passes
     * them on.
     */
    public IndividualFmsVehicleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: indexes 0 to 11 hold bound views, 12 to 14 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private IndividualFmsVehicleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed local field, index 0, under which setVariable
        // registers the Vehicle. The order of the array casts must match the base constructor's
        // view parameters.
        super(bindingComponent, root, 1
            , (CardView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        // Clears the tags mapBindings used to locate each bound view.
        this.vehicleImage.setTag(null);
        this.detailLayout.setTag(null);
        // Slot 0 is the root view that was passed in, and slot 3 is the inner card layout; neither
        // one goes to the base constructor.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vehicleCardLayout = (RelativeLayout) bindings[3];
        this.vehicleCardLayout.setTag(null);
        this.nameText.setTag(null);
        this.makeText.setTag(null);
        this.yearText.setTag(null);
        this.modelText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.regNoText.setTag(null);
        this.divider.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        vehicleCardClick = new BindingClickListener(this, 3);
        actionViewClick = new BindingClickListener(this, 4);
        rootClick = new BindingClickListener(this, 1);
        detailViewClick = new BindingClickListener(this, 2);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Local field 0 is the Vehicle registered in setVariable. Field id 0 means any property
     * changed and sets bit 1, which every vehicle mask includes. Each other listed id sets one bit
     * read by one view: 98 number (4), 21 driver (8), 103 and 97 title (0x10, 0x20), 95 group
     * (0x40), 61 odometer (0x80), 35 horometer (0x100). Status has no bit of its own, so only bit
     * 1 refreshes it. Other ids return false and schedule nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only the Vehicle is registered, under index 0, so any other index is not a field of this
        // binding.
        if (localFieldId != 0) {
            return false;
        }
        Vehicle vehicle = (Vehicle) object;
        if (fieldId == 0) {
            // Each bit is OR-ed under the same lock that executeBindings uses to copy and clear
            // mDirtyFlags, so a change is never lost between the copy and the clear.
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
        } else if (fieldId == 103) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 95) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
        } else {
            if (fieldId != 35) {
                return changed;
            }
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
        }
        // Returning true asks the data binding runtime to schedule executeBindings for the bit
        // just set.
        return true;
    }

    /**
     * Variable 92 is the Vehicle and 11 the click listener; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // For example, setting a new Vehicle sets bit 1, which is in every vehicle mask. The next
        // pass then rewrites the number, title, group, driver, odometer, horometer and status.
        if (92 == variableId) {
            Vehicle vehicle = (Vehicle) variable;
            // Moves the observer from the previous vehicle to this one, so onFieldChange follows
            // the current object.
            updateRegistration(0, vehicle);
            this.vehicle = vehicle;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            // Notifies observers of this binding, then requestRebind schedules the pass. Setting
            // the same Vehicle again still causes a full vehicle refresh.
            notifyPropertyChanged(92);
            super.requestRebind();
        } else {
            // An unknown id leaves the dirty bits and both fields untouched.
            if (11 != variableId) {
                return variableSet;
            }
            // Bit 2 is in no mask of executeBindings. The click wrappers read clickListener when
            // tapped, so a new listener takes effect without rewriting any view.
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        return true;
    }

    /**
     * Every source forwards to the same clickListener with the tapped view; a null listener or an
     * unknown source drops the click.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        // absent is always 0, so each test below comes down to whether listener is null.
        int absent = 0;
        View.OnClickListener listener;
        // The four branches read the same field and act the same way; the source id only decides
        // whether the tap is accepted.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        return;
                    }
                    listener = this.clickListener;
                    if ((listener != null ? 1 : absent) == 0) {
                        return;
                    }
                } else {
                    listener = this.clickListener;
                    if ((listener != null ? 1 : absent) == 0) {
                        return;
                    }
                }
            } else {
                listener = this.clickListener;
                if ((listener != null ? 1 : absent) == 0) {
                    return;
                }
            }
        } else {
            listener = this.clickListener;
            if ((listener != null ? 1 : absent) == 0) {
                return;
            }
        }
        // The tapped view is passed on, so the one listener can tell the image, the detail layout,
        // the card and the root apart only through that view.
        listener.onClick(callbackArg);
    }

    /**
     * Bits above 0x200 are set only on the local copy, to record which branch a conditional took.
     * The first block must run before the second half, which reads 0x800, 0x4000 and 0x40000.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives mid-pass marks a fresh
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so every value computed in this pass comes from one Vehicle
        // object.
        Vehicle vehicle = this.vehicle;
        String vehicleNo;
        int vehicleStatus;
        int statusActive;
        String modelName;
        int hasYear;
        String odometer;
        int noDriver;
        String horometer;
        String groupName;
        String driverName;
        String year;
        // 0x3fd is every input bit except 2, so a pass caused only by a new listener reads no
        // vehicle value.
        if ((0x3fdL & dirtyFlags) != 0L) {
            // 0x205 is bits 0x200, 4 and 1. A null vehicle writes a null number.
            vehicleNo = (dirtyFlags & 0x205L) != 0L && vehicle != null ? vehicle.getVehicleNo() : null;
            long statusFlags = dirtyFlags & 0x201L;
            // A null vehicle gives status code 0, which is neither 1 nor 2, so it is drawn orange
            // and code 0 is looked up in the status map.
            if (statusFlags != 0L) {
                if (vehicle != null) {
                    vehicleStatus = vehicle.getVehicleStatus();
                } else {
                    vehicleStatus = 0;
                }
                if (vehicleStatus == 1) {
                    statusActive = 1;
                } else {
                    statusActive = 0;
                }
                if (statusFlags != 0L) {
                    // Status 1 records 0x80000 and anything else records 0x40000; the second half
                    // uses 0x40000 to choose between red and orange.
                    if (statusActive != 0) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                vehicleStatus = 0;
                statusActive = 0;
            }
            // 0x231 covers ids 103 and 97 as well as bits 1 and 0x200, so either title property
            // rebuilds the whole title from the year and the model.
            long titleFlags = dirtyFlags & 0x231L;
            if (titleFlags != 0L) {
                VehicleModel vehicleModel;
                if (vehicle != null) {
                    year = vehicle.getYear();
                    vehicleModel = vehicle.getVehicleModel();
                } else {
                    year = null;
                    vehicleModel = null;
                }
                // A null year counts as length 0 and so takes the no-year branch.
                int yearLength = year != null ? year.length() : 0;
                if (vehicleModel != null) {
                    modelName = vehicleModel.getName();
                } else {
                    modelName = null;
                }
                // A year counts only with two or more characters; a one-character year leaves the
                // model name alone as the title.
                if (yearLength > 1) {
                    hasYear = 1;
                } else {
                    hasYear = 0;
                }
                if (titleFlags != 0L) {
                    if (hasYear != 0) {
                        // 0x800 tells the second half to build the year suffix.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                hasYear = 0;
                year = null;
                modelName = null;
            }
            // A null vehicle shows "0 kms"; otherwise the odometer value is followed by " kms", so
            // 12000 shows "12000 kms".
            odometer = (0x281L & dirtyFlags) != 0L ? String.valueOf((vehicle != null ? vehicle.getOdometer() : 0) + " kms") : null;
            // 0x209 is bits 8, 1 and 0x200. noDriver, and which of 0x4000 or 0x8000 is recorded,
            // decide the divider's visibility later.
            long driverFlags = 0x209L & dirtyFlags;
            if (driverFlags != 0L) {
                Driver driver;
                if (vehicle != null) {
                    driver = vehicle.getDriver();
                } else {
                    driver = null;
                }
                driverName = driver != null ? driver.getName() : null;
                if (driver == null) {
                    noDriver = 1;
                } else {
                    noDriver = 0;
                }
                if (driverFlags != 0L) {
                    // 0x4000 marks a present driver, which the name check below reads.
                    if (noDriver != 0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                noDriver = 0;
                driverName = null;
            }
            // 0x301 is the horometer id 35's bit 0x100 plus bits 1 and 0x200, and String.valueOf
            // turns the value into the shown text.
            horometer = (0x301L & dirtyFlags) != 0L ? String.valueOf(vehicle != null ? vehicle.getHorometer() : null) : null;
            // 0x241 is group id 95's bit 0x40 plus bits 1 and 0x200. A vehicle without a group
            // shows a null group name.
            if ((dirtyFlags & 0x241L) != 0L) {
                VehicleGroup vehicleGroup;
                if (vehicle != null) {
                    vehicleGroup = vehicle.getVehicleGroup();
                } else {
                    vehicleGroup = null;
                }
                if (vehicleGroup != null) {
                    groupName = vehicleGroup.getName();
                } else {
                    groupName = null;
                }
            } else {
                groupName = null;
            }
        } else {
            // Reached only when no vehicle bit is set, as with dirty flags of exactly 2 after a
            // listener change. These defaults are never written, because every view check below
            // needs bit 1, 0x200 or a property bit.
            groupName = null;
            vehicleNo = null;
            vehicleStatus = 0;
            odometer = null;
            hasYear = 0;
            modelName = null;
            driverName = null;
            horometer = null;
            year = null;
            noDriver = 0;
            statusActive = 0;
        }
        TreeMap<Integer, String> statuses;
        String statusName;
        // A status code missing from the map, or a null map, leaves the status text null.
        if ((dirtyFlags & 0x201L) != 0L && (statuses = AppUtils.getVehicleStatuses()) != null) {
            statusName = statuses.get(vehicleStatus);
        } else {
            statusName = null;
        }
        // 0x4000 is set only in the first block, when a driver bit was dirty and the driver is not
        // null.
        long driverPresentFlags = dirtyFlags & 0x4000L;
        int warningVisibility;
        // Only a present driver gets here. A null name hides the warning view (8 is View.GONE),
        // and a named driver shows it (0 is View.VISIBLE).
        if (driverPresentFlags != 0L) {
            int nameMissing;
            if (driverName == null) {
                nameMissing = 1;
            } else {
                nameMissing = 0;
            }
            if (driverPresentFlags != 0L) {
                dirtyFlags |= nameMissing != 0 ? 131072L : 65536L;
            }
            if (nameMissing != 0) {
                warningVisibility = 8;
            } else {
                warningVisibility = 0;
            }
        } else {
            warningVisibility = 0;
        }
        // Status 1 is shown green, 2 red and anything else orange
        long otherStatusFlags = dirtyFlags & 0x40000L;
        int statusColor;
        if (otherStatusFlags != 0L) {
            int statusStopped;
            // Only codes other than 1 reach here, because 0x40000 is recorded only for them. For
            // example, code 2 picks red, while code 3 or the null-vehicle code 0 picks orange.
            if (vehicleStatus == 2) {
                statusStopped = 1;
            } else {
                statusStopped = 0;
            }
            if (otherStatusFlags != 0L) {
                dirtyFlags |= statusStopped != 0 ? 8192L : 4096L;
            }
            // getColorFromResource resolves the color resource against the status view, and the
            // result is the value later given to setTextColor.
            statusColor = ViewDataBinding.getColorFromResource(statusText,
                    statusStopped != 0 ? com.oblavia.fleetroot.R.color.red : com.oblavia.fleetroot.R.color.toolbar_orange);
        } else {
            statusColor = 0;
        }
        // Built only when the year passed the two-character check; otherwise the suffix becomes
        // empty below.
        String yearSuffix = (dirtyFlags & 0x800L) != 0L ? DateUtils.concat(" - ", year) : null;
        long titleFlags = dirtyFlags & 0x231L;
        String title;
        if (titleFlags != 0L) {
            // For example, a year of "7" has length 1, so the suffix is empty and the title is the
            // model name alone. A year of two or more characters appends the concat result.
            if (hasYear == 0) {
                yearSuffix = "";
            }
            // A null model name gives a null title even when a year is present.
            if (modelName != null) {
                title = modelName.concat(yearSuffix);
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        // Combined result for the divider: no driver gives GONE, a driver with a null name gives
        // GONE, and a named driver gives VISIBLE.
        long driverFlags = 0x209L & dirtyFlags;
        if (driverFlags != 0L) {
            // No driver forces GONE. The result is applied only when a driver bit is dirty.
            if (noDriver != 0) {
                warningVisibility = 8;
            }
        } else {
            warningVisibility = 0;
        }
        // For status 1 the red and orange block was skipped, so statusColor stays 0 until the
        // green lookup below. For any other code the red or orange value stays.
        long statusFlags = dirtyFlags & 0x201L;
        if (statusFlags != 0L) {
            // Status 1 replaces the color chosen above with green.
            if (statusActive != 0) {
                statusColor = ViewDataBinding.getColorFromResource(statusText, com.oblavia.fleetroot.R.color.green);
            }
        } else {
            statusColor = 0;
        }
        // 0x200 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 0x200L) != 0L) {
            this.vehicleImage.setOnClickListener(actionViewClick);
            this.detailLayout.setOnClickListener(detailViewClick);
            this.rootLayout.setOnClickListener(rootClick);
            this.vehicleCardLayout.setOnClickListener(vehicleCardClick);
        }
        // Each view is written only when one of its bits is dirty; the others keep their current
        // content.
        if (driverFlags != 0L) {
            // nameText shows the driver name, and the divider takes the visibility worked out
            // above.
            TextViewBindingAdapter.setText(this.nameText, driverName);
            this.divider.setVisibility(warningVisibility);
        }
        if ((0x301L & dirtyFlags) != 0L) {
            // Writes follow the masks: horometer text to makeText, group name to yearText, title
            // to modelText and odometer text to dateText.
            TextViewBindingAdapter.setText(this.makeText, horometer);
        }
        if ((0x241L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.yearText, groupName);
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.modelText, title);
        }
        if ((0x281L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, odometer);
        }
        if (statusFlags != 0L) {
            // Text and color are written together, so a status change always refreshes both.
            TextViewBindingAdapter.setText(this.statusText, statusName);
            this.statusText.setTextColor(statusColor);
        }
        if ((dirtyFlags & 0x205L) != 0L) {
            // regNoText shows the vehicle number that id 98 tracks.
            TextViewBindingAdapter.setText(this.regNoText, vehicleNo);
        }
    }

    /**
     * Also true when only bit 2 is set, although that pass writes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        // Read under the lock so the check sees the bits that setVariable and onFieldChange wrote.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns instead of OR-ing. 0x200 lies in every view mask, so one pass rewrites all views and
     * reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits set before this call are dropped. That loses nothing, because 0x200 already
            // selects every view.
            mDirtyFlags = 512L;
        }
        // Schedules the pass, which attaches the listeners and fills every view from the current
        // vehicle.
        requestRebind();
    }
}
