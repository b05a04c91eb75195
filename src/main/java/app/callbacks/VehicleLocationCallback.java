/*
 * Receives a fetched vehicle, uses its latitude and longitude as the route's destination or
 * origin, then requests the route.
 */
package app.callbacks;

import com.google.android.gms.maps.model.LatLng;
import com.oblavia.fleetroot.activities.DirectionActivity;
import com.oblavia.fleetroot.model.Vehicle;

import app.util.ResponseCallback;

public class VehicleLocationCallback implements ResponseCallback {

    public final DirectionActivity activity;
    public final int zoneType;

    public VehicleLocationCallback(DirectionActivity activity, int zoneType) {
        this.activity = activity;
        this.zoneType = zoneType;
    }


    @Override
    public void onResponse(Object object) {
        Vehicle vehicle = (Vehicle) object;
        // The dialog closes first; a null vehicle stops here and leaves both route ends and the
        // route unchanged.
        activity.postDismissDelayed();
        if (vehicle != null) {
            // Zone type 2 replaces the destination; any other value replaces the origin.
            if (zoneType == 2) {
                activity.destinationLatLng = new LatLng(vehicle.getLatitude(), vehicle.getLongitude());
            } else {
                activity.originLatLng = new LatLng(vehicle.getLatitude(), vehicle.getLongitude());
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
