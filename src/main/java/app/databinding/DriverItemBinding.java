/*
 * Fills a driver list card from a Driver and its Vehicle, and sends taps on the card back to an
 * ItemClickCallback along with the row position. Setters and observable-field callbacks only OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock, recomputes only the values whose masks intersect them, and writes the views that
 * changed. The driver's vehicle is registered again as observable slot 0 on each relevant pass, so
 * edits to it mark their own bits. Click handling reads actions and position at tap time, not
 * during binding.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks2.ItemClickCallback;
import app.ui.listener.BindingClickListener;
import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.custom.CircleImageView;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleGroup;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one driver card: name, assigned and completed counts, vehicle number, vehicle group, and a
 * coloured status indicator, with three clickable areas that report back through
 * ItemClickCallback.
 */
public class DriverItemBinding extends DriverCardBinding implements BindingClickListener.ClickHandler {
    /**
     * Maps layout views that have no binding expression to their slots in the bindings array, 10
     * to 12, which the constructor hands to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits of pending work: 0x1 whole vehicle, 0x2 position, 0x4 actions, 0x8 driver, 0x10 and
     * 0x20 vehicle field ids 98 and 95, 0x40 full invalidate. Bits from 0x80 up are set only on
     * the local copy inside executeBindings. Guarded by synchronized(this); the initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final View statusIndicatorView;
    public final TextView vehicleGroupNameView;
    public final TextView assignedCountTextView;
    public final TextView completedCountView;
    /**
     * Each listener carries a source id (3, 1 and 2) that handleClick receives; they are attached
     * to llContact, cvTop and llInfo in that order.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.cvProfilePhoto, 10);
        sViewsWithIds.put(R.id.ivProfile, 11);
        sViewsWithIds.put(R.id.tvTeam, 12);
    }

    /**
     * The inflated root is scanned once into a 13-slot array; tagged views fill their own slots
     * and sViewsWithIds fills slots 10 to 12.
     */
    public DriverItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, sViewsWithIds));
    }

    private DriverItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register, matching the single
        // slot 0 used for the driver's vehicle.
        super(component, root, 1, (MaterialCardView) bindings[0], (RelativeLayout) bindings[10], (CircleImageView) bindings[11],
                (LinearLayout) bindings[6], (LinearLayout) bindings[8], (TextView) bindings[5], (TextView) bindings[2],
                (TextView) bindings[12], (TextView) bindings[3]);
        // Clears the layout tags that mapBindings used to find these views.
        this.cvTop.setTag((Object) null);
        this.llInfo.setTag((Object) null);
        this.llContact.setTag((Object) null);
        this.statusIndicatorView = (View) bindings[1];
        this.statusIndicatorView.setTag((Object) null);
        this.vehicleGroupNameView = (TextView) bindings[4];
        this.vehicleGroupNameView.setTag((Object) null);
        this.assignedCountTextView = (TextView) bindings[7];
        this.assignedCountTextView.setTag((Object) null);
        this.completedCountView = (TextView) bindings[9];
        this.completedCountView.setTag((Object) null);
        this.tvEmailId.setTag((Object) null);
        this.tvName.setTag((Object) null);
        this.tvTaskCount.setTag((Object) null);
        // Storing this binding on the root lets the framework return the existing binding for this
        // view instead of building a new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new BindingClickListener(this, 3);
        this.mCallback2 = new BindingClickListener(this, 1);
        this.mCallback3 = new BindingClickListener(this, 2);
        // Starts with a full rebind (0x40) so the first pass attaches the click listeners and
        // fills every view.
        invalidateAll();
    }

    /**
     * Called when an observable registered through updateRegistration changes; only slot 0, the
     * driver's vehicle, exists here. A true result asks the framework to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDriverVehicle((Vehicle) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means the whole object changed and sets 0x1, which is in both the vehicle number
     * mask 0x59 and the group mask 0x69. Field 98 sets 0x10 (number only) and 95 sets 0x20 (group
     * only). Any other field returns false, so no rebind follows.
     */
    private boolean onChangeDriverVehicle(Vehicle driverVehicle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 98) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
        } else if (fieldId != 95) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
        }
        return true;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            // Bits 0x2 and 0x4 are tested by no mask in executeBindings; position and actions
            // matter only because handleClick reads these fields when a tap happens.
            this.mDirtyFlags |= 2L;
        }
        // 38 is the same id that setVariable maps to setPosition, so observers of this binding see
        // the new value.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setActions(ItemClickCallback actions) {
        this.actions = actions;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setDriver(Driver driver) {
        this.driver = driver;
        synchronized (this) {
            // 0x8 is in every value mask (0x48, 0x59, 0x69), so a new driver recomputes all texts,
            // the status colour and the vehicle registration.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Driver driver = this.driver;
        int driverWorkStatus;
        String driverAssignedText;
        boolean isAvailable;
        String vehicleNo;
        boolean vehicleNoIsNull;
        String vehicleGroupName;
        boolean vehicleGroupNameIsNull;
        String driverCompletedText;
        String driverName;
        // 0x79 covers every bit that affects view content; when none is set, for example after
        // only setPosition, every value keeps its default and nothing is written.
        if ((0x79L & dirtyFlags) != 0L) {
            // 0x48 is full invalidate or driver change; the counts, name and status only need
            // recomputing then.
            long driverDirty = dirtyFlags & 0x48L;
            if (driverDirty != 0L) {
                int driverAssigned;
                int driverCompleted;
                // A null driver binds both counts as "0", a null name and work status 0, which
                // takes the unavailable branch.
                if (driver != null) {
                    driverAssigned = driver.getAssigned();
                    driverName = driver.getDriverName();
                    driverCompleted = driver.getCompleted();
                    driverWorkStatus = driver.getWorkStatus();
                } else {
                    driverWorkStatus = 0;
                    driverAssigned = 0;
                    driverName = null;
                    driverCompleted = 0;
                }
                driverAssignedText = String.valueOf(driverAssigned);
                driverCompletedText = String.valueOf(driverCompleted);
                // The availability choice is recorded as a local bit, 0x100 for status 1 and 0x80
                // otherwise, so the colour code below can branch on bits.
                isAvailable = driverWorkStatus == 1;
                if (driverDirty != 0L) {
                    if (isAvailable) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                driverWorkStatus = 0;
                driverAssignedText = null;
                driverCompletedText = null;
                driverName = null;
                isAvailable = false;
            }
            Vehicle driverVehicle;
            if (driver != null) {
                driverVehicle = driver.getVehicle();
            } else {
                driverVehicle = null;
            }
            // Registering again on each pass moves the slot-0 listener to the vehicle the driver
            // has now, or clears it when there is none.
            updateRegistration(0, driverVehicle);
            // 0x59 is invalidate, field 98, driver or whole vehicle; 0x400 marks a missing number
            // and 0x200 a present one.
            long vehicleNoDirty = dirtyFlags & 0x59L;
            if (vehicleNoDirty != 0L) {
                if (driverVehicle != null) {
                    vehicleNo = driverVehicle.getVehicleNo();
                } else {
                    vehicleNo = null;
                }
                vehicleNoIsNull = vehicleNo == null;
                if (vehicleNoDirty != 0L) {
                    dirtyFlags |= vehicleNoIsNull ? 1024L : 512L;
                }
            } else {
                vehicleNo = null;
                vehicleNoIsNull = false;
            }
            // 0x69 is invalidate, field 95, driver or whole vehicle. The name is null when the
            // vehicle or its group is missing, recorded as 0x4000 against 0x2000.
            long vehicleGroupDirty = dirtyFlags & 0x69L;
            if (vehicleGroupDirty != 0L) {
                VehicleGroup vehicleGroup;
                if (driverVehicle != null) {
                    vehicleGroup = driverVehicle.getVehicleGroup();
                } else {
                    vehicleGroup = null;
                }
                if (vehicleGroup != null) {
                    vehicleGroupName = vehicleGroup.getName();
                } else {
                    vehicleGroupName = null;
                }
                vehicleGroupNameIsNull = vehicleGroupName == null;
                if (vehicleGroupDirty != 0L) {
                    dirtyFlags |= vehicleGroupNameIsNull ? 16384L : 8192L;
                }
            } else {
                vehicleGroupName = null;
                vehicleGroupNameIsNull = false;
            }
        } else {
            vehicleGroupName = null;
            vehicleGroupNameIsNull = false;
            driverCompletedText = null;
            driverName = null;
            driverWorkStatus = 0;
            driverAssignedText = null;
            isAvailable = false;
            vehicleNo = null;
            vehicleNoIsNull = false;
        }
        // Status colour: green when work status is 1, toolbar blue when 3, red otherwise.
        long unavailableDirty = 0x80L & dirtyFlags;
        int statusColor;
        // The colour is resolved here only when bit 0x80 was set above. For example, status 3 sets
        // 0x80 and then picks toolbar_blue, while status 0 picks red. Status 1 skips this block
        // and is painted green further down.
        if (unavailableDirty != 0L) {
            boolean workStatusIsThree = driverWorkStatus == 3;
            if (unavailableDirty != 0L) {
                dirtyFlags |= workStatusIsThree ? 4096L : 2048L;
            }
            statusColor = getColorFromResource(this.statusIndicatorView,
                    workStatusIsThree ? R.color.toolbar_blue : R.color.red);
        } else {
            statusColor = 0;
        }
        long vehicleNoDirty = 0x59L & dirtyFlags;
        // A missing vehicle number shows as "-"; the text stays null only when the number is not
        // being rewritten.
        String vehicleNoText = vehicleNoDirty != 0L ? (vehicleNoIsNull ? "-" : vehicleNo) : null;
        long vehicleGroupDirty = 0x69L & dirtyFlags;
        if (vehicleGroupDirty != 0L) {
            if (vehicleGroupNameIsNull) {
                vehicleGroupName = "-";
            }
        } else {
            vehicleGroupName = null;
        }
        // When driverDirty is clear the colour is zeroed, but it is not applied, because the tint
        // write below sits under the same condition.
        long driverDirty = dirtyFlags & 0x48L;
        if (driverDirty != 0L) {
            if (isAvailable) {
                statusColor = getColorFromResource(this.statusIndicatorView, R.color.green);
            }
        } else {
            statusColor = 0;
        }
        // The listeners are fixed objects, so they are attached only on a full invalidate (0x40),
        // which the constructor triggers once.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.cvTop.setOnClickListener(this.mCallback2);
            this.llInfo.setOnClickListener(this.mCallback3);
            this.llContact.setOnClickListener(this.mCallback1);
        }
        if (driverDirty != 0L) {
            // setBackgroundTintList needs API 21, so older devices skip the status tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.statusIndicatorView.setBackgroundTintList(ColorStateList.valueOf(statusColor));
            }
            TextViewBindingAdapter.setText(this.assignedCountTextView, driverAssignedText);
            TextViewBindingAdapter.setText(this.completedCountView, driverCompletedText);
            TextViewBindingAdapter.setText(this.tvEmailId, driverAssignedText);
            TextViewBindingAdapter.setText(this.tvName, driverName);
        }
        if (vehicleGroupDirty != 0L) {
            TextViewBindingAdapter.setText(this.vehicleGroupNameView, vehicleGroupName);
        }
        if (vehicleNoDirty != 0L) {
            // tvTaskCount shows the vehicle number, or "-" when the vehicle or its number is
            // missing.
            TextViewBindingAdapter.setText(this.tvTaskCount, vehicleNoText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the position and actions bits that
        // executeBindings never uses.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x40 alone is enough because every mask in executeBindings
            // includes it.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * All three source ids behave the same way: they pass the tapped view and the current position
     * to actions, so the receiver tells card, info and contact taps apart by the view. Taps that
     * arrive before actions is set, or that carry an unknown id, are dropped.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        ItemClickCallback actions;
        int position;
        if (sourceId == 1) {
            actions = this.actions;
            position = this.position;
            if (actions == null) {
                return;
            }
        } else if (sourceId == 2) {
            actions = this.actions;
            position = this.position;
            if (actions == null) {
                return;
            }
        } else if (sourceId == 3) {
            actions = this.actions;
            position = this.position;
            if (actions == null) {
                return;
            }
        } else {
            return;
        }
        actions.onItemClick(view, position);
    }

    /**
     * Maps variable ids 38, 11 and 21 to position, actions and driver; unknown ids return false.
     * The position is unboxed from Integer, so it must not be null.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (38 == variableId) {
            setPosition((Integer) variable);
        } else if (11 == variableId) {
            setActions((ItemClickCallback) variable);
        } else if (21 != variableId) {
            return false;
        } else {
            setDriver((Driver) variable);
        }
        return true;
    }
}
