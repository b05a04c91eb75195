/*
 * Shows POI reports in the report activity, using the ignition-stoppage model and adapter with a
 * POI label. Progress is dismissed first, and an empty or null list shows a zero count. Otherwise
 * the list is sorted by time, shown on a vertical layout, and given a listener that maps the start
 * or end point of a tapped row.
 */
package app.chart;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblavia.fleetroot.model.IgnitionStoppageReport;
import com.oblavia.fleetroot.reports.ReportActivity;

import app.util.DateUtils;

import app.adapter.IgnitionStoppageAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class PoiActivityCallback implements ResponseCallback {
    public final ReportActivity activity;

    public PoiActivityCallback(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public void onResponse(Object response) {
        List list = (List) response;
        this.activity.postDismissDelayed();
        if (list == null || list.size() <= 0) {
            this.activity.showResultCount(false, 0);
            return;
        }
        Collections.sort(list, IgnitionStoppageReport.timeSort);
        // The POI label makes the shared ignition adapter present these rows as POI entries.
        IgnitionStoppageAdapter ignitionStoppageAdapter = new IgnitionStoppageAdapter(this.activity, list, "POI");
        this.activity.showResultCount(true, list.size());
        DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, this.activity.recyclerView);
        this.activity.recyclerView.setAdapter(ignitionStoppageAdapter);
        // The listener holds the same sorted list as the adapter, so positions line up.
        ignitionStoppageAdapter.listener = new PoiActivityLocationClickListener(this, list);
    }

    @Override
    public void onError(String errorMessage) {
        this.activity.postDismissDelayed();
        this.activity.showError(errorMessage);
    }
}
