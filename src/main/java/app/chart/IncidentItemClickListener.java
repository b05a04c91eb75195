/*
 * Handles taps in the incident list by opening a map at the tapped incident's coordinates.
 */
package app.chart;

import android.view.View;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Incident;

import app.callbacks2.ItemClickCallback;

import java.util.List;

public class IncidentItemClickListener implements ItemClickCallback {
    public final IncidentListCallback owner;
    public final List incidents;

    public IncidentItemClickListener(IncidentListCallback owner, List incidents) {
        this.owner = owner;
        this.incidents = incidents;
    }

    @Override
    public void onItemClick(View view, int pos) {
        double lat = 0;
        double lng = 0;
        // Only the location view supplies coordinates. A tap on any other view still opens the
        // map, at latitude 0 and longitude 0.
        switch (view.getId()) {
            case R.id.tvLocation:
                // pos is used as an index into the list given at construction.
                lat = ((Incident) incidents.get(pos)).getLatitude();
                lng = ((Incident) incidents.get(pos)).getLongitude();
                break;
        }
        app.util.AppUtils.openMap(owner.fragment.getActivity(), lat, lng);
    }
}
