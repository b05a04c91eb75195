/*
 * Fills the vehicle edit screen's model list from a fetched result, keeping the currently selected
 * model as entry 0, then selects the vehicle's own model.
 */
package app.callbacks;

import com.oblavia.fleetroot.activities.VehicleEditActivity;
import com.oblavia.fleetroot.model.VehicleModel;

import app.util.ResponseCallback;

import java.util.List;

public class VehicleModelListCallback implements ResponseCallback {

    public final VehicleEditActivity activity;

    public VehicleModelListCallback(VehicleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        List<VehicleModel> vehicles = (List<VehicleModel>) object;
        activity.postDismissDelayed();
        activity.vehicleModels.clear();
        // The selected model always sits at index 0, ahead of the fetched ones, and is the
        // fallback selection.
        activity.vehicleModels.add(activity.selectedModel);
        activity.vehicleModels.addAll(vehicles);
        activity.vehicleModelAdapter.notifyDataSetChanged();
        int pos = 0;
        // Without a vehicle model or model name the search is skipped and index 0 stays selected.
        // Otherwise the first entry whose ID is contained in the vehicle's model ID wins, and that
        // can be index 0.
        if (activity.vehicle.getVehicleModel() != null && activity.vehicle.getVehicleModel().getName() != null) {
            for (int i = 0; i < activity.vehicleModels.size(); i++) {
                if (activity.vehicle.getVehicleModel().getVehicleModelID().contains(activity.vehicleModels.get(i).getVehicleModelID())) {
                    pos = i;
                    break;
                }
            }
        }
        activity.modelSpinner.setSelection(pos);
    }

    @Override
    public void onError(String error) {
        activity.postDismissDelayed();
        activity.showError(error);
    }
}
