/*
 * Fills GeoFenceFragment's dialog list once the vehicle fetch started in onViewCreated answers: a
 * non-empty result, narrowed by filterVehiclesByAccess, replaces selectedVehicles, with the
 * checked all-vehicles entry put first. A null or empty result keeps the old list, and both
 * outcomes dismiss the progress dialog.
 */
package app.geofence;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import java.util.List;

public class VehicleSelectCallback implements ResponseCallback {
    public final GeoFenceFragment fragment;

    public VehicleSelectCallback(GeoFenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        List vehicles = (List) response;
        if (vehicles != null && vehicles.size() > 0) {
            fragment.selectedVehicles = FleetDisplayUtils.filterVehiclesByAccess(fragment.context, vehicles);
            fragment.allVehiclesItem.setChecked(true);
            if (fragment.selectedVehicles != null) {
                fragment.selectedVehicles.add(0, fragment.allVehiclesItem);
            }
        }
        fragment.dismissProgressDelayed();
    }

    @Override
    public void onError(String message) {
        fragment.showToast(message);
        fragment.dismissProgressDelayed();
    }
}
