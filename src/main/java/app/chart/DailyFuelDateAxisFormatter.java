/*
 * Turns chart x-axis positions into day labels by treating each axis value as an index into a list
 * of daily fuel summaries and reformatting that summary's timestamp string.
 */
package app.chart;

import com.oblavia.fleetroot.model.DailyFuelKmSummary;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DailyFuelDateAxisFormatter implements IAxisValueFormatter {

    /**
     * Index i of this list supplies the label for axis value i, and the list is read afresh on
     * every label request.
     */
    public final List<DailyFuelKmSummary> summaries;

    public DailyFuelDateAxisFormatter(ReportDetailFragment reportActivity, List<DailyFuelKmSummary> summaries) {

        this.summaries = summaries;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        try {
            // Values at or past the list size give "0"; a value such as 2.7 passes when the list
            // has at least three entries and is truncated to index 2 below.
            if (value < summaries.size()) {
                SimpleDateFormat fromDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                Date date = fromDf.parse(summaries.get((int) value).getDate());
                // The label is a two-digit day and a short month name in the device's default
                // locale.
                SimpleDateFormat sdf=new SimpleDateFormat("dd MMM");
                return sdf.format(date);
            } else return "0";

        } catch (Exception e) {
            // A parse or lookup failure is printed, and the method then falls through to the final
            // "0".
            e.printStackTrace();
        }
        return "0";
    }
}
