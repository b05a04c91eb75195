/*
 * Builds a dialog where the user picks a time window for sharing a vehicle's location, then either
 * generates a tracking link to copy or sends it to an email address. onCreateDialog inflates and
 * binds the layout, reads the GpsRecord from the arguments and seeds a one-hour window through
 * shiftExpiry. shiftExpiry writes fromDate, toDate and expiryValue and updates the fields;
 * liveTracking, set by the radio group, decides whether the window runs forward or backward from
 * now. The date picker, time picker and date filter dialog report back through onDateSelected and
 * restoreState, and timeMode tells restoreState which picker is answering. shareLocation copies
 * these fields into the shared ShareLocation object and posts it; the response either stores the
 * link for copying or closes the dialog.
 */
package com.oblavia.fleetroot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.ShareLocation;

import androidx.databinding.DataBindingUtil;

import app.util.AppUtils;
import com.google.gson.Gson;

import app.util.DateUtils;
import app.databinding.FilterFormBinding;
import app.delivery.dialog.DatePickerDialogFragment;
import app.delivery.dialog.TimePickerFragment;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressDialogFragment;
import app.util.ResponseCallback;
import app.callbacks2.StateRestoreCallback;
import app.callbacks3.FleetrootStatusCallback2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as listener for date picker results, for state returned by the time picker and date filter
 * dialog, and for radio group changes.
 */
