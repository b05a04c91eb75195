/*
 * Shows one of several fleet reports, picked by the ReportStatus argument, for a date range that
 * starts as today and can be restored from a Bundle. onCreateView binds the views and sets shared
 * state: client and partner IDs, date text and the day-bound suffixes. onViewCreated then sets up
 * the spinners, charts and adapters for the chosen report type and ends by calling
 * loadSelectedReport, which builds day-bounded date parameters and starts the matching request.
 * Results return through callback objects that are handed this fragment; showResultCount switches
 * between the list and the no-data text and updates the count in the options menu. One
 * onItemSelected handler serves every spinner, tells them apart by adapter, and decides whether to
 * reload.
 */
package com.oblavia.fleetroot.reports;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.DailyFuelKmSummary;
import com.oblavia.fleetroot.model.DeliveryPerformanceSummary;
import com.oblavia.fleetroot.model.DeliverySummaryReport;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.EventVsTimeReport;
import com.oblavia.fleetroot.model.Incident;
import com.oblavia.fleetroot.model.Student;
import com.oblavia.fleetroot.model.TemperatureSensorAlertSetting;
import com.oblavia.fleetroot.model.Tolls;
import com.oblavia.fleetroot.model.TrafficFine;

import app.util.AppUtils;
import app.chart.PoiReportFragmentCallback;
import app.chart.DailySummaryFragmentCallback;
import app.chart.IgnitionFragmentCallback;
import app.chart.OverSpeedFragmentCallback;
import app.chart.TripFragmentCallback;
import app.chart.IncidentListCallback;
import app.chart.ReportDetailListCallback;
import app.chart.ReportDetailChartCallback;
import app.chart.TemperatureMarkerView;
import app.chart.IdlingDetailCallback;
import app.chart.TemperatureDetailCallback;
import app.chart.IgnitionDetailCallback;
import app.chart.DriverVehiclesObserver;
import app.chart.ReportVehicleListCallback;
import app.chart.ReportDetailResponseHandler;
import app.adapter.TransportationAlertAdapter;
import app.adapter.TollsAdapter;
import app.adapter.TrafficFineAdapter;
import app.adapter.IncidentAdapter;
import app.adapter.DeliverySummaryAdapter;
import app.adapter.DeliverySummaryReportAdapter;
import app.delivery.DeliveryViewModel;
import app.util.ApiClient;
import app.util.AppConstants;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks2.StateRestoreCallback;
import app.callbacks3.TollsCallback;
import app.callbacks3.IncidentsCallback;
import app.callbacks3.TripModelListCallback;
import app.callbacks3.DailyFuelKmSummaryListCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the item-selected listener for both spinners and as the StateRestoreCallback that
 * applies a saved date range. Many fields are public, and the static helpers and external callback
 * classes receive this fragment and work with it.
 */
