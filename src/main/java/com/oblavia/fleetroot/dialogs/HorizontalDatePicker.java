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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPickerRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.oblavia.fleetroot.R;

import f.b.a.a.a;
import f.b.a.a.e_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Bottom sheet with a horizontal day strip for choosing a single date. It registers itself with
 * the picker through the interface it implements.
 */
public class HorizontalDatePicker extends BottomSheetDialogFragment implements a {
    public View rootView;
    public Unbinder unbinder;
    public boolean customMode = false;
    public String selectedDate;
    public String submitDate;
    public String displayDate;
    public SimpleDateFormat dateFormat;
    @BindView(R.id.tvClose)
    public TextView tvClose;
    public Bundle args;
    public HorizontalPicker picker;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        // Locale.US keeps digits and month names independent of the device locale.
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        this.args = new Bundle();

        rootView = inflater.inflate(R.layout.bottomsheet_horizontal_datepicker, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        picker = rootView.findViewById(R.id.datePicker);
        picker.m = this;
        picker.o = 30;
        picker.p = 29;
        picker.t = getResources().getColor(R.color.colorPrimary);
        picker.v = getResources().getColor(R.color.colorPrimary);
        picker.q = getResources().getColor(R.color.toolbar_blue);
        picker.r = Color.WHITE;
        picker.s = Color.DKGRAY;
        picker.w = Color.GRAY;
        picker.y = Color.DKGRAY;
        picker.x = Color.DKGRAY;
        picker.y = getResources().getColor(R.color.primaryTextColor);
        picker.u = false;

        // Set up the picker's views and colours
        LinearLayout.inflate(picker.getContext(), com.oblavia.fleetroot.R.layout.horizontal_picker, picker);
        picker.n = picker.findViewById(com.oblavia.fleetroot.R.id.rvDays);
        // A value of -1 falls back to 120 and 7. With the 30 and 29 set above, those values are
        // used as they are.
        int totalDays = picker.o;
        if (picker.o == -1) {
            totalDays = 120;
        }
        int firstDayPosition = picker.p;
        if (picker.p == -1) {
            firstDayPosition = 7;
        }
        picker.j = picker.findViewById(com.oblavia.fleetroot.R.id.vHover);
        picker.k = picker.findViewById(com.oblavia.fleetroot.R.id.tvMonth);
        picker.l = picker.findViewById(com.oblavia.fleetroot.R.id.tvToday);
        picker.n.setListener(picker);
        picker.l.setOnClickListener(picker.n);
        picker.k.setTextColor(picker.s == -1 ? picker.a(com.oblavia.fleetroot.R.attr.primaryTextColor) : picker.s);
        picker.l.setVisibility(picker.u ? View.VISIBLE : View.INVISIBLE);
        picker.l.setTextColor(picker.t == -1 ? picker.a(com.oblavia.fleetroot.R.attr.colorPrimary) : picker.t);
        // s keeps the background read before any change. The later LTGRAY is not what gets passed
        // below.
        int s = picker.getBackgroundColor();
        // A background of 0 becomes -1, which is opaque white as an ARGB int.
        picker.setBackgroundColor(s != 0 ? s : -1);
        picker.q = picker.q == -1 ? picker.a(com.oblavia.fleetroot.R.attr.colorPrimary) : picker.q;
        // Color.WHITE is -1 as an int, so white and the -1 "unset" value are the same; r set to
        // white stays -1.
        picker.r = picker.r == -1 ? -1 : picker.r;
        picker.v = picker.v == -1 ? picker.a(com.oblavia.fleetroot.R.attr.primaryTextColor) : picker.v;
        picker.x = picker.x == -1 ? picker.a(com.oblavia.fleetroot.R.attr.secundaryTextColor) : picker.x;
        picker.y = picker.y == -1 ? picker.a(com.oblavia.fleetroot.R.attr.primaryTextColor) : picker.y;
        HorizontalPickerRecyclerView recyclerView = picker.n;
        picker.getContext();
        recyclerView.o = firstDayPosition;
        recyclerView.setLayoutManager(recyclerView.l_3 = new LinearLayoutManager(0, false));
        // Posted to the view's message queue so the setup runs after the current pass, when the
        // recycler view is attached.
        recyclerView.post(new e_2(recyclerView, totalDays, firstDayPosition, s, picker.q, picker.r, picker.v, picker.w, picker.x, picker.y));

        picker.setBackgroundColor(Color.LTGRAY);
        // A new Joda DateTime is the current instant, so the strip opens on today.
        picker.setDate(new DateTime());
        Bundle bundle = getArguments();

        if (bundle == null) {
            bundle = new Bundle();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        Log.d("FilterDate", "Date = " + c.getTime());
        Log.d("FilterDate", "Date = " + c.getTime());


        // selectedDate and submitDate both start as today in MM/dd/yyyy. displayDate uses full
        // English month names.
        selectedDate = dateFormat.format(c.getTime());
        SimpleDateFormat parseddate = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        displayDate = parseddate.format(c.getTime());
        submitDate = selectedDate;

        return rootView;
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
        unbinder.unbind();
    }

    @OnClick({R.id.tvSubmit, R.id.tvClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                this.customMode = false;
                // FromDate and ToDate carry the same single day.
                this.args.putString("FromDate", this.selectedDate);
                this.args.putString("ToDate", this.submitDate);
                this.args.putString("DisplayDate", this.displayDate);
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
