/*
 * Handles the incident list response for the report activity. On success it stores and sorts the
 * list, shows its count, and builds an IncidentAdapter from the activity's filter for the current
 * spinner position. It then attaches an IncidentRowListener that holds the sorted list. A null or
 * empty result only shows a zero count, and an error shows the reason.
 */
package app.chart;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblavia.fleetroot.model.Incident;
import com.oblavia.fleetroot.reports.ReportActivity;

import app.adapter.IncidentAdapter;
import app.util.ResponseCallback;
import app.util.DateUtils;

import java.util.Collections;
import java.util.List;

public class ReportListResponseHandler implements ResponseCallback {
    public final ReportActivity activity;

    public ReportListResponseHandler(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        final List<Incident> list = (List<Incident>) object;
        // Progress is dismissed before branching, so it closes for empty and non-empty results
        // alike.
        activity.postDismissDelayed();
        if(list != null && list.size() > 0) {
            activity.incidents = list;
            activity.showResultCount(true, list.size());
            // The list is sorted in place after it is stored in activity.incidents, so the stored
            // reference is sorted as well.
            Collections.sort(list, Incident.timeSort);
            DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, activity.recyclerView);
            activity.listAdapter = new IncidentAdapter(activity, activity.filterIncidents(activity.filterSpinner.getSelectedItemPosition()));
            activity.recyclerView.setAdapter(activity.listAdapter);
            // The listener is given after the adapter is set, and it receives the full sorted list
            // rather than the filtered list shown by the adapter.
            activity.listAdapter.listener = new IncidentRowListener(this, list);
        } else {
            activity.showResultCount(false, 0);
        }
    }

    @Override
    public void onError(String reason) {
        activity.postDismissDelayed();
        activity.showError(reason);
    }
}
