/*
 * First step of a two-request chain on FMSMainActivityViewModel. It publishes the returned vehicle
 * list, clears the loading flag, and then requests the client's drivers, whose result
 * DriverListUpdateCallback delivers. An error posts the message and stops loading without starting
 * the driver request.
 */
package app.fms.main.callbacks;

import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.Driver;

import app.util.ResponseCallback;
import app.util.DateUtils;
import app.util.AppUtils;
import com.google.gson.Gson;

import java.util.List;

public class DriverListRequestCallback implements ResponseCallback {

    public final FMSMainActivityViewModel viewModel;

    public DriverListRequestCallback(FMSMainActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Object response) {
        // The raw List is stored without checking element types. Loading is cleared before the
        // driver request starts, and DriverListUpdateCallback clears it again when that request
        // ends.
        List vehicleList = (List) response;
        viewModel.vehicles.setValue(vehicleList);
        viewModel.getLoading().setValue(false);
        // The driver query is a Driver built from the client id and serialized with Gson; the same
        // JSON is logged and then sent.
        Driver driver = new Driver(viewModel.userInfo.getClientID());
        DateUtils.log("Get/Driver/GetAll?", new Gson().toJson(driver), "APICall");
        // Once the vehicles are in, load the drivers of the same client
        AppUtils.fetchDrivers(viewModel.apiService, new Gson().toJson(driver), new DriverListUpdateCallback(viewModel));
    }

    @Override
    public void onError(String errorMessage) {
        viewModel.getMessage().setValue(errorMessage);
        viewModel.getLoading().setValue(false);
    }

}
