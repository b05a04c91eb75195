/*
 * Last step after DriverListRequestCallback: publishes the driver list, or the error message, to
 * the view model and clears the loading flag in both cases.
 */
package app.fms.main.callbacks;

import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;

import app.util.ResponseCallback;

import java.util.List;

public class DriverListUpdateCallback implements ResponseCallback {

    public final FMSMainActivityViewModel viewModel;

    public DriverListUpdateCallback(FMSMainActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Object response) {
        List drivers = (List) response;
        viewModel.getDrivers().setValue(drivers);
        viewModel.getLoading().setValue(false);
    }

    @Override
    public void onError(String errorMessage) {
        // Only the message is posted; the vehicle list set by the earlier step is left as it is.
        viewModel.getMessage().setValue(errorMessage);
        viewModel.getLoading().setValue(false);
    }

}
