/*
 * Fills a service reminder card. setVariable stores the position, the reminder or the click
 * callback, each with its own dirty bit, and executeBindings turns the reminder into due-date,
 * kms, service type, last-service and vehicle-number texts plus a bar_red_color or bar_green_color
 * card background. The reminder's vehicle is registered as local field 0 on every pass, so
 * onFieldChange marks only vehicle-number bits when that vehicle reports a change. A tap on the
 * card reaches handleClick through the BindingClickListener built in the constructor, and
 * handleClick reads the position and callback at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;

import app.ui.listener.BindingClickListener;
import app.util.FleetDisplayUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a ServiceReminder card showing due date, kms, last service and vehicle number. A card
 * click goes to an ItemClickCallback together with the item position.
 */
public class IndividualReminderBindingImpl extends AbstractServiceReminderBinding implements BindingClickListener.ClickHandler {

    /**
     * Slots 9 to 11 are found by id. Slots 0 to 8 are found through view tags.
     */
    public static final android.util.SparseIntArray viewIdIndexes;
    static {
        // mapBindings uses this map to place views that carry these ids into their slots. Those
        // three views go to the superclass rather than to fields here.
        viewIdIndexes = new android.util.SparseIntArray();
        viewIdIndexes.put(R.id.tvFreq, 9);
        viewIdIndexes.put(R.id.tvKmsLabel, 10);
        viewIdIndexes.put(R.id.llNextservice, 11);
    }
    // views
    public final androidx.cardview.widget.CardView cardView;
    /**
     * These fields hold slots 2, 3, 4, 7 and 8: the due day, the due month and year, the vehicle
     * number, the fixed last-service label and the last-service summary.
     */
    public final android.widget.TextView dueDayView;
    public final android.widget.TextView dueMonthView;
    public final android.widget.TextView vehicleNoView;
    public final android.widget.TextView lastServiceLabelView;
    public final android.widget.TextView lastServiceDetailsView;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public IndividualReminderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indexes 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndexes));
    }
    /**
     * Only slots 1 to 4, 7 and 8 are stored by this class. The others go to the superclass.
     */
    private IndividualReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: the reminder's vehicle, watched as local field
        // 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // card, textOne and textTwo are superclass fields. Their layout tags are cleared like
        // those of the views stored below.
        this.card.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.dueDayView = (android.widget.TextView) bindings[2];
        this.dueDayView.setTag(null);
        this.dueMonthView = (android.widget.TextView) bindings[3];
        this.dueMonthView.setTag(null);
        this.vehicleNoView = (android.widget.TextView) bindings[4];
        this.vehicleNoView.setTag(null);
        this.lastServiceLabelView = (android.widget.TextView) bindings[7];
        this.lastServiceLabelView.setTag(null);
        this.lastServiceDetailsView = (android.widget.TextView) bindings[8];
        this.lastServiceDetailsView.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        // Sets 0x20 so the first pass writes every view, including the fixed label and the card's
        // click listener. The id 1 given to BindingClickListener above comes back as id1 in
        // handleClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 vehicle object changed, 0x2 position, 0x4 reminder, 0x8 listener, 0x10
                // vehicle field 98, 0x20 full rebind.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the dirtyFlags field declared at the end of the class, which starts with all
            // bits set until invalidateAll runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            // Bit 0x2 is in none of the masks in executeBindings. The position is only read when a
            // click arrives.
            this.mPosition = (java.lang.Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        }
        else if (71 == variableId) {
            // Replacing the reminder sets 0x4, which is in both the 0x35 and 0x24 masks. Every
            // reminder text, the colour and the vehicle number are therefore recomputed.
            this.mReminder = (com.oblavia.fleetroot.model.ServiceReminder) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else if (11 == variableId) {
            // Like the position, the listener is only read at click time, so bit 0x8 updates no
            // view.
            this.mListener = (app.callbacks2.ItemClickCallback) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        else {
            // Unknown ids change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the reminder's vehicle, is observed.
        if (localFieldId != 0) {
            return false;
        }
        com.oblavia.fleetroot.model.Vehicle ReminderVehicle = (com.oblavia.fleetroot.model.Vehicle) object;
        // Field 0 (whole vehicle) and field 98 both fall under mask 0x35. They refresh only the
        // vehicle number, not the 0x24 block.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other vehicle property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the field under the lock lets a setter that runs during this
            // pass queue another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringValueOfReminderDueKms = null;
        java.lang.String reminderVehicleVehicleNo = null;
        java.lang.String lastServiceTemp = null;
        java.lang.String stringFormatDateWithPatternReminderLastServiceDoneOnDdMmmYyyyAppUtilsCompareToNow = null;
        java.lang.String sB = null;
        java.lang.String stringFormatDateWithPatternReminderDueDateDdMmmYy = null;
        com.oblavia.fleetroot.model.ServiceReminder reminder = null;
        boolean booleanReminderDueDateStartsWithAppUtilsCompareToNow = false;
        java.lang.String stringValueOfReminderLastServiceDoneKms = null;
        com.oblavia.fleetroot.model.ServiceType reminderServiceType = null;
        java.lang.String reminderDueDate = null;
        java.lang.String reminderLastServiceDoneOnString = null;
        int reminderLastServiceDoneKmsInt = 0;
        java.lang.String s = null;
        int androidStringBarRedColorReminderDueDateStartsWithAppUtilsCompareToNow = 0;
        int reminderDueKmsInt = 0;
        int appUtilsCompareToNowInt = 0;
        com.oblavia.fleetroot.model.Vehicle reminderVehicle = null;

        // 0x35 covers vehicle changes (0x1, 0x10), a new reminder (0x4) and a full rebind (0x20).
        // Position and listener (0x2, 0x8) never recompute anything.
        if ((dirtyFlags & 0x35L) != 0) {

                // The reminder is read once, so all texts in this pass come from the same object.
                reminder = mReminder;

            // Reminder-derived texts and the card colour change only when the reminder is replaced
            // or on a full rebind. Vehicle changes skip this block.
            if ((dirtyFlags & 0x24L) != 0) {

                    // With a null reminder the ints stay 0 and the strings stay null, so the
                    // formatters below receive null dates.
                    if (reminder != null) {
                        // read reminder.dueKms
                        reminderDueKmsInt = reminder.getDueKms();
                        // read (reminder.serviceType)
                        reminderServiceType = reminder.getServiceType();
                        // read (reminder.lastServiceDoneOn)
                        reminderLastServiceDoneOnString = reminder.getLastServiceDoneOn();
                        // read reminder.lastServiceDoneKms
                        reminderLastServiceDoneKmsInt = reminder.getLastServiceDoneKms();
                        // read (reminder.dueDate)
                        reminderDueDate = reminder.getDueDate();
                    }


                    // read String.valueOf((reminder.dueKms))
                    stringValueOfReminderDueKms = java.lang.String.valueOf(reminderDueKmsInt);
                    // read AppUtils.formatDateWithPattern((reminder.lastServiceDoneOn),"dd MMM yyyy")
                    stringFormatDateWithPatternReminderLastServiceDoneOnDdMmmYyyyAppUtilsCompareToNow = FleetDisplayUtils.formatDateWithPattern(reminderLastServiceDoneOnString,"dd MMM yyyy");
                    // read String.valueOf((reminder.lastServiceDoneKms))
                    stringValueOfReminderLastServiceDoneKms = java.lang.String.valueOf(reminderLastServiceDoneKmsInt);
                    // read AppUtils.formatDateWithPattern((reminder.dueDate),"dd")
                    stringFormatDateWithPatternReminderDueDateDdMmmYy = FleetDisplayUtils.formatDateWithPattern(reminderDueDate,"dd");
                    // read AppUtils.formatDateWithPattern((reminder.dueDate),"MMM yy")
                    lastServiceTemp = FleetDisplayUtils.formatDateWithPattern(reminderDueDate,"MMM yy");
                    // read AppUtils.compareToNow((reminder.dueDate))
                    appUtilsCompareToNowInt = FleetDisplayUtils.compareToNow(reminderDueDate);
                    // read (reminder.serviceType) != (null) ? (reminder.serviceType).name : null
                    s = ((reminderServiceType) != (null)) ? (reminderServiceType.getName()) : (null);
                    // read AppUtils.formatDateWithPattern((reminder.lastServiceDoneOn),"dd MMM yyyy")+" | "
                    stringFormatDateWithPatternReminderLastServiceDoneOnDdMmmYyyyAppUtilsCompareToNow = (stringFormatDateWithPatternReminderLastServiceDoneOnDdMmmYyyyAppUtilsCompareToNow) != (null) ? stringFormatDateWithPatternReminderLastServiceDoneOnDdMmmYyyyAppUtilsCompareToNow.concat(" | ") : null;
                    // read String.valueOf((reminder.lastServiceDoneKms))+" kms"
                    stringValueOfReminderLastServiceDoneKms = (stringValueOfReminderLastServiceDoneKms) != (null) ? stringValueOfReminderLastServiceDoneKms.concat(" kms") : null;
                    // read (AppUtils.compareToNow((reminder.dueDate))) == (-1)
                    booleanReminderDueDateStartsWithAppUtilsCompareToNow = (appUtilsCompareToNowInt) == (-1);
                // compareToNow returning -1 selects bar_red_color for the card; any other result
                // selects bar_green_color.
                if((dirtyFlags & 0x24L) != 0) {
                    // These two bits go only into the local copy and no later mask tests them. The
                    // colour below is chosen from the boolean directly.
                    if(booleanReminderDueDateStartsWithAppUtilsCompareToNow) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read AppUtils.formatDateWithPattern((reminder.lastServiceDoneOn),"dd MMM yyyy")+" | "+String.valueOf((reminder.lastServiceDoneKms))+" kms"
                    sB = (stringFormatDateWithPatternReminderLastServiceDoneOnDdMmmYyyyAppUtilsCompareToNow) != (null) ? stringFormatDateWithPatternReminderLastServiceDoneOnDdMmmYyyyAppUtilsCompareToNow.concat(stringValueOfReminderLastServiceDoneKms) : null;
                    // read (AppUtils.compareToNow((reminder.dueDate))) == (-1) ? R.color.bar_red_color : R.color.bar_green_color
                    androidStringBarRedColorReminderDueDateStartsWithAppUtilsCompareToNow = ViewDataBinding.getColorFromResource(this.cardView, (booleanReminderDueDateStartsWithAppUtilsCompareToNow) ? (R.color.bar_red_color) : (R.color.bar_green_color));
            }
                // read (reminder) != (null) ? (reminder.vehicle) : null
                reminderVehicle = ((reminder) != (null) ? (reminder.getVehicle()) : null);


                // Re-registering on each pass moves observation to the current reminder's vehicle
                // and drops the previous one. A null vehicle ends observation.
                updateRegistration(0, reminderVehicle);


                // vehicleNo stays null when there is no reminder or no vehicle, so the view is
                // then set from null.
                if (reminderVehicle != null) {
                    // read (reminder.vehicle).vehicleNo
                    reminderVehicleVehicleNo = reminderVehicle.getVehicleNo();
                }
        }
            // The reminder texts are written only under the same mask that computed them.
            // Otherwise their locals are still null.
            if ((dirtyFlags & 0x24L) != 0) {

                // With a null reminder, textFirst shows "0" and textSecond is null.
                this.cardView.setCardBackgroundColor(androidStringBarRedColorReminderDueDateStartsWithAppUtilsCompareToNow);
                // The due date appears twice, split up: the day of month ("dd") in dueDayView, and
                // month and year ("MMM yy") in dueMonthView.
                TextViewBindingAdapter.setText(this.dueDayView, stringFormatDateWithPatternReminderDueDateDdMmmYy);
                TextViewBindingAdapter.setText(this.dueMonthView, lastServiceTemp);
                // For lastServiceDoneKms 1200, sB reads "<date> | 1200 kms". It is null whenever
                // the formatted last-service date is null.
                TextViewBindingAdapter.setText(this.lastServiceDetailsView, sB);
                // textOne gets the due kms as plain digits, so 5000 becomes "5000". textTwo gets
                // the service type name, or null when the reminder has no service type.
                TextViewBindingAdapter.setText(this.textOne, stringValueOfReminderDueKms);
                TextViewBindingAdapter.setText(this.textTwo, s);
            }
            // The click listener and the fixed label depend on no variable, so they are set only
            // on a full rebind (0x20). The label is the last_service string followed by " :".
            if ((dirtyFlags & 0x20L) != 0) {

                // The same listener object is reused each time, so attaching it only on a full
                // rebind is enough.
                this.card.setOnClickListener(this.clickListener);
                TextViewBindingAdapter.setText(this.lastServiceLabelView, (this.lastServiceLabelView.getResources().getString(R.string.last_service))+" :");
            }
            if ((dirtyFlags & 0x35L) != 0) {

                // The vehicle number also refreshes on vehicle property changes, which leave the
                // other views untouched.
                TextViewBindingAdapter.setText(this.vehicleNoView, reminderVehicleVehicleNo);
            }
    }
    @Override
    public final void handleClick(int id1, android.view.View view2) {
        // Both values are read at click time, so the latest setVariable values apply even before
        // any rebind has run.
        app.callbacks2.ItemClickCallback listener = mListener;
        // A position must be set before any click, because unboxing a null mPosition throws
        // NullPointerException even when no listener is set.
        int position = mPosition;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, the click is ignored.
        if (listenerJavaLangObjectNull) {

            // The callback receives the clicked view and the position unboxed above. The id1
            // argument is not consulted.
            listener.onItemClick(view2, position);
        }
    }
    // bits of the bindings that still have to be re-evaluated
    public long dirtyFlags = 0xffffffffffffffffL;
}
