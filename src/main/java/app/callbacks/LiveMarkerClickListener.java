/*
 * Singleton marker-click listener for the live map: each click hands the tapped marker to
 * LiveTrackingActivity.checkMarkerRecord and returns false, so the map's default click behaviour
 * still runs.
 */
package app.callbacks;

import com.oblavia.fleetroot.activities.LiveTrackingActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class LiveMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public static final app.callbacks.LiveMarkerClickListener INSTANCE = new app.callbacks.LiveMarkerClickListener();

    private LiveMarkerClickListener() {
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        LiveTrackingActivity.checkMarkerRecord(marker);
        return false;
    }
}
