/*
 * Data binding for the renewal reminder form. setReminder stores the reminder, sets bit 0x1 and
 * asks for a rebind, and invalidateAll sets 0x2. executeBindings takes and clears the flags under
 * the monitor, reads the reminder's fields once, formats both dates as MM/dd/yyyy and pushes the
 * texts and the save button state to the views. On a full rebind it also attaches
 * noteTextListener, which copies typed notes back into the current reminder. mDirtyFlags is the
 * state shared between these methods.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.RenewalReminder;
import com.oblavia.fleetroot.model.RenewalType;

import app.util.FleetDisplayUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a RenewalReminder into the reminder form and writes edits of the note back to it.
 */
public class FragmentRenewalDoneBindingImpl extends RenewalReminderBinding  {

    /**
     * Two-way binding for the note. On each change it reads the field's text and stores it in
     * whichever reminder is bound at that moment; nothing happens while none is.
     */
    public InverseBindingListener noteTextListener = new InverseBindingListener() {
        // Runs on every text change of noteText once executeBindings has attached the watcher.
        @Override
        public void onChange() {
            // Inverse of reminder.note
            //         is reminder.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(noteText);
            // reminder
            RenewalReminder reminder = mReminder;
            // reminder != null
            boolean reminderJavaLangObjectNull = false;



            // True when a reminder is bound at the moment of the change.
            reminderJavaLangObjectNull = (reminder) != (null);
            if (reminderJavaLangObjectNull) {




                // Nothing on the reminder is observed, so this write does not schedule a rebind
                // that would reset noteText.
                reminder.setNote(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts at -1 so the binding counts as pending until the first pass. The constructor's
     * invalidateAll then sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array.
     */
    public final RelativeLayout rootLayout;
    @NonNull
    public final EditText renewalTypeInput;

    public FragmentRenewalDoneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id table: all seven views, slots 0 to 6, are located through layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentRenewalDoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order decides which field each slot becomes, so these indexes
        // must stay in step with it.
        super(bindingComponent, root, 0
                , (Button) bindings[6], (EditText) bindings[4], (EditText) bindings[2]
                , (EditText) bindings[5], (EditText) bindings[3]);
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.noteText.setTag(null);
        this.amountText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.renewalTypeInput = (EditText) bindings[1];
        this.renewalTypeInput.setTag(null);
        // Tags the root with this binding so it can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setReminder(@Nullable RenewalReminder Reminder) {
        // The field is written outside the lock. Only the flag change is synchronized.
        this.mReminder = Reminder;
        synchronized(this) {
            // 0x1 marks a reminder change and 0x2 is the full rebind from invalidateAll. Either
            // one passes the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Reports the reminder variable as changed to listeners on this binding.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the work means a setReminder during the pass sets fresh bits and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        RenewalReminder reminder = mReminder;
        // Stays 0.0 when no reminder is bound.
        double reminderAmount = 0.0;
        long reminderFlags = dirtyFlags & 0x3L;
        java.lang.String reminderNote;
        java.lang.String reminderDueDateFormatDateWithPatternReminderDueDateMMDdYyyy;
        java.lang.String javaLangStringReminderAmount;
        java.lang.String reminderRenewalTypeName;
        java.lang.String reminderExpiryDateFormatDateWithPatternReminderExpiryDateMMDdYyyy;
        boolean reminderIsSaved;

        if (reminderFlags != 0L) {
            java.lang.String reminderVehicleRenewalID;
            java.lang.String reminderExpiryDate;
            java.lang.String reminderDueDate;
            RenewalType reminderRenewalType;
            // A null reminder leaves every value null, so the views below are cleared and the save
            // button is disabled.
            if (reminder != null) {
                reminderNote = reminder.getNote();
                reminderExpiryDate = reminder.getExpiryDate();
                reminderRenewalType = reminder.getRenewalType();
                reminderDueDate = reminder.getDueDate();
                reminderAmount = reminder.getAmount();
                reminderVehicleRenewalID = reminder.getVehicleRenewalID();
            } else {
                reminderVehicleRenewalID = null;
                reminderExpiryDate = null;
                reminderDueDate = null;
                reminderNote = null;
                reminderRenewalType = null;
            }
            // Both dates are read as strings and formatted with the same MM/dd/yyyy pattern.
            reminderExpiryDateFormatDateWithPatternReminderExpiryDateMMDdYyyy = FleetDisplayUtils.formatDateWithPattern(reminderExpiryDate, "MM/dd/yyyy");
            reminderDueDateFormatDateWithPatternReminderDueDateMMDdYyyy = FleetDisplayUtils.formatDateWithPattern(reminderDueDate, "MM/dd/yyyy");
            // With no reminder the amount stays 0.0 and shows as "0.0"; an amount of 12.5 would
            // show as "12.5".
            javaLangStringReminderAmount = java.lang.String.valueOf(reminderAmount);
            // the save button is only enabled for a reminder that already exists
            reminderIsSaved = reminderVehicleRenewalID != null;
            if (reminderFlags != 0L) {
                // Bits 0x8 and 0x4 only record which branch was taken. The later tests use only
                // masks 0x3 and 0x2.
                dirtyFlags |= reminderIsSaved ? 0x8L : 0x4L;
            }
            // A reminder without a renewal type shows no type name.
            reminderRenewalTypeName = reminderRenewalType != null ? reminderRenewalType.getName() : null;
        } else {
            // With neither bit set these defaults are assigned, but no view is touched, because
            // the next test fails as well.
            reminderRenewalTypeName = null;
            javaLangStringReminderAmount = null;
            reminderExpiryDateFormatDateWithPatternReminderExpiryDateMMDdYyyy = null;
            reminderIsSaved = false;
            reminderDueDateFormatDateWithPatternReminderDueDateMMDdYyyy = null;
            reminderNote = null;
        }
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
        // rebinding the note does not disturb typing into it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.saveButton.setEnabled(reminderIsSaved);
            // As bound here, titleText holds the amount and amountText the formatted expiry date.
            TextViewBindingAdapter.setText(this.titleText, javaLangStringReminderAmount);
            TextViewBindingAdapter.setText(this.dateText, reminderDueDateFormatDateWithPatternReminderDueDateMMDdYyyy);
            TextViewBindingAdapter.setText(this.noteText, reminderNote);
            TextViewBindingAdapter.setText(this.amountText, reminderExpiryDateFormatDateWithPatternReminderExpiryDateMMDdYyyy);
            TextViewBindingAdapter.setText(this.renewalTypeInput, reminderRenewalTypeName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The watcher is attached only on a full rebind. Swapping the reminder keeps the same
            // listener, because it reads mReminder when the text changes.
            TextViewBindingAdapter.setTextWatcher(this.noteText, null, null, null, noteTextListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
                // Assigning replaces a pending 0x1. This is harmless because 0x2 passes both
                // masks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 local fields), so no field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the id setReminder passes to notifyPropertyChanged.
        if (71 == variableId) {
            setReminder((RenewalReminder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
