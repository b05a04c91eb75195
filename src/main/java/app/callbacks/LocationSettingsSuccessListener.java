/*
 * Runs once location settings are confirmed. If the map is ready and permission is granted, it
 * turns on the my-location layer, records start location type 0, starts location updates and
 * reverse geocodes each new map location.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.oblavia.fleetroot.activities.DirectionActivity;

import app.util.PreferenceStore;

public class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {

    public final DirectionActivity activity;

    public LocationSettingsSuccessListener(DirectionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // All location settings are satisfied. The client can initialize location requests here.
        Log.i(DirectionActivity.TAG, "All location settings are satisfied.");
        if (activity.googleMap != null) {
            // Both guards fail silently: without a map or without permission nothing is enabled
            // and no error is shown.
            if (!activity.lacksLocationPermission()) {
                activity.googleMap.setMyLocationEnabled(true);
                PreferenceStore.setStartLocationType(0, activity.getApplicationContext());
                activity.startLocationUpdates();
                // Each move of the my-location dot triggers a reverse geocode of its coordinates.
                activity.googleMap.setOnMyLocationChangeListener(location ->
                        activity.reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        }
    }
}
