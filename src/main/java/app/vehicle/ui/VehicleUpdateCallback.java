/*
 * Completes a favourite-vehicle update for VehicleDetailFragment. Once the server confirms it, the
 * tag is saved locally for that vehicle and the fragment's favourite icon is refreshed.
 */
package app.vehicle.ui;

import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.vehicle_details.VehicleDetailFragment;

import app.util.PreferenceStore;
import app.util.ResponseCallback;

public class VehicleUpdateCallback implements ResponseCallback {
    public final VehicleDetailFragment fragment;
    /**
     * vehicleId and tag are captured when the callback is created, so the stored value is the one
     * that was sent even if the fragment's state changes meanwhile.
     */
    public final int vehicleId;
    public final String tag;

    public VehicleUpdateCallback(VehicleDetailFragment fragment, int vehicleId, String tag) {
        this.fragment = fragment;
        this.vehicleId = vehicleId;
        this.tag = tag;
    }

    @Override
    public void onResponse(Object response) {
        FleetrootResponse resp = (FleetrootResponse) response;
        fragment.dismissProgressDelayed();
        // A null or invalid response leaves preferences and the icon untouched and shows the user
        // nothing.
        if (resp != null && resp.isValid()) {
            PreferenceStore.setVehicleFavourite(fragment.context, vehicleId, tag);
            fragment.updateFavIcon();
        }
    }

    @Override
    public void onError(String errMsg) {
        fragment.dismissProgressDelayed();
        fragment.showToast(errMsg);
    }
}
