/*
 * Fills ReportDetailFragment's report list with ignition stoppage rows once a response arrives.
 * Progress is hidden and the count shown first. A null or empty response reports zero results, and
 * an error hides progress and shows a toast.
 */
package app.chart;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.adapter.IgnitionStoppageAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

/**
 * The detail-screen version of the ignition list. It sorts by time and maps start and end location
 * taps to AppUtils.openMap with the fragment's activity.
 */
public class IgnitionDetailCallback implements ResponseCallback<List<IgnitionStoppageReport>> {
    public final ReportDetailFragment fragment;

    public IgnitionDetailCallback(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(List<IgnitionStoppageReport> response) {

        // Dismissal is requested on every path, so progress is hidden whether data, no data or an
        // error comes back.
        fragment.dismissProgressDelayed();
        if (response != null && response.size() > 0) {
            fragment.showResultCount(true, response.size());
            // The list is sorted in place, so the list captured by the listener below is in the
            // same order as the adapter positions.
            Collections.sort(response, IgnitionStoppageReport.timeSort);
            IgnitionStoppageAdapter adapter = new IgnitionStoppageAdapter(fragment.getContext(), response, "Ignition");
            // Both the "Ignition" string and stoppageMode are set before the adapter is attached
            // to the list.
            adapter.stoppageMode = true;
            fragment.rvReports.setAdapter(adapter);
            // The lambda reads from response, the sorted list, so the position maps directly to
            // the row shown.
            adapter.listener = (v, position) -> {

                double lat=0.0,lng=0.0;
                // The start and end location views each select their own coordinate pair, and taps
                // on any other view keep 0.0, 0.0.
                switch (v.getId()) {
                    case R.id.tvIgsLocationStart: {
                        lat = response.get(position).getStartLatitude();
                        lng =response.get(position).getStartLongitude();

                        break;
                    }
                    case R.id.tvIgsLocationEnd: {
                        lat = response.get(position).getEndLatitude();
                        lng = response.get(position).getEndLongitude();

                        break;
                    }
                }

                // The map is opened for every tapped view, including those that kept 0.0, 0.0.
                app.util.AppUtils.openMap(fragment.getActivity(), lat, lng);
            };
        } else {
            fragment.showResultCount(false, 0);
        }
    }

    @Override
    public void onError(String message) {
        fragment.dismissProgressDelayed();
        fragment.showToast(message);
    }

}
