/*
 * Receives a fetched point-of-interest zone, uses its current coordinates as the route's
 * destination or origin, then requests the route.
 */
package app.callbacks;

import com.google.android.gms.maps.model.LatLng;
import com.oblavia.fleetroot.activities.DirectionActivity;
import com.oblavia.fleetroot.model.POIZone;

import app.util.ResponseCallback;

public class PoiZoneCallback implements ResponseCallback {

    public final DirectionActivity activity;
    public final int zoneType;

    public PoiZoneCallback(DirectionActivity activity, int zoneType) {
        this.activity = activity;
        this.zoneType = zoneType;
    }


    @Override
    public void onResponse(Object object) {
        POIZone zone = (POIZone) object;
        // A null zone only closes the dialog; no end point changes and no route is fetched.
        activity.postDismissDelayed();
        if (zone != null) {
            // Zone type 2 replaces the destination; any other value replaces the origin, so the
            // route is rebuilt with one end changed.
            if (zoneType == 2) {
                activity.destinationLatLng = new LatLng(zone.getCurrentLat(), zone.getCurrentLon());
            } else {
                activity.originLatLng = new LatLng(zone.getCurrentLat(), zone.getCurrentLon());
            }
            activity.fetchRoute();
        }
    }

    @Override
    public void onError(String error) {
        activity.postDismissDelayed();
        activity.showError(error);
    }
}
