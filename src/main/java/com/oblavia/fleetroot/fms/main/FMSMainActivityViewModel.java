/*
 * Holds state shared by the main activity and its screens: the loading flag, a user-facing
 * message, the title, a requested fragment, and vehicle and driver lists, each as a lazily created
 * LiveData. The constructor reads the stored user info, sets the title and loading flag, and
 * starts the vehicle-list fetch through AppUtils with a DriverListRequestCallback bound to this
 * model. Other view models reach it through their mainViewModel field to toggle loading, show
 * messages and request navigation.
 */
package com.oblavia.fleetroot.fms.main;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.Vehicle;

import app.util.AppUtils;

import app.fms.main.callbacks.DriverListRequestCallback;
import app.util.ApiClient;
import app.util.PreferenceStore;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class FMSMainActivityViewModel extends AndroidViewModel implements LifecycleObserver {

    /**
     * Request object carrying the client and partner IDs. In this class it is only serialized for
     * the log line.
     */
    public Vehicle vehicle;
    public Application application;
    public UserInfo userInfo;
    public CompositeDisposable disposables = new CompositeDisposable();
    public app.callbacks3.FleetService apiService;
    public MutableLiveData<List<Vehicle>> vehicles;
    public MutableLiveData<List<Driver>> drivers;
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<String> message;
    /**
     * A fragment the activity should show next. The activity sets it back to null after showing
     * it.
     */
    public MutableLiveData<Fragment> fragment;
    public MutableLiveData<String> title;

    public FMSMainActivityViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        apiService = ApiClient.createService(application);
        userInfo = PreferenceStore.getUserInfo(application);

        title = new MutableLiveData<>();

        vehicle = new Vehicle();
        // Stored user info must be present when this model is created, since its client and
        // partner IDs are read without a null check.
        vehicle.setClientID(userInfo.getClientID());
        vehicle.setPartnerID(userInfo.getPartnerID());

        // Creating these LiveData objects here means the getters later return the same instances
        // the activity observes.
        getDrivers();
        getLoading();
        getMessage();

        getTitle().setValue(application.getString(R.string.vehicles));
        getVehicles();

        // Loading is set before the fetch starts, so the activity's first observation shows
        // progress.
        getLoading().setValue(true);
        Gson gson = new Gson();
        String data = gson.toJson(vehicle);
        Log.d("APICall", "Get/Vehicle/GetAll?" + data);

        AppUtils.fetchVehicleList(this.application, new DriverListRequestCallback(this));
    }

    public MutableLiveData<List<Vehicle>> getVehicles() {
        if (vehicles == null) {
            vehicles = new MutableLiveData<>();
        }
        return vehicles;
    }

    public MutableLiveData<List<Driver>> getDrivers() {
        if (drivers == null) {
            drivers = new MutableLiveData<>();
        }
        return drivers;
    }

    public MutableLiveData<String> getMessage() {
        if (message == null) {
            message = new MutableLiveData<>();
        }
        return message;
    }

    public MutableLiveData<Boolean> getLoading() {
        if (loading == null) {
            loading = new MutableLiveData<>();
        }
        return loading;
    }

    public MutableLiveData<String> getTitle() {
        if (title == null) {
            title = new MutableLiveData<>();
        }
        return title;
    }

    /**
     * Like the other getters, returns one LiveData for the model's lifetime, created on the first
     * call.
     */
    public MutableLiveData<Fragment> getFragment() {
        if (fragment == null) {
            fragment = new MutableLiveData<>();
        }
        return fragment;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // This model outlives a rotated activity, so resetting the flag here means the next
        // activity's observer gets false instead of a leftover true.
        getLoading().setValue(false);
    }


    @Override
    public void onCleared() {
        super.onCleared();
        // onCleared runs once, when the owning activity finishes for good and not on rotation, so
        // requests held here survive configuration changes until then.
        disposables.dispose();
        disposables.clear();
    }
}
