/*
 * Delivers a loaded vehicle into VehicleDetailViewModel.vehicleLiveData, or a failure text through
 * the main view model's message. The main view model's loading flag is cleared in every case: on
 * success, on an empty response and on error.
 */
package app.vehicle.detail;

import androidx.annotation.NonNull;

import com.oblavia.fleetroot.model.Vehicle;

import io.reactivex.observers.DisposableSingleObserver;

public class VehicleDetailsObserver extends DisposableSingleObserver<Vehicle> {
    @NonNull

    public final VehicleDetailViewModel viewModel;
    public VehicleDetailsObserver(VehicleDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onSuccess(@NonNull Vehicle response) {
        if (response != null) {
            viewModel.vehicleLiveData.setValue(response);
        } else {
            viewModel.mainViewModel.getMessage().setValue("failed to load vehicle details");
        }
        viewModel.mainViewModel.getLoading().setValue(false);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        viewModel.mainViewModel.getLoading().setValue(false);
        // The exception's own message is shown as is, and it may be null.
        viewModel.mainViewModel.getMessage().setValue(e.getMessage());
    }

}
