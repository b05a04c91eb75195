/*
 * Shows over-speed reports in the report detail fragment. Progress is dismissed first, and an
 * empty or null list reports zero results. A non-empty list is sorted by time and bound to an
 * adapter whose click listener opens the row location. Errors appear as a toast. No layout manager
 * or divider is set here, unlike the activity version.
 */
package app.chart;

import com.oblavia.fleetroot.model.OverSpeedReport;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.adapter.OverSpeedAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class OverSpeedFragmentCallback implements ResponseCallback {
    public final ReportDetailFragment fragment;

    public OverSpeedFragmentCallback(ReportDetailFragment reportDetailFragment) {
        this.fragment = reportDetailFragment;
    }

    @Override // app.util.ResponseCallback
    public void onResponse(Object response) {
        List list = (List) response;
        this.fragment.dismissProgressDelayed();
        if (list == null || list.size() <= 0) {
            this.fragment.showResultCount(false, 0);
            return;
        }
        // Sorting in place before building the adapter keeps adapter positions and listener
        // lookups in the same order.
        Collections.sort(list, OverSpeedReport.timeSort);
        OverSpeedAdapter overSpeedAdapter = new OverSpeedAdapter(this.fragment.getContext(), list);
        this.fragment.rvReports.setAdapter(overSpeedAdapter);
        this.fragment.showResultCount(true, list.size());
        // The listener shares this sorted list and reaches the fragment through this callback.
        overSpeedAdapter.itemClickListener = new OverSpeedFragmentLocationClickListener(this, list);
    }

    @Override // app.util.ResponseCallback
    public void onError(String errorMessage) {
        this.fragment.dismissProgressDelayed();
        this.fragment.showToast(errorMessage);
    }
}
