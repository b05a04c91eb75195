/*
 * Holds the state of the inspection create/update form: spinner adapters for forms, vehicles and
 * status options, the Inspection being edited, and the API calls. The constructor builds the
 * adapters over their backing lists and publishes them through LiveData. The screen must set
 * mainViewModel, inspection, inspectionId and bottomSheet before calling the methods that use
 * them. Loads run through observer classes on the IO scheduler and deliver on the main thread.
 * createInspection shows a confirmation whose answer arrives in onItemClick, which adds the client
 * and partner IDs and sends the inspection.
 */
package app.inspection;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import android.app.Application;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.AlertDialogModel;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.Inspection;
import com.oblavia.fleetroot.model.InspectionForm;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.Vehicle;

import app.callbacks2.ItemClickCallback;
import app.callbacks3.FleetService;
import app.delivery.dialog.DatePickerDialogFragment;
import app.delivery.dialog.NoteDialog;
import app.util.ApiClient;
import app.util.PreferenceStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class InspectionFormViewModel extends AndroidViewModel implements DatePickerDialogFragment.OnDateSelectedListener, ItemClickCallback {

    public NoteDialog progressDialog;
    public ArrayAdapter<InspectionForm> formAdapter;
    public ArrayAdapter<Vehicle> vehicleAdapter;
    public ArrayAdapter<String> statusAdapter;
    /**
     * The order is significant: the status spinner's index is stored as the final status, so 0 is
     * "Safe", 1 "Safe with issues" and 2 "Not Safe".
     */
    public List<String> statusOptions = new ArrayList<>();
    public MutableLiveData<Vehicle> selectedVehicle;
    public MutableLiveData<ArrayAdapter> vehicleSource, formSource,statusSource;
    /**
     * Backing list of vehicleAdapter; ArrayAdapter keeps this list, so fill this same list and
     * call notifyDataSetChanged instead of assigning a new one.
     */
    public List<Vehicle> vehicles;
    public MutableLiveData<InspectionForm> selectedForm;
    /**
     * Backing list of formAdapter; the same rule as for vehicles applies, since the adapter holds
     * this exact list.
     */
    public List<InspectionForm> inspectionForms = new ArrayList<>();
    public InspectionCreateUpdateFragment bottomSheet;
    public FMSMainActivityViewModel mainViewModel;
    public Inspection inspection;
    public UserInfo userInfo;
    public FleetService apiService;
    public CompositeDisposable disposables;
    /**
     * May be null; onDateSelected writes the date into it only when it is set.
     */
    public EditText inspectionOnInput;
    /**
     * Serves as the dialog title, is lowercased into the question and is passed first to
     * SaveInspection; for "Create" the question reads "Are you sure to create this inspection?".
     * It must be non-null before createInspection.
     */
    public String inspectionId;
    public Application application;

    public InspectionFormViewModel(@NonNull Application application) {
        super(application);
        statusOptions.add("Safe");
        statusOptions.add("Safe with issues");
        statusOptions.add("Not Safe");
        vehicles = new ArrayList<>();
        new ArrayList<>();
        formSource = new MutableLiveData<>();
        statusSource = new MutableLiveData<>();
        selectedVehicle = new MutableLiveData<>();
        selectedForm = new MutableLiveData<>();
        vehicleSource = new MutableLiveData<>();
        disposables = new CompositeDisposable();
        formAdapter = new ArrayAdapter<>(application, android.R.layout.simple_list_item_1, inspectionForms);
        formAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        vehicleAdapter = new ArrayAdapter<>(application, android.R.layout.simple_list_item_1, vehicles);
        vehicleAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        statusAdapter = new ArrayAdapter<>(application, android.R.layout.simple_list_item_1, statusOptions);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        // Publishing the adapters lets the layout bind its spinners to them.
        vehicleSource.setValue(vehicleAdapter);
        statusSource.setValue(statusAdapter);
        formSource.setValue(formAdapter);
        this.application = application;
        // The client ID from this user info goes with every request below, and the partner ID is
        // added when saving.
        userInfo = PreferenceStore.getUserInfo(application);
        apiService = ApiClient.createService(application);
    }

    public void getInspectionForms() {
        mainViewModel.getLoading().setValue(true);
        InspectionFormListObserver observer = new InspectionFormListObserver(this);
        // subscribeOn affects the upstream wherever it is placed, so the request runs on IO, and
        // results arrive on the main thread, where LiveData setValue is allowed.
        apiService.getInspectionForms(userInfo.getClientID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(observer);
        // Kept in disposables so this pending request can be disposed together with the others.
        disposables.add(observer);
    }

    // The chosen form with its items; InspectionFormObserver hands it to selectedForm.
    public void getInspectionItems(String formId) {
        mainViewModel.getLoading().setValue(true);
        InspectionFormObserver observer = new InspectionFormObserver(this);
        apiService.getInspectionFormById(userInfo.getClientID(), formId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(observer);
        disposables.add(observer);
    }

    // Asks before sending; the dialog's positive button comes back through onItemClick, which sends.
    public void createInspection() {
        // Shown on bottomSheet's child fragment manager, so bottomSheet must already be set; this
        // dialog's listener is this model.
        progressDialog = NoteDialog.newInstance(new AlertDialogModel(inspectionId, "Are you sure to " + inspectionId.toLowerCase() + " this inspection?", "Sure", "Back"));
        progressDialog.listener = this;
        progressDialog.show(bottomSheet.getChildFragmentManager(), "AlertDialog");
    }

    public void onItemSelected(AdapterView<?> adapter, int selectedIndex) {
        // Known spinner IDs are handled first; ArrayAdapter does not override equals, so the
        // default branch matches the exact adapter instance.
        switch (adapter.getId()) {
            case R.id.spVehicle:
                selectedVehicle.setValue(vehicles.get(selectedIndex));
                // The index must lie inside the list; an out-of-range index throws
                // IndexOutOfBoundsException.
                inspection.setVehicle(vehicles.get(selectedIndex));
                break;
            case R.id.spInspectionForm:
                inspection.setInspectionForm(inspectionForms.get(selectedIndex));
                break;
            default:
                // Other spinners are told apart by the adapter they show
                if(adapter.getAdapter().equals(vehicleSource.getValue())){
                    selectedVehicle.setValue(vehicles.get(selectedIndex));
                    inspection.setVehicle(vehicles.get(selectedIndex));
                } else if (adapter.getAdapter().equals(statusAdapter)) {
                    // The raw index is the status; choosing "Not Safe" stores 2.
                    inspection.setInspectionFinalStatus(selectedIndex);
                } else if (adapter.getAdapter().equals(formSource.getValue())) {
                    inspection.setInspectionForm(inspectionForms.get(selectedIndex));
                }
        }

    }

    @Override
    public void onDateSelected(String displayDate) {
        if (inspectionOnInput != null) {
            inspectionOnInput.setText(displayDate);
        }
        // The date is stored as the same display text that is shown in the input.
        inspection.setInspectionOn(displayDate);
    }
    @Override
    public void onItemClick(View view,int position) {
        // The view and position are not used, so any call from the dialog's listener sends the
        // inspection.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        inspection.setClientID(userInfo.getClientID());
        inspection.setPartnerID(userInfo.getPartnerID());
        // Logs the whole inspection as JSON at debug level before sending it.
        Log.d("CreateUpdateInspection", "Inspection = " + new Gson().toJson(inspection));
        mainViewModel.getLoading().setValue(true);
        // inspectionId is passed along with the inspection; InspectionSubmitObserver handles the
        // response.
        Single<FleetrootResponse> request = apiService.SaveInspection(inspectionId, inspection)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        InspectionSubmitObserver observer = new InspectionSubmitObserver(this);
        request.subscribeWith(observer);
        disposables.add(observer);
    }

}
