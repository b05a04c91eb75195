/*
 * Lets the user record that a vehicle renewal was done. The reminder arrives as a parcelable
 * argument, may be refreshed from the server by its renewal ID, and is then bound to the layout.
 * Tapping either date field opens a date picker, and the picked date is written into the field
 * that was tapped. The submit button asks for confirmation, fills the reminder from the form and
 * posts it with AddVehicleRenewal. The server reply is shown in a dialog whose integer tag decides
 * what OK does, and onConfirmClick, showConfirmDialog and showMessage share one tag scheme: 0
 * closes the dialog, 1 closes it and leaves the screen, 2 submits.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.RenewalReminder;

import app.util.AppUtils;
import app.reminders.ui.RenewalDoneCallback;
import app.databinding.RenewalReminderBinding;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks2.StringPairCallback;
import app.callbacks3.FleetrootResponseCallback;
import app.callbacks3.RenewalReminderCallback;
import app.delivery.dialog.DatePickerDialogFragment;

import retrofit2.Call;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RenewalDoneFragment extends ProgressFragment implements DatePickerDialogFragment.OnDateSelectedListener {
    @BindView(R.id.etFromDate)
    public EditText etFromDate;
    @BindView(R.id.etToDate)
    public EditText etToDate;
    @BindView(R.id.etAmount)
    public EditText etAmount;
    @BindView(R.id.etNote)
    public EditText etNote;
    public RenewalReminder renewalReminder;
    public StringPairCallback listener;
    public Context context;
    /**
     * Set just before each picker opens, and onDateSelected writes into whichever field it points
     * at; it stays null until the first tap on a date field.
     */
    public EditText targetEditText;
    public DatePickerDialogFragment dialogFragment;
    /**
     * Used only for the picker's starting date; submitRenewal builds its own formatter with the
     * same pattern.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    public RenewalReminderBinding binding;

    /**
     * Tag 1 follows a successful save and pops this fragment off the parent back stack. Tag 0
     * follows a failure or an error message and only closes the dialog. Tag 2 is the submit
     * confirmation. Any other tag does nothing.
     */
    public void onConfirmClick(int tag, DialogInterface dialog, int which) {
        if (tag == 1) {
            dialog.dismiss();
            getParentFragmentManager().popBackStack();
        } else if (tag == 0) {
            dialog.dismiss();
        } else if (tag == 2) {
            // The reminder is read from the binding, so it is whatever object was last set on it,
            // not necessarily the renewalReminder field.
            submitRenewal(binding.getReminder());
        }
    }

    /**
     * Overwrites the given reminder in place with the client ID, both date fields as typed, today
     * as the done-on date, the parsed amount and the note, then sends it. Nothing is validated
     * here, so blank fields go to the server as they are.
     */
    public final void submitRenewal(RenewalReminder reminder) {
        reminder.setClientID(PreferenceStore.getClientId(context));

        reminder.setDueDate(etFromDate.getText().toString());
        reminder.setExpiryDate(etToDate.getText().toString());
        // The done-on date is the device's current date in MM/dd/yyyy with US locale, independent
        // of both date fields.
        reminder.setRenewalDoneOn(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
        reminder.setAmount(AppUtils.parseAmount(etAmount.getText()));

        reminder.setNote(AppUtils.textOf(etNote.getText()));

        // The progress dialog is closed in both onResponse and onError, so each completed call
        // clears it.
        showProgressDialog(context);
        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onResponse(Object result) {
                FleetrootResponse response = (FleetrootResponse) result;
                dismissProgressDelayed();
                // A null response only clears the progress dialog, and no message is shown.
                if (response != null) {
                    String message = "";
                    boolean isValid = response.isValid();

                    if (isValid) {
                        message = getString(R.string.service_reminder_done);
                    } else {
                        // A rejected save that carries server messages shows only the first one,
                        // with tag 0, so OK just closes the dialog and the form stays open.
                        if (response.getMessage() != null) {
                            showMessage(RenewalDoneFragment.this, response.getMessage().get(0), 0);
                            return;
                        } else {
                            message = getString(R.string.service_reminder_not_done);
                        }
                    }
                    // Success uses tag 1, so OK also leaves the screen. A rejection without
                    // messages falls back to a generic string with tag 0.
                    showMessage(RenewalDoneFragment.this, message, isValid ? 1 : 0);
                }
            }

            @Override
            public void onError(String message) {
                dismissProgressDelayed();
                showToast(message);
            }
        };

        Call<FleetrootResponse> call = ApiClient.createService(context).AddVehicleRenewal(reminder);
        call.enqueue(new FleetrootResponseCallback(callback));

    }

    /**
     * Only the submit confirmation (tag 2) gets a Cancel button. Every dialog's OK passes its tag
     * on to onConfirmClick.
     */
    public final void showConfirmDialog(String message, int tag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        if (tag == 2) {
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
            });
        }
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            onConfirmClick(tag, dialog, which);
        });
        builder.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated through data binding, and ButterKnife then binds the annotated fields against
        // the same root, so both reach the same widgets.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_renewal_done, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Both date fields and the submit button arrive here. Anything other than submit is treated as
     * a date field, which is why the view is cast to EditText.
     */
    @OnClick({R.id.etFromDate, R.id.etToDate, R.id.btnSubmit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSubmit) {
            showConfirmDialog(getString(R.string.are_you_create_renewal_entry), 2);
        } else {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            // An earlier picker still attached under the same tag is removed in the same
            // transaction before the new one is shown, so pickers don't pile up.
            Fragment fragment = getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName());
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.addToBackStack(null);
            // The picked date is written into the field that was tapped
            targetEditText = (EditText) view;
            // The picker always starts at today's date, whatever the field already holds.
            dialogFragment = DatePickerDialogFragment.newInstance(dateFormat.format(new Date()), null);
            dialogFragment.show(fragmentTransaction, dialogFragment.getClass().getName());
            // The listener is this fragment, so a picked date reaches onDateSelected and lands in
            // targetEditText.
            dialogFragment.listener = this;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without an argument bundle a blank reminder is used. A bundle that lacks the key
        // replaces it with null, and null is then bound as it is by the else branch.
        renewalReminder = new RenewalReminder();
        if (bundle != null) {
            renewalReminder = bundle.getParcelable("RenewalReminder");
        }

        // When the reminder has a renewal ID, the full record is requested: the client ID is set,
        // the reminder is serialised to JSON with Gson and sent to getRenewalById, and the reply
        // goes to a RenewalDoneCallback built on this fragment. Without an ID the reminder is
        // bound directly.
        if (renewalReminder != null && renewalReminder.getVehicleRenewalID() != null) {
            showProgressDialog(context);
            RenewalDoneCallback callback = new RenewalDoneCallback(this);
            renewalReminder.setClientID(PreferenceStore.getClientId(context));
            String json = new Gson().toJson(renewalReminder);
            ApiClient.createService(context).getRenewalById(json).enqueue(new RenewalReminderCallback(callback));
        } else {
            binding.setReminder(renewalReminder);
        }
    }

    /**
     * Static helper that the anonymous response callback uses to open this fragment's dialog.
     */
    public static void showMessage(RenewalDoneFragment fragment, String message, int tag) {
        fragment.showConfirmDialog(message, tag);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // A host that does not implement StringPairCallback throws ClassCastException here. The
        // exception is caught and leaves listener null, so onResume skips the title update.
        try {
            listener = (StringPairCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (listener != null && renewalReminder != null) {

            // Gives the host a title made of the renewed string, " - " and the reminder's vehicle
            // number.
            listener.onResult(getString(R.string.renewed).concat(" - ").concat(renewalReminder.getVehicle().getVehicleNo()), null);

        }
    }

    @Override
    public void onDateSelected(String date) {
        targetEditText.setText(date);
    }
}
