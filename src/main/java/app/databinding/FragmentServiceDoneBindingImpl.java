/*
 * Binds one ServiceReminder to a screen of six text inputs and a save button, and pushes one
 * input's edits back into the reminder. setReminder stores the reminder and marks bit 0x1 dirty,
 * and invalidateAll marks bit 0x2; both schedule a rebind. executeBindings later copies and clears
 * the flags under the lock, then refreshes the views from a single read of the reminder. The text
 * watcher that feeds noteChangedCallback is attached only on a 0x2 pass, which the constructor
 * triggers once. mDirtyFlags is the state shared between the setters and the binding pass, and the
 * shown code touches it only inside synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FleetDisplayUtils;

import com.oblavia.fleetroot.model.ServiceReminder;
import com.oblavia.fleetroot.model.ServiceType;

/**
 * Shows a ServiceReminder in six inputs. The save button is enabled only when the reminder has a
 * vehicle service id, and edits to dueKmInput are written back to the note.
 */
public class FragmentServiceDoneBindingImpl extends ServiceReminderBinding  {

    /**
     * Both tables are null, so mapBindings gets no include entries and no id-to-slot map for the
     * eight slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0, the layout root; only this subclass keeps it, and its tag is cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 1; receives the service type's name on each rebind and is not exposed by the
     * superclass.
     */
    @NonNull
    private final android.widget.EditText serviceTypeInput;
    // writes the edited text back to reminder.note
    private InverseBindingListener noteChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // dueKmInput is the input bound to reminder.note, so its current text is the note.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(dueKmInput);
            // copy to a local for thread safety
            ServiceReminder reminder = FragmentServiceDoneBindingImpl.this.reminder;
            // With no reminder set, the edit is dropped.
            if (reminder != null) {
                // The note is written straight into the reminder. This binding sets no dirty bit
                // here, so the edit alone does not rebind the views.
                reminder.setNote(callbackArg_0);
            }
        }
    };

    public FragmentServiceDoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the service type input, and 2 to 7 go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentServiceDoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, so they appear out of numeric
        // order. A wrong index among the EditText slots would still cast without error and bind
        // the wrong input.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        // Tags are cleared once each view has been resolved into its slot.
        this.saveButton.setTag(null);
        this.costInput.setTag(null);
        this.dueDateInput.setTag(null);
        this.dueKmInput.setTag(null);
        this.nameInput.setTag(null);
        this.noteInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceTypeInput = (android.widget.EditText) bindings[1];
        this.serviceTypeInput.setTag(null);
        setRootTag(root);
        // Called last so every view field is assigned before the first rebind is scheduled; the
        // resulting 0x2 pass also attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them, replacing the all-ones starting
                // value. A pending 0x1 needs no separate bit because executeBindings treats either
                // bit alike for the views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the id setReminder reports through notifyPropertyChanged; any other id returns
        // false and leaves the binding untouched.
        if (71 == variableId) {
            setReminder((ServiceReminder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReminder(@Nullable ServiceReminder Reminder) {
        // The field is written before the flag, so the pass scheduled below reads the new
        // reminder.
        this.reminder = Reminder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter running during the pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every view in this pass reflects the same reminder, even if setReminder
        // runs concurrently.
        ServiceReminder reminder = this.reminder;
        double reminderAmount = 0.0;
        java.lang.String reminderNote;
        java.lang.String amountText;
        java.lang.String serviceTypeName;
        java.lang.String serviceDoneOnText;
        boolean hasVehicleServiceId;

        // Either bit 0x1 (new reminder) or 0x2 (full rebind) recomputes every displayed value.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String reminderServiceDoneOn;
            ServiceType reminderServiceType;
            java.lang.String reminderVehicleServiceID;
            // A null reminder leaves every text null and the amount at 0.0, so the amount shows
            // "0.0".
            if(reminder != null) {
                reminderNote = reminder.getNote();
                reminderVehicleServiceID = reminder.getVehicleServiceID();
                reminderServiceType = reminder.getServiceType();
                reminderServiceDoneOn = reminder.getServiceDoneOn();
                reminderAmount = reminder.getAmount();
            }
            else {
                reminderNote = null;
                reminderServiceDoneOn = null;
                reminderVehicleServiceID = null;
                reminderServiceType = null;
            }
            // Only null disables saving. An empty id still enables the button.
            hasVehicleServiceId = reminderVehicleServiceID != null;
            // Formats the done-on date as month/day/four-digit year.
            serviceDoneOnText = FleetDisplayUtils.formatDateWithPattern(reminderServiceDoneOn, "MM/dd/yyyy");
            // A double always prints with a decimal point, for example 1500 becomes "1500.0".
            amountText = java.lang.String.valueOf(reminderAmount);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasVehicleServiceId) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // A missing service type gives a null name.
            serviceTypeName = reminderServiceType != null ? reminderServiceType.getName() : null;
        }
        else {
            reminderNote = null;
            amountText = null;
            serviceTypeName = null;
            serviceDoneOnText = null;
            hasVehicleServiceId = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six views are written together whenever either bit is set, even if only the
            // reminder changed.
            this.saveButton.setEnabled(hasVehicleServiceId);
            TextViewBindingAdapter.setText(this.costInput, serviceDoneOnText);
            TextViewBindingAdapter.setText(this.dueDateInput, serviceDoneOnText);
            TextViewBindingAdapter.setText(this.dueKmInput, reminderNote);
            TextViewBindingAdapter.setText(this.nameInput, amountText);
            TextViewBindingAdapter.setText(this.serviceTypeInput, serviceTypeName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The watcher is attached only on a full invalidate, so a new reminder does not add a
            // second one.
            TextViewBindingAdapter.setTextWatcher(this.dueKmInput, null, null, null, noteChangedCallback);
        }
    }
    // dirty flags: 0x1 reminder, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
