/*
 * Builds and sends a location-sharing request for one vehicle and returns a tracking link the user
 * can share or copy. A live or history mode flag decides which way a time range runs from now, and
 * the range is set by the quick-range buttons, the date and time pickers or a date filter dialog.
 * The pickers and dialogs report back through onDateSelected and restoreState, and all of these
 * write the shared fromDate, toDate and expiryDate strings. shareLocation then reads those
 * strings, together with the vehicle from the fragment arguments. onCreateView must run before any
 * click handler, because it creates the request object and the date formats and seeds a one-hour
 * range.
 */
package com.oblavia.fleetroot.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.ShareLocation;

import app.util.DateUtils;
import app.util.ProgressFragment;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ResponseCallback;
import app.util.AppUtils;
import app.delivery.dialog.DatePickerDialogFragment;
import app.delivery.dialog.TimePickerFragment;
import app.databinding.FilterFormBinding;
import app.callbacks2.StateRestoreCallback;
import app.callbacks3.FleetrootStatusCallback2;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ShareLocationFragment  extends ProgressFragment
        implements DatePickerDialogFragment.OnDateSelectedListener, RadioGroup.OnCheckedChangeListener,
        StateRestoreCallback
{
    @BindView(R.id.rgSelectType)
    RadioGroup          rgSelectType;
    @BindView(R.id.etExpiryOn)
    TextView            tvExpiryOn;
    @BindView(R.id.ivCopy)
    ImageView           ivCopy;
    @BindView(R.id.etNote)
    EditText            etNote;
    @BindView(R.id.ilEmail)
    TextInputLayout     tilEmail;
    @BindView(R.id.etCustom)
    TextInputEditText   etCustom;
    @BindView(R.id.tvFromDate)
    TextView            tvFromDate;
    @BindView(R.id.tvToDate)
    TextView            tvToDate;
    private Context context;
    /**
     * Request object created once in onCreateView and refilled on each send.
     */
    private ShareLocation shareRequest;
    private Bundle        arguments;
    private Unbinder      unbinder;

    FilterFormBinding filterBinding;
    private GpsRecord gpsRecord;
    /**
     * generatedLink stays null until a successful link response. fromDate, toDate and expiryDate
     * use the full "MM/dd/yyyy HH:mm:ss" pattern when set by setQuickRange.
     */
    private String    generatedLink,
            expiryDate,
            fromDate,
            toDate;
    private View rootView;
    private DateFilterBottomDialog filterDialog;
    private Calendar                  calendar;
    private DatePickerDialogFragment  datePicker;
    private TimePickerFragment        timePicker;
    /**
     * True for live sharing, where the range runs forward from now, and false for history, where
     * it runs back to now. It also sets the request's tracking type to 0 or 1.
     */
    private boolean    isLive = true;
    /**
     * Set when the date picker is used and cleared when the filter dialog opens. It decides which
     * branch restoreState takes.
     */
    private boolean          customRangeSet;
    private SimpleDateFormat fullDateFormat, dateTimeFormat;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }



    @OnClick({R.id.ivCopy, R.id.etExpiryOn, R.id.ivFilterDate,
                     R.id.btnGenerateLink, R.id.btnSubmit, R.id.tvLive, R.id.tvHistory,
                     R.id.tvSubmit,R.id.tv1hour,
                    R.id.tv1Day,R.id.tv2Day,R.id.tv4Day,R.id.tv1Week,
                    R.id.tvCustom
    })
    public void onViewClicked(View view)
    {
        // A fresh Calendar on each click, so tvCustom below stamps the expiry with the current
        // time.
        calendar = Calendar.getInstance();
        switch (view.getId())
        {
            case R.id.ivCopy:
                // Copying does nothing until a link has been generated.
                if (generatedLink != null)
                {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Generated Link", generatedLink);
                    clipboard.setPrimaryClip(clip);
                    showToast(getString(R.string.link_copied));
                }
                break;
            case R.id.tvCustom:
                // The picker is opened with no preset, and the expiry fields are set to now until
                // onDateSelected replaces them.
                datePicker = DatePickerDialogFragment.newInstance(null, null);
                datePicker.show(getParentFragmentManager(), "DatePicker");
                datePicker.listener = this;
                tvExpiryOn.setText(dateTimeFormat.format(calendar.getTime()));
                expiryDate = fullDateFormat.format(calendar.getTime());
                break;
            case R.id.tv1hour:
                // Quick ranges take a positive offset in live mode and a negative one in history
                // mode, so the same button looks forward or backward from now.
                setQuickRange(Calendar.HOUR, isLive?1:-1);
                break;
            case R.id.tv1Day:
                setQuickRange(Calendar.DAY_OF_MONTH,isLive? 1:-1);
                break;
            case R.id.tv2Day:
                setQuickRange(Calendar.DAY_OF_MONTH,isLive? 2:-2);
                break;
            case R.id.tv4Day:
                setQuickRange(Calendar.DAY_OF_MONTH,isLive? 4:-4);
                break;
            case R.id.tv1Week:
                setQuickRange(Calendar.DAY_OF_MONTH,isLive? 7:-7);
                break;
            case R.id.ivFilterDate:
                showFilterDialog();
                break;
            case R.id.etExpiryOn:
                showDatePicker();
                break;
            case R.id.btnSubmit:
            case R.id.tvSubmit:
            case R.id.btnGenerateLink:
                // Each of the three submit ids sends the same GetTrackingLink request with the
                // current expiryDate.
                shareLocation(gpsRecord, null, null, expiryDate, "GetTrackingLink");
                break;
            case R.id.tvLive:
                {
                    isLive = true;
                    // The Live and History tabs flip the mode and enable or disable the binding's
                    // fields to match.
                    filterBinding.setEnabled(true);
                }
                break;
            case R.id.tvHistory:
                {
                    isLive = false;
                    filterBinding.setEnabled(false);
                }
                break;
        }
    }



    /**
     * Builds a range between now and now plus value units. In live mode the range runs from now
     * forward. At 10:00 with HOUR and 1, the range is 10:00 to 11:00 and the expiry is 11:00. In
     * history mode with -1, the range is 09:00 to 10:00 and the expiry shows now. The current-time
     * side of the range comes from DateUtils.formatToday.
     */
    private void setQuickRange(int unit, int value) {
        Calendar cal = Calendar.getInstance();
        cal.add(unit, value);
        if (isLive){
            fromDate = DateUtils.formatToday(fullDateFormat);
            etCustom.setText(dateTimeFormat.format(new Date()).concat(" - ").concat(dateTimeFormat.format(cal.getTime())));
            toDate = fullDateFormat.format(cal.getTime());
            tvExpiryOn.setText(dateTimeFormat.format(cal.getTime()));
        }
        else {
            toDate = DateUtils.formatToday(fullDateFormat);
            fromDate = fullDateFormat.format(cal.getTime());
            etCustom.setText(dateTimeFormat.format(cal.getTime()).concat(" - ").concat(dateTimeFormat.format(new Date())));
            tvExpiryOn.setText(dateTimeFormat.format(new Date()));
        }
        tvFromDate.setText(isLive?dateTimeFormat.format(new Date()):dateTimeFormat.format(cal.getTime()));
        tvToDate.setText(isLive?dateTimeFormat.format(cal.getTime()):dateTimeFormat.format(new Date()));
        // The expiry always equals the range end: the future end in live mode and the current time
        // in history mode.
        expiryDate = toDate;
    }


    @Override
    public void onDateSelected(String date)
    {
        // The picked date becomes the expiry. The time picker opened next reports through
        // restoreState, which appends the time because customRangeSet is now true.
        expiryDate = date;
        tvExpiryOn.setText(date);

        customRangeSet = true;
        timePicker = TimePickerFragment.newInstance();
        timePicker.show(getParentFragmentManager(), "DatePicker");
        timePicker.listener = this;
    }

    private void showDatePicker()
    {
        // Any open date picker is dismissed first, so only one is shown. A new one opens only in
        // history mode, preset to today's date.
        if(datePicker != null) {
            datePicker.dismiss();
        }
        if(!isLive) {
            datePicker = DatePickerDialogFragment.newInstance(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()), null);
            datePicker.show(getParentFragmentManager(), "DatePicker");
            datePicker.listener = this;
        }
    }

    private void showFilterDialog()
    {
        // Clearing customRangeSet sends the dialog's result to the FromDate/ToDate branch of
        // restoreState.
        customRangeSet = false;
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = getChildFragmentManager().findFragmentByTag("FilterDate");
        // Removes an earlier FilterDate dialog before showing a new one, so only one is attached.
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        filterDialog = DateFilterBottomDialog.newInstance(0, null, null);
        filterDialog.show(ft, "FilterDate");
        filterDialog.callback = this;
    }

    /**
     * Fills the shared request from stored client and partner ids, the vehicle in gpsRecord and
     * the current range and expiry, then posts it with the given action. gpsRecord comes from the
     * GpsRecord argument read in onCreateView and is dereferenced here.
     */
    private void shareLocation(
            final GpsRecord gpsRecord, final String s, final String s1, String expiry, final String action
    ) {
        showProgressDialog(context);

        shareRequest.setClientId(PreferenceStore.getClientId(context));
        shareRequest.setPartnerId(PreferenceStore.getPartnerId(context));
        shareRequest.setVehicleId(gpsRecord.getVehicleID());
        shareRequest.setVehicleName(gpsRecord.getVehicleName());

        shareRequest.setExpiryOn(expiry);
        shareRequest.setFromDate(fromDate);
        shareRequest.setToDate(toDate);
        shareRequest.setShareTrackingType(isLive?0:1);
        shareRequest.setReceivers(null);
        shareRequest.setNote(null);

        new Gson().toJson(shareRequest);

        ResponseCallback
                callback
                = new ResponseCallback()
        {
            @Override
            public void onResponse(Object response)
            {

                dismissProgressDelayed();
                // A null response only dismisses the progress dialog. A valid one shows a toast
                // chosen by action, and an invalid one shows the failure toast.
                if(response != null)
                {
                    if(((FleetrootResponse) response).isValid())
                    {
                        if(action.contains("SendTrackingLink")) {
                            showToast(getString(R.string.location_shared_successfully));
                        }
                        else {
                            showToast(getString(R.string.link_generated));
                            if(((FleetrootResponse) response).getMessage() != null &&
                                       ((FleetrootResponse) response).getMessage().size() > 0)
                            {
                                // The first entry of the response message list is taken as the
                                // link. It is kept for the copy button and shared together with
                                // the note text and a subject such as "<vehicle name> - Vehicle
                                // Live Tracking".
                                ShareLocationFragment.this.generatedLink =
                                        ((FleetrootResponse) response).getMessage().get(0);

                                String subject = DateUtils.newBuilder("")
                                                         .append(gpsRecord.getVehicleName()).append(" - ")
                                                         .append(isLive ? "Vehicle Live Tracking" :
                                                                         "Vehicle History Tracking")
                                                         .toString();

                                AppUtils.shareText(getContext(),
                                        subject,
                                        null,
                                        AppUtils.trimText(etNote.getEditableText()),
                                        generatedLink
                                );

                            }
                        }

                    }
                    else {
                        showToast(getString(R.string.failed_to_share_location));
                    }
                }
            }

            @Override
            public void onError(String message)
            {
                dismissProgressDelayed();
                showToast(message);
            }
        };

        ApiClient.createService(context)
                .shareLocation(shareRequest, action)
                .enqueue(new FleetrootStatusCallback2(callback));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The request object and both date formats must exist before setQuickRange below, which
        // writes the date strings.
        shareRequest = new ShareLocation();

        dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US);
        fullDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);

        expiryDate = DateUtils.formatToday(fullDateFormat);

        arguments = getArguments();
        if (arguments != null) {
            gpsRecord = arguments.getParcelable("GpsRecord");
        }
        isLive = true;
        // Inflate the layout for this fragment
        filterBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_share_location, null, false);
        filterBinding.executePendingBindings();
        filterBinding.setLifecycleOwner(this);
        rootView = filterBinding.getRoot();

        unbinder = ButterKnife.bind(this, rootView);

        tvExpiryOn.setText(dateTimeFormat.format(new Date()));

        // The end icons of the two text layouts open the date picker and the filter dialog.
        filterBinding.passwordLayout.setEndIconOnClickListener(v -> showDatePicker());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ivCopy.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.gray_400)));
        }
        filterBinding.emailLayout.setEndIconOnClickListener(v -> showFilterDialog());
        rgSelectType.setOnCheckedChangeListener(this);
        filterBinding.setEnabled(isLive);

        // Seeds a one-hour live range, so fromDate, toDate and expiryDate are set before the first
        // send.
        setQuickRange(Calendar.HOUR, isLive?1:-1);

        unbinder = ButterKnife.bind(this, rootView);

        return filterBinding.getRoot();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the rbLive button selects live mode. The expiry field can be edited only in history
        // mode, which matches showDatePicker opening only then.
        isLive = checkedId == R.id.rbLive;
        tvExpiryOn.setEnabled(!isLive);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set this so you'll have the onOptionsItemSelected method
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.item_share) {
            // The share menu item sends the same GetTrackingLink request as the submit buttons.
            shareLocation(gpsRecord, null, null, expiryDate, "GetTrackingLink");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void restoreState(Bundle state)
    {
        // After the time picker, the time is appended to the picked date only when Time,
        // DisplayTime and expiryDate are all non-null.
        if(customRangeSet)
        {
            String time = state.getString("Time"),
                    displayTime = state.getString("DisplayTime");

            if (time != null && expiryDate != null && displayTime != null)
            {
                expiryDate = expiryDate.concat(" ").concat(time);
                tvExpiryOn.setText(expiryDate);
            }
        }
        else {
            try {
                // After the filter dialog, the current clock time is appended to each picked date:
                // with seconds for the request strings and without seconds for the display fields.
                // Any exception, for example from a missing key, is ignored and leaves the values
                // that were already set.
                if(state != null) {
                    fromDate = state.getString("FromDate").concat(" ").concat(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()));
                    toDate = state.getString("ToDate").concat(" ").concat(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()));
                }
                etCustom.setText(state.getString("FromDate").concat(" ").concat(new SimpleDateFormat("HH:mm", Locale.US).format(new Date())) + " - " + state.getString("ToDate").concat(" ").concat(new SimpleDateFormat("HH:mm", Locale.US).format(new Date())));
                tvFromDate.setText(state.getString("FromDate").concat(" ").concat(new SimpleDateFormat("HH:mm", Locale.US).format(new Date())));
                tvToDate.setText(state.getString("ToDate").concat(" ").concat(new SimpleDateFormat("HH:mm", Locale.US).format(new Date())));
            }
            catch (Exception e) {}
        }
    }
}
