/*
 * Receives daily fuel rows for the report detail fragment and shows them in its report list
 * through a new adapter. An empty reply shows a zero count instead. Errors dismiss the progress
 * and show a toast.
 */
package app.chart;

import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.adapter.DailyFuelAdapter;
import app.util.ResponseCallback;

import java.util.List;

public class ReportDetailListCallback implements ResponseCallback {
    public final ReportDetailFragment fragment;

    @Override
    public void onResponse(Object response) {
        List dailyFuelDataList = (List) response;
        fragment.dismissProgressDelayed();
        if (dailyFuelDataList != null && dailyFuelDataList.size() != 0) {
            fragment.showResultCount(true, dailyFuelDataList.size());
            DailyFuelAdapter adapter = new DailyFuelAdapter(dailyFuelDataList);
            // Only the adapter is replaced; the list's layout manager and visibility are left as
            // they are.
            fragment.rvReports.setAdapter(adapter);
        } else {
            fragment.showResultCount(false, 0);
        }
    }

    public ReportDetailListCallback(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String message) {
        fragment.dismissProgressDelayed();
        fragment.showToast(message);
    }
}
