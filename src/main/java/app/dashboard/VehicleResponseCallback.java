/*
 * Handles the reply to a favourite request for one vehicle entry in VehiclesFragment. A non-null,
 * valid response stores the position and label through PreferenceStore.setVehicleFavourite, and an
 * error clears isFirstLoad and shows the message. Both paths dismiss the progress dialog.
 */
package app.dashboard;

import com.oblavia.fleetroot.dashboard.VehiclesFragment;
import com.oblavia.fleetroot.model.FleetrootResponse;

import app.util.PreferenceStore;
import app.util.ResponseCallback;

public class VehicleResponseCallback implements ResponseCallback {
    public final VehiclesFragment fragment;
    public final int position;
    public final String label;

    public VehicleResponseCallback(VehiclesFragment fragment, int position, String label) {
        this.fragment = fragment;
        this.position = position;
        this.label = label;
    }

    @Override
    public void onResponse(Object response) {
        FleetrootResponse fr = (FleetrootResponse) response;
        fragment.dismissProgressDelayed();
        // A null or invalid response stores nothing.
        if (fr != null && fr.isValid())
            PreferenceStore.setVehicleFavourite(fragment.context,position,label);
    }

    @Override
    public void onError(String err) {
        fragment.dismissProgressDelayed();
        fragment.isFirstLoad = false;
        fragment.showToast(err);
    }
}
