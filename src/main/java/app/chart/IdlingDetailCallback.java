/*
 * Handles the idling report response for ReportDetailFragment by hiding progress, showing the
 * count, sorting rows by IdlingReport.duration and attaching an adapter whose taps go to
 * IdlingDetailRowListener. An error hides progress and shows a toast.
 */
package app.chart;

import com.oblavia.fleetroot.model.IdlingReport;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.adapter.IdlingReportAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class IdlingDetailCallback implements ResponseCallback<List<IdlingReport>> {
    public final ReportDetailFragment fragment;

    public IdlingDetailCallback(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(List<IdlingReport> response) {

        // Dismissal comes first on both paths, so progress is hidden whether or not rows arrive.
        fragment.dismissProgressDelayed();
        if (response != null && response.size() > 0) {
            fragment.showResultCount(true, response.size());
            // The list is sorted in place before the adapter and listener get it, so adapter
            // positions and listener indexes match.
            Collections.sort(response,IdlingReport.duration);
            IdlingReportAdapter adapter = new IdlingReportAdapter(fragment.getContext(), response);
            fragment.rvReports.setAdapter(adapter);
            adapter.itemClickListener = new IdlingDetailRowListener(this, response);

        } else {
            // A null or empty response reports zero results and leaves the existing adapter
            // attached.
            fragment.showResultCount(false, 0);
        }
    }

    @Override
    public void onError(String message) {
        fragment.dismissProgressDelayed();
        fragment.showToast(message);
    }
}
