/*
 * Draws the report activity's daily fuel data as a bar chart. With rows it shows the count,
 * reverses the list, styles the legend and axes, labels the x axis with dates from that list and
 * sets the chart data. With no rows it shows a zero count and hides the chart. Every reply first
 * schedules the progress dismissal, and an error also shows its message.
 */
package app.chart;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.reports.ReportActivity;

import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class ReportBarChartCallback implements ResponseCallback {
    public final ReportActivity activity;

    public ReportBarChartCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        List dailyFuelData = (List) response;
        activity.postDismissDelayed();
        // The chart view is looked up again on each reply and stored on the activity, so the empty
        // branch below can hide it as well.
        activity.fuelChart = activity.findViewById(R.id.viewBarChart1);
        if (dailyFuelData != null && dailyFuelData.size() != 0) {
            activity.showResultCount(true, dailyFuelData.size());
            // This reverses the caller's list in place. The date formatter and both chart builds
            // below receive this same reversed list.
            Collections.reverse(dailyFuelData);
            activity.fuelChart.setVisibility(View.VISIBLE);

            activity.fuelChart.getDescription().setEnabled(false);
            activity.fuelChart.setBackgroundColor(Color.WHITE);
            activity.fuelChart.setDrawGridBackground(false);
            activity.fuelChart.setDrawBarShadow(false);
            activity.fuelChart.setHighlightFullBarEnabled(false);
            Legend l = activity.fuelChart.getLegend();
            l.setWordWrapEnabled(true);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            AxisBase rightAxis = activity.fuelChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            // Both value axes start at 0, so bars are measured from zero.
            rightAxis.setAxisMinimum(0f);
            AxisBase leftAxis = activity.fuelChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            leftAxis.setAxisMinimum(0f);
            XAxis xAxis = activity.fuelChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
            xAxis.setAxisMinimum(0f);
            // With a minimum of 0 and a step of 1, x labels fall on whole numbers, which the date
            // formatter casts to list indexes. A value past the last row is labelled "0".
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(new DateAxisValueFormatter(activity, dailyFuelData));
            // Adds a quarter unit to the x maximum of freshly built data; a maximum of 6 gives 6.25.
            xAxis.setAxisMaximum(activity.buildFuelChart(dailyFuelData).getXMax() + 0.25f);
            // The data is built again here instead of reusing the instance measured above, so the
            // builder runs twice per reply.
            activity.fuelChart.setData(activity.buildFuelChart(dailyFuelData));
            // Axis labels are centred between whole x steps instead of sitting on them.
            activity.fuelChart.getXAxis().setCenterAxisLabels(true);
            activity.fuelChart.invalidate();
            if (activity.fuelChart != null) {
                activity.fuelChart.invalidate();
            }
        } else {
            activity.showResultCount(false, 0);
            // With no rows only the chart is hidden; the result count reports zero.
            activity.fuelChart.setVisibility(View.GONE);

        }
    }

    @Override
    public void onError(String message) {
        activity.postDismissDelayed();
        activity.showError(message);
    }
}
