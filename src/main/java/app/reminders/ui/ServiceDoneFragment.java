/*
 * Shows a form for recording that a service reminder has been done and sends it to the server.
 * onViewCreated loads the reminder from the arguments, pre-fills its done date and binds it. The
 * date fields open a DatePickerDialogFragment, and the chosen date is written back into the field
 * that was clicked. Submitting goes through a confirmation dialog (tag 2) whose OK calls
 * submitServiceDone, which copies the form inputs and user IDs into the reminder and calls
 * markServiceReminderDone. The reply produces a success dialog (tag 1) or a failure dialog (tag
 * 0), and onDialogButton routes each OK press by its tag.
 */
package app.reminders.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.ServiceReminder;
import com.oblavia.fleetroot.model.ServiceReminderFilter;
import com.oblavia.fleetroot.model.UserInfo;

import app.util.AppUtils;
import app.databinding.ServiceReminderBinding;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks2.StringPairCallback;
import app.callbacks3.MarkServiceReminderDoneCallback;
import app.delivery.dialog.DatePickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ServiceDoneFragment extends ProgressFragment implements View.OnClickListener, DatePickerDialogFragment.OnDateSelectedListener {
    public ServiceReminderBinding binding;

    public Context context;
    public UserInfo userInfo;
    public ServiceReminder reminder;
    /**
     * Format of the initial date handed to the picker; onViewCreated builds its own local instance
     * with the same pattern.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    public DatePickerDialogFragment datePicker;
    /**
     * The date input clicked last, which receives the picked date in onDateSelected.
     */
    public EditText dateField;
    /**
     * The host activity when it implements StringPairCallback; used to set the screen title.
     */
    public StringPairCallback host;

    /**
     * Called from a dialog's OK button with that dialog's tag. 1 (success) closes the dialog and
     * pops this fragment off the parent back stack. 0 (failure) only closes it. 2 (confirm)
     * submits the reminder held by the binding. Any other tag does nothing.
     */
    public void onDialogButton(int type,
                        DialogInterface dialog, int id) {
        if (type == 1) { // success
            dialog.dismiss();
            getParentFragmentManager().popBackStack();
        } else if (type == 0) {
            dialog.dismiss();
        } else if (type == 2) {
            ServiceReminder sr = binding.reminder;
            submitServiceDone(sr);
        }
    }

    /**
     * Overwrites fields of the given reminder in place from the form, so the bound object changes
     * even if the request fails. userInfo, context and binding are used directly, so onAttach and
     * onViewCreated must have run first.
     */
    public final void submitServiceDone(final ServiceReminder reminder) {
        reminder.setPartnerID(userInfo.getPartnerID());
        reminder.setClientID(userInfo.getClientID());
        // The done date is read from costInput and the due date from dueDateInput, each as the
        // text typed or written there by the date picker.
        reminder.setServiceDoneOn(binding.costInput.getText().toString());
        reminder.setDueDate(binding.dueDateInput.getText().toString());
        // Kilometres come from noteInput and the amount from nameInput, each parsed by AppUtils.
        reminder.setServiceDoneOnKms(AppUtils.parseNumber(binding.noteInput.getText()));
        reminder.setAmount(AppUtils.parseAmount(binding.nameInput.getText()));
        // The progress dialog shown here is cleared by dismissProgressDelayed in both callback
        // paths.
        showProgressDialog(context);
        ApiClient.createService(context).markServiceReminderDone(reminder)
                .enqueue(new MarkServiceReminderDoneCallback(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        FleetrootResponse resp = (FleetrootResponse) response;
                        dismissProgressDelayed();
                        // A null response only clears the progress, with no dialog or toast.
                        if (resp != null) {
                            if (resp.isValid()) {
                                showDialog(ServiceDoneFragment.this, getString(R.string.service_reminder_done), 1);
                            } else {
                                // On rejection, the first server message is shown if one was sent,
                                // otherwise a generic failure string. Both use tag 0, so OK just
                                // closes the dialog.
                                if (resp.getMessage() != null) {
                                    showDialog(ServiceDoneFragment.this, resp.getMessage().get(0), 0);
                                } else {
                                    showDialog(ServiceDoneFragment.this, getString(R.string.service_reminder_not_done), 0);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        dismissProgressDelayed();
                        showToast(errMsg);
                    }
                }));
    }

    /**
     * Static wrapper used from the anonymous callback so the dialog is built on this fragment
     * instance.
     */
    public static void showDialog(ServiceDoneFragment fragment, String message, int tag) {
        fragment.showConfirmDialog(message, tag);
    }

    /**
     * Only the confirm dialog (tag 2) gets a Cancel button, which simply closes it. Every dialog
     * gets an OK button that passes its tag to onDialogButton. getActivity() is used, so the
     * fragment must be attached.
     */
    public final void showConfirmDialog(String message, int tag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);

        if (tag == 2) {
            builder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.dismiss());
        }
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            onDialogButton(tag, dialog, which);
        });
        builder.show();
    }

    @Override
    public void onClick(View v) {
        // The submit view only asks for confirmation; nothing is sent until OK is pressed in that
        // dialog.
        if (v.getId() == R.id.btnSubmit) {
            String message = "Are you sure to update your service?";
            showConfirmDialog(message, 2);
        } else {
            // Any other clicked view is treated as one of the date fields (dueDateInput or
            // costInput) and cast to EditText. An earlier picker found by its tag is removed in
            // this transaction.
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName());
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            // Remembering the clicked field is what lets onDateSelected fill the right input;
            // clicking a second field before picking replaces it.
            dateField = (EditText) v;
            // Create and show the dialog.
            datePicker = DatePickerDialogFragment
                    .newInstance(dateFormat.format(new Date()), null);
            datePicker.show(getChildFragmentManager(), datePicker.getClass().getName());
            // The picker opens on today's date in MM/dd/yyyy form, and this fragment receives its
            // selection.
            datePicker.listener = this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through data binding so later steps reach the inputs via binding;
        // setReminder is called in onViewCreated, not here.
        binding = (ServiceReminderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_service_done, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // If the activity does not implement StringPairCallback, the ClassCastException is logged
        // and host stays null, so onResume skips the title.
        try {
            this.host = (StringPairCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a title made of the service_done string, " - " and the vehicle number; the
        // reminder's vehicle must be set.
        if (host != null && reminder != null) {
            host.onResult(getString(R.string.service_done).
                    concat(" - ").concat(reminder.getVehicle().getVehicleNo()), null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ServiceReminderFilter filter = new ServiceReminderFilter();
        // userInfo is loaded here because submitServiceDone reads the partner and client IDs from
        // it.
        userInfo = PreferenceStore.getUserInfo(context);
        reminder = new ServiceReminder();
        // A reminder passed under the "ServiceReminder" key replaces the empty default.
        Bundle args = getArguments();
        if (args != null) {
            reminder = args.getParcelable("ServiceReminder");
        }
        binding.dueDateInput.setOnClickListener(this);
        binding.costInput.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);

        // Any failure while computing the default date, such as a missing service type, is
        // swallowed, and the reminder is bound without a new done date.
        try {
            Calendar c = Calendar.getInstance();
            Date currentDate = new Date();
            c.setTime(currentDate);
            // FrequencyDays is used as a Calendar day-of-week value, so set moves the date within
            // the current week instead of adding days. For example, a value of 3
            // (Calendar.TUESDAY) turns a current Friday into the Tuesday of that same week.
            int daysInWeek = reminder.getServiceType().FrequencyDays;
            c.set(Calendar.DAY_OF_WEEK, daysInWeek);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            String date = dateFormat.format(c.getTime());

            if (reminder != null) {
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                // The default done date is stored as yyyy-MM-dd'T'HH:mm:ss, unlike the MM/dd/yyyy
                // text the picker writes into the inputs.
                reminder.setServiceDoneOn(format2.format(c.getTime()));
            }

        } catch (Exception ignore) {
        }
        // Binding comes after the try, so the form is filled even when the default date could not
        // be set.
        binding.setReminder(reminder);

    }

    @Override
    public void onDateSelected(String value) {
        // Writes into whichever field opened the picker; dateField is set only in onClick.
        dateField.setText(value);
    }
}
