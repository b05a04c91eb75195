/*
 * Fills ReportActivity's list with ignition stoppage reports. onResponse dismisses progress, shows
 * the count, sets a vertical layout and sorts the list by IgnitionStoppageReport.timeSort. It then
 * installs an IgnitionStoppageAdapter in stoppage mode, whose click listener maps the tapped view
 * to start or end coordinates. onError dismisses progress and shows the message. The sort is done
 * in place, so the caller's list is reordered too.
 */
package app.chart;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;
import com.oblavia.fleetroot.reports.ReportActivity;

import app.util.DateUtils;

import app.adapter.IgnitionStoppageAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

/**
 * Lists ignition stoppages in the activity, sorted by time. Tapping a start or end location passes
 * that point's coordinates to AppUtils.openMap.
 */
public class StoppageActivityCallback implements ResponseCallback<List<IgnitionStoppageReport>> {
    public final ReportActivity activity;

    public StoppageActivityCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(List<IgnitionStoppageReport> response) {
        activity.postDismissDelayed();
        // Only a non-empty list replaces the adapter; on a null or empty result the previous
        // adapter stays attached.
        if (response != null && response.size() > 0) {
            activity.showResultCount(true, response.size());
            DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, activity.recyclerView);
            // The list is sorted before the adapter is built. The listener below indexes this same
            // list, so positions match the displayed rows.
            Collections.sort(response, IgnitionStoppageReport.timeSort);
            IgnitionStoppageAdapter adapter = new IgnitionStoppageAdapter(activity, response, "Ignition");
            // Set before setAdapter, so the first bind already sees stoppage mode.
            adapter.stoppageMode = true;
            activity.recyclerView.setAdapter(adapter);
            adapter.listener = (v, position) -> {

                double lat=0.0,lng=0.0;
                // The start and end views pick their own coordinate pair. Any other view id leaves
                // 0.0, 0.0.
                switch (v.getId()) {
                    case R.id.tvIgsLocationStart: {
                        // Each case reads the report again by position, so a position beyond the
                        // list throws IndexOutOfBoundsException.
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

                // Runs for every click, whichever branch was taken.
                app.util.AppUtils.openMap(activity, lat, lng);
            };
        } else {
            // A null or empty response shows a zero result count.
            activity.showResultCount(false, 0);
        }
    }

    @Override
    public void onError(String message) {
        activity.postDismissDelayed();
        activity.showError(message);
    }

}
