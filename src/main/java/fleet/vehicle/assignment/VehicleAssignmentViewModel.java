/*
 * Holds the form state: the vehicle and driver lists with their spinner adapters, the assignment
 * being edited and the current picks. The fragment fills the lists and sets mainViewModel, host
 * and action. Spinner picks and the date picker write into vehicleAssignment. onItemClick with
 * position -1 submits it on an io thread and posts the result to responseLiveData for the fragment
 * to handle. Each request subscription is kept in disposables until onCleared disposes it.
 */
package fleet.vehicle.assignment;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.AlertDialogModel;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleAssignment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.callbacks2.ItemClickCallback;
import app.callbacks3.FleetService;
import app.delivery.dialog.DatePickerDialogFragment;
import app.delivery.dialog.NoteDialog;
import app.util.ApiClient;
import app.util.PreferenceStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VehicleAssignmentViewModel extends AndroidViewModel implements ItemClickCallback,
        DatePickerDialogFragment.OnDateSelectedListener {

    public List<Driver> drivers;
    public List<Vehicle> vehicles;
    public Driver selectedDriver;
    public MutableLiveData<ArrayAdapter> driverAdapterLiveData;
    public MutableLiveData<ArrayAdapter> vehicleAdapterLiveData;
    public ArrayAdapter<Vehicle> vehicleAdapter;
    public ArrayAdapter<Driver> driverAdapter;
    public VehicleAssignment vehicleAssignment;
    public FMSMainActivityViewModel mainViewModel;
    public CompositeDisposable disposables;
    public Application app;
    public UserInfo userInfo;
    public MutableLiveData<FleetrootResponse> responseLiveData;
    public CreateUpdateAssignmentFragment host;
    /**
     * Set by showDatePicker. A value of 1 makes onDateSelected write the start date, and any other
     * value writes the end date.
     */
    public int dateFieldIndex;
    public MutableLiveData<Boolean> saveEnabled;
    public FleetService repository;
    public Vehicle selectedVehicle;
    /**
     * Holds "Create", "Update" or "UnassignVehicle", set by the fragment. It is passed as the
     * first argument of updateVehicleAssignment and shown in the success message.
     */
    public String action;
    public AlertDialogModel dialog;
    public NoteDialog noteDialog;
    public TextView dateField;

    public VehicleAssignmentViewModel(@NonNull Application application) {
        super(application);
        app = application;
        disposables = new CompositeDisposable();
        repository = ApiClient.createService(app);

        if (vehicleAdapterLiveData == null)
            vehicleAdapterLiveData = new MutableLiveData<>();

        if (driverAdapterLiveData == null)
            driverAdapterLiveData = new MutableLiveData<>();

        if (vehicles == null)
            vehicles = new ArrayList<>();

        if (drivers == null)
            drivers = new ArrayList<>();

        // Called for its side effect, which creates saveEnabled with the value true.
        getSaveEnabled();

        if (responseLiveData == null)
            responseLiveData = new MutableLiveData<>();

        userInfo = PreferenceStore.getUserInfo(application);
        selectedVehicle = new Vehicle();

        // The adapters wrap the very list objects the fragment refills, so in-place changes appear
        // after notifyDataSetChanged. Assigning new lists to these fields would leave the adapters
        // on the old ones.
        vehicleAdapter = new ArrayAdapter<>(application, R.layout.spinner_text, vehicles);
        driverAdapter = new ArrayAdapter<>(application, R.layout.spinner_text, drivers);

        vehicleAdapter.setDropDownViewResource(R.layout.spinner_list_text);
        driverAdapter.setDropDownViewResource(R.layout.spinner_list_text);

        vehicleAdapterLiveData.setValue(vehicleAdapter);
        driverAdapterLiveData.setValue(driverAdapter);

        // The "none" entry at index 0 is the placeholder driver that the fragment keeps when it
        // trims and refills the list.
        drivers.clear();
        drivers.add(new Driver(application.getString(R.string.none),
                "00000000-0000-0000-0000-000000000000"));

        dialog = new AlertDialogModel(application.getString(R.string.update),
                "", "Apply",
                "Not Now");
    }

    /**
     * Stores the target TextView and field index for onDateSelected. It removes any open
     * "datePicker" dialog in the same transaction, so only one is shown, and adds the transaction
     * to the back stack. It needs host to be set.
     */
    public void showDatePicker(TextView textView, int index) {
        dateFieldIndex = index;
        dateField = textView;
        FragmentManager fragmentManager = host.getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment prev = host.getParentFragmentManager().findFragmentByTag("datePicker");
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);
        DatePickerDialogFragment newFragment = new DatePickerDialogFragment();
        newFragment.show(transaction, "datePicker");
        // The dialog reports the picked date back through this listener to onDateSelected.
        newFragment.listener = this;
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void onItemClick(View view, int position) {
        if (noteDialog != null)
            noteDialog.dismiss();

        // Position -1 is the save signal. The client and partner ids from the stored user info and
        // the selected driver are copied onto the assignment. When selectedDriver is set,
        // onItemSelected has already given the assignment a vehicle, so getVehicle() is non-null
        // here.
        if (position == -1) {
            vehicleAssignment.setClientID(userInfo.getClientID());
            vehicleAssignment.setPartnerID(userInfo.getPartnerID());
            if (selectedDriver != null) {
                vehicleAssignment.getVehicle().setDriverName(selectedDriver.getName());
                vehicleAssignment.getVehicle().setDriverID(selectedDriver.getDriverID());
            }
            mainViewModel.getLoading().setValue(true);
            // The network call runs on the io scheduler and the callbacks run on the main thread.
            // This is needed because setValue on LiveData must be called from the main thread.
            Single<FleetrootResponse> request = repository.updateVehicleAssignment(action, vehicleAssignment)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver observer = new DisposableSingleObserver() {
                @Override
                public void onSuccess(Object o) {
                    FleetrootResponse response = (FleetrootResponse) o;
                    mainViewModel.getLoading().setValue(false);
                    // The fragment observes this value and decides between success and failure
                    // from the response.
                    responseLiveData.setValue(response);
                }

                @Override
                public void onError(Throwable e) {
                    mainViewModel.getLoading().setValue(false);
                    mainViewModel.getMessage().setValue(app.getString(R.string.this_request_failed_to_submit));
                    if (e != null)
                        Log.d("Vehicle Assignment", "OnError = " + e.getMessage());
                }
            };
            request.subscribeWith(observer);
            // Tracking the observer lets onCleared cancel a request that is still running.
            disposables.add(observer);

        } else {
            if (noteDialog != null)
                noteDialog.dismiss();
        }
    }

    @Override
    public void onDateSelected(String date) {
        @SuppressLint("SimpleDateFormat")
        DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // The picked date gets the current time of day appended. A time of 14:05:09 turns the date
        // string into "<date> 14:05:09".
        String dateString = date.concat(" ").concat(timeFormat.format(new Date()));
        if (dateFieldIndex == 1)
            vehicleAssignment.setStartDate(dateString);
        else {
            // In unassign mode the existing end date is kept as the expected end date before the
            // new one replaces it.
            if (action.contains("Unassign"))
                vehicleAssignment.setExpectedEndDate(vehicleAssignment.getEndDate());
            vehicleAssignment.setEndDate(dateString);
        }
        dateField.setText(dateString);
    }

    /**
     * Creates the flag with the value true on first use, so every caller gets the same instance.
     */
    public MutableLiveData<Boolean> getSaveEnabled() {
        if (saveEnabled == null) {
            saveEnabled = new MutableLiveData<>(true);
        }
        return saveEnabled;
    }

    @SuppressLint("SetTextI18n")
    public void onItemSelected(AdapterView parent, int position) {
        // The adapter reference tells which spinner fired, and position indexes the list behind
        // that adapter. A vehicle pick stores the list's own Vehicle object, so driver fields set
        // later are written onto that shared list item.
        if (parent.getAdapter().equals(vehicleAdapter)) {
            selectedVehicle = vehicles.get(position);
            vehicleAssignment.setVehicle(vehicles.get(position));

        } else if (parent.getAdapter().equals(driverAdapter)) {
            // A driver pick writes the Driver object, its id and its name onto the current
            // vehicle. It also remembers the driver so that save can copy it again.
            if (vehicleAssignment.getVehicle() != null) {
                vehicleAssignment.getVehicle().setDriver(drivers.get(position));
                vehicleAssignment.getVehicle().setDriverID(drivers.get(position).getDriverID());
                vehicleAssignment.getVehicle().setDriverName(drivers.get(position).getName());
                selectedDriver = drivers.get(position);
            } else {
                // With no vehicle yet, the last chosen vehicle gets the driver; before any pick
                // that is an empty Vehicle. selectedDriver is set on both paths, and save
                // copies it onto the vehicle again.
                vehicleAssignment.setVehicle(selectedVehicle);
                vehicleAssignment.getVehicle().setDriver(drivers.get(position));
                vehicleAssignment.getVehicle().setDriverID(drivers.get(position).getDriverID());
                vehicleAssignment.getVehicle().setDriverName(drivers.get(position).getName());
                selectedDriver = drivers.get(position);
            }
        }
    }

    /**
     * An assignment with a null id is treated as new and gets the current time as its start date,
     * formatted as "MM/dd/yyyy HH:mm:ss". An existing assignment keeps its own dates.
     */
    public void setVehicleAssignment(VehicleAssignment vehicleAssignment) {
        this.vehicleAssignment = vehicleAssignment;
        if (vehicleAssignment.getVehicleAssignmentId() == null) {
            @SuppressLint("SimpleDateFormat")
            DateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
            vehicleAssignment.setStartDate(format.format(new Date()));
            vehicleAssignment.setEndDate(vehicleAssignment.getEndDate());
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Clearing and then disposing cancels any request still in flight, so its callbacks no
        // longer touch the LiveData after the view model is gone.
        disposables.clear();
        disposables.dispose();
    }
}
