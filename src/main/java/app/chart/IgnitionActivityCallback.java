/*
 * Shows ignition reports in the report activity. Progress is dismissed first, and an empty or null
 * list yields a zero count. Otherwise the list is sorted by time, bound to an adapter labelled
 * Ignition, and given a click listener that opens the tapped row's start or end location on a map.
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

public class IgnitionActivityCallback implements ResponseCallback {
    public final ReportActivity activity;

    public IgnitionActivityCallback(ReportActivity reportActivity) {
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
        this.activity.showResultCount(true, list.size());
        DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, this.activity.recyclerView);
        // Sorting happens before the adapter and the listener are built, so both see the same
        // time-ordered list.
        Collections.sort(list, IgnitionStoppageReport.timeSort);
        // The Ignition label is passed to the shared adapter, which is also used for POI reports
        // with a different label.
        IgnitionStoppageAdapter ignitionStoppageAdapter = new IgnitionStoppageAdapter(this.activity, list, "Ignition");
        this.activity.recyclerView.setAdapter(ignitionStoppageAdapter);
        // The listener holds the same sorted list that was given to the adapter, so a click
        // position is looked up in that order.
        ignitionStoppageAdapter.listener = new IgnitionActivityLocationClickListener(this, list);
    }

    @Override
    public void onError(String errorMessage) {
        this.activity.postDismissDelayed();
        this.activity.showError(errorMessage);
    }
}
