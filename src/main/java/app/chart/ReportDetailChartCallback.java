/*
 * Draws the report detail fragment's daily fuel data as a bar chart. With rows it hides the report
 * list and the no-data text, reverses the list, styles the legend and axes, labels the x axis with
 * dates and sets the chart data. With no rows it hides both the chart and the no-data text. Every
 * reply first schedules the progress dismissal, and an error shows a toast.
 */
package app.chart;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class ReportDetailChartCallback implements ResponseCallback {
    public final ReportDetailFragment fragment;

    public ReportDetailChartCallback(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        List dailyFuelData = (List) response;
        fragment.dismissProgressDelayed();
        if (dailyFuelData != null && dailyFuelData.size() != 0) {
            fragment.showResultCount(false, dailyFuelData.size());
            // The chart takes the space on its own: the no-data text and the report list are
            // hidden before it is made visible.
            fragment.tvNoData.setVisibility(View.GONE);
            fragment.rvReports.setVisibility(View.GONE);
            // This reverses the caller's list in place. The date formatter and both chart builds
            // below receive this same reversed list.
            Collections.reverse(dailyFuelData);
            fragment.mChart.setVisibility(View.VISIBLE);

            fragment.mChart.getDescription().setEnabled(false);
            fragment.mChart.setBackgroundColor(Color.WHITE);
            fragment.mChart.setDrawGridBackground(false);
            fragment.mChart.setDrawBarShadow(false);
            fragment.mChart.setHighlightFullBarEnabled(false);
            Legend l = fragment.mChart.getLegend();
            l.setWordWrapEnabled(true);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            AxisBase rightAxis = fragment.mChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setAxisMinimum(0f);
            AxisBase leftAxis = fragment.mChart.getAxisLeft();
            leftAxis.setDrawGridLines(false);
            // Both value axes start at 0, so bars are measured from zero.
            leftAxis.setAxisMinimum(0f);
            XAxis xAxis = fragment.mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
            xAxis.setAxisMinimum(0f);
            // A minimum of 0 and a step of 1 give one x label per whole value. Each label is
            // produced by the formatter from the reversed list.
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(new DailyFuelDateAxisFormatter(fragment, dailyFuelData));
            // Adds a quarter unit to the x maximum of freshly built data; a maximum of 6 gives 6.25.
            xAxis.setAxisMaximum(fragment.buildFuelChartData(dailyFuelData).getXMax() + 0.25f);
            // The data is built again here instead of reusing the instance measured above, so the
            // builder runs twice per reply.
            fragment.mChart.setData(fragment.buildFuelChartData(dailyFuelData));
            // Axis labels are centred between whole x steps instead of sitting on them.
            fragment.mChart.getXAxis().setCenterAxisLabels(true);
            fragment.mChart.invalidate();
            if (fragment.mChart != null) {
                fragment.mChart.invalidate();
            }
        } else {
            fragment.showResultCount(false, 0);
            fragment.mChart.setVisibility(View.GONE);
            // In the empty case the report list's visibility is left as it was.
            fragment.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message) {
        fragment.dismissProgressDelayed();
        fragment.showToast(message);
    }
}
