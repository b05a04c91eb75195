package app.vehicle.detail;

import com.oblavia.fleetroot.model.Vehicle;

import g.a.o.a;

/**
 * Puts the result of loading a vehicle into the VehicleEditViewModel.
 */
public class VehicleLoadObserver extends a {

    public final VehicleEditViewModel viewModel;

    public VehicleLoadObserver(VehicleEditViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        Vehicle vehicle = (Vehicle) o;
        // Stored even when null, replacing any earlier vehicle.
        viewModel.vehicle = vehicle;

        // A null result leaves the live vehicle data unchanged and posts a message instead.
        if (vehicle != null) {
            viewModel.vehicleLiveData.i(vehicle);
        } else {
            viewModel.message.i("failed to load vehicle details");
        }
        viewModel.loading.i(false);
    }

    @Override
    public void c(Throwable e) {
        // On both the result path and the error path, loading is set to false.
        viewModel.loading.i(false);
        viewModel.message.i(e.getMessage());
    }
}
