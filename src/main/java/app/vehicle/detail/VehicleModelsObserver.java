/*
 * First step of the chained load for the vehicle edit screen. It stores the vehicle models and
 * publishes modelAdapter, then requests the client's drivers and passes them to
 * DriverListObserver. Each step keeps loading true and starts the next request, so an error at any
 * step ends the chain there.
 */
package app.vehicle.detail;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.VehicleModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VehicleModelsObserver extends DisposableSingleObserver<List<VehicleModel>> {
    @NonNull

    public final VehicleEditViewModel viewModel;
    public VehicleModelsObserver(VehicleEditViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onSuccess(@NonNull List<VehicleModel> result) {
        // A null or empty reply keeps the previous models rather than clearing them. The adapter
        // is still published and the chain still continues.
        if (result != null && result.size() != 0) {
            viewModel.modelList.clear();
            viewModel.modelList.addAll(result);

        }

        viewModel.getModelAdapters().setValue(viewModel.modelAdapter);
        viewModel.modelAdapter.notifyDataSetChanged();

        // Models are loaded; continue with the drivers of the client
        Driver driver = new Driver(viewModel.userInfo.getClientID());
        String json = new Gson().toJson(driver);
        Log.d("APICall", "Get/Driver/GetAll?" + json);
        viewModel.loading.setValue(true);
        viewModel.disposables.add(viewModel.repository.listDrivers(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DriverListObserver(viewModel)));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        viewModel.loading.setValue(false);
        viewModel.message.setValue(e.getMessage());

    }

}