public class ShareLocationViaEmail extends ProgressDialogFragment implements DatePickerDialogFragment.OnDateSelectedListener,
        StateRestoreCallback, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ilEmail)
    public TextInputLayout tilEmail;
    @BindView(R.id.etEmail)
    public TextInputEditText tietEmail;
    @BindView(R.id.etExpiryOn)
    public EditText tvExpiryOn;
    @BindView(R.id.etNote)
    public EditText etNote;
    @BindView(R.id.rgSelectType)
    public RadioGroup rgSelectType;
    @BindView(R.id.etCustom)public TextInputEditText etCustom;
    @BindView(R.id.ivCopy)public ImageView ivCopy;
    public Context context;
    public Bundle arguments;
    public Calendar calendar;
    public DatePickerDialogFragment datePicker;
    public TimePickerFragment timePicker;
    public SimpleDateFormat displayFormat;
    public SimpleDateFormat apiFormat;
    /**
     * True once a date has been picked and the time picker opened, false once the date filter
     * dialog opens; restoreState reads it to choose between appending a time and taking a date
     * range.
     */
    public boolean timeMode;
    public GpsRecord gpsRecord;
    public ShareLocation shareLocation;
    public View rootView;
    public Unbinder unbinder;
    /**
     * Expiry string sent to the server in apiFormat; shiftExpiry sets it to toDate and the date
     * and time pickers overwrite it.
     */
    public String expiryValue;
    public String email;
    public String note;
    /**
     * Stays null until a GetTrackingLink response carries a message; copying does nothing while it
     * is null.
     */
    public String generatedLink;
    /**
     * True while rbLive is checked; it sets the sign of every preset shift and the share tracking
     * type sent (0 live, 1 history).
     */
    public boolean liveTracking = true;

    /**
     * Window bounds in apiFormat, set by shiftExpiry or by the filter dialog result in
     * restoreState.
     */
    public String fromDate;
    public String toDate;
    public DateFilterBottomDialog filterDialog;

    public ShareLocationViaEmail() {
    }

    /**
     * Any earlier picker is dismissed first, and a new one opens only in history mode; in live
     * mode the expiry follows the presets and this click only dismisses.
     */
    public void onExpiryIconClicked(View v) {
        if (datePicker != null)
            datePicker.dismiss();
        if (!liveTracking) {
            datePicker = DatePickerDialogFragment.newInstance(null, null);
            datePicker.show(getParentFragmentManager(), "DatePicker");
            datePicker.listener = this;
        }
    }

    /**
     * timeMode is cleared so the filter result takes the date-range branch of restoreState; any
     * existing "FilterDate" dialog is removed in the same transaction so only one is shown.
     */
    public void onFilterIconClicked(View v) {
        timeMode = false;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = getChildFragmentManager().findFragmentByTag("FilterDate");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        DateFilterBottomDialog dialogFragment = DateFilterBottomDialog.newInstance(0, null, null);
        dialogFragment.show(ft, "FilterDate");
        filterDialog = dialogFragment;
        // The filter dialog returns its range by calling restoreState on this callback.
        filterDialog.callback = this;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The stored context is used later for inflating, toasts, preferences, colors and the API
        // client, so onCreateDialog depends on onAttach having run first.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateDialog; the binding's unbind throws if
        // it runs a second time.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // One ShareLocation per dialog; every request in shareLocation overwrites its fields and
        // sends it again.
        shareLocation = new ShareLocation();
        // The display format drops seconds and the API format keeps them, so the same instant
        // shows as "MM/dd/yyyy HH:mm" but is sent as "MM/dd/yyyy HH:mm:ss".
        displayFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US);
        apiFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        expiryValue = DateUtils.formatToday(apiFormat);
        arguments = getArguments();
        if (arguments != null) {
            gpsRecord = arguments.getParcelable("GpsRecord");
        }
        // The dialog always opens in live mode.
        liveTracking = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        FilterFormBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_share_location, null, false);
        rootView = binding.getRoot();
        // The bound view fields stay null until this call, so every view access below must come
        // after it.
        unbinder = ButterKnife.bind(this, rootView);
        tvExpiryOn.setText(displayFormat.format(new Date()));
        // The end icon of passwordLayout opens the expiry date picker, and the end icon of
        // emailLayout opens the date filter.
        binding.passwordLayout.setEndIconOnClickListener(this::onExpiryIconClicked);
        // setImageTintList and Context.getColor need API 23; the gray tint marks the copy icon as
        // idle until a link arrives and turns it blue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ivCopy.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.gray_400)));
        }
        binding.emailLayout.setEndIconOnClickListener(this::onFilterIconClicked);
        rgSelectType.setOnCheckedChangeListener(this);
        // With liveTracking just set to true this seeds the window from now to one hour ahead and
        // sets expiryValue to that end time.
        shiftExpiry(Calendar.HOUR, liveTracking ? 1 : -1);
        builder.setView(rootView);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        return dialog;
    }

    @OnClick({R.id.tv1hour, R.id.tv1Day, R.id.tv1Week, R.id.tv2Day, R.id.tv4Day, R.id.tvCustom,
            R.id.btnSubmit, R.id.btnGenerateLink, R.id.ivCopy, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // The calendar is reset to now on every click; the custom branch writes this current time
        // into the expiry field straight away, before the picker returns.
        calendar = Calendar.getInstance();
       String requestType = "GetTrackingLink";
        // Local copies of the fields: only the submit branch reads fresh email and note from the
        // inputs, so link generation reuses whatever the last submit stored, which is null before
        // any submit.
        GpsRecord gpsRecord = this.gpsRecord;
        String email = this.email;
        String note = this.note;
        switch (view.getId()) {
            case R.id.tv1hour:
                // Presets pass a signed amount, for example tv1Week in history mode calls
                // shiftExpiry(DAY_OF_MONTH, -7), giving a window from seven days ago to now.
                shiftExpiry(Calendar.HOUR, liveTracking ? 1 : -1);
                break;
            case R.id.tv1Day:
                shiftExpiry(Calendar.DAY_OF_MONTH, liveTracking ? 1 : -1);
                break;
            case R.id.tv1Week:
                shiftExpiry(Calendar.DAY_OF_MONTH, liveTracking ? 7 : -7);
                break;
            case R.id.tv2Day:
                shiftExpiry(Calendar.DAY_OF_MONTH, liveTracking ? 2 : -2);
                break;
            case R.id.tv4Day:
                shiftExpiry(Calendar.DAY_OF_MONTH, liveTracking ? 4 : -4);
                break;
            case R.id.btnGenerateLink:
                shareLocation(gpsRecord, email, note, expiryValue, requestType);
                break;
            case R.id.tvCustom:
                // The picked date comes back through onDateSelected, which then opens the time
                // picker.
                datePicker = DatePickerDialogFragment.newInstance(null, null);
                datePicker.show(getParentFragmentManager(), "DatePicker");
                datePicker.listener = this;
                tvExpiryOn.setText(displayFormat.format(calendar.getTime()));
                expiryValue = apiFormat.format(calendar.getTime());
                break;
            case R.id.tvSubmit:
            case R.id.btnSubmit:
                // The trimmed email and the note are stored back into the fields, and an empty
                // email stops here before any request is made.
                email = this.email = AppUtils.trimText(tietEmail.getText());
                note = this.note = this.etNote.getText().toString();
                if (email == null || email.length() == 0) {
                    Toast.makeText(context, getString(R.string.please_enter_emailid), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The response handler looks for this request type to decide between storing a
                // link and closing the dialog.
                requestType = "SendTrackingLink";
                shareLocation(gpsRecord, email, note, expiryValue, requestType);
                break;
            case R.id.ivCopy:
                // Copying only works once a generated link has been stored.
                if (generatedLink != null) {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Generated Link", generatedLink);
                    clipboard.setPrimaryClip(clip);
                    showToast(getString(R.string.link_copied));
                }
                break;
        }
    }

    /**
     * gpsRecord must be non-null, because its vehicle ID and name are read directly. The progress
     * dialog stays up until one of the two callbacks dismisses it.
     */
    public final void shareLocation(GpsRecord gpsRecord, String email, String note, String expiryValue, String requestType) {
        showProgressDialog(context);
        shareLocation.setClientId(PreferenceStore.getClientId(context));
        shareLocation.setPartnerId(PreferenceStore.getPartnerId(context));
        shareLocation.setVehicleId(gpsRecord.getVehicleID());
        shareLocation.setVehicleName(gpsRecord.getVehicleName());
        shareLocation.setExpiryOn(expiryValue);
        shareLocation.setFromDate(fromDate);
        shareLocation.setToDate(toDate);
        // 0 asks for live tracking and 1 for a history window.
        shareLocation.setShareTrackingType(liveTracking ? 0 : 1);
        shareLocation.setReceivers(email);
        shareLocation.setNote(note);
        Gson jsonParser = new Gson();
        jsonParser.toJson(shareLocation);
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onError(String message) {
                // On error the whole dialog closes after the message is shown.
                dismissProgressDialog();
                showToast(message);
                dismiss();
            }

            @Override
            public void onResponse(Object response) {
                FleetrootResponse reportResponse = (FleetrootResponse) response;
                dismissProgressDialog();
                if (reportResponse != null) {
                    if (reportResponse.isValid()) {
                        // A GetTrackingLink success stores the first message string as the link
                        // and tints the copy icon blue; a SendTrackingLink success only shows a
                        // toast.
                        if (!requestType.contains("SendTrackingLink")) {
                            showToast(getString(R.string.link_generated));
                            if (reportResponse.getMessage() != null && reportResponse.getMessage().size() > 0) {
                                generatedLink = reportResponse.getMessage().get(0);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    ivCopy.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.toolbar_blue)));
                                }

                            }
                        } else {
                            showToast(getString(R.string.location_shared_successfully));
                        }
                    } else {
                        showToast(getString(R.string.failed_to_share_location));
                    }
                }
                // A send request closes the dialog whether or not the response was valid, while a
                // generated link keeps it open so the link can be copied.
                if (requestType.contains("SendTrackingLink")) {
                    dismiss();
                }
            }


        };
        // The request runs asynchronously, and its result comes back through
        // FleetrootStatusCallback2 to the callback above.
        ApiClient.createService(context).shareLocation(shareLocation, requestType)
                .enqueue(new FleetrootStatusCallback2(responseCallback));
    }

    @Override
    public void onDateSelected(String date) {
        // The date is shown and stored as the expiry, then timeMode is set and the time picker
        // opened so that restoreState appends the chosen time.
        expiryValue = date;
        tvExpiryOn.setText(date);
        timeMode = true;
        timePicker = TimePickerFragment.newInstance();
        timePicker.show(getParentFragmentManager(), "DatePicker");
        timePicker.listener = this;
    }


    // Live sharing runs forward from now, history looks back from now.
    public final void shiftExpiry(int field, int value) {
        // A fresh now-calendar is shifted by value. Live mode keeps from at now and to at the
        // shifted time, for example Calendar.HOUR +1 ends one hour ahead, and locks the expiry
        // field. History mode takes the shifted earlier time as from and now as to. Both modes end
        // with expiryValue equal to toDate.
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, value);
        if (liveTracking) {
            fromDate = DateUtils.formatToday(apiFormat);
            etCustom.setText(displayFormat.format(new Date()).concat(" - ")
                    .concat(displayFormat.format(calendar.getTime())));
            toDate = apiFormat.format(calendar.getTime());
            tvExpiryOn.setText(displayFormat.format(calendar.getTime()));
            tvExpiryOn.setEnabled(false);
        }else {
            fromDate = apiFormat.format(calendar.getTime());
            toDate = DateUtils.formatToday(apiFormat);
            etCustom.setText(displayFormat.format(calendar.getTime()).concat(" - ")
                    .concat(displayFormat.format(new Date())));
            tvExpiryOn.setEnabled(true);
            tvExpiryOn.setText(displayFormat.format(new Date()));
        }
        expiryValue = toDate;
    }

    @Override
    public void restoreState(@Nullable Bundle responseData) {
        if (true == timeMode) {
            // Result of the time picker: append the chosen time to the picked date.
            String selectedTime = responseData.getString("Time");
            String display = responseData.getString("DisplayTime");
            // The time is appended only when time, display text and expiry are all present;
            // otherwise the expiry stays as the bare picked date.
            if (selectedTime != null && expiryValue != null && display != null) {
                expiryValue=(expiryValue.concat(" ").concat(selectedTime));
                tvExpiryOn.setText(expiryValue);
            }
        } else {
            // The filter's FromDate and ToDate get the current clock time appended, with seconds
            // for the API values and minutes for the display text. A null bundle or a missing key
            // throws inside the try and is ignored, leaving the previous window unchanged.
            try {
                if (responseData != null) {
                    String start = responseData.getString("FromDate").concat(" ")
                            .concat(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()));
                    String end = responseData.getString("ToDate").concat(" ")
                            .concat(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()));
                    fromDate = start;
                    toDate = end;

                }
                etCustom.setText(responseData.getString("FromDate").concat(" ")
                        .concat(new SimpleDateFormat("HH:mm", Locale.US).format(new Date())) + " - "
                        + responseData.getString("ToDate").concat(" ")
                        .concat(new SimpleDateFormat("HH:mm", Locale.US).format(new Date())));
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the direction and the expiry field's enabled state change here; the window is not
        // recomputed until a preset is clicked.
        liveTracking = checkedId ==R.id.rbLive;
        tvExpiryOn.setEnabled(!liveTracking);
    }
}
