/*
 * Turns a chart x-axis value into a day-and-month label. It treats the value as an index into the
 * daily fuel list and reformats that entry's timestamp, falling back to the label "0".
 */
package app.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.oblavia.fleetroot.model.DailyFuelKmSummary;
import com.oblavia.fleetroot.reports.ReportActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateAxisValueFormatter implements IAxisValueFormatter {

    public final List dataList;

    /**
     * The report activity argument is not stored. The list is read each time a label is drawn, so
     * later changes to it change the labels.
     */
    public DateAxisValueFormatter(ReportActivity reportActivity, List dataList) {
        this.dataList = dataList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String formatted;
        try {
            formatted = "0";
            // A fractional value is truncated, so 2.5 reads index 2. A value at or past the list
            // size keeps "0".
            if (value < dataList.size()) {
                DailyFuelKmSummary data = (DailyFuelKmSummary) dataList.get((int) value);
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                Date date = inputFormat.parse(data.getDate());
                // The output format uses the device's default locale, while the parser above is
                // fixed to the US locale.
                formatted = String.valueOf(new SimpleDateFormat("dd MMM").format(date));
            }
        } catch (Exception e) {
            formatted = "0";
            e.printStackTrace();
        }

        return formatted;
    }
}
