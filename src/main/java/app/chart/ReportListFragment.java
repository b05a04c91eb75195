/*
 * Shows the list of reports, hides whole report sections according to the stored user's
 * subscription type, and turns a tap on a report row into a configured screen. onCreateView finds
 * the rows and registers this fragment as their click listener. onClick maps the tapped view's id
 * to report keys and a date window in a Bundle. It then hands the chosen fragment to the host
 * through the FragmentCallback captured in onAttach. The temperature-vs-time row is the one case
 * that starts an activity directly. While shown, the fragment empties the options menu.
 */
package app.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.reports.ReportDetailFragment;
import com.oblavia.fleetroot.reports.TemperatureVsTimeActivity;

import androidx.databinding.DataBindingUtil;

import app.util.DateUtils;
import app.report.analytics.DeliveryAnalyticsFragment;
import app.databinding.FragmentReportsBinding;
import app.callbacks2.FragmentCallback;
import app.util.PreferenceStore;
import app.util.ProgressFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * addToCalendar and setInCalendar, called unqualified in onClick, are inherited through
 * ProgressFragment.
 */
public class ReportListFragment extends ProgressFragment implements View.OnClickListener {
    /**
     * Set in onAttach only when the host implements FragmentCallback; while it is null, onClick
     * builds arguments but dispatches nothing.
     */
    public FragmentCallback navigator;
    /**
     * Host context saved in onAttach; onClick uses it to build the Intent for
     * TemperatureVsTimeActivity.
     */
    public Context context;

    /**
     * The row fields are filled and given listeners in onCreateView, and expenseReportRow is also
     * hidden there; onClick identifies rows by view id, not through these references.
     */
    public TableRow ignitionStoppageRow;
    public TableRow poiToPoiRow;
    public TableRow dailySummaryRow;
    public TableRow incidentRow;
    public RelativeLayout idleRow, speedViolationRow, fuelSummaryRow, distanceVsFuelRow, eventVsTimeRow;
    public RelativeLayout temperatureSensorRow, temperatureVsTimeRow, tripRow, transportAlertRow, stoppageReportRow;
    public RelativeLayout tollsRow, trafficFinesRow, expenseReportRow;

