/*
 * Reacts to the report-type spinner in the report activity. The first entry switches the prompt to
 * student selection, and any other entry switches it to vehicle selection. The vehicleSelected
 * flag is updated to match, and rows shown for the previous type are cleared.
 */
package app.chart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.reports.ReportActivity;

public class ReportTypeSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ReportActivity activity;

    public ReportTypeSelectionListener(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is the only one treated as the student type, and every later position counts
        // as a vehicle type.
        if (position == 0) {
            this.activity.vehicleText.setText(this.activity.getString(R.string.select_student));
            this.activity.vehicleSelected = false;
        } else {
            this.activity.vehicleText.setText(this.activity.getString(R.string.select_vehicle));
            this.activity.vehicleSelected = true;
        }
        // recyclerView may still be null before it is set up, so it is checked before its child
        // views are removed.
        ViewGroup viewGroup = this.activity.recyclerView;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
