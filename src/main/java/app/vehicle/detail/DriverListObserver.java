/*
 * Second step of the chained load for the vehicle edit screen: it refreshes the client's drivers
 * in VehicleEditViewModel, then requests the client's vehicle groups and hands them to
 * VehicleGroupsObserver.
 */
package app.vehicle.detail;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.oblavia.fleetroot.model.Driver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DriverListObserver extends DisposableSingleObserver<List<Driver>> {
    @NonNull

    public final VehicleEditViewModel viewModel;
    public DriverListObserver(VehicleEditViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onSuccess(@NonNull List<Driver> result) {
        if (result != null) {
            // The list is cleared and refilled in place rather than replaced, because
            // onItemSelected indexes this same list object.
            viewModel.driverList.clear();
            viewModel.driverList.addAll(result);
            viewModel.driverAdapter.notifyDataSetChanged();
            viewModel.getDriverAdapters().setValue(viewModel.driverAdapter);
        }

        // Drivers are loaded; continue with the vehicle groups of the client
        Driver driver = new Driver(viewModel.userInfo.getClientID());
        String json = new Gson().toJson(driver);
        Log.d("APICall", "api/VehicleGroup/GetAll?" + json);
        // The chain continues even when result is null, and loading stays true until
        // VehicleGroupsObserver or an error clears it.
        viewModel.loading.setValue(true);
        viewModel.disposables.add(viewModel.repository.listVehicleGroups(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new VehicleGroupsObserver(viewModel)));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // A failure here ends the chain, so the groups and vehicle details are never requested.
        viewModel.loading.setValue(false);
        viewModel.message.setValue(e.getMessage());

    }

}
