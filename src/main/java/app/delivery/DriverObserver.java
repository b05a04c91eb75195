package app.delivery;

import com.oblavia.fleetroot.model.Driver;

import g.a.o.a;

public class DriverObserver extends a<Driver> {

    private final DeliveryViewModel viewModel;

    public DriverObserver(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Driver getDriver) {
        viewModel.loading.i(0);
        if (getDriver != null)
            viewModel.driver.i(getDriver);
    }

    /**
     * The earlier driver value is kept on error; only loading gets i(0).
     */
    @Override
    public void c(Throwable throwable) {
        viewModel.loading.i(0);
    }
}
