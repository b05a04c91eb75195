/*
 * Single shared marker click handler for the history map that hides the tapped marker's info
 * window.
 */
package app.callbacks;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.oblavia.fleetroot.activities.HistoryTrackingActivity;

public final class HistoryMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public static final HistoryMarkerClickListener INSTANCE = new HistoryMarkerClickListener();

    private HistoryMarkerClickListener() {
    }


    @Override
    public final boolean onMarkerClick(Marker marker) {
        HistoryTrackingActivity.hideInfoWindow(marker);
        // Returning true consumes the click, so the map's default centering and info window are
        // skipped.
        return true;
    }
}