public class ReportDetailFragment extends ProgressFragment implements StateRestoreCallback,
        AdapterView.OnItemSelectedListener {

    @BindView(R.id.spVehicle)
    public SearchableSpinner spVehicle;

    @BindView(R.id.tvNoData)
    public TextView tvNoData;

    @BindView(R.id.rvReports)
    public RecyclerView rvReports;

    @BindView(R.id.tvDate)
    public TextView tvDate;

    @BindView(R.id.llincident)
    public LinearLayout llincident;

    @BindView(R.id.viewBarChart1)
    public HorizontalBarChart mChart;

    @BindView(R.id.lineChart)
    public LineChart lineChart;

    @BindView(R.id.llSpinner)
    public LinearLayout llSpinner;

    @BindView(R.id.spIncidentTypes)
    public SearchableSpinner spIncidentTypes;

    public List<AllVehicles> unusedVehicles;
    /**
     * Backs vehicleAdapter directly. Most report types load only when this list is non-null and
     * non-empty.
     */
    public List<AllVehicles> vehicles;
    public List<Student> students;
    /**
     * Read by buildRequestBody and by the toll, traffic-fine, idling, temperature and event
     * loaders, which call getVehicleID on it without a null check.
     */
    public AllVehicles selectedVehicle;
    public Student selectedStudent;
    /**
     * Date text without a time part. The default comes from dateFormat (MM-dd-yyyy), while
     * onDateSet writes month/day/year with slashes and no zero padding.
     */
    public String toDateText, fromDateText;
    public View rootView;
    /**
     * Set from the ReportStatus argument in onViewCreated. It chooses both the setup branch there
     * and the switch case in loadSelectedReport.
     */
    public int reportType;
    public List<String> reportTypes;
    /**
     * Only buildReportRequest reads this, and it adds VehicleID only when the flag is true.
     * onItemSelected sets it from the chosen vehicle, and the mode spinner also sets it.
     */
    public boolean vehicleSelected;
    /**
     * Static, so every instance shares one value. It is overwritten from PreferenceStore each time
     * a view is created.
     */
    public static String clientId, partnerId;
    public SimpleDateFormat dateFormat;
    public ArrayAdapter<Student> studentAdapter;
    public ArrayAdapter<AllVehicles> vehicleAdapter;
    public ArrayAdapter<String> reportTypeAdapter, periodAdapter;
    public IncidentAdapter incidentFilter;
    public List<Incident> incidents;
    /**
     * Date text with startOfDaySuffix or endOfDaySuffix appended. It is rebuilt at the start of
     * every loadSelectedReport call.
     */
    public String fromDateParam, toDateParam;
    public String startOfDaySuffix, endOfDaySuffix;
    /**
     * Set only by the success callback in loadTemperatureAlert. On error it keeps its previous
     * value.
     */
    public TemperatureSensorAlertSetting temperatureSetting;
    public List<String> incidentTypes;
    public ArrayAdapter<String> incidentTypeAdapter;
    /**
     * Count label inside the options menu's action view. It stays null until onCreateOptionsMenu
     * runs, so every write to it is null-checked.
     */
    public TextView countView;
    /**
     * Last count that was shown. onCreateOptionsMenu reapplies it, so a count set before the menu
     * exists still appears.
     */
    public int incidentCount;

    // Report - 15
    public LineDataSet eventDataSet;
    public List<EventVsTimeReport> eventReports;
    /**
     * Taken from lineChart only for report 15. renderEventChart uses it to install the HH:mm label
     * formatter.
     */
    public XAxis xAxis;
    /**
     * First element of eventReports, or null when the response is empty. renderEventChart reads
     * this.
     */
    public EventVsTimeReport selectedReport;
    /**
     * One-based position in the sensor-name spinner, kept as a string. renderEventChart parses it:
     * 3 makes the values be read as Boolean, and the same number keys the sensor-name label.
     */
    public String period = "1";

    // DeliveryViewModel - 17, 18
    public DeliveryViewModel viewModel;
    /**
     * Built only for report 18, where it wraps drivers. For report 17 it is still null when passed
     * to spVehicle.
     */
    public ArrayAdapter<Driver> driverAdapter;
    public Driver selectedDriver;
    /**
     * Filled elsewhere through DriverVehiclesObserver, which is given this fragment and the
     * R.string.all driver.
     */
    public List<Driver> drivers;
    // Report - 17
    public List<DeliverySummaryReport> deliverySummaries;
    /**
     * Wraps deliverySummaries itself, so showDeliverySummaries can refill that list and just call
     * notifyDataSetChanged.
     */
    public DeliverySummaryReportAdapter deliverySummaryAdapter;
    // Report - 18
    public List<DeliveryPerformanceSummary> deliveryPerformanceSummaries;
    /**
     * Created over deliveryPerformanceSummaries, but showDeliveryPerformance can point its
     * summaries at a filtered list instead.
     */
    public DeliverySummaryAdapter deliveryPerformanceAdapter;

    /**
     * Enables the options menu so onCreateOptionsMenu runs and the count action view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_report_detail, container, false);
        ButterKnife.bind(this, rootView);
        // Report types 17 and 18 later replace this manager with their own vertical
        // LinearLayoutManager.
        rvReports.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        clientId = PreferenceStore.getClientId(getContext());
        partnerId = PreferenceStore.getPartnerId(getContext());
        vehicles = new ArrayList<>();
        students = new ArrayList<>();

        reportTypes = new ArrayList<>();
        reportTypes.add(getString(R.string.by_vehicle));
        reportTypes.add(getString(R.string.by_student));
        // Locale.US keeps the digits and separators fixed whatever the device locale. The same
        // format gives the default date text and the date shown by onDateSet.
        dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);

        // Appended to the date text in loadSelectedReport, so a single day D is requested from "D
        // 00:00:00" to "D 23:59:59".
        startOfDaySuffix = " 00:00:00";
        endOfDaySuffix = " 23:59:59";

        spVehicle.setOnItemSelectedListener(this);

        // Two entries: position 0 is the vehicle mode and position 1 the student mode, as
        // onItemSelected reads them. Report types 7 and 15 later replace this adapter on
        // spIncidentTypes.
        reportTypeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, reportTypes);
        reportTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spIncidentTypes.setAdapter(reportTypeAdapter);
        spIncidentTypes.setOnItemSelectedListener(this);
        spVehicle.setOnItemSelectedListener(this);
        spVehicle.setTitle(getString(R.string.select_vehicle));
        // Copied into a new list. For report 7 it becomes the incident-type spinner, where the
        // spinner position is matched against incident types.
        incidentTypes = new ArrayList<>(FleetDisplayUtils.getEventTypeNameList(getContext()));

        // Today as the default date range
        fromDateText = toDateText = dateFormat.format(new Date());
        startOfDaySuffix = " 00:00:00";
        endOfDaySuffix = " 23:59:59";
        // Applies the arguments' date range and label, then calls loadSelectedReport. On a new
        // instance reportType is still 0 here, which matches no case, so the first real load
        // happens at the end of onViewCreated.
        restoreState(getArguments()); // Restore from date and to date
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // ArrayAdapter keeps the given list, so later changes to vehicles or students show up once
        // the adapter is notified.
        vehicleAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, vehicles);
        studentAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, students);
        List<String> typeNames = new ArrayList<String>(FleetDisplayUtils.getSensorNames(getContext()).values());
        periodAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, typeNames);
        if (bundle != null) {
            // Missing key gives 0. With no arguments at all, the else branch falls back to type 1.
            reportType = bundle.getInt("ReportStatus", 0);
            // Report 15 draws a line chart. The data set starts with no entries, and
            // renderEventChart fills and relabels it after each response.
            if (reportType == 15) {
                llincident.setVisibility(View.VISIBLE);
                List<Entry> list = new ArrayList<>();
                eventDataSet = new LineDataSet(list, "");
                eventDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                eventDataSet.setColor(Color.rgb(169, 21, 175));
                eventDataSet.setCircleColor(Color.rgb(169, 21, 175));
                eventDataSet.setValueTextColor(ColorTemplate.getHoloBlue());
                eventDataSet.setLineWidth(1f);
                eventDataSet.setDrawCircles(false);
                eventDataSet.setDrawValues(false);
                eventDataSet.setFillAlpha(65);

                eventDataSet.setDrawCircleHole(false);

                // TemperatureMarkerView shows details for a touched point. setChartView gives it
                // the chart so it can keep the marker inside the chart.
                TemperatureMarkerView markerView = new TemperatureMarkerView(getContext(), R.layout.custom_marker_view);
                markerView.setChartView(lineChart); // For bounds control
                lineChart.setMarker(markerView);
                lineChart.getDescription().setEnabled(false);
                lineChart.setDrawGridBackground(false);

                // Kept in a field so renderEventChart can set the label formatter once data
                // arrives.
                xAxis = lineChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                xAxis.setDrawAxisLine(true);

                // Both Y axes start at 0 and ask for about five labels; false lets the library
                // round the label positions.
                AxisBase leftAxis = lineChart.getAxisLeft();
                leftAxis.setLabelCount(5, false);
                leftAxis.setAxisMinimum(0f);

                AxisBase rightAxis = lineChart.getAxisRight();
                rightAxis.setLabelCount(5, false);
                rightAxis.setDrawGridLines(false);
                rightAxis.setAxisMinimum(0f);
                // Rebuilt from the activity context and put on spIncidentTypes. Its position plus
                // one becomes period in onItemSelected.
                typeNames = new ArrayList<>(FleetDisplayUtils.getSensorNames(requireActivity()).values());
                periodAdapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, typeNames);
                periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spIncidentTypes.setAdapter(periodAdapter);
                spIncidentTypes.setOnItemSelectedListener(this);
            }

            // Report 7 reuses spIncidentTypes as an incident-type filter. If incidentTypes is
            // empty, the spinner keeps the adapter set in onCreateView.
            if (reportType == 7) {
                loadVehicles();
                if (incidentTypes.size() > 0) {
                    incidentTypes = incidentTypes;
                    incidentTypeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, incidentTypes);
                    incidentTypeAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spIncidentTypes.setAdapter(incidentTypeAdapter);
                }

                spIncidentTypes.setTitle(getString(R.string.incident_type));
                llincident.setVisibility(View.VISIBLE);
            } else if (reportType == 5) {
                // The vehicles load on the mode spinner's first selection (by vehicle).
                spIncidentTypes.setAdapter(reportTypeAdapter);
                llincident.setVisibility(View.VISIBLE);
            } else if (reportType == 15 || reportType == 11 || reportType == 9) {
                // These types need only the vehicle list. No R.string.all vehicle entry is added
                // for them, unlike the final else branch.
                loadVehicles();
            } else if (reportType == 17 || reportType == 18) {
                // Scoped to this fragment, so the same ViewModel and its LiveData survive as long
                // as the fragment does.
                viewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);
                deliverySummaries = new ArrayList<>();
                // Report 18 starts the driver fetch first. The observer then fills drivers,
                // together with the R.string.all entry built here.
                if (reportType == 18) {
                    viewModel.fetchDriverList(null);
                    drivers = new ArrayList<>();
                    Driver allDrivers = new Driver();
                    allDrivers.setDriverID("00000000-0000-0000-0000-000000000000");
                    allDrivers.setName(getString(R.string.all));
                    driverAdapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, drivers);
                    deliveryPerformanceSummaries = new ArrayList<>();
                    deliveryPerformanceAdapter = new DeliverySummaryAdapter(deliveryPerformanceSummaries);
                    rvReports.setAdapter(deliveryPerformanceAdapter);
                    rvReports.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    spVehicle.setAdapter(driverAdapter);
                    // Tied to the view lifecycle, so the observers stop when the view is destroyed
                    // and are registered again if it is recreated.
                    viewModel.drivers.observe(getViewLifecycleOwner(), new DriverVehiclesObserver(this, allDrivers));
                } else if (reportType == 17) {
                    // Report 17 lists summaries for the whole date range and hides the spinner
                    // row.
                    deliverySummaryAdapter = new DeliverySummaryReportAdapter(deliverySummaries);
                    rvReports.setAdapter(deliverySummaryAdapter);
                    rvReports.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    spVehicle.setAdapter(driverAdapter);
                    llSpinner.setVisibility(View.GONE);
                }
                viewModel.deliverySummaryReports.observe(getViewLifecycleOwner(), this::showDeliverySummaries);
                // The lambda parameter hides the field, hence the "this." prefix. The full list is
                // copied into the field so filterDeliveries can filter it later without fetching
                // again.
                viewModel.deliveryPerformance.observe(getViewLifecycleOwner(), deliveryPerformanceSummaries -> {
                    if(deliveryPerformanceSummaries != null){
                        this.deliveryPerformanceSummaries.clear();
                        this.deliveryPerformanceSummaries.addAll(deliveryPerformanceSummaries);
                        showDeliveryPerformance(this.deliveryPerformanceSummaries);
                    }
                });
                viewModel.loading.observe(getViewLifecycleOwner(), this::showMessage);
            } else {
                // All other types prepend an R.string.all vehicle that carries a fixed ID. It
                // becomes selectedVehicle, and vehicleSelected stays false, so buildReportRequest
                // omits VehicleID.
                loadVehicles();
                AllVehicles allVehicles = new AllVehicles();
                allVehicles.setVehicleNo(getString(R.string.allvehicle));
                allVehicles.setVehicleID("00000000-0000-0000-0000-000000000000");
                allVehicles.setLicenseNo("00000000-0000-0000-0000-000000000000");
                allVehicles.setName(getString(R.string.allvehicle));
                vehicles.add(allVehicles);
                this.selectedVehicle = vehicles.get(0);
                spVehicle.setTitle(getString(R.string.select_vehicle));
            }
        } else {
            reportType = 1; // Default
        }
        // Runs once setup is complete. For types that wait on vehicles, the vehicle-count guards
        // decide whether anything is requested yet.
        loadSelectedReport();
    }

    /**
     * Starts the vehicle fetch with a progress dialog. ReportVehicleListCallback is given this
     * fragment to handle the result.
     */
    public void loadVehicles() {
        showProgressDialog(getContext());
        AppUtils.fetchAllVehicles(getContext(), new ReportVehicleListCallback(this));
    }

    /**
     * Replaces the adapter's list reference instead of copying. A filtered list leaves
     * deliveryPerformanceSummaries holding the full set.
     */
    public void showDeliveryPerformance(List<DeliveryPerformanceSummary> deliveryPerformanceSummaries) {
        deliveryPerformanceAdapter.summaries = deliveryPerformanceSummaries;
        deliveryPerformanceAdapter.notifyDataSetChanged();
        showResultCount(deliveryPerformanceAdapter.getItemCount() != 0, deliveryPerformanceAdapter.getItemCount());
    }

    /**
     * Refills the list given to DeliverySummaryReportAdapter in onViewCreated, then notifies that
     * adapter. A null value leaves the current rows as they are.
     */
    public final void showDeliverySummaries(List<DeliverySummaryReport> data) {
        if (data != null) {
            deliverySummaries.clear();
            deliverySummaries.addAll(data);
            deliverySummaryAdapter.notifyDataSetChanged();
            showResultCount(deliverySummaryAdapter.getItemCount() != 0, deliverySummaryAdapter.getItemCount());
        }
    }

    /**
     * Rebuilds the day-bounded parameters and starts the request for reportType. Most cases do
     * nothing until vehicles is non-empty. Types 1–4 use buildReportRequest, whose VehicleID
     * depends on vehicleSelected. Types 6–9, 12, 13 and 14 always send selectedVehicle's ID.
     */
    public final void loadSelectedReport() {
        fromDateParam = fromDateText + startOfDaySuffix;
        toDateParam = toDateText + endOfDaySuffix;
        // Clears the rows still shown from the previous report before new results arrive.
        rvReports.removeAllViews();
        try {
            switch (reportType) {
                case 2:
                    if (vehicles != null && vehicles.size() != 0) {
                        showProgressDialog(getContext());
                        AppUtils.loadDailySummary(getContext(), vehicleSelected, buildReportRequest(), new DailySummaryFragmentCallback(this));
                    }
                    break;
                case 3:
                    if (vehicles != null && vehicles.size() != 0) {
                        showProgressDialog(getContext());
                        AppUtils.loadIgnitionReport(getContext(), vehicleSelected, buildReportRequest(), new IgnitionFragmentCallback(this));
                    }
                    break;

                case 4:
                    if (vehicles != null && vehicles.size() != 0) {
                        showProgressDialog(getContext());
                        AppUtils.loadOverSpeedReport(getContext(), vehicleSelected, buildReportRequest(), new OverSpeedFragmentCallback(this));
                    }
                    break;

                case 5:
                    // Report 5 can run in student mode, where vehicles may be empty, so either
                    // list being non-empty is enough.
                    if ((students != null && students.size() != 0)
                            || (vehicles != null && vehicles.size() != 0)) {
                        loadStudentReport();
                    }
                    break;

                case 1:
                    if (vehicles != null && vehicles.size() != 0) {
                        showProgressDialog(getContext());
                        AppUtils.loadPoiReport(getContext(), vehicleSelected, buildReportRequest(), new PoiReportFragmentCallback(this));
                    }
                    break;

                case 6:
                    if (vehicles != null && vehicles.size() != 0) {
                        showProgressDialog(getContext());
                        ApiClient.createService(getContext()).getTripsForDashboard(buildRequestBody().toString())
                                .enqueue(new TripModelListCallback(new TripFragmentCallback(this)));
                    }
                    break;

                case 7:
                    if (vehicles != null && vehicles.size() != 0) {
                        showProgressDialog(getContext());
                        llincident.setVisibility(View.VISIBLE);
                        ApiClient.createService(getContext()).getIncidentReports(buildRequestBody().toString())
                                .enqueue(new IncidentsCallback(new IncidentListCallback(this)));
                    }
                    break;

                case 8:
                    if (vehicles != null && vehicles.size() != 0) {
                        showProgressDialog(getContext());
                        AppUtils.loadDailyFuelSummary(getContext(), vehicleSelected, buildRequestBody(), new ReportDetailListCallback(this));
                    }
                    break;

                case 9:
                    if (vehicles != null && vehicles.size() != 0) {
                        showProgressDialog(getContext());
                        ApiClient.createService(getContext()).getDailyFuelKmSummaryByVehicle(buildRequestBody().toString())
                                .enqueue(new DailyFuelKmSummaryListCallback(new ReportDetailChartCallback(this)));
                    }
                    break;

                case 10:
                    if (vehicles != null && vehicles.size() != 0) {
                        showProgressDialog(getContext());
                        AppUtils.loadIdlingReport(getContext(), selectedVehicle.getVehicleID(), fromDateParam, toDateParam, new IdlingDetailCallback(this));
                    }
                    break;
                case 11:
                    if (vehicles != null && vehicles.size() != 0) {
                        // Passes 9 as the vehicleAlertTypeId. loadTemperatureAlert then goes on to
                        // the sensor report.
                        loadTemperatureAlert(9);
                    }
                    break;

                case 12:
                    if (vehicles != null && vehicles.size() != 0) {
                        showProgressDialog(getContext());
                        AppUtils.loadStoppageReport(getContext(), vehicleSelected, buildRequestBody(), new IgnitionDetailCallback(this));
                    }
                    break;
                case 13:
                    if (vehicles != null && vehicles.size() != 0) {
                        loadTrafficFines();
                    }
                    break;
                case 14:
                    if (vehicles != null && vehicles.size() != 0) {
                        loadTollReport();
                    }
                    break;
                case 15:
                    if (vehicles != null && vehicles.size() != 0) {
                        loadEventReport();
                    }
                    break;
                case 17:
                    // viewModel exists only for types 17 and 18, so an early call before setup is
                    // skipped.
                    if (viewModel != null) {
                        viewModel.fetchDeliverySummaryReports(fromDateParam, toDateParam);
                    }
                    break;
                case 18:
                    // The R.string.all driver's fixed ID fetches a fresh list from the ViewModel.
                    // Any other driver is filtered from the last fetched list, without a request.
                    if (selectedDriver != null && selectedDriver.getDriverID() != null) {
                        if (viewModel != null && selectedDriver.getDriverID().contains("00000000-0000-0000-0000-000000000000")) {
                            viewModel.fetchDeliveryPerformance(fromDateParam, toDateParam);
                        } else {
                            filterDeliveries();
                        }
                    } else {
                        showResultCount(false, 0);
                    }
                    break;
            }
        } catch (Exception e) {
            // Catches anything thrown while building or starting a request, such as a
            // NullPointerException from a null selectedVehicle, and closes the progress dialog.
            e.printStackTrace();
            dismissProgressDelayed();
        }
    }

    /**
     * Always stores count, even when show is false, so a menu created later shows the latest
     * value.
     */
    public void showResultCount(boolean show, int count) {
        this.incidentCount = count;
        if (show) {
            tvNoData.setVisibility(View.GONE);
            rvReports.setVisibility(View.VISIBLE);
        } else {
            rvReports.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
        if (countView != null)
            countView.setText(String.valueOf(count));
    }

    /**
     * Builds two grouped bar sets, fuel and km, from the same summaries at matching x positions.
     * The group width is 2 × (0.45 + 0.02) + 0.06 = 1.0, so each group fills exactly one x unit
     * starting from 0.
     */
    public final BarData buildFuelChartData(List<DailyFuelKmSummary> summaries) {
        float barWidth = 0.45f; // x2 dataset
        float barSpace = 0.02f;
        float groupSpace = 0.06f;
        YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

        // Runs size + 1 times. The last pass adds a zero bar to both sets, so three summaries give
        // x = 0..3, with x = 3 set to zero.
        for (int i = 0; i <= summaries.size(); i++) {
            if (i == summaries.size()) {
                yVals1.add(new BarEntry(i, (float) 00f));
                yVals2.add(new BarEntry(i, (float) 00f));
            } else {
                yVals1.add(new BarEntry(i, (float) summaries.get(i).getFuels()));
                yVals2.add(new BarEntry(i, (float) summaries.get(i).getKms()));
            }
        }

        BarDataSet barDataSet1 = new BarDataSet(yVals1, getString(R.string.fuel));
        barDataSet1.setColor(getResources().getColor(R.color.toolbar_green));
        barDataSet1.setValueTextColor(Color.BLACK);
        barDataSet1.setValueTextSize(10f);
        barDataSet1.setAxisDependency(axisDependency);

        BarDataSet barDataSet2 = new BarDataSet(yVals2, getString(R.string.km_));
        barDataSet2.setColor(getResources().getColor(R.color.toolbar_red));
        barDataSet2.setValueTextColor(Color.BLACK);
        barDataSet2.setValueTextSize(10f);
        barDataSet2.setAxisDependency(axisDependency);
        BarData data = new BarData(barDataSet1, barDataSet2);
        data.setBarWidth(barWidth);
        data.groupBars(0f, groupSpace, barSpace);
        return data;
    }

    /**
     * Sends the selected student's and vehicle's IDs, or the fixed all-zero ID for whichever is
     * null, along with the day-bounded range.
     */
    public final void loadStudentReport() {
        showProgressDialog(getContext());
        AppUtils.loadTransportAlerts(getContext(), vehicleSelected,
                selectedStudent != null ? selectedStudent.getStudentID() : "00000000-0000-0000-0000-000000000000",
                selectedVehicle != null ? selectedVehicle.getVehicleID() : "00000000-0000-0000-0000-000000000000",
                fromDateParam,
                toDateParam,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        List transportationAlerts = (List) response;
                        dismissProgressDelayed();
                        if (transportationAlerts != null && transportationAlerts.size() > 0) {
                            showResultCount(true, transportationAlerts.size());
                            // Reverses the response list in place before handing it to the
                            // adapter, so rows appear in the reverse of the received order.
                            Collections.reverse(transportationAlerts);
                            rvReports.setAdapter(new TransportationAlertAdapter(getContext(), transportationAlerts));
                        } else {
                            showResultCount(false, 0);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        dismissProgressDelayed();
                        showToast(error);
                    }
                });
    }

    /**
     * Fetches the alert setting for the selected vehicle and then calls fetchFuelReport in both
     * outcomes. The sensor report loads even when the setting request fails.
     */
    public final void loadTemperatureAlert(int sensorAlertType) {
        showProgressDialog(getContext());

        HashMap<String, String> params = new HashMap<>();
        params.put("vehicleId", selectedVehicle.getVehicleID());
        params.put("clientId", clientId);
        params.put("partnerId", partnerId);
        params.put("vehicleAlertTypeId", String.valueOf(sensorAlertType));

        AppUtils.fetchTemperatureAlertSetting(getContext(), params, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                temperatureSetting = (TemperatureSensorAlertSetting) response;
                fetchFuelReport(ReportDetailFragment.this);
            }

            @Override
            public void onError(String error) {
                params.clear();
                fetchFuelReport(ReportDetailFragment.this);
            }
        });
    }

    /**
     * Request body for types 1–4. FromDate and ToDate always carry the day suffixes. A
     * JSONException gives an empty object instead of a partial one.
     */
    public JSONObject buildReportRequest() {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("ClientID", clientId);
            requestBody.put("PartnerID", partnerId);
            requestBody.put("FromDate", fromDateParam);

            if (vehicleSelected) {
                requestBody.put("VehicleID", selectedVehicle.getVehicleID());
            }

            requestBody.put("ToDate", toDateParam);

        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
        return requestBody;
    }

    /**
     * Tolls for the selected vehicle and range. The list is sorted with Tolls.timeSort before the
     * adapter is built, and the progress dialog closes only after the list is shown.
     */
    public final void loadTollReport() {
        showProgressDialog(getContext());

        HashMap<String, String> params = new HashMap<>();
        params.put("VehicleId", selectedVehicle.getVehicleID());
        params.put("ClientId", clientId);
        params.put("FromDate", fromDateParam);
        params.put("ToDate", toDateParam);

        ApiClient.createService(getContext()).getAllTolls(params)
                .enqueue(new TollsCallback(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        List<Tolls> reportList = (List<Tolls>) response;
                        if (reportList != null && reportList.size() > 0) {
                            showResultCount(true, reportList.size());
                            Collections.sort(reportList, Tolls.timeSort);
                            TollsAdapter adapter = new TollsAdapter(getContext(), reportList);
                            rvReports.setAdapter(adapter);
                        } else {
                            showResultCount(false, 0);
                        }
                        dismissProgressDelayed();
                    }

                    @Override
                    public void onError(String error) {
                        dismissProgressDelayed();
                        showToast(error);
                    }
                }));
    }

    public final void loadEventReport() {
        try {
            showProgressDialog(getContext());
            // Sends the plain date text without time suffixes, plus period to pick the sensor
            // series.
            AppUtils.loadEventVsTimeReport(getContext(), selectedVehicle.getVehicleID(), fromDateText, toDateText, period, new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    eventReports = (List<EventVsTimeReport>) response;
                    // Hides both the list and the no-data text whatever the result. An empty
                    // response leaves selectedReport null, and renderEventChart then clears the
                    // chart.
                    rvReports.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                    lineChart.setVisibility(View.VISIBLE);
                    selectedReport = eventReports != null && eventReports.size() != 0 ? eventReports.get(0) : null;
                    // Rendering errors, such as a value that does not match the expected type, are
                    // swallowed so the progress dialog still closes.
                    try {
                        renderEventChart(ReportDetailFragment.this);
                    } catch (Exception e) {
                    }
                    dismissProgressDelayed();
                }

                @Override
                public void onError(String error) {
                    dismissProgressDelayed();
                    showToast(error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDelayed();
        }
    }

    /**
     * Static and given the fragment. It clears the chart unless the report has timestamps and
     * values of equal length, because each x index uses both lists.
     */
    public static void renderEventChart(ReportDetailFragment detailFragment) {
        if (detailFragment.selectedReport == null || detailFragment.selectedReport.getTimeStamps() == null
                || detailFragment.selectedReport.getValues() == null
                || detailFragment.selectedReport.getTimeStamps().size() != detailFragment.selectedReport.getValues().size()) {
            detailFragment.lineChart.clear();
            return;
        }
        // X axis labels are the report's timestamps as HH:mm
        detailFragment.xAxis.setValueFormatter((value, axis) -> {
            // Chart x values are indexes into the timestamps, truncated, so 2.7 reads timestamp 2.
            // A timestamp ending T14:05:30 is shown as 14:05; an index out of range or a parse
            // failure shows "0".
            int indexedValue = (int) value;
            try {
                if (indexedValue < detailFragment.selectedReport.getTimeStamps().size()) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    Date date = format.parse(detailFragment.selectedReport.getTimeStamps().get(indexedValue));
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm");
                    return dateFormat1.format(date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "0";
        });
        BarLineChartBase chart = detailFragment.lineChart;
        ArrayList<Entry> values = new ArrayList<>();
        if (detailFragment.selectedReport != null && detailFragment.selectedReport.getValues() != null && detailFragment.selectedReport.getTimeStamps() != null) {
            for (int i = 0; i < detailFragment.selectedReport.getValues().size(); i++) {
                Double value = 0d;
                // Period 3 delivers Boolean values, plotted as 1 or 0. Any other period expects
                // Double values, and a mismatch throws ClassCastException.
                if (Integer.parseInt(detailFragment.period) != 3) {
                    value = (Double) detailFragment.selectedReport.getValues().get(i);
                } else {
                    value = ((Boolean) detailFragment.selectedReport.getValues().get(i)) ? 1d : 0d;
                }
                // y keeps its fraction, so 36.8 is drawn as 36.8.
                values.add(new Entry(i, value.floatValue()));
            }
        }
        // The same data set object is reused for each response; its entries are replaced and its
        // label is taken from the sensor-name map keyed by period.
        detailFragment.eventDataSet.setValues(values);
        detailFragment.eventDataSet.setLabel(FleetDisplayUtils.getSensorNames(detailFragment.getContext()).get(Integer.parseInt(detailFragment.period)));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(detailFragment.eventDataSet);
        LineData data = new LineData(dataSets);
        chart.setData(data);
        // Animates the x axis over 750 milliseconds each time the data is replaced.
        detailFragment.lineChart.animateX(750);
    }

    /**
     * Traffic fines for the selected vehicle and range, sorted with TrafficFine.timeSort before
     * display. Empty or null results show the no-data text.
     */
    public final void loadTrafficFines() {
        showProgressDialog(getContext());

        HashMap<String, String> params = new HashMap<>();
        params.put("VehicleId", selectedVehicle.getVehicleID());
        params.put("ClientId", clientId);
        params.put("FromDate", fromDateParam);
        params.put("ToDate", toDateParam);

        AppUtils.loadTrafficFines(getContext(), params, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                List<TrafficFine> fineList = (List<TrafficFine>) response;
                if (fineList != null && fineList.size() > 0) {
                    showResultCount(true, fineList.size());
                    Collections.sort(fineList, TrafficFine.timeSort);
                    TrafficFineAdapter fineAdapter = new TrafficFineAdapter(getContext(), fineList);
                    rvReports.setAdapter(fineAdapter);
                } else {
                    showResultCount(false, 0);
                }
                dismissProgressDelayed();
            }

            @Override
            public void onError(String error) {
                dismissProgressDelayed();
                showToast(error);
            }
        });
    }

    /**
     * Works on the full list kept in deliveryPerformanceSummaries, so switching drivers never
     * narrows an earlier result. A driver matches when its ID appears inside the summary's driver
     * ID. Filtering runs synchronously, so the progress dialog is shown and dismissed in the same
     * call.
     */
    public final void filterDeliveries() {
        showProgressDialog(requireActivity());
        List<DeliveryPerformanceSummary> filteredDeliveries = new ArrayList<>();
        if (selectedDriver != null && selectedDriver.getDriverID() != null
                && !selectedDriver.getDriverID().contains("00000000-0000-0000-0000-000000000000")) {
            for (DeliveryPerformanceSummary performanceSummary : deliveryPerformanceSummaries) {
                if (performanceSummary.getDriverID() != null && performanceSummary.getDriverID().contains(selectedDriver.getDriverID())) {
                    filteredDeliveries.add(performanceSummary);
                }
            }
        } else {
            filteredDeliveries.addAll(deliveryPerformanceSummaries);
        }
        dismissProgressDelayed();
        showDeliveryPerformance(filteredDeliveries);
    }

    /**
     * Always includes selectedVehicle's ID. A null selectedVehicle throws NullPointerException,
     * which the JSONException catch does not handle.
     */
    public JSONObject buildRequestBody() {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("ClientID", clientId);
            requestBody.put("VehicleID", selectedVehicle.getVehicleID());
            requestBody.put("FromDate", fromDateParam);
            requestBody.put("ToDate", toDateParam);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
        return requestBody;
    }

    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, hence the pre-increment. Month index 2, day 5 and year
        // Y give "3/5/Y", used for both ends of the range.
        toDateText = fromDateText = ++monthOfYear + "/" + dayOfMonth + "/" + year;
        SimpleDateFormat parseFormat = new SimpleDateFormat(AppConstants.dateFormatPattern, Locale.US);
        try {
            // Displayed date needs to be simple date format
            tvDate.setText(dateFormat.format(parseFormat.parse(fromDateText)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadSelectedReport();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Each spinner is told apart by its adapter. Only the student, vehicle and driver branches
        // reach the reload at the end.
        if (studentAdapter != null && adapterView.getAdapter().equals(studentAdapter)) {
            selectedStudent = studentAdapter.getItem(position);
        } else if (vehicleAdapter != null && adapterView.getAdapter().equals(vehicleAdapter)) {
            this.selectedVehicle = vehicleAdapter.getItem(position);
            // True unless the chosen entry carries the fixed ID of the R.string.all vehicle. A
            // null item also counts as selected.
            vehicleSelected = selectedVehicle == null || !selectedVehicle.getVehicleID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000") ? true : false;
        } else if (reportTypeAdapter != null && adapterView.getAdapter().equals(reportTypeAdapter)) {
            // Switching mode refills the spinner's source list but does not reload the report
            // directly. The by-vehicle path clears vehicles first, so the list is refetched from
            // empty.
            if (position == 1) {
                spVehicle.setTitle("Select student");
                loadStudents();
                vehicleSelected = false;
            } else {
                vehicles.clear();
                vehicleAdapter.notifyDataSetChanged();
                loadVehicles();
                spVehicle.setTitle("Select vehicle");
                vehicleSelected = true;
            }
            if (rvReports != null)
                rvReports.removeAllViews();
            return;
        } else if (periodAdapter != null && adapterView.getAdapter().equals(periodAdapter)) {
            // The spinner reports its first selection when it is set up, so the first call only
            // sets periodSelected. Later changes reload the event report with the new period.
            period = String.valueOf(position + 1);
            if (periodSelected) {
                loadEventReport();
            } else {
                periodSelected = true;
            }
            return;
        } else if (incidentTypeAdapter != null && adapterView.getAdapter().equals(incidentTypeAdapter)) {
            if (incidentFilter != null) {
                // Filters the incidents already loaded, without a request. An empty result shows
                // the no-data text.
                incidentFilter.setIncidents(filterIncidentsByType(position));
                if (incidentFilter.incidents != null && incidentFilter.incidents.size() > 0) {
                    showResultCount(true, incidentFilter.incidents.size());
                } else {
                    showResultCount(false, 0);
                }
            }
            return;
        } else if (driverAdapter != null && adapterView.getAdapter().equals(driverAdapter)) {
            // Only the student, vehicle and driver branches fall through to reload the report.
            selectedDriver = driverAdapter.getItem(position);
        } else return;

        loadSelectedReport();
    }

    /**
     * Position 0 returns the incidents list itself, not a filtered copy. Any other position keeps
     * incidents whose type equals that position.
     */
    public List<Incident> filterIncidentsByType(int type) {
        List<Incident> allIncidents = new ArrayList<>();
        if (type > 0) {
            if (incidents != null) {
                for (Incident incident : incidents) {
                    if (incident.getIncidentType() == type) {
                        allIncidents.add(incident);
                    }
                }
            }
        } else {
            allIncidents = incidents;
        }
        // Updates the stored count and the menu label here, separately from showResultCount.
        incidentCount = allIncidents.size();
        if (countView != null) {
            countView.setText(String.valueOf(incidentCount));
        }
        return allIncidents;
    }

    /**
     * Nothing to do; the previous selection and its report stay in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first stops items added by the host activity from appearing twice next to this
        // menu.
        menu.clear();
        inflater.inflate(R.menu.menu_count, menu);
        final FrameLayout countMenu = (FrameLayout) menu.findItem(R.id.menuCount).getActionView();
        countView = ((TextView) countMenu.findViewById(R.id.tvCount));
        // Reapplies the count stored before the menu existed.
        if (countView != null)
            countView.setText(String.valueOf(incidentCount));
        super.onCreateOptionsMenu(menu, inflater);
    }

    public boolean periodSelected = false;
    /**
     * 1 shows the today label, -1 the yesterday label, and any other value shows a range built
     * from DisplayFromDate and DisplayToDate.
     */
    public int dateFilterOption = 1;
    public DateFilterBottomDialog dateFilterDialog;

    /**
     * Static and given the fragment. It requests the temperature sensor report with
     * buildRequestBody, and TemperatureDetailCallback handles the result.
     */
    public static void fetchFuelReport(ReportDetailFragment detailFragment) {
        detailFragment.showProgressDialog(detailFragment.getContext());
        AppUtils.fetchTemperatureSensorReport(detailFragment.getContext(), detailFragment.buildRequestBody(), new TemperatureDetailCallback(detailFragment));
    }

    /**
     * Starts the student fetch. ReportDetailResponseHandler is given this fragment to fill
     * students.
     */
    public final void loadStudents() {
        showProgressDialog(getContext());
        AppUtils.loadStudents(getContext(), new ReportDetailResponseHandler(this));
    }

    @Override
    public void restoreState(Bundle state) {
        // The dates are replaced only when both FromDate and ToDate are present. A missing isToday
        // then reads as 0, which selects the range label from the Display keys.
        if (state != null && state.containsKey("FromDate") && state.containsKey("ToDate")) {
            dateFilterOption = state.getInt("isToday");
            fromDateText = state.getString("FromDate");
            toDateText = state.getString("ToDate");
        }
        tvDate.setText(dateFilterOption == 1 ? getString(R.string.today) :
                (dateFilterOption == -1 ? getString(R.string.yesterday) :
                        state.getString("DisplayFromDate") + " - " + state.getString("DisplayToDate"))
        );
        // Reloads with the restored range; from onCreateView this runs before reportType is set.
        loadSelectedReport();
    }
}
