/*
 * Binds one renewal reminder card: the reminder supplies dates, an amount and a renewal type name,
 * and its vehicle, observed through slot 0, supplies the vehicle number. The bits in mDirtyFlags
 * are 1 vehicle object changed, 4 reminder replaced, 16 vehicle field 98 changed and 32 full
 * refresh. executeBindings reads the reminder once, formats only what the set bits need and writes
 * the matching views, so a vehicle-only change rewrites just the vehicle number.
 */
package app.databinding;

import app.util.FleetDisplayUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.RenewalReminder;
import com.oblavia.fleetroot.model.RenewalType;
import com.oblavia.fleetroot.model.Vehicle;

import app.callbacks2.ItemClickCallback;
import app.util.DateUtils;
import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RenewalReminderItemBinding extends RenewalReminderBindingBase {

    /**
     * The constructor's call to invalidateAll replaces this with bit 32, and updates are guarded
     * by synchronized (this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final CardView rootCard;
    public final TextView vehicleNoView;
    public final TextView doneDayView;
    public final TextView doneMonthView;
    public final TextView dueDateView;
    public final TextView expiryDateView;
    public final TextView amountLabel;
    public final TextView amountValue;

    public RenewalReminderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private RenewalReminderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used, for the reminder's vehicle, and mapped view 4 is the title
        // handed to the base.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            );
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.vehicleNoView = (TextView) bindings[1];
        this.vehicleNoView.setTag(null);
        this.doneDayView = (TextView) bindings[2];
        this.doneDayView.setTag(null);
        this.doneMonthView = (TextView) bindings[3];
        this.doneMonthView.setTag(null);
        this.dueDateView = (TextView) bindings[5];
        this.dueDateView.setTag(null);
        this.expiryDateView = (TextView) bindings[6];
        this.expiryDateView.setTag(null);
        this.amountLabel = (TextView) bindings[7];
        this.amountLabel.setTag(null);
        this.amountValue = (TextView) bindings[8];
        this.amountValue.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the vehicle, is observed. fieldId 0 marks the whole object changed (bit 1),
        // id 98 marks bit 16, and any other field returns false, so no rebind is queued.
        if (localFieldId != 0) {
            return false;
        }
        Vehicle vehicle = (Vehicle) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else {
            if (fieldId != 98) {
                return changed;
            }
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 71, the reminder, stores a value and queues a rebind with bit 4. Ids 38 and 11
        // report true but set no dirty bit, and unknown ids return false.
        if (38 == variableId) {
            ((Integer) variable).intValue();
        } else if (71 == variableId) {
            this.reminder = (RenewalReminder) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        } else {
            if (11 != variableId) {
                return false;
            }
            ItemClickCallback callback = (ItemClickCallback) variable;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a change that arrives during binding
        // queues another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RenewalReminder reminder = this.reminder;
        // 0x35 covers bits 1, 4, 16 and 32, every change that can alter the vehicle number. 0x24
        // narrows this to reminder replacement or a full refresh, the only changes that affect the
        // other text.
        long reminderFlags = 0x35L & dirtyFlags;
        String doneDay;
        String expiry;
        String due;
        String amountText;
        String typeName;
        String vehicleNo;
        String doneMonth;
        if (reminderFlags != 0L) {
            // For example, a vehicle update sets only bit 1, so 0x24 is zero, this formatting is
            // skipped and only the vehicle number is rewritten.
            if ((dirtyFlags & 0x24L) != 0L) {
                String renewalDoneOn;
                String expiryDate;
                RenewalType renewalType;
                String dueDate;
                double amount;
                if (reminder != null) {
                    renewalDoneOn = reminder.getRenewalDoneOn();
                    expiryDate = reminder.getExpiryDate();
                    renewalType = reminder.getRenewalType();
                    dueDate = reminder.getDueDate();
                    amount = reminder.getAmount();
                } else {
                    // A null reminder still binds: the amount becomes 0.0, and the dates and type
                    // become null before formatting.
                    amount = 0.0;
                    renewalDoneOn = null;
                    expiryDate = null;
                    renewalType = null;
                    dueDate = null;
                }
                // The done-on date feeds two views, a day part and a month-year part, through
                // different patterns.
                doneMonth = FleetDisplayUtils.formatDateWithPattern(renewalDoneOn, "MMM yy");
                doneDay = FleetDisplayUtils.formatDateWithPattern(renewalDoneOn, "dd");
                expiry = FleetDisplayUtils.formatDateWithPattern(expiryDate, "dd MMM yyyy");
                due = FleetDisplayUtils.formatDateWithPattern(dueDate, "dd MMM yyyy");
                amountText = AppUtils.roundOff(amount);
                if (renewalType != null) {
                    typeName = renewalType.getName();
                } else {
                    typeName = null;
                }
            } else {
                doneDay = null;
                expiry = null;
                due = null;
                amountText = null;
                doneMonth = null;
                typeName = null;
            }
            Vehicle vehicle;
            if (reminder != null) {
                vehicle = reminder.getVehicle();
            } else {
                vehicle = null;
            }
            // Re-registers slot 0 on the current vehicle, or clears it when there is none, so
            // changes on the newly bound vehicle reach onFieldChange.
            updateRegistration(0, vehicle);
            if (vehicle != null) {
                vehicleNo = vehicle.getVehicleNo();
            } else {
                vehicleNo = null;
            }
        } else {
            doneMonth = null;
            doneDay = null;
            expiry = null;
            due = null;
            amountText = null;
            vehicleNo = null;
            typeName = null;
        }
        if (reminderFlags != 0L) {
            TextViewBindingAdapter.setText(this.vehicleNoView, vehicleNo);
        }
        if ((0x24L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.doneDayView, doneDay);
            TextViewBindingAdapter.setText(this.doneMonthView, doneMonth);
            TextViewBindingAdapter.setText(this.dueDateView, due);
            TextViewBindingAdapter.setText(this.expiryDateView, expiry);
            TextViewBindingAdapter.setText(this.amountValue, amountText);
            TextViewBindingAdapter.setText(this.titleView, typeName);
        }
        // The label comes from a string resource that does not depend on the reminder, so only the
        // full-refresh bit writes it.
        if ((dirtyFlags & 0x20L) != 0L) {
            TextView view = amountLabel;
            TextViewBindingAdapter.setText(view, view.getResources().getString(R.string.amount));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies inside both 0x35 and 0x24, so the next pass rewrites every view,
            // including the amount label.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }
}
