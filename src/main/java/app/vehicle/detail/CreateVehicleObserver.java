/*
 * Handles the reply to a create-vehicle request for VehicleEditViewModel. It posts a success or
 * failure text into the view model's message LiveData and clears its loading flag. On a valid
 * reply it also finishes the hosting activity.
 */
package app.vehicle.detail;

import androidx.annotation.NonNull;

import com.oblavia.fleetroot.model.FleetrootResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class CreateVehicleObserver extends DisposableSingleObserver<FleetrootResponse> {
    @NonNull

    public final VehicleEditViewModel viewModel;
    public CreateVehicleObserver(VehicleEditViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onSuccess(@NonNull FleetrootResponse result) {
        // A reply counts as success only when it is present and isValid() is true. Any other reply
        // shows the failure text and leaves the screen open.
        if (result != null && result.isValid()) {
            viewModel.message.setValue("Vehicle successfully created");
            viewModel.activity.finish();
        }
        else
            viewModel.message.setValue("Vehicle failed to create!");

        viewModel.loading.setValue(false);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        viewModel.loading.setValue(false);
        viewModel.message.setValue("Something went wrong!");

    }

}
