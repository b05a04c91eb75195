/*
 * Holds the state of a vehicle detail screen: the signed-in user read from PreferenceStore, a
 * FleetService built by ApiClient, a disposable bag and the current vehicle.
 * VehicleDetailsObserver and VehicleStatusObserver write into vehicleLiveData and report messages
 * and loading through mainViewModel, so mainViewModel must be assigned before they run.
 */
package app.vehicle.detail;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.Vehicle;

import app.callbacks3.FleetService;
import app.util.ApiClient;
import app.util.PreferenceStore;

import io.reactivex.disposables.CompositeDisposable;

public class VehicleDetailViewModel extends AndroidViewModel  {
    public CompositeDisposable disposables = new CompositeDisposable();

    public FleetService repository;
    public UserInfo userInfo;

    public FMSMainActivityViewModel mainViewModel;

    public Vehicle vehicle;

    public MutableLiveData<Vehicle> vehicleLiveData;

    public VehicleDetailViewModel(Application application) {
        super(application);
        userInfo = PreferenceStore.getUserInfo(application);
        repository = ApiClient.createService(application);
        vehicleLiveData = new MutableLiveData<>();
    }

    /**
     * Pushes the plain vehicle field into vehicleLiveData so observers redraw, then returns the
     * same LiveData so callers can chain another setValue.
     */
    public MutableLiveData<Vehicle> refreshVehicle() {
        if(vehicleLiveData != null) {
            vehicleLiveData.setValue(vehicle);
        }

        return vehicleLiveData;
    }
}
