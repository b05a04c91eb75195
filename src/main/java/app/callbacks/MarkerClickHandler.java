/*
 * Single shared marker-click listener that passes each tapped marker to
 * NearPOIZoneActivity.isMarkerVisible and returns false, so the map still runs its default click
 * handling.
 */
package app.callbacks;

import com.oblavia.fleetroot.activities.NearPOIZoneActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerClickHandler implements GoogleMap.OnMarkerClickListener {

    public static final MarkerClickHandler INSTANCE = new MarkerClickHandler();
    private MarkerClickHandler() {}

    @Override
    public final boolean onMarkerClick(Marker marker) {
        NearPOIZoneActivity.isMarkerVisible(marker);
        return false;
    }
}
