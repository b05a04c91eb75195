/*
 * Reads the fragment's temperatureReports on every call, so labels follow the list's current
 * contents and not a copy taken at construction.
 */
package app.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.oblavia.fleetroot.reports.TemperatureVsTimeFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Labels an x-axis value with the time (HH:mm) of the fragment's reading at that index; past the
 * list or on a bad timestamp the label is "0".
 */
public class TemperatureVsTimeValueFormatter implements IAxisValueFormatter {

    public final TemperatureVsTimeFragment fragment;

    public TemperatureVsTimeValueFormatter(TemperatureVsTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        try {
            // The float is compared before it is truncated: 2.7 with five reports passes and reads
            // index 2. A value between -1 and 0 reads index 0. Lower values throw on the lookup,
            // which the catch turns into "0".
            if (value < fragment.temperatureReports.size()) {
                // A timestamp whose time part is 14:05:30 gives "14:05". parse reads from the
                // start of the string and ignores any text after the seconds.
                Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                        .parse(fragment.temperatureReports.get((int) value).getTimestamp());
                return new SimpleDateFormat("HH:mm", Locale.US).format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }
}
