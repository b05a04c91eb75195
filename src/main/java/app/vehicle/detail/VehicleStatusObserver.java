/*
 * Handles the reply to a vehicle status change on the detail screen. On a valid reply it pushes
 * the vehicle passed in at construction into VehicleDetailViewModel's LiveData, so the screen
 * shows the new status. It reports the outcome and clears loading through the main view model.
 */
package app.vehicle.detail;

import androidx.annotation.NonNull;

import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.Vehicle;

import io.reactivex.observers.DisposableSingleObserver;

public class VehicleStatusObserver extends DisposableSingleObserver<FleetrootResponse> {
    @NonNull
    public final VehicleDetailViewModel viewModel;
    /**
     * The vehicle carrying the new status, held until the server accepts the change.
     */
    public final Vehicle vehicle;
    public VehicleStatusObserver(VehicleDetailViewModel viewModel, Vehicle vehicle) {
        this.viewModel = viewModel;
        this.vehicle = vehicle;
    }

    @Override
    public void onSuccess(@NonNull FleetrootResponse response) {
        if (response != null && response.isValid()) {
            // refreshVehicle first emits the view model's own vehicle field, then this setValue
            // replaces it with the updated vehicle, so observers see the new one last.
            viewModel.refreshVehicle().setValue(vehicle);
            viewModel.mainViewModel.getMessage().setValue("Vehicle status successfully updated.");
        } else {
            viewModel.mainViewModel.getMessage().setValue("Unable to update vehicle status");
        }
        viewModel.mainViewModel.getLoading().setValue(false);

    }

    @Override
    public void onError(@NonNull Throwable e) {
        viewModel.mainViewModel.getMessage().setValue("Something went wrong to status update");
        viewModel.mainViewModel.getLoading().setValue(false);

    }

}
