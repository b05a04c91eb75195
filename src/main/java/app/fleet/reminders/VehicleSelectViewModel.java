/*
 * Holds the vehicle choices for a selection spinner: a list seeded with one placeholder entry, an
 * ArrayAdapter over that same list, and LiveData for the loading state, the chosen vehicle and any
 * error. The constructor sets selectedIndex to 1 and starts the fetch; VehicleListCallback fills
 * the list and sets selectedIndex back to 0.
 */
package app.fleet.reminders;

import android.app.Application;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AllVehicles;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.AppUtils;
import app.util.ApiClient;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class VehicleSelectViewModel extends AndroidViewModel {

    /**
     * Backed directly by vehicles, so appending to the list and calling notifyDataSetChanged
     * updates the spinner.
     */
    public ArrayAdapter<AllVehicles> adapter;
    public MutableLiveData<ArrayAdapter> adapterLiveData;
    public MutableLiveData<AllVehicles> selectedVehicle;
    /**
     * Used as a loading flag: 1 while the fetch runs and 0 once it ends; RemindersFragment shows
     * or dismisses progress based on it.
     */
    public MutableLiveData<Integer> selectedIndex;
    /**
     * Holds the error text from a failed fetch.
     */
    public MutableLiveData<String> vehicleNames;
    public List<AllVehicles> vehicles;
    public Context context;

    public VehicleSelectViewModel(Application application) {
        super(application);
        this.context = application;
        ApiClient.createService(application);
        adapterLiveData = new MutableLiveData<>();
        selectedVehicle = new MutableLiveData<>();
        selectedIndex = new MutableLiveData<>();
        vehicleNames = new MutableLiveData<>();
        vehicles = new ArrayList<>();

        PreferenceStore.getUserInfo(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, vehicles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Placeholder entry that stands for all vehicles
        AllVehicles allVehicles = new AllVehicles();
        allVehicles.setVehicleNo(context.getString(R.string.allvehicle));
        allVehicles.setName(context.getString(R.string.allvehicle));
        allVehicles.setLicenseNo("00000000-0000-0000-0000-000000000000");
        allVehicles.setVehicleID("00000000-0000-0000-0000-000000000000");
        // Added before the fetch, so it stays at index 0 ahead of the fetched vehicles.
        vehicles.add(allVehicles);

        // Set before the fetch starts, so the completion value 0 always arrives after it.
        selectedIndex.setValue( 1);


        AppUtils.fetchAllVehicles(context, new VehicleListCallback(this));
    }

    /**
     * item is an index into vehicles, with 0 for the placeholder; a value outside 0 to size-1
     * throws IndexOutOfBoundsException.
     */
    public void selectVehicle(int item) {
        selectedVehicle.setValue(vehicles.get(item));
    }
}
