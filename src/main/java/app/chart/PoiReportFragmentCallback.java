/*
 * Shows POI reports in the report detail fragment with the ignition-stoppage adapter labelled POI.
 * Progress is dismissed first, and an empty or null list reports zero results. Otherwise the list
 * is sorted by time, counted, bound, and given a click listener. Errors appear as a toast.
 */
package app.chart;

import com.oblavia.fleetroot.model.IgnitionStoppageReport;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.adapter.IgnitionStoppageAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class PoiReportFragmentCallback implements ResponseCallback {
    public final ReportDetailFragment fragment;

    public PoiReportFragmentCallback(ReportDetailFragment reportDetailFragment) {
        this.fragment = reportDetailFragment;
    }

    @Override
    // app.util.ResponseCallback
    public void onResponse(Object response) {
        List list = (List) response;
        this.fragment.dismissProgressDelayed();
        if (list == null || list.size() <= 0) {
            this.fragment.showResultCount(false, 0);
            return;
        }
        Collections.sort(list, IgnitionStoppageReport.timeSort);
        // The fragment's context builds the adapter, and the POI label selects its POI
        // presentation.
        IgnitionStoppageAdapter ignitionStoppageAdapter = new IgnitionStoppageAdapter(this.fragment.getContext(), list, "POI");
        this.fragment.showResultCount(true, list.size());
        this.fragment.rvReports.setAdapter(ignitionStoppageAdapter);
        // The list passed here is the sorted one, so click positions refer to time-ordered rows.
        ignitionStoppageAdapter.listener = new IgnitionStoppageClickListener(this, list);
    }

    @Override
    // app.util.ResponseCallback
    public void onError(String errorMessage) {
        this.fragment.dismissProgressDelayed();
        this.fragment.showToast(errorMessage);
    }
}
