/*
 * Shows daily summaries in the report detail fragment's list. The progress indicator is dismissed
 * before anything else, and an empty or null list only shows a zero count. A non-empty list is
 * sorted by time and bound to a new adapter. Errors appear as a toast.
 */
package app.chart;

import com.oblavia.fleetroot.model.DailySummary;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.adapter.DailySummaryAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class DailySummaryFragmentCallback implements ResponseCallback {
    public final ReportDetailFragment fragment;

    public DailySummaryFragmentCallback(ReportDetailFragment reportDetailFragment) {
        this.fragment = reportDetailFragment;
    }

    @Override // app.util.ResponseCallback
    public void onResponse(Object response) {
        List list = (List) response;
        this.fragment.dismissProgressDelayed();
        if (list != null && list.size() > 0) {
            this.fragment.showResultCount(true, list.size());
            Collections.sort(list, DailySummary.timeSort);
            // No layout manager is set here, so rvReports must already have one from the fragment
            // for rows to be laid out.
            this.fragment.rvReports.setAdapter(new DailySummaryAdapter(this.fragment.getContext(), list));
        } else {
            this.fragment.showResultCount(false, 0);
        }
    }

    @Override // app.util.ResponseCallback
    public void onError(String errorMessage) {
        this.fragment.dismissProgressDelayed();
        this.fragment.showToast(errorMessage);
    }
}
