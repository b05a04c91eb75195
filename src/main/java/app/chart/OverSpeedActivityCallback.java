/*
 * Shows over-speed reports in the report activity. Progress is dismissed first, and an empty or
 * null list only shows a zero count. Otherwise the list is sorted by time and bound to an adapter
 * on a vertical layout with line dividers. The result count is shown after binding, and a listener
 * opens the tapped row's position on a map.
 */
package app.chart;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblavia.fleetroot.model.OverSpeedReport;
import com.oblavia.fleetroot.reports.ReportActivity;

import app.util.DateUtils;

import app.adapter.LineDividerDecoration;
import app.adapter.OverSpeedAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class OverSpeedActivityCallback implements ResponseCallback {
    public final ReportActivity activity;

    public OverSpeedActivityCallback(ReportActivity reportActivity) {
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
        // The list is sorted in place before the adapter and listener receive it, so the positions
        // of both follow time order.
        Collections.sort(list, OverSpeedReport.timeSort);
        OverSpeedAdapter overSpeedAdapter = new OverSpeedAdapter(this.activity, list);
        DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, this.activity.recyclerView);
        // A divider decoration is added on each successful response, on top of any decorations the
        // recycler view already has.
        this.activity.recyclerView.addItemDecoration(new LineDividerDecoration(this.activity));
        this.activity.recyclerView.setAdapter(overSpeedAdapter);
        this.activity.showResultCount(true, list.size());
        // The listener is stored in the adapter's itemClickListener field, and it is assigned only
        // after the adapter is already attached.
        overSpeedAdapter.itemClickListener = new OverSpeedActivityLocationClickListener(this, list);
    }

    @Override
    public void onError(String errorMessage) {
        this.activity.postDismissDelayed();
        this.activity.showError(errorMessage);
    }
}
