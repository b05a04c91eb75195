/*
 * Shows one report as a line chart for a chosen vehicle, event type and single day. onCreate
 * builds the toolbar, spinner, chart and date formats, then starts loading vehicles through
 * EventVsTimeVehicleCallback. Choosing a vehicle in the search dialog, an event type in the
 * spinner, or a day in the date picker updates the shared fields vehicleId, eventType and
 * fromDate/toDate and calls loadReport. loadReport keeps the first report of the response and
 * hands it to updateChart, which plots it or clears the chart.
 */
package com.oblavia.fleetroot.reports;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.EventVsTimeReport;

import app.util.AppUtils;
import app.adapter.LineDividerDecoration;
import app.adapter.VehicleDropdownAdapter;
import app.chart.EventVsTimeVehicleCallback;
import app.chart.TemperatureMarkerView;
import app.util.AppConstants;
import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventVsTimeReportActivity extends FleetrootAppCompatActivity implements AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener {

    /**
     * Vehicle whose report is loaded; replaced by onVehicleSelected.
     */
    public String vehicleId = "00000000-0000-0000-0000-000000000000";
    /**
     * Query state read by loadReport: fromDate and toDate are always set to the same day in
     * month/day/year form, and eventType is the spinner position plus one, kept as a string.
     */
    public String fromDate, toDate, eventType = "1";
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvVehicles)
    public TextView tvVehicles;
    @BindView(R.id.spEventType)
    public Spinner spEventType;
    @BindView(R.id.chart)
    public LineChart chart;
    public XAxis xAxis;
    /**
     * Lets the spinner's first onItemSelected, fired for its initial selection, pass without
     * loading a report.
     */
    public boolean spinnerReady = false;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public VehicleDropdownAdapter vehicleAdapter;
    public AlertDialog vehicleDialog;
    /**
     * A single data set reused for every report; updateChart swaps its values and label.
     */
    public LineDataSet dataSet;
    public List<AllVehicles> vehicles;
    public SimpleDateFormat displayDateFormat, apiDateFormat;
    public List<EventVsTimeReport> reports;
    /**
     * First entry of the last response, or null when there was none; read by updateChart and by
     * the axis formatter it installs.
     */
    public EventVsTimeReport report;

    /**
     * Plots activity.report when its timestamps and values line up one to one, and otherwise
     * empties the chart. Point i gets x = i and y from values[i], and the x-axis formatter maps
     * each index back to the time in timestamps[i].
     */
    public static void updateChart(EventVsTimeReportActivity activity) {

        if (activity.report != null &&
                activity.report.getTimeStamps() != null &&
                activity.report.getValues() != null &&
                activity.report.getTimeStamps().size() == activity.report.getValues().size()
        ) {
            // The formatter reads activity.report each time labels are drawn, not a copy taken
            // here.
            activity.xAxis.setValueFormatter((value, axis) -> {
                try {
                    // Axis values are truncated to an index, e.g. 2.7 labels as point 2; a
                    // timestamp whose time part is 14:05:30 shows as 14:05.
                    int i = (int) value;
                    if ((i) < activity.report.getTimeStamps().size()) {
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(activity.report.getTimeStamps().get((i)));

                        return new SimpleDateFormat("HH:mm").format(date);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Indexes past the end and timestamps that fail to parse both label as 0.
                return "0";
            });

            LineChart mChart = activity.chart;
            List<Entry> yVals1 = new ArrayList<>();
            if (activity.report != null &&
                    activity.report.getValues() != null &&
                    activity.report.getTimeStamps() != null) {

                for (int i = 0; i < activity.report.getValues().size(); i++) {
                    Double value;
                    // Event type 3 reports on/off states instead of numbers
                    if (Integer.parseInt(activity.eventType) != 3) {
                        // Other types are cast to Double; a value of another type throws
                        // ClassCastException, which loadReport catches, so the data set keeps its
                        // previous values.
                        value = (Double) activity.report.getValues().get(i);
                    } else {
                        value = (Boolean) activity.report.getValues().get(i) ? 1.0 : 0.0;
                    }
                    // The y value keeps its fractional part, e.g. 21.8 plots as 21.8.
                    yVals1.add(new Entry(i, value.floatValue()));
                }
            }

            activity.dataSet.setValues(yVals1);
            // The legend label is looked up in the sensor-name map by the numeric event type.
            activity.dataSet.setLabel(FleetDisplayUtils.getSensorNames(activity).get(Integer.parseInt(activity.eventType)));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(activity.dataSet);
            LineData data = new LineData(dataSets);

            mChart.setData(data);
            // Draws the new line from left to right over 750 ms.
            mChart.animateX(750);
        } else {
            // Reached for a null report, missing lists or lists of unequal length.
            activity.chart.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_vs_time_report);
        ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar_alert_details);
        // Takes the toolbar's first child as its title, so the layout must place a TextView there.
        toolbarTitle = (TextView) toolbar.getChildAt(0);
        toolbarTitle.setText(getString(R.string.event_vs_time));
        setSupportActionBar(toolbar);
        // setElevation exists only from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(8);
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        vehicles = new ArrayList<>();

        // Sensor names for the event type spinner
        List<String> sensorNames = new ArrayList<>(FleetDisplayUtils.getSensorNames(this).values());
        // Initializing an ArrayAdapter
        ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, sensorNames);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spEventType.setAdapter(spinnerAdapter);
        spEventType.setOnItemSelectedListener(this);

        // Created empty once; updateChart fills it for each report.
        dataSet = new LineDataSet(new ArrayList<>(), "");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(Color.rgb(169, 21, 175));
        dataSet.setCircleColor(Color.rgb(169, 21, 175));
        dataSet.setValueTextColor(ColorTemplate.getHoloBlue());
        dataSet.setLineWidth(1f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setFillAlpha(65);
        dataSet.setDrawCircleHole(false);

        TemperatureMarkerView mv = new TemperatureMarkerView(this, R.layout.custom_marker_view);

        // set the marker to the chart
        mv.setChartView(chart);
        chart.setMarker(mv);
        // no description text
        chart.getDescription().setEnabled(false);

        chart.setDrawGridBackground(false);

        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);

        // Both y axes are pinned to start at zero.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        //<editor-fold desc="Date Time Format">
        displayDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        // Form sent to the API; the US locale keeps the digits ASCII whatever the device language.
        apiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        // The screen opens on today as both ends of the range.
        fromDate = apiDateFormat.format(new Date());
        toDate = fromDate;
        tvDate.setText(displayDateFormat.format(new Date()));
        //</editor-fold>

        showProgressNotCancelable();
        // The progress shown above stays until a callback dismisses it; vehicle loading reports
        // back through EventVsTimeVehicleCallback, which is given this activity.
        AppUtils.fetchAllVehicles(getApplicationContext(), new EventVsTimeVehicleCallback(this));
    }

    @OnClick({R.id.tvDate, R.id.tvFilterDate, R.id.tvVehicles})
    public void onViewClicked(View view) {
        // Both date views open the same picker; the vehicles view builds a searchable vehicle
        // dialog.
        switch (view.getId()) {
            case R.id.tvDate:
            case R.id.tvFilterDate:
                showDatePicker();
                break;
            case R.id.tvVehicles:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

                LayoutInflater inflater = LayoutInflater.from(this);
                final View dialogView = inflater.inflate(R.layout.dialog_alert, null);
                SearchView searchView = dialogView.findViewById(R.id.searchView);
                RecyclerView recyclerView = dialogView.findViewById(R.id.rvVehicleNames);

                dialogBuilder.setView(dialogView);
                // Not cancelable, so it closes only through Cancel or a selection.
                dialogBuilder.setCancelable(false);

                String title = getString(R.string.select_vehicle);

                dialogBuilder.setTitle(title);

                // Set up the buttons
                dialogBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    vehicleDialog.dismiss();
                });
                searchView.setOnQueryTextListener(this);
                searchView.setQueryHint(getString(R.string.search_vehicle_here));
                searchView.setFocusable(false);
                // The search field is expanded but left unfocused, so it doesn't grab input as the
                // dialog opens.
                searchView.onActionViewExpanded();
                searchView.clearFocus();
                vehicleDialog = dialogBuilder.create();

                vehicleDialog.show();

                // Built after show() from the full vehicle list; onQueryTextChange later replaces
                // its contents.
                vehicleAdapter = new VehicleDropdownAdapter(vehicles);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.addItemDecoration(new LineDividerDecoration(getApplicationContext()));
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(vehicleAdapter);
                // A tap on a row goes to onVehicleSelected with the row's position in the
                // adapter's current list.
                vehicleAdapter.listener = this::onVehicleSelected;

                break;
        }
    }

    /**
     * Reads from the adapter's list rather than vehicles, because after a search the position
     * indexes the filtered list; e.g. if a filter leaves two rows, position 1 is the second match.
     */
    public void onVehicleSelected(View view, int position) {
        tvVehicles.setText(vehicleAdapter.vehicles.get(position).getVehicleNo());
        vehicleId = vehicleAdapter.vehicles.get(position).getVehicleID();
        // Reloads at once with the current date range and event type.
        loadReport();
        if (vehicleDialog.isShowing())
            vehicleDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions are zero-based and types start at 1, so the third entry gives type 3.
        eventType = String.valueOf(position + 1);
        if (spinnerReady) {
            loadReport();
        } else {
            spinnerReady = true;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (vehicleAdapter != null) {
            // Filters the full list each time, so deleting characters widens the results again.
            List<AllVehicles> filteredModelList = FleetDisplayUtils.filterVehiclesByNumber(vehicles, newText);
            vehicleAdapter.setVehicles(filteredModelList);
        }
        // Returning true marks the text change as handled.
        return true;
    }

    public final void loadReport() {
        showProgressNotCancelable();
        AppUtils.loadEventVsTimeReport(EventVsTimeReportActivity.this, vehicleId, fromDate, toDate, eventType, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                reports = (List<EventVsTimeReport>) response;
                // An empty or null response leaves report null, which makes updateChart clear the
                // chart.
                report = reports == null || reports.size() == 0 ? null : reports.get(0);
                try {
                    // Exceptions from plotting are dropped so that the progress below still gets
                    // dismissed.
                    updateChart(EventVsTimeReportActivity.this);
                } catch (Exception ignored) {
                }
                postDismissDelayed();
            }

            @Override
            public void onError(String message) {
                postDismissDelayed();
                showError(message);
            }
        });
    }

    /**
     * Opens a date picker that starts on today and is capped at today; the picked day becomes both
     * ends of the range and the report reloads.
     */
    public void showDatePicker() {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // monthOfYear is zero-based, so March arrives as 2 and is written as 3; month
                    // and day are not zero-padded.
                    toDate = fromDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.dateFormatPattern, Locale.US);
                    try {
                        // Parsed back only to update the label; if parsing fails, the label keeps
                        // the old day but the report still loads for the new one.
                        Date fDate = dateFormat.parse(fromDate);

                        tvDate.setText(displayDateFormat.format(fDate));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    loadReport();

                }, mYear, mMonth, mDay);
        // Days after today can't be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

}
