/*
 * Lists the client's vehicles for the dashboard. Each resume runs fetchVehicles, which raises the
 * main loading flag and asks AppUtils.fetchVehicleList for the list. The result goes to
 * vehiclesLiveData and into the adapter, which is then republished. A row tap wraps that vehicle
 * in a bundle and posts FmsVehicleDetailFragment to the main view model's fragment LiveData.
 * mainViewModel is assigned from outside and must be set before the first resume or click.
 */
package com.oblavia.fleetroot.fms.dashboard;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.Vehicle;

import app.util.AppUtils;
import ixdabex.adapters.VehicleListAdapter;
import app.vehicle.detail.FmsVehicleDetailFragment;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ResponseCallback;
import app.callbacks2.ItemClickCallback;

import java.util.ArrayList;
import java.util.List;

public class FMSDashboardViewModel extends AndroidViewModel
    implements ItemClickCallback, LifecycleObserver {

    public FMSMainActivityViewModel mainViewModel;
    public Application application;
    public VehicleListAdapter adapter;
    public UserInfo userInfo;

    /**
     * Holds the client and partner ids; in this class it only feeds the debug log line in
     * fetchVehicles.
     */
    public Vehicle requestVehicle;

    public MutableLiveData<List<Vehicle>> vehiclesLiveData;
    public MutableLiveData<VehicleListAdapter> adapterLiveData;

    /**
     * Stored user info must exist, because its ids are read unchecked. The adapter starts with the
     * vehicles LiveData's value, which is still null here, until the first successful fetch
     * replaces it.
     */
    public FMSDashboardViewModel(Application application) {
        super(application);
        this.application = application;

        getAdapterLiveData();
        getVehiclesLiveData();

        userInfo = PreferenceStore.getUserInfo(application);
        requestVehicle = new Vehicle();
        requestVehicle.setClientID(userInfo.getClientID());
        requestVehicle.setPartnerID(userInfo.getPartnerID());

        adapter = new VehicleListAdapter(getVehiclesLiveData().getValue(), application);
        adapter.listener = this;
        ApiClient.createService(application);


        getAdapterLiveData().setValue(adapter);
    }

    /**
     * Opens the detail screen for the tapped row. position must index adapter.vehicles, and that
     * entry is passed under the key "Vehicle".
     */
    @Override
    public void onItemClick(View v, int position) {
        Fragment fragment = new FmsVehicleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Vehicle", adapter.vehicles.get(position));
        fragment.setArguments(bundle);
        mainViewModel.getFragment().setValue(fragment);
    }

    /**
     * Created on first call; the constructor calls it before the adapter is published.
     */
    public MutableLiveData<VehicleListAdapter> getAdapterLiveData() {
        if (adapterLiveData == null)
            adapterLiveData = new MutableLiveData<>();
        return adapterLiveData;
    }

    public void fetchVehicles() {

        mainViewModel.getLoading().setValue(true);
        Log.d("APICall", "Get/Vehicle/GetAll?" + new Gson().toJson(requestVehicle));

        AppUtils.fetchVehicleList(application, new ResponseCallback() {
            @Override
            public void onError(String errorMessage) {
                // A failure empties the LiveData list but leaves the adapter showing its previous
                // vehicles; the error text is shown as given.
                vehiclesLiveData.setValue(new ArrayList<>());
                mainViewModel.getLoading().setValue(false);
                mainViewModel.getMessage().setValue(errorMessage);
            }

            @Override
            public void onResponse(Object object) {
                List<Vehicle> vehicles = (List<Vehicle>) object;
                vehiclesLiveData.setValue(vehicles);
                // The same list object becomes both the LiveData value and the adapter's data.
                adapter.vehicles = vehicles;
                adapter.notifyDataSetChanged();
                adapterLiveData.setValue(adapter);
                mainViewModel.getLoading().setValue(false);
            }
        });
    }

    public MutableLiveData<List<Vehicle>> getVehiclesLiveData() {
        if (vehiclesLiveData == null)
            vehiclesLiveData = new MutableLiveData<>();
        return vehiclesLiveData;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        fetchVehicles();
    }
}
