/*
 * Receives the reply of getDriverDetails. loading returns to 0 on both outcomes, and a non-null
 * driver replaces the view model's driver value for anything observing that LiveData.
 */
package app.delivery;

import com.oblavia.fleetroot.model.Driver;

import io.reactivex.observers.DisposableSingleObserver;

public class DriverObserver extends DisposableSingleObserver<Driver> {

    private final DeliveryViewModel viewModel;

    public DriverObserver(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Driver getDriver) {
        viewModel.loading.setValue(0);
        if (getDriver != null)
            viewModel.driver.setValue(getDriver);
    }

    /**
     * The earlier driver value is kept on error; only loading gets 0.
     */
    @Override
    public void onError(Throwable throwable) {
        viewModel.loading.setValue(0);
    }
}
