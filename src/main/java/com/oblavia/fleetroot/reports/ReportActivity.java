/*
 * Shows one of several fleet reports, chosen by the integer "ReportStatus" intent extra, for a
 * vehicle or student over a day range. The user sets that range through tabs, date pickers,
 * today/yesterday buttons or a bottom filter dialog. Each change of date, vehicle or student ends
 * in reloadReport, which joins the MM-dd-yyyy days with time suffixes and starts the request that
 * matches reportStatus. Vehicles, and students for report 5, arrive asynchronously, and most
 * reports send nothing until vehicleOptions has at least one entry. Responses fill the
 * RecyclerView through adapters and update the toolbar count through showResultCount. All of this
 * state lives in public fields shared by every method.
 */
package com.oblavia.fleetroot.reports;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.DailyFuelKmSummary;
import com.oblavia.fleetroot.model.Incident;
import com.oblavia.fleetroot.model.Student;
import com.oblavia.fleetroot.model.TemperatureSensorAlertSetting;
import com.oblavia.fleetroot.model.Tolls;
import com.oblavia.fleetroot.model.TrafficFine;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import app.util.AppUtils;
import app.util.DateUtils;
import app.chart.DailySummaryActivityCallback;
import app.chart.IgnitionActivityCallback;
import app.chart.PoiActivityCallback;
import app.chart.OverSpeedActivityCallback;
import app.chart.ReportSelectionListener;
import app.chart.TripReportCallback;
import app.chart.ReportBarChartCallback;
import app.chart.VehicleListCallback;
import app.chart.ReportActivityListCallback;
import app.chart.StoppageActivityCallback;
import app.chart.TemperatureActivityCallback;
import app.chart.IdlingActivityCallback;
import app.chart.ReportListResponseHandler;
import app.chart.ReportTypeSelectionListener;
import app.adapter.StudentDropdownAdapter;
import app.adapter.TollsAdapter;
import app.adapter.TrafficFineAdapter;
import app.adapter.TransportationAlertAdapter;
import app.adapter.IncidentAdapter;
import app.adapter.VehicleDropdownAdapter;
import app.adapter.LineDividerDecoration;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ResponseCallback;
import app.callbacks2.StateRestoreCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks3.TollsCallback;
import app.callbacks3.IncidentsCallback;
import app.callbacks3.TripModelListCallback;
import app.callbacks3.DailyFuelKmSummaryListCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener for every tappable view, as the query listener for the search
 * boxes in both picker dialogs, and as the StateRestoreCallback handed to the date filter dialog.
 */
