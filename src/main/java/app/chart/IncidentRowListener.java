/*
 * Opens a map for a tapped incident row, reading coordinates from the Incident at the tapped
 * position in the list it was given.
 */
package app.chart;

import android.view.View;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Incident;

import app.callbacks2.ItemClickCallback;

import java.util.List;

public class IncidentRowListener implements ItemClickCallback {
    public final ReportListResponseHandler activityCallback;
    public final List incidents;

    public IncidentRowListener(ReportListResponseHandler activityCallback, List incidents) {
        this.activityCallback = activityCallback;
        this.incidents = incidents;
    }

    @Override
    public void onItemClick(View mView,int position) {

        // Taps on any other view pass 0.0, 0.0 on to AppUtils.openMap.
        double lat=0.0,lng=0.0;
        switch (mView.getId()) {
            case R.id.tvLocation: {
                // Entries are cast to Incident, so the list must hold only that type and must
                // match the adapter's order.
                lat = ((Incident) incidents.get(position)).getLatitude();
                lng = ((Incident) incidents.get(position)).getLongitude();
                break;
            }
        }

        // The map is opened with the activity held by the owning ReportListResponseHandler.
        app.util.AppUtils.openMap(activityCallback.activity, lat, lng);
    }
}
