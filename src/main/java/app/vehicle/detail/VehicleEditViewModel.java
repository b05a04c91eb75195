/*
 * Backs the vehicle create and edit form. It holds the edited Vehicle in LiveData, the option
 * lists and adapters for the dropdowns, and LiveData for loading and messages. The load observers
 * fill modelList, driverList and groupList and publish adapters through the adapter LiveData.
 * onItemSelected and onDateSelected write user choices straight into the Vehicle held by
 * vehicleLiveData. activity, repository and the adapter fields are not assigned in this class, so
 * they must be set before the methods or observers that use them run.
 */
package app.vehicle.detail;

import android.app.Application;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.dashboard.VehicleDetailsActivity;
import com.oblavia.fleetroot.model.AdditionalInfo;
import com.oblavia.fleetroot.model.Attachment;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.Insurance;
import com.oblavia.fleetroot.model.Registration;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleGroup;
import com.oblavia.fleetroot.model.VehicleModel;

import app.delivery.dialog.DatePickerDialogFragment;
import app.callbacks3.FleetService;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class VehicleEditViewModel extends AndroidViewModel implements DatePickerDialogFragment.OnDateSelectedListener {
    /**
     * Supplies the fragment manager for the date picker and is finished by the create and update
     * observers after a valid reply.
     */
    public VehicleDetailsActivity activity;
    public Vehicle vehicle;
    public ArrayAdapter<Driver> driverAdapter;
    public ArrayAdapter<VehicleModel> modelAdapter;
    public ArrayAdapter<VehicleGroup> groupAdapter;
    public ArrayAdapter<String> subscriptionAdapter;
    public ArrayAdapter<String> deviceAdapter;

    public CompositeDisposable disposables = new CompositeDisposable();
    public FleetService repository;
    public UserInfo userInfo;

    public MutableLiveData<Vehicle> vehicleLiveData;

    public MutableLiveData<Integer> subscriptionIndex;

    /**
     * Set to true before each chained request and back to false when the chain ends or fails.
     */
    public MutableLiveData<Boolean> loading;

    public MutableLiveData<String> message;
    /**
     * Adapter holders observed by VehicleEditFragment; the observers setValue them once the
     * matching list has loaded.
     */
    public MutableLiveData<ArrayAdapter> driverAdapters;
    public MutableLiveData<ArrayAdapter> modelAdapters;
    public List<VehicleModel> modelList = new ArrayList<>();
    public MutableLiveData<ArrayAdapter> groupAdapters;
    public List<VehicleGroup> groupList = new ArrayList<>();
    /**
     * Created in the constructor, refilled by DriverListObserver and indexed by onItemSelected.
     */
    public List<Driver> driverList;
    /**
     * The field whose date is being picked. attachDatePicker sets it and onDateSelected uses its
     * ID to decide which date to write.
     */
    public View view;
    public ArrayAdapter<String> vehicleTypeAdapter;
    public ArrayAdapter<String> fuelAdapter;
    public ArrayAdapter<String> makeAdapter, ownershipAdapter, statusAdapter;
    public List<String> makes = new ArrayList<>();
    public boolean editMode;
    public boolean initialized;

    public VehicleEditViewModel(@NonNull Application application) {
        super(application);
        // Creates the placeholder vehicle before anything can read vehicleLiveData.getValue().
        getVehicleLiveData();;
        if(loading == null) {
            loading = new MutableLiveData<>();
        }
        if(message == null) {
            message = new MutableLiveData<>();
        }
        if(driverList == null) {
            driverList = new ArrayList<>();
        }

        // The getters create their LiveData on demand, so the result is the same whether the
        // constructor or an early caller reaches them first.
        getDriverAdapters();
        getModelAdapters();

        if(groupAdapters == null) {
            groupAdapters = new MutableLiveData<>();
        }

        initialized = false;
    }

    /**
     * Opens a DatePickerDialogFragment under the tag "datePicker" for the tapped view. Any earlier
     * dialog with that tag is removed in the same transaction so only one picker shows. The
     * transaction joins the back stack, so Back dismisses the dialog. This view model becomes the
     * listener, so the chosen date returns through onDateSelected.
     */
    public void attachDatePicker(View view) {
        this.view = view;
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("datePicker");
        if (prev != null) {
            transaction.remove(prev);
        }

        transaction.addToBackStack(null);

        DialogFragment fragment = new DatePickerDialogFragment();
        // Show DialogFragment
        fragment.show(transaction,"datePicker");
        ((DatePickerDialogFragment)fragment).listener = this;
    }

    public MutableLiveData<ArrayAdapter> getDriverAdapters() {
        if(driverAdapters == null) {
            driverAdapters = new MutableLiveData<>();
        }

        return driverAdapters;
    }

    /**
     * Starts at 0 on first access, so a binding that reads it never sees null.
     */
    public MutableLiveData<Integer> getSubscriptionIndex() {
        if(subscriptionIndex == null) {
            subscriptionIndex = new MutableLiveData<>();
            subscriptionIndex.setValue(0);
        }

        return subscriptionIndex;
    }

    public MutableLiveData<ArrayAdapter> getModelAdapters() {
        if(modelAdapters == null) {
            modelAdapters = new MutableLiveData<>();
        }

        return modelAdapters;
    }


    /**
     * Lazily creates the LiveData holding a blank Vehicle. Its attachment, driver, group,
     * insurance, additional info, registration and model are all empty objects. This lets form
     * bindings and onDateSelected call nested getters such as getRegistration() on a new vehicle
     * without hitting null.
     */
    public MutableLiveData<Vehicle> getVehicleLiveData() {
        if(vehicleLiveData == null) {
            vehicleLiveData = new MutableLiveData<>();

            Vehicle v = new Vehicle();
            v.setAttachment(new Attachment());
            v.setDriver(new Driver());
            v.setVehicleGroup(new VehicleGroup());
            v.setInsurance(new Insurance());
            v.setAdditionalInfo(new AdditionalInfo());
            v.setRegistration(new Registration());
            v.setVehicleModel(new VehicleModel());

            vehicleLiveData.setValue(v);
        }

        return vehicleLiveData;
    }

    /**
     * The first matching branch wins. Driver, model and group are matched by ID or adapter, the
     * rest by adapter identity. i indexes a backing list or is stored directly as the
     * type, fuel, device or subscription code.
     */
    public void onItemSelected(AdapterView v, int i) {
        // Example: picking the third driver gives i = 2 and stores driverList.get(2). The same i =
        // 2 on the vehicle type dropdown is stored directly as type code 2.
        if (v.getId() == R.id.spDriver || v.getAdapter().equals(driverAdapter)) {
            vehicleLiveData.getValue().setDriver(driverList.get(i));
        } else if(v.getId() == R.id.spModel || v.getAdapter().equals(modelAdapter)) {
            vehicleLiveData.getValue().setVehicleModel(modelList.get(i));
        } else if(v.getId() == R.id.spGroup || v.getAdapter().equals(groupAdapter)) {
            // When VehicleGroupsObserver has filled groupList, i = 0 is the "None" entry placed
            // ahead of the server groups.
            vehicleLiveData.getValue().setVehicleGroup(groupList.get(i));
        } else if(v.getAdapter().equals(subscriptionAdapter)) {
            vehicleLiveData.getValue().setSubscriptionType(i);
        } else if(v.getAdapter().equals(vehicleTypeAdapter)) {
            vehicleLiveData.getValue().setVehicleType(i);
        } else if(v.getAdapter().equals(fuelAdapter)) {
            vehicleLiveData.getValue().setFuelType(i);
        } else if(v.getAdapter().equals(deviceAdapter)) {
            vehicleLiveData.getValue().setVehicleDevice(i);
        }
    }



    @Override
    public void onDateSelected(String date) {
        if(view != null) {
            if (view.getId() == R.id.tvPurchase) {
                vehicleLiveData.getValue().setPurchaseDate(date);
            } else if (view.getId() == R.id.tvRegisStartOn) {
                vehicleLiveData.getValue().getRegistration().setStartDate(date);
            } else if (view.getId() == R.id.tvRegisExpireOn) {
                vehicleLiveData.getValue().getRegistration().setExpiryDate(date);
            } else if (view.getId() == R.id.tvInsuStartOn) {
                vehicleLiveData.getValue().getInsurance().setStartDate(date);
            } else if (view.getId() == R.id.tvInsuExpiresOn) {
                vehicleLiveData.getValue().getInsurance().setExpiryDate(date);
            }
            ((TextView)view).setText(date);
        }

    }
}
