/*
 * Stores a picked date on TemperatureVsTimeActivity, shows it in the activity's display format and
 * immediately requests a new temperature report.
 */
package app.chart;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.oblavia.fleetroot.reports.TemperatureVsTimeActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TemperatureDatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final TemperatureVsTimeActivity activity;

    public TemperatureDatePickerListener(TemperatureVsTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // monthOfYear is zero-based, so +1 is needed; for example, monthOfYear 0 and dayOfMonth 5
        // give a string starting "1/5/", which the pattern below still parses.
        activity.selectedDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;//changing date to selected date.
        //Showing the picked date in the display format

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        try {
            activity.tvFromDate.setText(activity.displayDateFormat.format(sdf.parse(activity.selectedDate)));
        } catch (Exception e) {
            // If parsing fails, the label keeps its old text, but selectedDate is already updated
            // and the report is still requested.
            e.printStackTrace();
        }

        // The static request runs after selectedDate is set, so it sees the new date.
        TemperatureVsTimeActivity.requestTemperatureReport(activity);
    }
}
