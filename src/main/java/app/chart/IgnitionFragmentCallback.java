/*
 * Shows ignition reports in the report detail fragment. Progress is dismissed first, and an empty
 * or null list shows a zero count. A non-empty list is sorted by time and bound to an adapter
 * labelled Ignition. A listener over that same list then opens the start or end location of the
 * tapped row on a map. Errors appear as a toast.
 */
package app.chart;

import com.oblavia.fleetroot.model.IgnitionStoppageReport;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.adapter.IgnitionStoppageAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class IgnitionFragmentCallback implements ResponseCallback {
    public final ReportDetailFragment fragment;

    public IgnitionFragmentCallback(ReportDetailFragment reportDetailFragment) {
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
        this.fragment.showResultCount(true, list.size());
        // Sorting must come before the listener is created, because the listener resolves
        // positions against this list.
        Collections.sort(list, IgnitionStoppageReport.timeSort);
        IgnitionStoppageAdapter ignitionStoppageAdapter = new IgnitionStoppageAdapter(this.fragment.getContext(), list, "Ignition");
        this.fragment.rvReports.setAdapter(ignitionStoppageAdapter);
        // The listener gets this callback so it can reach the fragment's activity when a click
        // arrives.
        ignitionStoppageAdapter.listener = new IgnitionFragmentLocationClickListener(this, list);
    }

    @Override // app.util.ResponseCallback
    public void onError(String errorMessage) {
        this.fragment.dismissProgressDelayed();
        this.fragment.showToast(errorMessage);
    }
}
