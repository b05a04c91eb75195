/*
 * Shows a temperature-versus-time report for one vehicle and one day. onCreate sets up the
 * toolbar, a chart, a tab pager backed by the shared temperatureReports list and the sensor labels
 * from portal settings, then asks AppUtils for the vehicle list. Tapping the date label opens a
 * picker capped at today, and tapping the vehicle label opens a dialog listing vehicles in a
 * RecyclerView. requestTemperatureReport reads vehicleId and selectedDate as they stand when it is
 * called and hands the reply to a TemperatureSensorReportCallback. The annotated views are
 * injected by ButterKnife.bind in onCreate, so they are null before that call.
 */
package com.oblavia.fleetroot.reports;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.PortalSettings;
import com.oblavia.fleetroot.model.TemperatureSensorAlertSetting;
import com.oblavia.fleetroot.model.TemperatureSensorReport;
import com.oblavia.fleetroot.model.UserInfo;

import app.util.AppUtils;
import app.chart.TemperatureVsTimePagerAdapter;
import app.chart.BackButtonClickListener;
import app.chart.TemperatureVsTimeVehicleCallback;
import app.chart.TemperatureSensorReportCallback;
import app.chart.DismissDialogClickListener;
import app.chart.VehicleSelectListener;
import app.chart.TemperatureDatePickerListener;
import app.adapter.VehicleDropdownAdapter;
import app.adapter.LineDividerDecoration;
import app.util.PreferenceStore;
import app.util.FleetDisplayUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TemperatureVsTimeActivity extends FleetrootAppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Static, so it is shared by every instance of this activity. onCreate replaces it with a
     * fresh list and fills it with the non-empty sensor labels from portal settings, not with
     * vehicle names.
     */
    public static ArrayList<String> vehicleNames;
    public String vehicleId;
    /**
     * Uses MM/dd/yyyy in Locale.US and feeds selectedDate and so the request dates; the fixed
     * locale keeps the digits and field order independent of device settings.
     */
    public SimpleDateFormat apiDateFormat;
    /**
     * Uses dd MMMM yyyy in the device locale and is used only for the text shown in tvFromDate.
     */
    public SimpleDateFormat displayDateFormat;
    public List<AllVehicles> vehicles;
    public PortalSettings portalSettings;
    public UserInfo userInfo;
    public AlertDialog vehicleDialog;
    public VehicleDropdownAdapter vehicleAdapter;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    /**
     * The report day in apiDateFormat form; requestTemperatureReport appends a start time and an
     * end time to it.
     */
    public String selectedDate;
    public XAxis xAxis;
    /**
     * onCreate passes this same list object to the pager adapter, so the activity and the adapter
     * share it.
     */
    public List<TemperatureSensorReport> temperatureReports;
    public TemperatureVsTimePagerAdapter pagerAdapter;
    public TemperatureSensorAlertSetting alertSetting;

    @BindView(R.id.chart)
    public LineChart chart;
    @BindView(R.id.tvFromDate)
    public TextView tvFromDate;
    @BindView(R.id.tvVehicleName)
    public TextView tvVehicleName;
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tvBelow)
    public TextView tvBelow;
    @BindView(R.id.tvAbove)
    public TextView tvAbove;

    /**
     * Shows a non-cancelable progress indicator, then sends ClientID, VehicleID and a date pair
     * covering the whole selected day. With selectedDate as MM/dd/yyyy, FromDate becomes
     * "MM/dd/yyyy 00:00:00" and ToDate becomes "MM/dd/yyyy 23:59:59".
     */
    public static void requestTemperatureReport(TemperatureVsTimeActivity activity) {
        activity.showProgressNotCancelable();
        JSONObject reqBody = new JSONObject();
        try {
            reqBody.put("ClientID", activity.userInfo.getClientID());
            reqBody.put("VehicleID", activity.vehicleId);
            reqBody.put("FromDate", activity.selectedDate + " 00:00:00");
            reqBody.put("ToDate", activity.selectedDate + " 23:59:59");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppUtils.fetchTemperatureSensorReport(activity.getApplicationContext(), reqBody, new TemperatureSensorReportCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_vs_time);
        // Must follow setContentView, because binding looks up the chart, labels, tabs and pager
        // in the inflated layout.
        ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar_alert_details);
        // Takes the toolbar's first child as its title view; the cast fails if that child is not a
        // TextView.
        toolbarTitle = (TextView) toolbar.getChildAt(0);
        toolbarTitle.setText(getString(R.string.temperature_sensor_report_vs_time));
        setSupportActionBar(toolbar);
        // Elevation is set only on API 21 and up, where View.setElevation exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(8f);
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(new BackButtonClickListener(this));

        displayDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        apiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

        // The report starts on today, kept in API form for requests and in display form for the
        // label.
        selectedDate = apiDateFormat.format(new Date());
        tvFromDate.setText(displayDateFormat.format(new Date()));
        // These lists exist before the pager adapter below receives temperatureReports.
        vehicleNames = new ArrayList<>();
        temperatureReports = new ArrayList<>();
        vehicles = new ArrayList<>();

        userInfo = PreferenceStore.getUserInfo(this);
        portalSettings = AppUtils.getPortalSettings(this);

        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);

        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        // Both Y axes start at 0 and ask for about five labels; false means the chart does not
        // force that exact count.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        pagerAdapter = new TemperatureVsTimePagerAdapter(getSupportFragmentManager(), temperatureReports, 0);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages and keeps tab selection and
        // swipes in step.
        tabs.setupWithViewPager(viewPager);

        // Collects up to four sensor labels in sensor order and skips any that emptyToNull turns
        // into null. With no portal settings, the list stays empty.
        if (portalSettings != null) {
            if (FleetDisplayUtils.emptyToNull(portalSettings.getTemperatureSensor1()) != null) {
                vehicleNames.add(portalSettings.getTemperatureSensor1());
            }
            if (FleetDisplayUtils.emptyToNull(portalSettings.getTemperatureSensor2()) != null) {
                vehicleNames.add(portalSettings.getTemperatureSensor2());
            }
            if (FleetDisplayUtils.emptyToNull(portalSettings.getTemperatureSensor3()) != null) {
                vehicleNames.add(portalSettings.getTemperatureSensor3());
            }
            if (FleetDisplayUtils.emptyToNull(portalSettings.getTemperatureSensor4()) != null) {
                vehicleNames.add(portalSettings.getTemperatureSensor4());
            }
        }

        // The vehicle list is fetched once per creation, with the progress indicator shown before
        // the request starts.
        showProgressNotCancelable();
        TemperatureVsTimeVehicleCallback callback = new TemperatureVsTimeVehicleCallback(this);
        AppUtils.fetchAllVehicles(getApplicationContext(), callback);
    }

    /**
     * Has no ids here. The binding class wires both tvFromDate and tvVehicleName to this method,
     * so the switch tells them apart by view id.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFromDate:
                // The picker opens on today, and setMaxDate with the current time stops any later
                // day from being chosen.
                Calendar myCalendar = Calendar.getInstance();
                int day = myCalendar.get(Calendar.DAY_OF_MONTH);
                int month = myCalendar.get(Calendar.MONTH);
                int year = myCalendar.get(Calendar.YEAR);
                TemperatureDatePickerListener temperatureDate = new TemperatureDatePickerListener(this);
                DatePickerDialog datePickerDialog = new DatePickerDialog(TemperatureVsTimeActivity.this, temperatureDate, year, month, day);
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
                break;

            // Each tap inflates a new dialog view, so the RecyclerView, divider and adapter below
            // are new each time instead of stacking on an old list.
            case R.id.tvVehicleName:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TemperatureVsTimeActivity.this);
                View vehicleView = LayoutInflater.from(TemperatureVsTimeActivity.this).inflate(R.layout.dialog_alert, null);

                SearchView searchView = vehicleView.findViewById(R.id.searchView);
                RecyclerView rvVehicles = vehicleView.findViewById(R.id.rvVehicleNames);

                alertDialogBuilder.setView(vehicleView);
                // Not cancelable, so back presses and outside touches leave the dialog open.
                alertDialogBuilder.setCancelable(false);
                String titleText = getString(R.string.select_vehicle);
                alertDialogBuilder.setTitle(titleText);
                alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DismissDialogClickListener(this));

                searchView.setOnQueryTextListener(this);
                searchView.setQueryHint(getString(R.string.search_vehicle_here));
                // Expanded at once so the field is visible, then cleared of focus so it does not
                // hold focus when the dialog appears.
                searchView.setFocusable(false);
                searchView.onActionViewExpanded();
                searchView.clearFocus();

                // Kept in a field so other code holding this activity can reach the open dialog.
                vehicleDialog = alertDialogBuilder.create();
                vehicleDialog.show();

                // The adapter shows the vehicles list as it stands now; its listener is assigned
                // after attaching and holds this activity.
                vehicleAdapter = new VehicleDropdownAdapter(vehicles);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                rvVehicles.addItemDecoration(new LineDividerDecoration(getApplicationContext()));
                rvVehicles.setLayoutManager(layoutManager);
                rvVehicles.setAdapter(vehicleAdapter);
                vehicleAdapter.listener = new VehicleSelectListener(this);
                break;
        }
    }

    /**
     * Both query callbacks do nothing and return false, so typing in the search field leaves the
     * vehicle list unfiltered and lets SearchView run its default handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Runs on every start, so the AppUtils colours are applied again on return to this screen. The
     * status bar colour needs API 21, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and translucent status
     * cleared.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(AppUtils.getStatusBarColor(this));
        }
        toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));
    }

}
