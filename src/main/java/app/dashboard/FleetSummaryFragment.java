/*
 * Shows one vehicle's trip summary and a five-day fuel and distance bar chart, with swipe to
 * refresh. onCreateView wires the views, takes a view model scoped to this fragment and picks the
 * vehicle id from a GpsRecord argument. onViewCreated then requests the summary and observes two
 * LiveData values: showVehicleSummary fills the texts and pie chart, and updateBarChart rebuilds
 * the bar chart. onResume repeats both renderings from the stored fields, but only on the first
 * resume after a view is created. Each rendering path stops the refresh spinner.
 */
package app.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dashboard.DashboardViewModel;
import com.oblavia.fleetroot.model.DailyFuelSummary;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.VehicleSummary;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import app.util.CumulativeValueFormatter;
import app.util.PercentValueFormatter;
import app.util.FleetDisplayUtils;
import app.util.ProgressFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FleetSummaryFragment extends ProgressFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the "GpsRecord" argument; when present, its vehicle id replaces vehicleId.
     */
    public GpsRecord gpsRecord;
    /**
     * Last value given to showVehicleSummary; onResume redraws the texts and pie chart from it
     * when the view has just been created.
     */
    public VehicleSummary vehicleSummary;
    /**
     * Set true in onCreateView and cleared at the end of onResume, so the inline redraw in
     * onResume runs once per created view, not on every return to the foreground.
     */
    public boolean viewCreated = false;
    /**
     * Set in onAttach and used for the progress dialog, date and duration formatting and the value
     * formatters, so those calls need the fragment attached.
     */
    public Context context;
    public PieChart pieChart;
    public HorizontalBarChart barChart;
    public TextView runningDurationView, stoppedDurationView, idleDurationView, tripCountView, drivenKmsView;
    public SwipeRefreshLayout refreshLayout;
    public List<DailyFuelSummary> dailyFuelSummaries;
    /**
     * Used for loadVehicleSummary when no GpsRecord argument supplies an id.
     */
    public String vehicleId = "00000000-0000-0000-0000-000000000000";
    public DashboardViewModel viewModel;

    public FleetSummaryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fleet_summary, container, false);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        refreshLayout.setOnRefreshListener(this);
        // Reset for each created view; onResume's bar redraw uses whatever list is held here at
        // that time.
        dailyFuelSummaries = new ArrayList<>();
        TextView performanceLbl = view.findViewById(R.id.tvPerformanceIcon);
        TextView lastDaysReportLbl = view.findViewById(R.id.tvLastDaysReportIcon);
        barChart = view.findViewById(R.id.horizontalBarChart);
        runningDurationView = view.findViewById(R.id.tvRunningDuration);
        stoppedDurationView = view.findViewById(R.id.tvStoppedDuration);
        idleDurationView = view.findViewById(R.id.tvIdleDuration);
        pieChart = view.findViewById(R.id.piechart);
        tripCountView = view.findViewById(R.id.tvTripCount);
        drivenKmsView = view.findViewById(R.id.tvDrivenKms);
        // Scoped to this fragment, so the same view model and its LiveData survive view
        // recreation; onViewCreated relies on this being set first.
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        barChart.getDescription().setEnabled(false);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("GpsRecord"))
            gpsRecord = bundle.getParcelable("GpsRecord");
        if (gpsRecord != null)
            vehicleId = gpsRecord.getVehicleID();
        viewCreated = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after onCreateView redraws here; later resumes rely on the
        // LiveData observers.
        if (viewCreated) {
            VehicleSummary storedVS = vehicleSummary;
            vehicleSummary = storedVS;

            if (vehicleSummary != null) {

                try {
                    drivenKmsView.setText(vehicleSummary.getKmDriven() + " " + getString(R.string.kms));
                    tripCountView.setText(String.valueOf(vehicleSummary.getTripCount()));
                    float movingTime = FleetDisplayUtils.parseHoursDecimal(vehicleSummary.getTotalMovingTime());
                    float stoppageTime = FleetDisplayUtils.parseHoursDecimal(vehicleSummary.getTotalStopageTime());
                    float idealTime = FleetDisplayUtils.parseHoursDecimal(vehicleSummary.getTotalIdealTime());
                    runningDurationView.setText(FleetDisplayUtils.formatDurationText(vehicleSummary.getTotalMovingTime(), context));
                    stoppedDurationView.setText(FleetDisplayUtils.formatDurationText(vehicleSummary.getTotalStopageTime(), context));
                    idleDurationView.setText(FleetDisplayUtils.formatDurationText(vehicleSummary.getTotalIdealTime(), context));
                    setPieChartData(movingTime, idealTime, stoppageTime);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            refreshLayout.setRefreshing(false);
            // From here the bar chart is rebuilt exactly as updateBarChart does, using the stored
            // dailyFuelSummaries.
            List<DailyFuelSummary> temp = dailyFuelSummaries;
            Legend.LegendForm sqChart = Legend.LegendForm.SQUARE;
            barChart.clear();
            List<DailyFuelSummary> fts = temp;
            dailyFuelSummaries = fts;
            showProgressDialog(context);
            String[] dates = new String[5];
            Calendar calendar = Calendar.getInstance();
            Date currentDate = new Date();
            calendar.setTime(currentDate);
            for (int pos = 0; pos < dates.length; pos++) {
                calendar.add(Calendar.DATE, -1);
                dates[pos] = FleetDisplayUtils.formatDate(calendar.getTime(), "dd MMM yy", context);
            }

            List<String> datesList = new ArrayList<>(Arrays.asList(dates));
            XAxis xAxis = barChart.getXAxis();
            xAxis.setLabelCount(dates.length);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setValueFormatter((value, axis) -> {
                return datesList.get((int) value);
            });
            List<BarEntry> svals = new ArrayList<>();
            for (int h = 0; h < datesList.size(); h++) {
                if (fts != null && fts.size() > 0) {
                    double fuel = 0, distance = 0;
                    for (DailyFuelSummary ft : fts) {
                        String dt = FleetDisplayUtils.formatDateWithPattern(ft.getReportOn(), "dd MMM yy");
                        if (dt.contains(datesList.get(h))) {
                            fuel = fuel + ft.getFuelUsed();
                            distance = distance + ft.getDistance();
                        }
                    }
                    float[] vals = {(float) fuel, (float) distance};
                    BarEntry barEntry = new BarEntry(h, vals);
                    svals.add(barEntry);
                }
            }

            CumulativeValueFormatter formatter = new CumulativeValueFormatter(context);
            try {

                List<LegendEntry> ls = new ArrayList<>();
                ls.add(new LegendEntry(getString(R.string.fuel), sqChart, 8f, 3f, null, getResources().getColor(R.color.bar_red_color)));
                ls.add(new LegendEntry(getString(R.string.kms), sqChart, 8f, 3f, null, getResources().getColor(R.color.bar_green_color)));
                Legend l = barChart.getLegend();
                if (l == null) {
                    throw null;
                } else {
                    l.setCustom((LegendEntry[]) ls.toArray(new LegendEntry[ls.size()]));
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            String label = "Data Set";
            BarDataSet dataSet = new BarDataSet(svals, label);
            int[] _colors = {Color.argb(255, 239, 83, 80), Color.argb(255, 51, 199, 136)};
            dataSet.setColors(_colors);
            dataSet.setHighlightEnabled(false);
            dataSet.setValueFormatter(formatter);
            dataSet.setDrawValues(false);

            // create a data object with the data sets
            BarData data = new BarData(dataSet);
            data.setValueFormatter(new CumulativeValueFormatter(context));

            barChart.setData(data);
            barChart.setPinchZoom(false);
            barChart.setDoubleTapToZoomEnabled(false);
            barChart.invalidate(); // refresh
            refreshLayout.setRefreshing(false);
            dismissProgressDelayed();
        }
        // Cleared even when the block was skipped, so no later resume redraws until a new view is
        // created.
        viewCreated = false;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The request starts before the observers attach; LiveData delivers its latest value to
        // each observer once the view lifecycle is active.
        viewModel.loadVehicleSummary(vehicleId);
        // Bound to the view lifecycle, so these callbacks stop when the view is destroyed and
        // never touch released views.
        viewModel.vehicleSummary.observe(getViewLifecycleOwner(), this::showVehicleSummary);
        viewModel.fuelSummaries.observe(getViewLifecycleOwner(), this::updateBarChart);
    }

    /**
     * Draws three slices in the order moving, stopped, idle, coloured green, red and grey. The
     * parameters are ordered moving, idle, stop, unlike the slices. With percent values on, 6
     * moving, 1 idle and 3 stopped hours show as 60%, 30% and 10% for moving, stopped and idle.
     */
    public final void setPieChartData(float moving, float idle, float stop) {

        ArrayList<PieEntry> yValues = new ArrayList<>();
        yValues.add(new PieEntry(moving, 0));
        yValues.add(new PieEntry(stop, 1));
        yValues.add(new PieEntry(idle, 2));

        PieDataSet dataSet = new PieDataSet(yValues, "");
        dataSet.setColors(Color.rgb(156, 204, 101), Color.rgb(239, 83, 80), Color.rgb(91, 91, 91));

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentValueFormatter());
        pieChart.setData(pieData);
        // Slice values become percentages of the sum before the value formatter renders them.
        pieChart.setUsePercentValues(true);
        pieChart.setDescription(null);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawHoleEnabled(false);
        pieChart.animateY(1000);
        pieChart.setTouchEnabled(false);
        pieData.setValueTextSize(13f);
        pieData.setValueTextColor(Color.WHITE);
        pieChart.invalidate(); // refresh
    }

    /**
     * Rebuilds the stacked bar chart from the given list, with one bar per day for the five days
     * before today; each bar stacks that day's total fuel on its total distance. A null or empty
     * list gives a chart with no bars. Runs on every change to the view model's fuelSummaries.
     */
    public final void updateBarChart(List<DailyFuelSummary> temp) {
        Legend.LegendForm sqChart = Legend.LegendForm.SQUARE;
        barChart.clear();
        List<DailyFuelSummary> fts = temp;
        dailyFuelSummaries = fts;
        // Paired with dismissProgressDelayed at the end of this method.
        showProgressDialog(context);
        String[] dates = new String[5];
        Calendar calendar = Calendar.getInstance();
        Date currentDate = new Date();
        calendar.setTime(currentDate);
        // Steps back one day before each label, so the labels run newest first: if today is the
        // 10th, dates[0] is the 9th and dates[4] the 5th.
        for (int pos = 0; pos < dates.length; pos++) {
            calendar.add(Calendar.DATE, -1);
            dates[pos] = FleetDisplayUtils.formatDate(calendar.getTime(), "dd MMM yy", context);
        }

        List<String> datesList = new ArrayList<>(Arrays.asList(dates));
        XAxis xAxis = barChart.getXAxis();
        xAxis.setLabelCount(dates.length);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // An axis value is the bar index h, so truncating it to int selects that day's label.
        xAxis.setValueFormatter((value, axis) -> {
            return datesList.get((int) value);
        });
        List<BarEntry> svals = new ArrayList<>();
        for (int h = 0; h < datesList.size(); h++) {
            // The null and empty check sits inside the day loop, so with no data no entries are
            // added at all, rather than five zero bars.
            if (fts != null && fts.size() > 0) {
                double fuel = 0, distance = 0;
                for (DailyFuelSummary ft : fts) {
                    String dt = FleetDisplayUtils.formatDateWithPattern(ft.getReportOn(), "dd MMM yy");
                    // A record counts toward a day when its report date, formatted with the same
                    // pattern, contains that day's label, and matching records are summed: two
                    // records on the 9th with fuel 10 and 5 and distance 80 and 40 give that bar
                    // 15 stacked on 120.
                    if (dt.contains(datesList.get(h))) {
                        fuel = fuel + ft.getFuelUsed();
                        distance = distance + ft.getDistance();
                    }
                }
                // Two values make a stacked entry, fuel first and distance second, matching the
                // colour and legend order below.
                float[] vals = {(float) fuel, (float) distance};
                BarEntry barEntry = new BarEntry(h, vals);
                svals.add(barEntry);
            }
        }

        CumulativeValueFormatter formatter = new CumulativeValueFormatter(context);
        try {

            List<LegendEntry> ls = new ArrayList<>();
            ls.add(new LegendEntry(getString(R.string.fuel), sqChart, 8f, 3f, null, getResources().getColor(R.color.bar_red_color)));
            ls.add(new LegendEntry(getString(R.string.kms), sqChart, 8f, 3f, null, getResources().getColor(R.color.bar_green_color)));
            Legend l = barChart.getLegend();
            // A null legend reaches throw null, which raises a NullPointerException caught below,
            // so the chart is drawn without the custom legend.
            if (l == null) {
                throw null;
            } else {
                l.setCustom((LegendEntry[]) ls.toArray(new LegendEntry[ls.size()]));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String label = "Data Set";
        BarDataSet dataSet = new BarDataSet(svals, label);
        // Colours apply to the stack segments in order: red for fuel, green for distance.
        int[] _colors = {Color.argb(255, 239, 83, 80), Color.argb(255, 51, 199, 136)};
        dataSet.setColors(_colors);
        dataSet.setHighlightEnabled(false);
        dataSet.setValueFormatter(formatter);
        dataSet.setDrawValues(false);

        // create a data object with the data sets
        BarData data = new BarData(dataSet);
        data.setValueFormatter(new CumulativeValueFormatter(context));

        barChart.setData(data);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.invalidate(); // refresh
        // Also stops the swipe spinner, so a refresh that changes fuel data ends here too.
        refreshLayout.setRefreshing(false);
        dismissProgressDelayed();

    }

    /**
     * Stores the summary for onResume, then fills kilometres, trip count and the three durations
     * and draws the pie chart. A null summary leaves the views unchanged. Any exception while
     * parsing or formatting is printed and skipped, so the spinner is still stopped.
     */
    public final void showVehicleSummary(VehicleSummary vehicleSummary) {
        this.vehicleSummary = vehicleSummary;

        if (vehicleSummary != null) {
            try {
                drivenKmsView.setText(vehicleSummary.getKmDriven() + " " + getString(R.string.kms));
                tripCountView.setText(String.valueOf(vehicleSummary.getTripCount()));
                // Parsed to floats for the pie slices, while the text views get the formatted
                // strings.
                float movingTime = FleetDisplayUtils.parseHoursDecimal(vehicleSummary.getTotalMovingTime());
                float stoppageTime = FleetDisplayUtils.parseHoursDecimal(vehicleSummary.getTotalStopageTime());
                float idealTime = FleetDisplayUtils.parseHoursDecimal(vehicleSummary.getTotalIdealTime());
                runningDurationView.setText(FleetDisplayUtils.formatDurationText(vehicleSummary.getTotalMovingTime(), context));
                stoppedDurationView.setText(FleetDisplayUtils.formatDurationText(vehicleSummary.getTotalStopageTime(), context));
                idleDurationView.setText(FleetDisplayUtils.formatDurationText(vehicleSummary.getTotalIdealTime(), context));
                // Argument order matches setPieChartData's moving, idle, stop parameters.
                setPieChartData(movingTime, idealTime, stoppageTime);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Stops the swipe spinner whether or not a summary arrived.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        viewModel.loadVehicleSummary(vehicleId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
