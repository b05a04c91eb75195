/*
 * Handles the result of a POI zone request for NearPOIZoneActivity. On a response it dismisses
 * progress, clears the map, stores the zone's position as the activity's selected point and
 * appends a PoiZone overlay to the activity's pois list. On an error it dismisses progress and
 * shows the message. It reads and writes the activity's public fields directly and keeps no state
 * of its own.
 */
package app.callbacks;

import com.google.android.gms.maps.model.LatLng;
import com.oblavia.fleetroot.activities.NearPOIZoneActivity;
import com.oblavia.fleetroot.model.POIZone;

import com.google.android.gms.maps.GoogleMap;
import app.util.ResponseCallback;

/**
 * Draws the chosen POI zone on the map and re-centres the activity on its location.
 */
public class NearPoiZoneCallback implements ResponseCallback {
    public final NearPOIZoneActivity activity;

    public NearPoiZoneCallback(NearPOIZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast throws ClassCastException for any non-POIZone response; a null response passes
        // through to the check below.
        POIZone poiZone = (POIZone) response;
        activity.postDismissDelayed();
        // A null zone or a null map changes nothing beyond dismissing progress.
        if (poiZone != null) {
            GoogleMap map = activity.map;
            if (map != null) {
                map.clear();
                activity.selectedLatLng = new LatLng(poiZone.getCurrentLat(), poiZone.getCurrentLon());

                // Create and add the zone overlay
                NearPOIZoneActivity.PoiZone overlay = activity.new PoiZone(
                        new LatLng(poiZone.getCurrentLat(), poiZone.getCurrentLon()),
                        activity.radiusSeekBar.getProgress() * 1000,
                        poiZone.getName()
                );

                // The radius is the seek bar progress times 1000, so progress 5 gives 5000. It is
                // read when the response arrives.
                activity.pois.add(overlay);

            }
        }

    }


    @Override
    public void onError(String errorMessage) {
        activity.postDismissDelayed();
        activity.showError(errorMessage);
    }
}
