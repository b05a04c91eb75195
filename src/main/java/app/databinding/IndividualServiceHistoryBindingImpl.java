/*
 * Fills a service history card from a ServiceReminder. setVariable with id 71 stores the reminder
 * and sets bit 0x4. executeBindings turns it into service date, kms, engine hours, amount, service
 * type, due summary and vehicle number texts. The reminder's vehicle is registered as local field
 * 0 on each pass, so onFieldChange routes its changes to onChangeReminderVehicle. Ids 38 and 11
 * are accepted but store nothing. Dirty flags are copied and cleared under synchronized(this) at
 * the start of each pass, so a change during a pass queues another.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ServiceReminder;
import com.oblavia.fleetroot.model.ServiceType;
import com.oblavia.fleetroot.model.Vehicle;

import app.callbacks2.ItemClickCallback;
import app.util.FleetDisplayUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a ServiceReminder. The dirty bits are 0x1 and 0x10 from the vehicle, 0x4 from variable 71
 * and 0x20 from invalidateAll.
 */
public class IndividualServiceHistoryBindingImpl extends ServiceReminderItemBinding {

    /**
     * mapBindings uses this map to find views by id. All other slots are found through layout
     * tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 10 and 11 are handed to the superclass, so the array size of 12 passed below
        // must stay above them.
        sViewsWithIds.put(R.id.tvFreq, 10);
        sViewsWithIds.put(R.id.llDueService, 11);
    }
    /**
     * The constructor's invalidateAll replaces this with 0x20 before the first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final TextView dueDateView;
    @NonNull
    public final TextView dueLabelView;
    @NonNull
    public final TextView engineHoursView;
    @NonNull
    public final TextView serviceDateView;
    @NonNull
    public final TextView serviceKmsView;
    @NonNull
    public final TextView amountView;

    public IndividualServiceHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 to 11, are filled before the private constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Receives the views collected by mapBindings
    private IndividualServiceHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // One local observable field, slot 0, holds the reminder's vehicle.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[11], (TextView) bindings[10],
                (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);

        // Slots 0, 3 and 5 to 9 are kept here. Slots 1, 2, 4, 10 and 11 went to the superclass
        // above.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.dueDateView = (TextView) bindings[9];
        this.dueDateView.setTag(null);
        this.dueLabelView = (TextView) bindings[8];
        this.dueLabelView.setTag(null);
        this.engineHoursView = (TextView) bindings[5];
        this.engineHoursView.setTag(null);
        this.serviceDateView = (TextView) bindings[3];
        this.serviceDateView.setTag(null);
        this.serviceKmsView = (TextView) bindings[6];
        this.serviceKmsView.setTag(null);
        this.amountView = (TextView) bindings[7];
        this.amountView.setTag(null);
        // These superclass views have their layout tags cleared like the views stored above.
        nameText.setTag(null);
        statusText.setTag(null);
        dueText.setTag(null);
        // Links the root view back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets 0x20 so the first pass writes every view, including the fixed due label.
        invalidateAll();
    }

    /**
     * Both field ids set bits that fall inside 0x35 but never inside 0x24, so a vehicle change
     * rewrites only the vehicle number.
     */
    private boolean onChangeReminderVehicle(Vehicle ReminderVehicle, int fieldId) {
        // Field id 0 is data binding's id for a change to the whole object. 98 is one single
        // property.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 98: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Other property ids return false, so they request no rebind.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, through updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeReminderVehicle((Vehicle) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 71 changes what is shown.
        if (38 == variableId) {
            ((Integer) variable).intValue();
        }
        else if (71 == variableId) {
            mServiceReminder = (ServiceReminder) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            // Property 71 is announced before the rebind is queued.
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else if (11 == variableId) {
            // The callback is cast into a local and not stored, and this class sets no click
            // listener.
            ItemClickCallback navigator = (ItemClickCallback) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every text in this pass comes from the same reminder.
        ServiceReminder reminder = mServiceReminder;
        // 0x35 covers invalidateAll, vehicle and reminder, and drives the vehicle number. The 0x24
        // mask below covers only the reminder or invalidateAll and drives every other field.
        long reminderFlags = 0x35L & dirtyFlags;
        String dayText;
        String kmsText;
        String engineHoursText;
        String serviceTypeName;
        String amountString;
        String dueSummary;
        String vehicleNo;
        String monthText;
        if (reminderFlags != 0L) {
            if ((dirtyFlags & 0x24L) != 0L) {
                int dueKms;
                ServiceType serviceType;
                String serviceDoneOn;
                int serviceDoneOnKms;
                int engineHours;
                double amount;
                String dueDate;
                if (reminder != null) {
                    dueKms = reminder.getDueKms();
                    serviceType = reminder.getServiceType();
                    serviceDoneOn = reminder.getServiceDoneOn();
                    serviceDoneOnKms = reminder.getServiceDoneOnKms();
                    engineHours = reminder.getEngineHours();
                    dueDate = reminder.getDueDate();
                    amount = reminder.getAmount();
                } else {
                    // A null reminder shows "0" for kms and engine hours and passes 0.0 to the
                    // amount formatter.
                    amount = 0.0;
                    dueKms = 0;
                    serviceType = null;
                    dueDate = null;
                    serviceDoneOn = null;
                    serviceDoneOnKms = 0;
                    engineHours = 0;
                }
                // String.valueOf on an int never yields null, so the " kms" suffix is always
                // built.
                String dueKmsText = String.valueOf(dueKms);
                // Day and month come from serviceDoneOn. dueDate feeds only the due summary.
                dayText = FleetDisplayUtils.formatDateWithPattern(serviceDoneOn, "dd");
                monthText = FleetDisplayUtils.formatDateWithPattern(serviceDoneOn, "MMM yy");
                kmsText = String.valueOf(serviceDoneOnKms);
                engineHoursText = String.valueOf(engineHours);
                String formattedDueDate = FleetDisplayUtils.formatDateWithPattern(dueDate, "dd MMM yyyy");
                // roundOff formats the amount. With a null reminder it receives 0.0.
                String formattedAmount = app.util.AppUtils.roundOff(amount);
                // A reminder without a service type leaves nameText set from null.
                serviceTypeName = serviceType != null ? serviceType.getName() : null;
                String dueKmsLabel = dueKmsText != null ? dueKmsText.concat(" kms") : null;
                String dueDatePrefix;
                // For example, dueKms 15000 with formatted due date D gives "D | 15000 kms". With
                // no formatted date the whole summary is null, and the kms part is dropped too.
                if (formattedDueDate != null) {
                    dueDatePrefix = formattedDueDate.concat(" | ");
                } else {
                    dueDatePrefix = null;
                }
                // String.valueOf turns a null formatter result into the text "null".
                amountString = String.valueOf(formattedAmount);
                dueSummary = dueDatePrefix != null ? dueDatePrefix.concat(dueKmsLabel) : null;
            } else {
                // A vehicle-only change leaves these null. They are not written, because the 0x24
                // test further down also fails.
                dayText = null;
                monthText = null;
                dueSummary = null;
                serviceTypeName = null;
                amountString = null;
                kmsText = null;
                engineHoursText = null;
            }
            Vehicle vehicle;
            if (reminder != null) {
                vehicle = reminder.getVehicle();
            } else {
                vehicle = null;
            }
            // Runs for any of the 0x35 bits, so the observed vehicle always follows the current
            // reminder.
            updateRegistration(0, vehicle);
            if (vehicle != null) {
                vehicleNo = vehicle.getVehicleNo();
            } else {
                vehicleNo = null;
            }
        } else {
            // Reached only when no relevant bit is set. No view is written below in that case.
            vehicleNo = null;
            dayText = null;
            dueSummary = null;
            serviceTypeName = null;
            amountString = null;
            monthText = null;
            kmsText = null;
            engineHoursText = null;
        }
        // The reminder texts are written only under the same 0x24 mask that filled them.
        if ((0x24L & dirtyFlags) != 0L) {
            // Month and year go to serviceDateView, the day of month to statusText and the service
            // type to nameText.
            TextViewBindingAdapter.setText(this.serviceDateView, monthText);
            TextViewBindingAdapter.setText(this.engineHoursView, engineHoursText);
            TextViewBindingAdapter.setText(this.serviceKmsView, kmsText);
            TextViewBindingAdapter.setText(this.amountView, amountString);
            TextViewBindingAdapter.setText(this.dueDateView, dueSummary);
            TextViewBindingAdapter.setText(this.nameText, serviceTypeName);
            TextViewBindingAdapter.setText(this.statusText, dayText);
        }
        // This label depends only on resources, so it is written just on invalidateAll.
        if ((dirtyFlags & 0x20L) != 0L) {
            TextView view = this.dueLabelView;
            TextViewBindingAdapter.setText(view, String.valueOf(view.getResources().getString(R.string.due)).concat(" :"));
        }
        // A vehicle change (0x1 or 0x10) reaches only this write.
        if (reminderFlags != 0L) {
            // amountText shows the vehicle number.
            TextViewBindingAdapter.setText(this.dueText, vehicleNo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and again after any reminder or vehicle
        // change.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits. 0x20 is part of both masks, so no refresh is lost.
                mDirtyFlags = 0x20L;
        }
        // Schedules the pass that consumes the 0x20 bit.
        requestRebind();
    }
}