    /**
     * Data-binding handle to fragment_reports; it reaches the section headers and layouts toggled
     * per subscription type, and the delivery and task rows.
     */
    public FragmentReportsBinding binding;

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment from
     * saved state.
     */
    public ReportListFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reports,
                container, false);
        binding.executePendingBindings();
        // Lets LiveData-bound expressions in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        View view = binding.getRoot();
        // These rows come from findViewById on the binding root, while the delivery and task rows
        // below come from binding fields. Each one gets this fragment as its click listener, so
        // every tap goes through onClick.
        ignitionStoppageRow = view.findViewById(R.id.trIgnitionStoppage);
        poiToPoiRow = view.findViewById(R.id.trPoiToPoi);
        dailySummaryRow = view.findViewById(R.id.trDailySummary);
        incidentRow = view.findViewById(R.id.trIncident);
        idleRow = view.findViewById(R.id.relativeIdle);
        idleRow.setOnClickListener(this);
        ignitionStoppageRow.setOnClickListener(this);
        poiToPoiRow.setOnClickListener(this);
        dailySummaryRow.setOnClickListener(this);
        incidentRow.setOnClickListener(this);
        speedViolationRow = view.findViewById(R.id.rlSpeedViolation);
        speedViolationRow.setOnClickListener(this);
        fuelSummaryRow = view.findViewById(R.id.relativeFuelSummary);
        fuelSummaryRow.setOnClickListener(this);
        distanceVsFuelRow = view.findViewById(R.id.relativeDistanceVsFuelSummary);
        distanceVsFuelRow.setOnClickListener(this);
        eventVsTimeRow = view.findViewById(R.id.rlEventVsTime);
        eventVsTimeRow.setOnClickListener(this);
        temperatureSensorRow = view.findViewById(R.id.rlTemperatureSensor);
        temperatureSensorRow.setOnClickListener(this);
        temperatureVsTimeRow = view.findViewById(R.id.rlTemperatureSensorVsTime);
        temperatureVsTimeRow.setOnClickListener(this);
        stoppageReportRow = view.findViewById(R.id.relativeStoppageReport);
        stoppageReportRow.setOnClickListener(this);
        transportAlertRow = view.findViewById(R.id.rlTransportAlert);
        transportAlertRow.setOnClickListener(this);
        tripRow = view.findViewById(R.id.rlTrip);
        tripRow.setOnClickListener(this);
        tollsRow = view.findViewById(R.id.rlTolls);
        tollsRow.setOnClickListener(this);
        trafficFinesRow = view.findViewById(R.id.rlTrafficFines);
        trafficFinesRow.setOnClickListener(this);
        expenseReportRow = view.findViewById(R.id.rlExpenseReport);
        expenseReportRow.setOnClickListener(this);

        // The four delivery and task rows also route through onClick, where only their view ids
        // decide the case.
        binding.deliverySummaryRow.setOnClickListener(this);
        binding.deliveryPerformanceRow.setOnClickListener(this);
        binding.taskDistributionRow.setOnClickListener(this);
        binding.taskHeatMapRow.setOnClickListener(this);
        // requireActivity throws if the fragment is detached; onCreateView only runs while
        // attached.
        UserInfo user = PreferenceStore.getUserInfo(requireActivity());
        // The report sections shown depend on the user's subscription type
        switch (user.getSubscriptionType()) {
            // Types 1, 5, 10 and 7 hide the expense label and row, then fall through and also hide
            // the delivery section. For example, type 5 loses both the expense and delivery
            // reports, while type 3 loses only delivery.
            case 1:
            case 5:
            case 10:
            case 7:
                binding.expenseReportLabel.setVisibility(View.GONE);
                expenseReportRow.setVisibility(View.GONE);
                // fall through
            case 2:
            case 3:
            case 4:
            case 8:
            case 6:
            case 9:
                // Reached directly by types 2, 3, 4, 8, 6 and 9, and by fall-through from the
                // group above; the break stops before the type 13 branch.
                binding.deliveryReportsHeader.setVisibility(View.GONE);
                binding.deliveryReportsLayout.setVisibility(View.GONE);
                break;
            // Type 13 is the inverse: it hides the fleet, vehicle, sensor and fuel sections and
            // shows the delivery and task sections.
            case 13:
                binding.fleetReportsHeader.setVisibility(View.GONE);
                binding.fleetReportsLayout.setVisibility(View.GONE);
                binding.vehicleReportsHeader.setVisibility(View.GONE);
                binding.vehicleReportsLayout.setVisibility(View.GONE);
                binding.sensorReportsHeader.setVisibility(View.GONE);
                binding.sensorReportsLayout.setVisibility(View.GONE);
                binding.fuelReportsHeader.setVisibility(View.GONE);
                binding.fuelReportsLayout.setVisibility(View.GONE);
                binding.fuelReportsLayout.setVisibility(View.GONE);

                // Visibility is set explicitly, so type 13 shows these sections whatever
                // visibility the layout declares.
                binding.deliveryReportsHeader.setVisibility(View.VISIBLE);
                binding.deliverySummaryRow.setVisibility(View.VISIBLE);
                binding.deliveryPerformanceRow.setVisibility(View.VISIBLE);
                binding.deliveryPerformanceRow.setVisibility(View.VISIBLE);
                binding.taskReportsHeader.setVisibility(View.VISIBLE);
                binding.taskReportsLayout.setVisibility(View.VISIBLE);
                binding.deliveryReportsLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Any subscription type not listed, such as 0, 11 or 12, leaves every section at its
        // layout-defined visibility.
        return view;
    }

    /**
     * Captures the host as context and, when it implements FragmentCallback, as navigator. A
     * failed cast is swallowed, so a host without the interface can still show the list, only
     * without fragment navigation.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            navigator = (FragmentCallback) context;
        } catch (Exception ignore) {
        }
    }

    /**
     * Builds the arguments for the tapped report row. Keys: ReportStatus, a distinct integer per
     * report; ReportID, a string resource id; isToday; FromDate/ToDate in MM/dd/yyyy; and
     * DisplayFromDate/DisplayToDate in dd MMM yyyy. The expense, task-distribution and heat-map
     * cases swap in their own fragment. The temperature-vs-time case clears it and launches an
     * activity.
     */
    @Override
    public void onClick(View view) {
        // A fresh Bundle and default fragment on every click, so no arguments carry over from an
        // earlier tap.
        Bundle bundle = new Bundle();
        Fragment fragment = new ReportDetailFragment();
        // An id that no case matches leaves the default ReportDetailFragment with an empty bundle,
        // and it is still dispatched below.
        switch (view.getId()) {
            // Cases with isToday -1 put the result of addToCalendar(Calendar.DATE, -1) into all
            // four date keys, so FromDate equals ToDate and the window is a single day. Each key
            // makes its own addToCalendar call.
            case R.id.trPoiToPoi:
                bundle.putInt("ReportStatus", 1);
                bundle.putInt("ReportID", R.string.poi_to_poi);
                bundle.putInt("isToday", -1);
                // Locale.US keeps ASCII digits and English month abbreviations whatever the device
                // locale. The same day reads as two-digit month/day/year in FromDate and as day,
                // three-letter month, year in DisplayFromDate.
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                break;
            case R.id.trDailySummary:
                bundle.putInt("ReportStatus", 2);
                bundle.putInt("ReportID", R.string.daily_fleet_performance);
                bundle.putInt("isToday", -1);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                break;
            // The incident report is the only case with isToday 1; all four keys come from new
            // Date(), so the window is the current day.
            case R.id.trIncident:
                bundle.putInt("ReportStatus", 7);
                bundle.putInt("ReportID", R.string.incident_report);
                bundle.putInt("isToday", 1);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
                // DateFormat.format(Object) accepts the millisecond long from getTime() as well as
                // a Date, so this line and the next give the same text.
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date().getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
                break;
            case R.id.rlSpeedViolation:
                bundle.putInt("ReportStatus", 4);
                bundle.putInt("ReportID", R.string.speed_violation);
                bundle.putInt("isToday", -1);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                break;
            // Transport alert and trip put only ReportStatus and ReportID, with no isToday or date
            // keys, so the receiving fragment finds those keys absent.
            case R.id.rlTransportAlert:
                bundle.putInt("ReportStatus", 5);
                bundle.putInt("ReportID", R.string.transport_alert);
                break;
            case R.id.rlTrip:
                bundle.putInt("ReportStatus", 6);
                bundle.putInt("ReportID", R.string.trip_report);
                break;
            case R.id.trIgnitionStoppage:
                bundle.putInt("ReportStatus", 3);
                bundle.putInt("isToday", -1);
                bundle.putInt("ReportID", R.string.trip_route_report);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                break;
            case R.id.relativeFuelSummary:
                bundle.putInt("ReportStatus", 8);
                bundle.putInt("ReportID", R.string.fuel_consumption_summary);
                bundle.putInt("isToday", -1);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                break;
            case R.id.relativeDistanceVsFuelSummary:
                bundle.putInt("ReportStatus", 9);
                bundle.putInt("ReportID", R.string.distance_vs_fuel);
                bundle.putInt("isToday", -1);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                break;
            case R.id.relativeIdle:
                bundle.putInt("ReportStatus", 10);
                bundle.putInt("ReportID", R.string.idling_log);
                bundle.putInt("isToday", -1);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                break;
            case R.id.rlEventVsTime:
                bundle.putInt("ReportStatus", 15);
                bundle.putInt("ReportID", R.string.event_vs_time);
                bundle.putInt("isToday", -1);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                break;
            // Clearing fragment skips the dispatch below. The activity is started with the context
            // saved in onAttach, so this path works even when navigator is null.
            case R.id.rlTemperatureSensorVsTime:
                fragment = null;
                startActivity(new Intent(context, TemperatureVsTimeActivity.class));
                // overridePendingTransition must follow startActivity so these enter and exit
                // animations apply to that launch.
                getActivity().overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                break;
            case R.id.rlTemperatureSensor:
                bundle.putInt("ReportStatus", 11);
                bundle.putInt("ReportID", R.string.temperature_sensor_report);
                bundle.putInt("isToday", -1);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                break;
            case R.id.relativeStoppageReport:
                bundle.putInt("ReportStatus", 12);
                bundle.putInt("ReportID", R.string.stoppage_parking_log);
                bundle.putInt("isToday", -1);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                break;
            case R.id.rlTolls:
                bundle.putInt("ReportStatus", 14);
                bundle.putInt("ReportID", R.string.tolls);
                bundle.putInt("isToday", -1);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -1).getTime()));
                break;
            // Traffic fines uses isToday 0 and a window from addToCalendar(Calendar.DATE, -29) to
            // new Date(). Read as a day offset from today, this covers 30 days counting both ends.
            case R.id.rlTrafficFines:
                bundle.putInt("ReportStatus", 13);
                bundle.putInt("ReportID", R.string.traffic_fines);
                bundle.putInt("isToday", 0);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -29).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -29).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
                break;
            // The expense row opens ExpenseReportFragment rather than ReportDetailFragment, with
            // the same 30-day window and isToday 0 as traffic fines.
            case R.id.rlExpenseReport:
                fragment = new ExpenseReportFragment();
                bundle.putInt("ReportStatus", 16);
                bundle.putInt("ReportID", R.string.expense_report);
                bundle.putInt("isToday", 0);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -29).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -29).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
                break;
            // Task distribution and heat map both open DeliveryAnalyticsFragment and differ only
            // in ReportStatus and ReportID. A -6 day offset with today as ToDate gives a 7-day
            // window counting both ends.
            case R.id.rlTaskDistribustion:
                fragment = new DeliveryAnalyticsFragment();
                bundle.putInt("ReportStatus", 20);
                bundle.putInt("ReportID", R.string.task_distribution_map_report);
                bundle.putInt("isToday", 0);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -6).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -6).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
                break;
            case R.id.rlTaskHeatMap:
                fragment = new DeliveryAnalyticsFragment();
                bundle.putInt("ReportStatus", 19);
                bundle.putInt("ReportID", R.string.task_heatmap_report);
                bundle.putInt("isToday", 0);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -6).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(addToCalendar(Calendar.DATE, -6).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
                break;
            // The two delivery summary cases keep the default ReportDetailFragment and pass
            // Calendar.DAY_OF_MONTH and 1 to setInCalendar for FromDate, with today as ToDate.
            // Read as day 1 of the current month, the window on the 15th spans 15 days.
            case R.id.rlDailySummaryReport:
                bundle.putInt("ReportStatus", 17);
                bundle.putInt("ReportID", R.string.delivery_summary_report);
                bundle.putInt("isToday", 0);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(setInCalendar(Calendar.DAY_OF_MONTH, 1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(setInCalendar(Calendar.DAY_OF_MONTH, 1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
                break;
            case R.id.rlDeliveryPerformanceSummary:
                bundle.putInt("ReportStatus", 18);
                bundle.putInt("ReportID", R.string.delivery_performance_summary_report);
                bundle.putInt("isToday", 0);
                bundle.putString("FromDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(setInCalendar(Calendar.DAY_OF_MONTH, 1).getTime()));
                bundle.putString("ToDate", new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
                bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(setInCalendar(Calendar.DAY_OF_MONTH, 1).getTime()));
                bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
                break;
        }
        // Dispatch needs both a fragment, which is null only in the temperature-vs-time case, and
        // a navigator. Arguments are set first so the receiving fragment can read them once it is
        // created.
        if (fragment != null && navigator != null) {
            fragment.setArguments(bundle);
            navigator.onFragmentReady(fragment);
        }
    }

    /**
     * Opting into options-menu callbacks is what makes onCreateOptionsMenu below run for this
     * fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Removes every item already in the shared menu, including the host activity's, so no options
     * show over the report list; the default super implementation adds nothing back.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        // Runs on every view teardown; the view may be rebuilt later through onCreateView while
        // the fragment instance stays.
        DateUtils.release();
        super.onDestroyView();
    }
}
