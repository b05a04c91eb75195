/*
 * Handles the idling report response for ReportActivity by hiding progress, showing the result
 * count, sorting rows by IdlingReport.duration and installing an adapter whose location taps go to
 * IdlingActivityRowListener. An error only hides progress and shows the message.
 */
package app.chart;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblavia.fleetroot.model.IdlingReport;
import com.oblavia.fleetroot.reports.ReportActivity;

import app.util.DateUtils;

import app.adapter.IdlingReportAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class IdlingActivityCallback implements ResponseCallback<List<IdlingReport>> {
    public final ReportActivity activity;

    public IdlingActivityCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(List<IdlingReport> response) {

        // Dismissal is requested on both the data path and the empty path, so progress is hidden
        // whether or not rows arrive.
        activity.postDismissDelayed();
        if (response != null && response.size() > 0) {
            activity.showResultCount(true, response.size());
            DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, activity.recyclerView);
            // Sorting comes before the adapter and listener are built, so adapter positions and
            // listener indexes follow the same order.
            Collections.sort(response, IdlingReport.duration);
            IdlingReportAdapter adapter = new IdlingReportAdapter(activity, response);
            activity.recyclerView.setAdapter(adapter);
            adapter.itemClickListener = new IdlingActivityRowListener(this, response);

        } else {
            // Null and empty responses both report zero results and leave the current adapter in
            // place.
            activity.showResultCount(false, 0);
        }

    }

    @Override
    public void onError(String message) {
        activity.postDismissDelayed();
        activity.showError(message);
    }
}
