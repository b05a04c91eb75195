/*
 * Handles the reply to an update-vehicle request. A valid reply shows a success message and
 * finishes the hosting activity, and any other reply shows a failure message. Both paths, and
 * onError, clear VehicleEditViewModel's loading flag.
 */
package app.vehicle.detail;

import androidx.annotation.NonNull;

import com.oblavia.fleetroot.model.FleetrootResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class UpdateVehicleObserver extends DisposableSingleObserver<FleetrootResponse> {
    @NonNull

    public final VehicleEditViewModel viewModel;
    public UpdateVehicleObserver(VehicleEditViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onSuccess(@NonNull FleetrootResponse result) {
        if (result != null && result.isValid()) {
            viewModel.message.setValue("Vehicle details successfully updated");
            viewModel.activity.finish();
        } else {
            viewModel.message.setValue("Vehicle details failed to update!");
        }
        viewModel.loading.setValue(false);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        viewModel.loading.setValue(false);
        viewModel.message.setValue("Something went wrong!");

    }

}