public class ReportActivity extends FleetrootAppCompatActivity implements View.OnClickListener,
        SearchView.OnQueryTextListener, StateRestoreCallback {
    /**
     * reportStatus picks the branch in onCreate and reloadReport. resultCount is the number shown
     * in the toolbar count view. dateFilter is passed to DateFilterBottomDialog; restoreState
     * reads it as 1 for today, -1 for yesterday, and any other value for a custom range.
     */
    public int reportStatus, resultCount = 0, dateFilter = 1;
    /**
     * Pattern MM-dd-yyyy in Locale.US. fromDate and toDate are written with it, and showDatePicker
     * builds the same layout by hand, so both places must change together.
     */
    public SimpleDateFormat dateFormat;
    public Toolbar toolbar;
    public AppBarLayout appBar;
    public CollapsingToolbarLayout collapsingToolbar;
    /**
     * fromDate and toDate hold days as MM-dd-yyyy. Each suffix starts with a space and adds the
     * time, so a from day "03-07-Y" becomes "03-07-Y 00:00:00" in fromDateTime. selectedDate keeps
     * the day last chosen in a date picker.
     */
    public String fromDateTime, toDateTime, selectedDate = "", fromDate, toDate, fromTimeSuffix, toTimeSuffix;
    /**
     * vehicleSelected is true only after the user picks a vehicle whose id is not the all-zero
     * placeholder. It decides whether buildClientRequest sends a VehicleID. For report 5 it also
     * decides whether the vehicle text opens the vehicle picker or the student picker.
     */
    public boolean headerExpanded = true, vehicleSelected = false;
    public TextView dateText, titleText, subtitleText, vehicleText, fromDateText;
    public RecyclerView recyclerView;
    public LinearLayout incidentLayout;
    public ImageView expandIcon;
    public TextView toDateText, todayTab, yesterdayTab, customTab, noDataView, countView;
    /**
     * vehicleOptions backs the vehicle picker and gates almost every case in reloadReport.
     * fetchedVehicles holds the latest access-filtered response from loadVehicles.
     */
    public List<AllVehicles> vehicleOptions, fetchedVehicles;
    public SearchableSpinner filterSpinner;
    public List<String> spinnerItems;
    /**
     * Holds the two entries, select student and select vehicle, that replace the event-type
     * spinner items when the student report is open.
     */
    public List<String> spinnerOptions = new ArrayList<>();
    /**
     * Holds whichever picker dialog, student or vehicle, was built last. Both pickers' cancel
     * buttons dismiss it, as do their item clicks.
     */
    public AlertDialog studentDialog;
    public StudentDropdownAdapter studentAdapter;
    public VehicleDropdownAdapter vehicleAdapter;
    public List<Student> students;
    public EditText startDateInput;
    public EditText endDateInput;
    public Button startTodayButton, startYesterdayButton, endTodayButton, endYesterdayButton;
    public List<Incident> incidents;
    public IncidentAdapter listAdapter;
    public String clientId, partnerId;
    /**
     * Starts as an empty Student so loadStudentReport can read its id before the user has picked
     * anyone.
     */
    public Student selectedStudent;
    /**
     * Starts as an empty AllVehicles and is replaced in onCreate or by a picker. The request
     * builders read its id on every reload.
     */
    public AllVehicles selectedVehicle;
    public DateFilterBottomDialog filterDialog;
    public HorizontalBarChart fuelChart;
    public TemperatureSensorAlertSetting temperatureSetting;
    public LinearLayout linearDatePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        // Set before any reload so the first fromDateTime and toDateTime cover whole days.
        fromTimeSuffix = " 00:00:00";
        toTimeSuffix = " 23:59:59";
        recyclerView = findViewById(R.id.rvReports);
        toolbar = findViewById(R.id.toolbar_report);
        appBar = findViewById(R.id.app_bar_layout);
        collapsingToolbar = findViewById(R.id.collapsingToolbarLayout);
        titleText = findViewById(R.id.tvTitle);
        subtitleText = findViewById(R.id.tvSubTitle);
        LinearLayout llTitle = findViewById(R.id.llTitle);
        llTitle.setOnClickListener(this);
        expandIcon = findViewById(R.id.ivExpand);

        // Set elevation on Lollipop and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation is passed in pixels, so the shadow depth varies with screen density.
            toolbar.setElevation(8);
        }

        // Setup the toolbar with a back button
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if no action bar was attached. The two calls below depend
        // on it being present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        linearDatePicker = findViewById(R.id.linearDatePicker);
        LinearLayout linearHeader = findViewById(R.id.linearHeader);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            linearHeader.setElevation(4);
        }
        LinearLayout linearFromDate = findViewById(R.id.linearFromDate);
        linearFromDate.setOnClickListener(this);
        LinearLayout linearToDate = findViewById(R.id.linearToDate);
        incidentLayout = findViewById(R.id.llincident);
        linearToDate.setOnClickListener(this);
        // The custom date row stays hidden until the Custom tab is tapped.
        linearDatePicker.setVisibility(View.GONE);
        noDataView = findViewById(R.id.tvNoData);

        dateText = findViewById(R.id.tvDate);
        dateText.setText(getString(R.string.today));
        fromDateText = findViewById(R.id.tvReportFromDate);
        fromDateText.setOnClickListener(this);
        toDateText = findViewById(R.id.tvReportToDate);
        toDateText.setOnClickListener(this);
        todayTab = findViewById(R.id.tvToday);
        todayTab.setOnClickListener(this);
        yesterdayTab = findViewById(R.id.tvYesterday);
        yesterdayTab.setOnClickListener(this);
        customTab = findViewById(R.id.tvCustom);
        customTab.setOnClickListener(this);
        vehicleText = findViewById(R.id.tvVehiclesList);
        ImageView filterByDate = findViewById(R.id.tvFilterDate);
        filterByDate.setOnClickListener(this);
        filterSpinner = findViewById(R.id.spIncidentTypes);
        vehicleText.setOnClickListener(this);
        students = new ArrayList<>();
        selectedStudent = new Student();
        selectedVehicle = new AllVehicles();
        startDateInput = findViewById(R.id.etStartDate);
        endDateInput = findViewById(R.id.etEndDate);
        startTodayButton = findViewById(R.id.btnStartToday);
        startYesterdayButton = findViewById(R.id.btnStartYesterday);
        endTodayButton = findViewById(R.id.btnEndToday);
        endYesterdayButton = findViewById(R.id.btnEndYesterday);
        // Set click listeners
        endDateInput.setOnClickListener(this);
        startDateInput.setOnClickListener(this);
        startTodayButton.setOnClickListener(this);
        startYesterdayButton.setOnClickListener(this);
        endTodayButton.setOnClickListener(this);
        endYesterdayButton.setOnClickListener(this);

        // The event type names are copied into a new list, so the spinner adapter does not share
        // the list that the helper returned.
        spinnerItems = new ArrayList<>(FleetDisplayUtils.getEventTypeNameList(this));

        // With no event types the spinner gets no adapter and no listener, unless report 5 sets
        // them below.
        if (spinnerItems.size() > 0) {
            spinnerItems = spinnerItems;
            // Create the ArrayAdapter using the spinner items
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_list_item_1, spinnerItems);
            adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            filterSpinner.setAdapter(adapter);
            // Set an OnItemSelectedListener
            filterSpinner.setOnItemSelectedListener(new ReportSelectionListener(this));
        }
        // clientId and partnerId come from stored preferences and are sent with every report
        // request.
        clientId = PreferenceStore.getClientId(this);
        partnerId = PreferenceStore.getPartnerId(this);
        spinnerOptions.add(getString(R.string.select_student));
        spinnerOptions.add(getString(R.string.select_vehicle));
        filterSpinner.setTitle(getString(R.string.filter_by));
        // Must be assigned before resetDates, because resetDates formats today's day through this
        // pattern.
        dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        // The header texts show days as dd-MM-yyyy and the inputs as "dd MMM yyyy", while requests
        // use MM-dd-yyyy.
        fromDateText.setText(FleetDisplayUtils.formatDate(new Date(), "dd-MM-yyyy", this));
        toDateText.setText(FleetDisplayUtils.formatDate(new Date(), "dd-MM-yyyy", this));
        startDateInput.setText(FleetDisplayUtils.formatDate(new Date(), "dd MMM yyyy", this));
        endDateInput.setText(FleetDisplayUtils.formatDate(new Date(), "dd MMM yyyy", this));
        // Runs while reportStatus is still 0, which matches no case in reloadReport. This call
        // only fixes the day strings, builds fromDateTime and toDateTime, and clears the list
        // views.
        resetDates();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields 0, which falls into the default branch below. ReportID is
            // expected to be a string resource id for the title.
            reportStatus = intent.getIntExtra("ReportStatus", 0);
            int reportTitleId = intent.getIntExtra("ReportID", 0);

            collapsingToolbar.setTitle("");
            titleText.setText(getResources().getText(reportTitleId));
            switch (reportStatus) {
                case 5:// student
                    // The student report loads students and vehicles in parallel. It then swaps
                    // the spinner's event-type items for the two select entries, with a different
                    // selection listener.
                    showProgressNotCancelable();
                    AppUtils.loadStudents(this, new ReportActivityListCallback(this, 0));
                    loadVehicles(0);
                    vehicleText.setVisibility(View.VISIBLE);
                    incidentLayout.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, spinnerOptions);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    filterSpinner.setAdapter(adapter);
                    filterSpinner.setOnItemSelectedListener(new ReportTypeSelectionListener(this));
                    break;
                case 9:
                case 11:
                    // Reports 9 and 11 leave vehicleOptions null. The first loadVehicles response
                    // then creates the list, selects its first vehicle and reloads, because its
                    // first-load branch applies only while the list is null.
                    loadVehicles(0);
                    break;
                default:
                    // Other reports start with an all-vehicles placeholder carrying the zero id
                    // and selected at once. Because vehicleOptions is now non-empty, the reload
                    // below runs right away, and the loadVehicles response later appends the real
                    // vehicles behind this entry.
                    vehicleOptions = new ArrayList<>();
                    vehicleText.setVisibility(View.VISIBLE);
                    loadVehicles(0);
                    AllVehicles allVehicles = new AllVehicles();
                    allVehicles.setVehicleNo(getString(R.string.allvehicle));
                    allVehicles.setVehicleID("00000000-0000-0000-0000-000000000000");
                    allVehicles.setLicenseNo("00000000-0000-0000-0000-000000000000");
                    allVehicles.setName(getString(R.string.allvehicle));
                    vehicleOptions.add(allVehicles);
                    selectedVehicle = vehicleOptions.get(0);
                    vehicleText.setText(selectedVehicle.getName());
                    break;
            }
        } else {
            // Without an intent the activity behaves as report 1, the POI report.
            reportStatus = 1;
        }
        // Second reload, now with the real reportStatus. It still returns early for reports whose
        // vehicleOptions (or, for report 5, whose students and vehicles) are not loaded yet.
        reloadReport();

        // Set initial tab state
        yesterdayTab.setBackgroundColor(getResources().getColor(R.color.toolbar_blue));
        yesterdayTab.setTextColor(Color.WHITE);

        todayTab.setBackgroundColor(Color.WHITE);
        todayTab.setTextColor(getResources().getColor(R.color.gray_600));

        customTab.setBackgroundColor(Color.WHITE);
        customTab.setTextColor(getResources().getColor(R.color.gray_600));
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, so the activity closes even if super
        // only popped a fragment from the back stack.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Change status bar color for Lollipop and above
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(AppUtils.getStatusBarColor(this));
        }

        // Update toolbar background
        toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));
    }

    @Override
    public void onDestroy() {
        // DateUtils is released before super.onDestroy.
        DateUtils.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Cases that break (Today, Custom) fall through to resetDates after the switch, which sets
        // both days to today and reloads. Every other case returns on its own.
        switch (view.getId()) {
            case R.id.tvFilterDate:
                // Any earlier "FilterDate" fragment is removed in the same transaction before the
                // new one is shown and added to the back stack. The dialog receives the current
                // dateFilter and both days, and this activity becomes its callback.
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag("FilterDate");
                if (prev != null) transaction.remove(prev);
                transaction.addToBackStack(null);
                filterDialog = DateFilterBottomDialog.newInstance(dateFilter, fromDate, toDate);
                filterDialog.show(transaction, "FilterDate");
                filterDialog.callback = this;
                return;
            case R.id.tvToday:
                // Only recolors the tabs here. The switch to today's range happens in resetDates
                // after the switch.
                linearDatePicker.setVisibility(View.GONE);
                todayTab.setBackgroundColor(getResources().getColor(R.color.toolbar_blue));
                todayTab.setTextColor(Color.WHITE);
                yesterdayTab.setBackgroundColor(Color.WHITE);
                yesterdayTab.setTextColor(getResources().getColor(R.color.gray_600));
                customTab.setBackgroundColor(Color.WHITE);
                customTab.setTextColor(getResources().getColor(R.color.gray_600));
                break;
            case R.id.tvYesterday:
                linearDatePicker.setVisibility(View.GONE);
                todayTab.setBackgroundColor(Color.WHITE);
                todayTab.setTextColor(getResources().getColor(R.color.gray_600));
                yesterdayTab.setTextColor(Color.WHITE);
                yesterdayTab.setBackgroundColor(getResources().getColor(R.color.toolbar_blue));
                customTab.setBackgroundColor(Color.WHITE);
                customTab.setTextColor(getResources().getColor(R.color.gray_600));
                // Yesterday uses one day for both ends: the day before now, formatted in
                // MM-dd-yyyy, with the full-day suffixes. It reloads and returns, so resetDates is
                // skipped.
                fromTimeSuffix = " 00:00:00";
                toTimeSuffix = " 23:59:59";
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, -1); // Subtract 1 day
                fromDate = dateFormat.format(cal.getTime());
                toDate = dateFormat.format(cal.getTime());
                reloadReport();
                return;
            case R.id.tvCustom:
                // Shows the custom date row. The resetDates call after the switch then starts the
                // custom range at today for both ends.
                linearDatePicker.setVisibility(View.VISIBLE);
                todayTab.setBackgroundColor(Color.WHITE);
                todayTab.setTextColor(getResources().getColor(R.color.gray_600));
                yesterdayTab.setBackgroundColor(Color.WHITE);
                yesterdayTab.setTextColor(getResources().getColor(R.color.gray_600));
                customTab.setBackgroundColor(getResources().getColor(R.color.toolbar_blue));
                customTab.setTextColor(Color.WHITE);
                break;
            case R.id.tvReportFromDate:
            case R.id.linearFromDate:
            case R.id.etStartDate:
                // Status 1 edits the from day; status 2, in the branch below, edits the to day.
                showDatePicker(1);
                return;
            case R.id.tvReportToDate:
            case R.id.linearToDate:
            case R.id.etEndDate:
                showDatePicker(2);
                return;
            case R.id.tvVehiclesList:
                // Show the student or vehicle picker
                List<AllVehicles> fullList;
                // For the student report, vehicleSelected chooses which picker this text opens. An
                // empty list is fetched first instead. loadVehicles(1) opens the vehicle picker
                // from its response only on its first-load branch, which runs while vehicleOptions
                // is still null.
                if (reportStatus == 5) {
                    if (vehicleSelected) {
                        if (vehicleOptions == null || vehicleOptions.size() == 0) {
                            loadVehicles(1);
                        } else {
                            fullList = vehicleOptions;
                            showVehiclePicker(vehicleText, fullList);
                        }
                    } else {
                        if (students == null || students.size() == 0) {
                            showProgressNotCancelable();
                            AppUtils.loadStudents(this, new ReportActivityListCallback(this, 1));
                        } else {
                            showStudentPicker(vehicleText, students);
                        }
                    }
                } else {
                    // Other reports open the vehicle picker at once, with a fresh empty list when
                    // nothing has loaded. showVehiclePicker then stores that list in
                    // vehicleOptions.
                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        fullList = new ArrayList<>();
                    } else {
                        fullList = vehicleOptions;
                    }
                    showVehiclePicker(vehicleText, fullList);
                }
                return;
            case R.id.llTitle:
                // The icon turns to 0 degrees when the header was expanded and to 180 when it was
                // collapsed. The flag is then flipped, and the app bar animates to the new state.
                float start = headerExpanded ? 0 : 180;
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(expandIcon);
                animator.rotation(start);
                animator.start();
                headerExpanded = !headerExpanded;
                appBar.setExpanded(headerExpanded, true);
                return;
            case R.id.btnStartToday:
                // Flag 1 highlights the first (Today) button and 0 highlights the second
                // (Yesterday). The date itself is set and reloaded by setStartDate.
                highlightButtons(startTodayButton, startYesterdayButton, 1);
                setStartDate(true);
                return;
            case R.id.btnStartYesterday:
                highlightButtons(startTodayButton, startYesterdayButton, 0);
                setStartDate(false);
                return;
            case R.id.btnEndToday:
                // Here the date is set before the highlight. Since setEndDate reloads
                // synchronously up to the request call, the request is started before the buttons
                // recolor.
                setEndDate(true);
                highlightButtons(endTodayButton, endYesterdayButton, 1);
                return;
            case R.id.btnEndYesterday:
                setEndDate(false);
                highlightButtons(endTodayButton, endYesterdayButton, 0);
                return;
            default:
                return;
        }
        // note : reset time
        resetDates();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // countView exists only after this inflation, which is why showResultCount and
        // filterIncidents check it for null. Any count reached earlier is shown here from
        // resultCount.
        getMenuInflater().inflate(R.menu.menu_count, menu);
        MenuItem filterMenuItem = menu.findItem(R.id.menuCount);
        FrameLayout filterActionView = (FrameLayout) filterMenuItem.getActionView();
        countView = filterActionView.findViewById(R.id.tvCount);
        if (countView != null) {
            countView.setText(String.valueOf(resultCount));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView; filtering happens on each change
        // instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // User typed or deleted a character
        if (studentAdapter != null) {
            List<Student> filteredList = filter(students, query.toLowerCase());
            // The adapter gets a new list, so the full students list is left untouched. Item
            // clicks index studentAdapter.students, so a position refers to a row in the filtered
            // list.
            studentAdapter.students = new ArrayList<>();
            studentAdapter.students.addAll(filteredList);
            studentAdapter.notifyDataSetChanged();
        }
        if (vehicleAdapter != null) {
            List<AllVehicles> filteredList = filterVehicles(vehicleOptions, query.toLowerCase());
            vehicleAdapter.vehicles = new ArrayList<>();
            // The filtered list replaces the adapter's list. The click handler in
            // showVehiclePicker reads positions from vehicleAdapter.vehicles, so it follows the
            // filtered rows.
            vehicleAdapter.vehicles = filteredList;
            vehicleAdapter.notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Builds a non-cancelable dialog with a search box and a list of fullList. A tap shows the
     * student's first name in vehicleText, stores the student, closes the dialog and loads the
     * student report. Typing in the search box filters the list through onQueryTextChange.
     */
    public void showStudentPicker(TextView vehicleText, List<Student> fullList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflate the custom view
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_alert, null);
        SearchView searchView = dialogView.findViewById(R.id.searchView);
        RecyclerView rvVehicleNames = dialogView.findViewById(R.id.rvVehicleNames);
        // Set the custom view to the dialog
        builder.setView(dialogView);
        builder.setCancelable(false);

        // Set up the dialog buttons
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> studentDialog.dismiss());
        String title = getString(R.string.select_student);
        builder.setTitle(title);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.search_student_here));
        searchView.setFocusableInTouchMode(false);
        searchView.setFocusable(true);
        searchView.setOnQueryTextListener(this);
        // Show the dialog
        studentDialog = builder.create();
        studentDialog.show();
        // The adapter is created after show(). The list lives in the inflated dialogView, so it is
        // reachable through rvVehicleNames regardless of dialog state.
        studentAdapter = new StudentDropdownAdapter(this, fullList);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvVehicleNames.addItemDecoration(new LineDividerDecoration(this));
        rvVehicleNames.setLayoutManager(mlayoutManager);
        rvVehicleNames.setAdapter(studentAdapter);
        studentAdapter.clickListener = new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                vehicleText.setText(studentAdapter.students.get(position).getFirstName());
                selectedStudent = studentAdapter.students.get(position);
                if (studentDialog.isShowing()) {
                    studentDialog.dismiss();
                }
                loadStudentReport();
            }
        };
    }

    /**
     * Keeps a student when either the student number or the first name contains the lowercase
     * query. For example, query "an" keeps a student named "Dan". Students missing either field
     * are dropped even if the other field would match.
     */
    private static List<Student> filter(List<Student> vehicles, String query) {
        final List<Student> filteredList = new ArrayList<>();
        for (Student student : vehicles) {
            final String text = student.getStudentNo();
            final String text1 = student.getFirstName();
            if (text != null && text1 != null) {
                final String lowerCaseTitle = text.toLowerCase();
                final String lowerCaseAuthor = text1.toLowerCase();
                if (lowerCaseTitle.contains(query) || lowerCaseAuthor.contains(query)) {
                    filteredList.add(student);
                }
            }
        }
        return filteredList;
    }

    /**
     * Matches on the vehicle number only. Vehicles without a number never appear in filtered
     * results, while any match keeps the original list order.
     */
    private static List<AllVehicles> filterVehicles(List<AllVehicles> vehicles, String query) {
        List<AllVehicles> filteredList = new ArrayList<>();
        for (AllVehicles vehicle : vehicles) {
            String text = vehicle.getVehicleNo();
            if (text != null) {
                final String lowerCaseTitle = text.toLowerCase();
                if (lowerCaseTitle.contains(query)) {
                    filteredList.add(vehicle);
                }
            }
        }
        return filteredList;
    }

    /**
     * A positive filterId keeps only incidents of that type. For types 1, 2, 2 with filterId 2,
     * two incidents are kept and the count becomes 2. Zero or below returns the incidents list
     * itself rather than a copy. Either way resultCount and the toolbar count are updated.
     */
    public List<Incident> filterIncidents(int filterId) {
        List<Incident> filteredList = new ArrayList<>();
        if (filterId > 0) {
            if (incidents != null) {
                for (Incident incident : incidents) {
                    if (incident.getIncidentType() == filterId) {
                        filteredList.add(incident);
                    }
                }
            }
        } else {
            filteredList = incidents;
        }
        resultCount = filteredList.size();
        if (countView != null) {
            countView.setText(String.valueOf(resultCount));
        }
        return filteredList;
    }

    /**
     * Central reload: every date or selection change calls this. It rebuilds fromDateTime and
     * toDateTime from the current days and suffixes, then dispatches on reportStatus. Unknown
     * codes do nothing beyond clearing the list views.
     */
    public void reloadReport() {
        fromDateTime = fromDate + (fromTimeSuffix);
        toDateTime = toDate + (toTimeSuffix);
        // Removes the RecyclerView's child views so old rows vanish while the new request is in
        // flight. The adapter stays in place until a response replaces it.
        recyclerView.removeAllViews();
        try {
            JSONObject rootObject;
            switch (reportStatus) {
                case 1: //POI
                    // Until vehicleOptions has an entry, whether the placeholder or loaded
                    // vehicles, the report is not requested. A later loadVehicles response or user
                    // choice triggers the reload.
                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }
                    showProgressNotCancelable();
                    // Client-style requests carry PartnerID and include VehicleID only when a
                    // concrete vehicle is selected. vehicleSelected is also passed to the loader
                    // itself.
                    AppUtils.loadPoiReport(this, vehicleSelected, buildClientRequest(), new PoiActivityCallback(this));
                    break;
                case 2: //DailySummary
                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }
                    showProgressNotCancelable();
                    AppUtils.loadDailySummary(this, vehicleSelected, buildClientRequest(), new DailySummaryActivityCallback(this));
                    break;
                case 3:
                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }
                    showProgressNotCancelable();
                    AppUtils.loadIgnitionReport(this, vehicleSelected, buildClientRequest(), new IgnitionActivityCallback(this));
                    break;
                case 4:
                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }
                    showProgressNotCancelable();
                    AppUtils.loadOverSpeedReport(this, vehicleSelected, buildClientRequest(), new OverSpeedActivityCallback(this));
                    break;
                case 5:
                    // The student report proceeds if either students or vehicles have loaded,
                    // since the picker may have chosen either kind.
                    if ((students == null || students.size() == 0) && (vehicleOptions == null || vehicleOptions.size() == 0)) {
                        return;
                    }
                    loadStudentReport();
                    break;
                case 6://trip
                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }
                    showProgressNotCancelable();
                    // The trip request body is the vehicle JSON sent as a string. Its response
                    // passes through TripModelListCallback into TripReportCallback, which holds
                    // this activity.
                    rootObject = buildVehicleRequest();
                    ApiClient.createService(this)
                            .getTripsForDashboard(rootObject.toString())
                            .enqueue(new TripModelListCallback(new TripReportCallback(this)));
                    break;
                case 7://incident
                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }
                    showProgressNotCancelable();
                    // The incident filter row is shown only for this report and for report 5, as
                    // set in onCreate.
                    incidentLayout.setVisibility(View.VISIBLE);
                    rootObject = buildVehicleRequest();
                    ApiClient.createService(this).getIncidentReports(rootObject.toString())
                            .enqueue(new IncidentsCallback(new ReportListResponseHandler(this)));
                    break;
                case 8://list report
                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }
                    showProgressNotCancelable();
                    AppUtils.loadDailyFuelSummary(this, vehicleSelected, buildVehicleRequest(), new VehicleListCallback(this));
                    break;
                case 9: //BarReport
                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }
                    showProgressNotCancelable();
                    // The bar report always sends a concrete VehicleID. For report 9 this is the
                    // first loaded vehicle unless the user picked another.
                    ApiClient.createService(this).getDailyFuelKmSummaryByVehicle(
                            buildVehicleRequest().toString()).enqueue(new DailyFuelKmSummaryListCallback(new ReportBarChartCallback(this)));
                    break;
                case 10: //stoppage
                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }
                    showProgressNotCancelable();
                    // This loader takes the vehicle id and the two date-time strings directly
                    // instead of a JSON body.
                    AppUtils.loadIdlingReport(this, selectedVehicle.getVehicleID(), fromDateTime, toDateTime,
                            new IdlingActivityCallback(this));
                    break;
                case 11:// temperature
                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }
                    // Fetches the alert setting before the sensor report; see
                    // loadTemperatureAlert.
                    loadTemperatureAlert(9);
                    break;
                case 12:

                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }
                    showProgressNotCancelable();
                    AppUtils.loadStoppageReport(this, vehicleSelected, buildVehicleRequest(), new StoppageActivityCallback(this));
                    break;
                case 13: //Traffic fine

                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }

                    loadTrafficFines();
                    break;
                case 14: //Tolls

                    if (vehicleOptions == null || vehicleOptions.size() == 0) {
                        return;
                    }

                    loadTolls();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameter keys here start with capitals (VehicleId, ClientId) and go as a map rather than
     * JSON. Results are sorted with Tolls.timeSort before being shown.
     */
    public final void loadTolls() {
        showProgressNotCancelable();
        HashMap<String, String> params = new HashMap<>();
        params.put("VehicleId", selectedVehicle.getVehicleID());
        params.put("ClientId", clientId);
        params.put("FromDate", fromDateTime);
        params.put("ToDate", toDateTime);
        ApiClient.createService(this).getAllTolls(params).enqueue(new TollsCallback(new ResponseCallback() {
            @Override
            public void onResponse(Object responseData) {
                // Unchecked cast; the callback's response object is used as the toll list.
                List<Tolls> tolls = (List<Tolls>) responseData;
                postDismissDelayed();

                // A null or empty list shows the no-data view and sets the count to 0.
                if (tolls != null && tolls.size() > 0) {
                    showResultCount(true, tolls.size());
                    DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, recyclerView);
                    Collections.sort(tolls, Tolls.timeSort);
                    TollsAdapter adapter = new TollsAdapter(ReportActivity.this, tolls);
                    recyclerView.setAdapter(adapter);
                } else {
                    showResultCount(false, 0);
                }
            }

            @Override
            public void onError(String errorMessage) {
                showError(errorMessage);
            }
        }));

    }

    /**
     * fullList replaces vehicleOptions, so later search filtering works on the same list the
     * dialog shows. The dialog repeats the student picker's layout with a vehicle title and hint.
     */
    public void showVehiclePicker(TextView selectedText, List<AllVehicles> fullList) {
        vehicleOptions = fullList;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflate the custom view
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_alert, null);
        SearchView searchView = dialogView.findViewById(R.id.searchView);
        RecyclerView rvVehicleNames = dialogView.findViewById(R.id.rvVehicleNames);
        // Set the custom view to the dialog
        builder.setView(dialogView);
        builder.setCancelable(false);

        // Set up the dialog buttons
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            // studentDialog is reassigned to this dialog below before the button can be tapped, so
            // cancel closes this picker.
            studentDialog.dismiss();
        });
        String title = getString(R.string.select_vehicle);
        builder.setTitle(title);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.search_vehicle_here));
        searchView.setFocusableInTouchMode(true);
        searchView.setFocusable(false);
        searchView.setOnQueryTextListener(this);
        // Show the dialog
        studentDialog = builder.create();
        studentDialog.show();
        // The adapter wraps vehicleOptions itself. Filtering later gives the adapter a separate
        // filtered list and leaves vehicleOptions intact.
        vehicleAdapter = new VehicleDropdownAdapter(vehicleOptions);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvVehicleNames.addItemDecoration(new LineDividerDecoration(this));
        rvVehicleNames.setLayoutManager(mlayoutManager);
        rvVehicleNames.setAdapter(vehicleAdapter);
        vehicleAdapter.listener = new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                selectedText.setText(vehicleAdapter.vehicles.get(position).getVehicleNo());
                selectedVehicle = vehicleAdapter.vehicles.get(position);
                // The "all vehicles" entry carries the zero id
                vehicleSelected = !selectedVehicle.getVehicleID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000");
                // Sets the vehicle number into vehicleText as well as selectedText, covering the
                // case where the caller passed a different view.
                vehicleText.setText(vehicleAdapter.vehicles.get(position).getVehicleNo());
                // The report reloads before the dialog closes, with the new selection and
                // vehicleSelected already in place.
                reloadReport();
                if (studentDialog.isShowing()) {
                    studentDialog.dismiss();
                }
            }
        };
    }


    /**
     * Builds grouped fuel and km bars, one group per summary, with both data sets drawn against
     * the left axis.
     */
    public final BarData buildFuelChart(List<DailyFuelKmSummary> dailyFuelKmSummaries) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        // set data
        for (int i = 0; i <= dailyFuelKmSummaries.size(); i++) {
            if (i == dailyFuelKmSummaries.size()) {
                yVals1.add(new BarEntry(i, 0));
                yVals2.add(new BarEntry(i, 0));
            } else {
                DailyFuelKmSummary summary = dailyFuelKmSummaries.get(i);
                yVals1.add(new BarEntry(i, (float) (summary.getFuels())));
                yVals2.add(new BarEntry(i, (float) (summary.getKms())));
            }
        }
        BarDataSet set1, set2;
        // create a data set and give it a type
        set1 = new BarDataSet(yVals1, getString(R.string.fuel));
        set1.setColor(getResources().getColor(R.color.toolbar_green));
        set1.setValueTextColor(Color.BLACK);
        set1.setValueTextSize(10f);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        set2 = new BarDataSet(yVals2, getString(R.string.km));
        set2.setColor(getResources().getColor(R.color.toolbar_red));
        set2.setValueTextColor(Color.BLACK);
        set2.setValueTextSize(10f);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData data = new BarData(set1, set2);
        data.setBarWidth(0.45f);
        // With two sets, each group is (0.45 bar width + 0.02 bar space) × 2 + 0.06 group space =
        // 1.0 wide. Every group therefore spans exactly one x unit, starting at x 0.
        data.groupBars(0f, 0.06f, 0.02f);
        return data;
    }

    /**
     * Fetches all vehicles and keeps those that pass filterVehiclesByAccess. status 1 asks for the
     * picker to open when the list is first created.
     */
    public void loadVehicles(int status) {
        showProgressNotCancelable();
        AppUtils.fetchAllVehicles(this, new ResponseCallback() {
            @Override
            public void onResponse(Object responseData) {
                List<AllVehicles> vehicles = (List<AllVehicles>) responseData;
                postDismissDelayed();
                fetchedVehicles = FleetDisplayUtils.filterVehiclesByAccess(ReportActivity.this, vehicles);
                // First load, when vehicleOptions is still null: the list is created from the
                // fetched vehicles. Reports 9 and 11 select the first vehicle and reload, and
                // status 1 opens the picker.
                if (fetchedVehicles != null && vehicleOptions == null) {
                    vehicleOptions = new ArrayList<>();
                    vehicleOptions.addAll(fetchedVehicles);
                    if ((reportStatus == 9 || reportStatus == 11) && vehicleOptions.size() > 0) {
                        selectedVehicle = vehicleOptions.get(0);
                        vehicleText.setText(selectedVehicle.getVehicleNo());
                        reloadReport();
                    }
                    if (status == 1) {
                        showVehiclePicker(vehicleText, vehicleOptions);
                    }
                } else {
                    // When vehicleOptions already exists, fetched vehicles are appended after its
                    // entries. The default branch's all-vehicles placeholder therefore stays
                    // first.
                    if (fetchedVehicles != null) {
                        vehicleOptions.addAll(fetchedVehicles);
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                postDismissDelayed();
                showError(errorMessage);
            }
        });
    }

    /**
     * Flag 1 colors selectedButton blue and otherButton gray. Flag -1 colors both gray, used after
     * a date is picked by hand. Any other value colors otherButton blue.
     */
    public final void highlightButtons(Button selectedButton, Button otherButton, int flag) {
        if (flag == 1) {
            selectedButton.setTextColor(getResources().getColor(R.color.toolbar_blue));
            otherButton.setTextColor(getResources().getColor(R.color.gray_400));
        } else if (flag == -1) {
            selectedButton.setTextColor(getResources().getColor(R.color.gray_400));
            otherButton.setTextColor(getResources().getColor(R.color.gray_400));
        } else {
            selectedButton.setTextColor(getResources().getColor(R.color.gray_400));
            otherButton.setTextColor(getResources().getColor(R.color.toolbar_blue));
        }
    }

    //     DatePicker
    public void showDatePicker(int status) {
        // The dialog opens on today's year, month and day.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                (view, pickedYear, monthOfYear, dayOfMonth) -> {
                    // monthOfYear is zero-based, so add 1 for human-readable format
                    selectedDate = (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth) + "-" + pickedYear;
                    // Month index 2 with day 7 gives selectedDate "03-07-" plus the year. The
                    // header text shows "07-03-" plus the year, and the input shows "07", the
                    // short month name and the year. The day buttons both turn gray and the report
                    // reloads.
                    if (status == 1) {
                        fromDate = selectedDate;
                        fromDateText.setText(String.valueOf(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth).concat("-")
                                .concat(String.valueOf(monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)))
                                .concat("-").concat(String.valueOf(pickedYear)));
                        startDateInput.setText(String.valueOf(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth).concat(" ")
                                .concat(FleetDisplayUtils.getShortMonthName(monthOfYear))
                                .concat(" ").concat(String.valueOf(pickedYear)));
                        highlightButtons(startTodayButton, startYesterdayButton, -1);
                    } else {
                        toDate = selectedDate;
                        toDateText.setText(String.valueOf(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth).concat("-")
                                .concat(String.valueOf(monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)))
                                .concat("-").concat(String.valueOf(pickedYear)));
                        endDateInput.setText(String.valueOf(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth).concat(" ")
                                .concat(FleetDisplayUtils.getShortMonthName(monthOfYear))
                                .concat(" ").concat(String.valueOf(pickedYear)));
                        highlightButtons(endTodayButton, endYesterdayButton, -1);
                    }
                    // each time user changes filter need to reload
                    reloadReport();
                },
                year,
                month,
                day
        );
        // The to picker cannot go before the chosen from day or after today. If fromDate fails to
        // parse, the minimum stays at the current time, so only today can be picked.
        if (status != 1) {
            datePickerDialog.setTitle("To date");
            Date selectedFromDate = new Date();
            try {
                DateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
                selectedFromDate = inputFormat.parse(fromDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (selectedFromDate != null) {
                datePickerDialog.getDatePicker().setMinDate(selectedFromDate.getTime());
            }
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        } else {
            // Allow dates from one month ago up to today
            Calendar printDate = Calendar.getInstance();
            // The from picker allows days from one calendar month ago up to today.
            printDate.add(Calendar.MONTH, -1);
            Date minDate = printDate.getTime();
            datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        datePickerDialog.show();
    }

    /**
     * Always includes VehicleID, so with the all-vehicles placeholder selected the zero id is
     * sent. On a JSONException an empty object is returned.
     */
    public JSONObject buildVehicleRequest() {
        JSONObject rootObject = new JSONObject();
        try {
            // Add key-value pairs to the root object
            rootObject.put("ClientID", clientId);
            rootObject.put("VehicleID", selectedVehicle.getVehicleID());
            rootObject.put("FromDate", fromDateTime);
            rootObject.put("ToDate", toDateTime);
            return rootObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * PartnerID is always included. VehicleID is added only when vehicleSelected is true, so "all
     * vehicles" requests leave it out.
     */
    public JSONObject buildClientRequest() {
        JSONObject rootObject = new JSONObject();
        try {
            // Add key-value pairs to the root object
            rootObject.put("ClientID", clientId);
            rootObject.put("PartnerID", partnerId);
            rootObject.put("FromDate", fromDateTime);
            if (vehicleSelected)
                rootObject.put("VehicleID", selectedVehicle.getVehicleID());
            rootObject.put("ToDate", toDateTime);
            return rootObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    /**
     * Two steps: fetch the temperature alert setting for the vehicle and alert type, then the
     * sensor report. On error the sensor report is still requested through sendRequest, and
     * temperatureSetting keeps its previous value.
     */
    public final void loadTemperatureAlert(int vehicleAlertTypeId) {
        showProgressNotCancelable();
        HashMap<String, String> params = new HashMap<>();
        params.put("vehicleId", selectedVehicle.getVehicleID());
        params.put("clientId", clientId);
        params.put("partnerId", partnerId);
        params.put("vehicleAlertTypeId", String.valueOf(vehicleAlertTypeId));
        AppUtils.fetchTemperatureAlertSetting(this, params, new ResponseCallback() {
            @Override
            public void onResponse(Object responseData) {
                TemperatureSensorAlertSetting setting1 = (TemperatureSensorAlertSetting) responseData;
                temperatureSetting = setting1;
                // Progress is shown again before the second request starts.
                showProgressNotCancelable();
                AppUtils.fetchTemperatureSensorReport(ReportActivity.this, buildVehicleRequest(), new TemperatureActivityCallback(ReportActivity.this));
            }

            @Override
            public void onError(String errorMessage) {
                params.clear();
                sendRequest(ReportActivity.this);
            }
        });
    }

    /**
     * Requests the sensor report for the given activity using its current vehicle request body.
     */
    public static void sendRequest(ReportActivity activity) {
        activity.showProgressNotCancelable();
        AppUtils.fetchTemperatureSensorReport(activity, activity.buildVehicleRequest(), new TemperatureActivityCallback(activity));
    }

    /**
     * Follows the same pattern as loadTolls but sends through AppUtils. Results are sorted with
     * TrafficFine.timeSort before being shown.
     */
    public final void loadTrafficFines() {
        showProgressNotCancelable();
        HashMap<String, String> params = new HashMap<>();
        params.put("VehicleId", selectedVehicle.getVehicleID());
        params.put("ClientId", clientId);
        params.put("FromDate", fromDateTime);
        params.put("ToDate", toDateTime);
        AppUtils.loadTrafficFines(this, params, new ResponseCallback() {
            @Override
            public void onResponse(Object responseData) {
                List<TrafficFine> fines = (List<TrafficFine>) responseData;
                postDismissDelayed();

                // A null or empty result shows the no-data view with a count of 0.
                if (fines != null && fines.size() > 0) {
                    showResultCount(true, fines.size());
                    DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, recyclerView);
                    Collections.sort(fines, TrafficFine.timeSort);
                    TrafficFineAdapter adapter = new TrafficFineAdapter(ReportActivity.this, fines);
                    recyclerView.setAdapter(adapter);
                } else {
                    showResultCount(false, 0);
                }
            }

            @Override
            public void onError(String errorMessage) {
                showError(errorMessage);
            }
        });
    }

    /**
     * Sends vehicleSelected, the selected student's id and the selected vehicle's id with the
     * date-time range. Each of them reflects the latest pick, or the empty objects from onCreate.
     */
    public final void loadStudentReport() {
        showProgressNotCancelable();
        AppUtils.loadTransportAlerts(this, vehicleSelected, selectedStudent.getStudentID(), selectedVehicle.getVehicleID(), fromDateTime, toDateTime, new ResponseCallback() {
            @Override
            public void onResponse(Object responseData) {
                List historyList = (List) responseData;
                postDismissDelayed();
                if (historyList != null && historyList.size() > 0) {
                    showResultCount(true, historyList.size());
                    // The list is reversed in place, so the adapter shows the entries in the
                    // opposite order from the response.
                    Collections.reverse(historyList);
                    if (recyclerView != null) {
                        recyclerView.setAdapter(new TransportationAlertAdapter(ReportActivity.this, historyList));
                        DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, recyclerView);
                    }
                } else {
                    showResultCount(false, 0);
                }
            }

            @Override
            public void onError(String errorMessage) {
                postDismissDelayed();
                showError(errorMessage);
            }
        });

    }

    /**
     * Reads isToday into dateFilter, plus the FromDate and ToDate days and two display strings,
     * from the bundle. The header shows today or yesterday for 1 or -1 and the display range
     * otherwise, while the subtitle always shows the range. The time suffixes are left as they are
     * before reloading.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            dateFilter = savedInstanceState.getInt("isToday");
            fromDate = savedInstanceState.getString("FromDate");
            toDate = savedInstanceState.getString("ToDate");
        }
        dateText.setText(dateFilter == 1 ? getString(R.string.today) : dateFilter == -1 ? getString(R.string.yesterday) :
                savedInstanceState.getString("DisplayFromDate") + " - " + savedInstanceState.getString("DisplayToDate"));
        subtitleText.setText(savedInstanceState.getString("DisplayFromDate") + " - " + savedInstanceState.getString("DisplayToDate"));
        reloadReport();
    }

    /**
     * reloadReport rebuilds fromDateTime from fromDate and fromTimeSuffix, so the value assigned
     * in either branch here is replaced before any request is sent.
     */
    public final void setStartDate(boolean today) {
        if (today) {
            fromDate = DateUtils.formatToday(dateFormat);
            fromDateTime = fromDate + " " + fromTimeSuffix;
            startDateInput.setText(FleetDisplayUtils.formatDate(new Date(), "dd MMM yyyy", this));
        } else {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -1);
            fromDate = dateFormat.format(cal.getTime());
            fromDateTime = fromDate + " " + fromTimeSuffix;
            startDateInput.setText(FleetDisplayUtils.formatDate(cal.getTime(), "dd MMM yyyy", this));
        }
        reloadReport();
    }

    /**
     * Toggles between list and no-data views and records the count. The toolbar count updates only
     * once the menu has created countView.
     */
    public void showResultCount(boolean resultFound, int count) {
        resultCount = count;
        if (resultFound) {
            noDataView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
        if (countView != null) {
            countView.setText(String.valueOf(count));
        }
    }
    /**
     * Only toDate and the input text change here; reloadReport builds toDateTime from toDate and
     * the current suffix.
     */
    public final void setEndDate(boolean today) {
        if (today) {
            toDate = DateUtils.formatToday(dateFormat);
            endDateInput.setText(FleetDisplayUtils.formatDate(new Date(), "dd MMM yyyy", this));
        } else {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -1);
            toDate = dateFormat.format(cal.getTime());
            endDateInput.setText(FleetDisplayUtils.formatDate(cal.getTime(), "dd MMM yyyy", this));
        }
        reloadReport();
    }

    /**
     * Sets both days to today and restores the full-day suffixes, then reloads. Callers that use
     * it include onCreate and the Today and Custom tabs.
     */
    public void resetDates() {
        fromDate = toDate = DateUtils.formatToday(dateFormat);
        fromTimeSuffix = " 00:00:00";
        toTimeSuffix = " 23:59:59";
        reloadReport();
    }

}
