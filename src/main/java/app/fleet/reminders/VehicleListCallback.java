/*
 * Receives the vehicle list fetched for VehicleSelectViewModel, sorts it, appends it after the
 * placeholder entry, and sets selectedIndex to 0 on success or failure so observers stop showing
 * progress.
 */
package app.fleet.reminders;

import com.oblavia.fleetroot.model.AllVehicles;

import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class VehicleListCallback implements ResponseCallback {

    public final VehicleSelectViewModel viewModel;

    @Override
    public void onResponse(Object response) {
        List<AllVehicles> vehicleList = (List<AllVehicles>) response;
        if (vehicleList != null) {
            // Only the fetched list is sorted, so the placeholder stays at index 0 of the
            // ViewModel's list.
            Collections.sort(vehicleList);
            viewModel.vehicles.addAll(vehicleList);
            viewModel.adapter.notifyDataSetChanged();
            // Republishing the adapter lets observers bind to it again; LiveData.setValue must run
            // on the main thread.
            viewModel.adapterLiveData.setValue(viewModel.adapter);
        }
        viewModel.selectedIndex.setValue(0);
    }

    @Override
    public void onError(String err) {
        viewModel.selectedIndex.setValue(0);
        viewModel.vehicleNames.setValue(err);
    }

    public VehicleListCallback(VehicleSelectViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
