/*
 * A bottom sheet for choosing a date filter: today, yesterday, or a custom from/to range picked
 * through DatePickerDialogFragment. The range is held in two forms: fromDate/toDate in MM/dd/yyyy
 * for exchange, and displayFromDate/displayToDate in dd MMM yyyy as shown on screen. newInstance
 * stores a starting range code and dates in the arguments, and onCreateView applies them through
 * selectRange. Tab clicks call selectRange again, and picked dates arrive in onDateSelected.
 * Submit writes the state back into the bundle, hands it to callback.restoreState and dismisses.
 */
package com.oblavia.fleetroot.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.oblavia.fleetroot.R;

import app.callbacks2.StateRestoreCallback;
import app.delivery.dialog.DatePickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFilterBottomDialog extends BottomSheetDialogFragment implements DatePickerDialogFragment.OnDateSelectedListener {
    /**
     * Shared by newInstance and reset in onDestroy, but only while it still refers to this object.
     */
    public static DateFilterBottomDialog instance;
    public View rootView;
    public Unbinder unbinder;
    @BindView(R.id.tvClose)
    public TextView tvClose;
    @BindView(R.id.tvYesterday)
    public TextView tvYesterday;
    @BindView(R.id.tvCustom)
    public TextView tvCustom;
    @BindView(R.id.tvToday)
    public TextView tvToday;
    @BindView(R.id.tvFromDate)
    public TextView tvFromDate;
    @BindView(R.id.tvToDate)
    public TextView tvToDate;
    @BindView(R.id.rlfromDate)
    public RelativeLayout rlfromDate;
    @BindView(R.id.rlToDate)
    public RelativeLayout rlToDate;
    /**
     * Receives the result bundle on submit; when it is null the result is dropped and the sheet
     * still closes.
     */
    public StateRestoreCallback callback;
    /**
     * Gates the date rows: tapping them opens the picker only while this is true.
     */
    public boolean customMode = false;
    public SimpleDateFormat displayDateFormat;

    /**
     * After onCreateView this is the fragment's own arguments bundle, so submit writes the result
     * into it and a later onCreateView on the same fragment starts from the submitted range.
     */
    public Bundle args;

    public DatePickerDialogFragment datePicker;
    public String fromDate;
    public String toDate;
    public String displayFromDate;
    public String displayToDate;
    public int selectedRange;
    /**
     * Tells onDateSelected which end of the range the picked date belongs to.
     */
    public boolean pickingFrom;
    public SimpleDateFormat apiDateFormat;


    /**
     * Opens a picker for one end of the range, first dismissing any picker still shown. The from
     * end is given null and the current toDate; the to end is given the current fromDate and
     * today's date in MM/dd/yyyy.
     */
    public final void showDatePicker(boolean fromDate) {
        this.pickingFrom = fromDate;
        if (this.datePicker != null && datePicker.isAdded()) {
            this.datePicker.dismiss();
        }
        this.datePicker = DatePickerDialogFragment.newInstance(fromDate ? null : this.fromDate,
                fromDate ? this.toDate : apiDateFormat.format(new Date()));
        this.datePicker.show(getParentFragmentManager(), "DatePicker");
        this.datePicker.listener = this;
    }

    /**
     * Returns the shared instance if one exists and replaces its arguments, so repeated calls
     * before onDestroy yield the same object with the latest values; count is stored as isToday,
     * the range code.
     */
    public static DateFilterBottomDialog newInstance(int count, String fromDate, String toDate) {
        Bundle args = new Bundle();

        args.putInt("isToday", count);
        args.putString("FromDate", fromDate);
        args.putString("ToDate", toDate);
        if (instance == null)
            instance = new DateFilterBottomDialog();
        instance.setArguments(args);


        return instance;
    }

    /**
     * Fills the chosen tab and makes its text white, while the other tabs get the plain white
     * background and gray text; codes 2 and 0 both mark Custom.
     */
    public final void updateRangeButtons(int selected) {
        // selected: 1=today, -1=yesterday, 2=custom, 0=custom range with picked dates
        this.tvCustom.setBackground(getResources().getDrawable(
                (selected == 2 || selected == 0) ? R.drawable.bg_rectangle_blue_solid_left_corners
                        : R.drawable.bg_rectangle_solid_white));
        this.tvToday.setBackground(getResources().getDrawable(
                selected == 1 ? R.drawable.bg_rectangle_solid_right_corners
                        : R.drawable.bg_rectangle_solid_white));
        this.tvYesterday.setBackground(getResources().getDrawable(
                selected == -1 ? R.drawable.bg_rectangle_blue_solid
                        : R.drawable.bg_rectangle_solid_white));

        this.tvCustom.setTextColor(getResources().getColor(
                (selected == 2 || selected == 0) ? R.color.white : R.color.gray_400));
        this.tvToday.setTextColor(getResources().getColor(
                selected == 1 ? R.color.white : R.color.gray_400));
        this.tvYesterday.setTextColor(getResources().getColor(
                selected == -1 ? R.color.white : R.color.gray_400));
    }

    /**
     * Sets fromDate/toDate, their on-screen text and the tab look for one range code. For 1 and -1
     * both ends are the same day: -1 steps the calendar back one day, so fromDate = toDate =
     * yesterday in MM/dd/yyyy, and both fields show that day as dd MMM yyyy.
     */
    public final void selectRange(int range) {
        // range: 1=today, -1=yesterday, 2=custom, 0=custom range with picked dates
        this.selectedRange = range;
        // Only code 0 sets customMode here; the tab handlers set it themselves before calling.
        if (range == 0) this.customMode = true;

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        Log.d("FilterDate", "Date = " + c.getTime());

        if (range == 0) {
            // Restore the custom range passed in the arguments
            this.fromDate = this.args.getString("FromDate");
            this.toDate = this.args.getString("ToDate");
            Date parsedFrom = new Date();
            Date parsedTo = new Date();
            try {
                parsedFrom = apiDateFormat.parse(this.fromDate);
                // A null or unparseable stored date makes parse throw, and the catch then resets
                // both ends to today.
                parsedTo = apiDateFormat.parse(this.toDate);
                this.tvFromDate.setText(displayDateFormat.format(parsedFrom));
                this.tvToDate.setText(displayDateFormat.format(parsedTo));
            } catch (Exception e) {
                // parse failed — fall back to today
                this.fromDate = apiDateFormat.format(new Date());
                this.toDate = apiDateFormat.format(new Date());
                this.tvFromDate.setText(displayDateFormat.format(new Date()));
                this.tvToDate.setText(displayDateFormat.format(new Date()));
            }
        } else {
            if (range == -1) {
                c.add(Calendar.DATE, -1);
            }
            Log.d("FilterDate", "Date = " + c.getTime());

            // Code 2 also lands here, so tapping Custom first shows today at both ends until dates
            // are picked.
            this.tvFromDate.setText(displayDateFormat.format(c.getTime()));
            this.tvToDate.setText(displayDateFormat.format(c.getTime()));

            this.fromDate = apiDateFormat.format(c.getTime());
            this.toDate = this.fromDate;
        }

        this.displayFromDate = this.tvFromDate.getText().toString();
        this.displayToDate = this.tvToDate.getText().toString();

        updateRangeButtons(range);
        // The date rows are visible only for the custom codes 0 and 2.
        this.rlToDate.setVisibility((range == 0 || range == 2) ? View.VISIBLE : View.GONE);
        this.rlfromDate.setVisibility((range == 0 || range == 2) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        // apiDateFormat and displayDateFormat are created only here, so selectRange,
        // showDatePicker and onDateSelected must not run before onCreateView.
        apiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        this.args = new Bundle();

        rootView = inflater.inflate(R.layout.bottomsheet_date_picker, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        this.args = bundle;
        if (bundle != null) {
            // A missing isToday key defaults to 1, today.
            int status = bundle.getInt("isToday", 1);
            selectRange(status);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.tvSubmit, R.id.tvYesterday, R.id.tvClose, R.id.tvCustom, R.id.tvToday, R.id.tvFromDate, R.id.tvToDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // The result goes into the incoming arguments bundle, with DisplayFromDate and
                // DisplayToDate added beside the MM/dd/yyyy values.
                this.args.putString("FromDate", this.fromDate);
                this.args.putString("ToDate", this.toDate);
                this.args.putString("DisplayFromDate", this.displayFromDate);
                this.args.putString("DisplayToDate", this.displayToDate);
                this.args.putInt("isToday", this.selectedRange);
                StateRestoreCallback stateRestoreCallback = this.callback;
                if (stateRestoreCallback != null) {
                    stateRestoreCallback.restoreState(this.args);
                }
            // Submit has no return and falls through to here, so it dismisses the sheet too.
            case R.id.tvClose:
                dismiss();
                return;
            case R.id.tvYesterday:
                this.customMode = false;
                selectRange(-1);
                return;
            case R.id.tvCustom:
                this.customMode = true;
                selectRange(2);
                return;
            case R.id.tvToday:
                this.customMode = false;
                selectRange(1);
                return;
            case R.id.tvFromDate:
                if (this.customMode) {
                    showDatePicker(true);
                    return;
                }
                return;
            case R.id.tvToDate:
                if (this.customMode) {
                    showDatePicker(false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDateSelected(String dateAPI) {
        // The raw string is stored even if it fails to parse; in that case only the matching text
        // field stays unchanged.
        if (this.pickingFrom) {
            this.fromDate = dateAPI;
        } else {
            this.toDate = dateAPI;
        }

        Date parsed = null;
        try {
            parsed = apiDateFormat.parse(dateAPI);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.pickingFrom && parsed != null) {
            this.tvFromDate.setText(displayDateFormat.format(parsed.getTime()));
        } else if (!this.pickingFrom && parsed != null) {
            this.tvToDate.setText(displayDateFormat.format(parsed.getTime()));
        }

        this.displayFromDate = this.tvFromDate.getText().toString();
        this.displayToDate = this.tvToDate.getText().toString();

        // Any picked date keeps Custom highlighted and makes the submitted code 0.
        updateRangeButtons(2);
        this.selectedRange = 0;
    }

}
