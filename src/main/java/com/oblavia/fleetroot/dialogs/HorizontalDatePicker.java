/*
 * A bottom sheet for picking a single day from a horizontal strip of recent days. onCreateView
 * sets up the HorizontalPicker with this fragment as its listener and starts the state at today.
 * Each tap in the strip calls onDateSelected, which rewrites the state. Submit sends the day under
 * FromDate and ToDate, plus DisplayDate, to callback.restoreState and dismisses; close only
 * dismisses.
 */
package com.oblavia.fleetroot.dialogs;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.github.jhonnyx2012.horizontalpicker.DatePickerListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.oblavia.fleetroot.R;

import app.callbacks2.StateRestoreCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class HorizontalDatePicker extends BottomSheetDialogFragment implements DatePickerListener {
    public View rootView;
    public Unbinder unbinder;
    public boolean customMode = false;
    /**
     * selectedDate and submitDate always carry the same MM/dd/yyyy string, so FromDate and ToDate
     * describe a one-day range.
     */
    public String selectedDate;
    public String submitDate;
    public String displayDate;
    /**
     * Uses Locale.US so the sent digits do not change with the device language.
     */
    public SimpleDateFormat dateFormat;
    @BindView(R.id.tvClose)
    public TextView tvClose;
    /**
     * A fresh bundle is made each time the view is created; the arguments never go into it.
     */
    public Bundle args;
    public StateRestoreCallback callback;
    public HorizontalPicker picker;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        this.args = new Bundle();

        rootView = inflater.inflate(R.layout.bottomsheet_horizontal_datepicker, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        picker = rootView.findViewById(R.id.datePicker);
        // 30 days, today last; selected day in the toolbar blue.
        picker.setListener(this)
                .setDays(30)
                .setOffset(29)
                .setTodayButtonTextColor(getResources().getColor(R.color.colorPrimary))
                .setTodayDateTextColor(getResources().getColor(R.color.colorPrimary))
                .setDateSelectedColor(getResources().getColor(R.color.toolbar_blue))
                .setDateSelectedTextColor(Color.WHITE)
                .setMonthAndYearTextColor(Color.DKGRAY)
                .setTodayDateBackgroundColor(Color.GRAY)
                .setDayOfWeekTextColor(Color.DKGRAY)
                .setUnselectedDayTextColor(getResources().getColor(R.color.primaryTextColor))
                .showTodayButton(false)
                .init();

        picker.setBackgroundColor(Color.LTGRAY);
        picker.setDate(new DateTime());
        Bundle bundle = getArguments();

        if (bundle == null) {
            bundle = new Bundle();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        Log.d("FilterDate", "Date = " + c.getTime());
        Log.d("FilterDate", "Date = " + c.getTime());


        // Today's values are set directly so that a submit without any tap still sends today.
        selectedDate = dateFormat.format(c.getTime());
        // dd MMMM yyyy gives the month as a full English name for DisplayDate.
        SimpleDateFormat parseddate = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        displayDate = parseddate.format(c.getTime());
        submitDate = selectedDate;

        return rootView;
    }


    @Override
    public void onDateSelected(DateTime dateSelected) {
        // The Joda DateTime is converted to java.util.Date so the same SimpleDateFormat patterns
        // as in onCreateView can be used.
        selectedDate = submitDate = dateFormat.format(dateSelected.toDate());
        displayDate = new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(dateSelected.toDate());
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Clicks arrive from the debouncing listeners set up by HorizontalDatePicker_ViewBinding.
     */
    @OnClick({R.id.tvSubmit, R.id.tvClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                this.customMode = false;
                this.args.putString("FromDate", this.selectedDate);
                this.args.putString("ToDate", this.submitDate);
                this.args.putString("DisplayDate", this.displayDate);
                // With no callback the choice is dropped, but the sheet still closes.
                if (this.callback != null) {
                    this.callback.restoreState(this.args);
                }
                dismiss();
                return;
            case R.id.tvClose:
                this.customMode = false;
                dismiss();
                return;
            default:
                return;
        }
    }
}
