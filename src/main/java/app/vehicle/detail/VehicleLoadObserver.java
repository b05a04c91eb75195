/*
 * Receives the result of a single vehicle load and writes it into VehicleEditViewModel: the
 * vehicle field, the vehicle LiveData or an error message, and the loading flag, which is cleared
 * in every case.
 */
package app.vehicle.detail;

import com.oblavia.fleetroot.model.Vehicle;

import io.reactivex.observers.DisposableSingleObserver;

public class VehicleLoadObserver extends DisposableSingleObserver {

    public final VehicleEditViewModel viewModel;

    public VehicleLoadObserver(VehicleEditViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        // The raw observer type delivers Object, so the value is cast to Vehicle here.
        Vehicle vehicle = (Vehicle) o;
        viewModel.vehicle = vehicle;

        if (vehicle != null) {
            // LiveData.setValue must run on the main thread, so the Single has to deliver its
            // result there.
            viewModel.vehicleLiveData.setValue(vehicle);
        } else {
            viewModel.message.setValue("failed to load vehicle details");
        }
        // Cleared after the vehicle or message is posted, on both the null and non-null paths.
        viewModel.loading.setValue(false);
    }

    @Override
    public void onError(Throwable e) {
        // The throwable's message is shown as is and may be null.
        viewModel.loading.setValue(false);
        viewModel.message.setValue(e.getMessage());
    }
}
