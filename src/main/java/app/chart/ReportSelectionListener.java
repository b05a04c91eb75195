/*
 * Keeps ReportActivity's incident list in step with a selection widget. A chosen position replaces
 * the adapter's incidents with activity.filterIncidents(position) and updates the count, while
 * clearing the selection restores the full list without touching the count. Both callbacks do
 * nothing until the activity has a listAdapter.
 */
package app.chart;

import android.view.View;
import android.widget.AdapterView;

import com.oblavia.fleetroot.reports.ReportActivity;

public class ReportSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ReportActivity activity;

    public ReportSelectionListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        if (activity.listAdapter != null) {
            activity.listAdapter.setIncidents(activity.filterIncidents(position));
            // The count is shown with its size only for a non-empty list; a null or empty result
            // reports false and 0.
            if (activity.listAdapter.incidents != null
                    && activity.listAdapter.incidents.size() > 0)
                activity.showResultCount(true, activity.listAdapter.incidents.size());
            else
                activity.showResultCount(false, 0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        if (activity.listAdapter != null)
            activity.listAdapter.setIncidents(activity.incidents);
    }
}
