/*
 * Receives the incident list for the report detail fragment. It stores the list, shows the count
 * and sorts it by time. It then builds an adapter from the fragment's filter for the selected
 * incident type and attaches a listener that opens a tapped incident on a map. An empty reply
 * shows a zero count, and an error shows a toast.
 */
package app.chart;

import com.oblavia.fleetroot.model.Incident;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.adapter.IncidentAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class IncidentListCallback implements ResponseCallback {
    public final ReportDetailFragment fragment;

    public IncidentListCallback(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        List list = (List) response;
        fragment.dismissProgressDelayed();
        if (list != null && list.size() > 0) {
            fragment.incidents = list;
            fragment.showResultCount(true, list.size());
            // The sort runs in place on the list just stored on the fragment, so
            // fragment.incidents is sorted as well before the type filter reads it.
            Collections.sort(list, Incident.timeSort);
            fragment.incidentFilter = new IncidentAdapter(fragment.getContext(),
                    fragment.filterIncidentsByType(fragment.spIncidentTypes.getSelectedItemPosition()));
            fragment.rvReports.setAdapter(fragment.incidentFilter);
            // The click listener receives the full sorted list, not the filtered list passed to
            // the adapter.
            fragment.incidentFilter.listener = new IncidentItemClickListener(this, list);
        } else {
            fragment.showResultCount(false, 0);
        }
    }

    @Override
    public void onError(String message) {
        fragment.dismissProgressDelayed();
        fragment.showToast(message);
    }
}
