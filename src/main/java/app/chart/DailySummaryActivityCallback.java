/*
 * Fills the report activity's list with daily summaries from a response. The progress indicator is
 * dismissed first in every case. An empty or null list only reports zero results. Otherwise the
 * count is shown, and the list is sorted by time and given to a new adapter on a vertical layout.
 */
package app.chart;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblavia.fleetroot.model.DailySummary;
import com.oblavia.fleetroot.reports.ReportActivity;

import app.util.DateUtils;

import app.adapter.DailySummaryAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class DailySummaryActivityCallback implements ResponseCallback {
    public final ReportActivity activity;

    public DailySummaryActivityCallback(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public void onResponse(Object response) {
        List list = (List) response;
        this.activity.postDismissDelayed();
        // A size of zero or less counts as empty, so callers never see a positive count with no
        // rows.
        if (list == null || list.size() <= 0) {
            this.activity.showResultCount(false, 0);
            return;
        }
        this.activity.showResultCount(true, list.size());
        // Collections.sort reorders the response list in place, so the adapter receives the sorted
        // instance.
        Collections.sort(list, DailySummary.timeSort);
        DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, this.activity.recyclerView);
        this.activity.recyclerView.setAdapter(new DailySummaryAdapter(this.activity, list));
    }

    @Override
    public void onError(String errorMessage) {
        this.activity.postDismissDelayed();
        // Errors go to the activity's own error display rather than a toast.
        this.activity.showError(errorMessage);
    }
}
