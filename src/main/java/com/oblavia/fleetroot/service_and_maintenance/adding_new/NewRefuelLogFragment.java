/*
 * Collects a refuel entry for a chosen vehicle and posts it to the service as a RefuelLog.
 * onViewCreated fills the vehicle dropdown from the activity-scoped VehicleSelectViewModel and
 * requests the driver list. Picking a vehicle requests its odometer, and the add button checks the
 * vehicle and fuel fields before building and sending the log. The date picker and the place
 * search each write fields (filledOn, latLng, locationName) that onViewClicked reads later, so the
 * last values picked are the ones sent. The context field is set in onAttach and used by the
 * requests and adapters.
 */
package com.oblavia.fleetroot.service_and_maintenance.adding_new;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.RefuelLog;

import app.util.DateUtils;
import app.util.ApiClient;
import app.util.AppConstants;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.fleet.reminders.VehicleSelectViewModel;
import app.fleet.reminders.forms.DriverListCallback;
import app.fleet.reminders.forms.RefuelOdometerCallback;
import app.fleet.reminders.forms.RefuelSaveCallback;
import app.databinding.IssueFormBindingBase;
import app.callbacks3.SendFuelLogCallback;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewRefuelLogFragment extends ProgressFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.etVehicleNumber)
    public AutoCompleteTextView etVehicleNumber;
    @BindView(R.id.etDriver)
    public AutoCompleteTextView etDriver;

    @BindView(R.id.etFuelFilledOn)
    public EditText etFuelFilledOn;
    @BindView(R.id.etLocation)
    public TextInputEditText etLocation;
    @BindView(R.id.etBeforeFuel)
    public EditText etBeforeFuel;
    @BindView(R.id.etFuelFilled)
    public EditText etFuelFilled;
    @BindView(R.id.etKm)
    public EditText etKm;
    @BindView(R.id.etAmount)
    public EditText etAmount;
    @BindView(R.id.etNote)
    public EditText etNote;
    @BindView(R.id.ilEnterLocation)
    public TextInputLayout ilEnterLocation;
    @BindView(R.id.ilFuelFillOn)
    public TextInputLayout ilFuelFillOn;
    public ArrayAdapter<Driver> driverAdapter;
    public ArrayAdapter<AllVehicles> vehicleAdapter;
    public IssueFormBindingBase binding;
    /**
     * driverId, vehicleId and vehicleNo are set only by dropdown picks and stay null until then;
     * the log is sent with whatever they hold.
     */
    public String driverId;
    public Context context;
    public String vehicleId, vehicleNo;
    public List<AllVehicles> vehicles = new ArrayList<>();
    public List<Driver> drivers = new ArrayList<>();
    /**
     * filledOn holds the date-time sent with the log. setDefaultFilledOn writes it as
     * yyyy-MM-dd'T'HH:mm:ss, while a picked date writes MM/dd/yyyy followed by the current time in
     * AppConstants.timeFormatPattern.
     */
    public String filledOn;
    public List<Place.Field> placeFields;
    /**
     * latLng and locationName are set only by a successful place search. They are kept until
     * another search replaces them, even if the location text is edited afterwards.
     */
    public LatLng latLng;
    public String locationName;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is used for the place autocomplete screen
        if (requestCode == 2) {
            try {
                // A cancelled search, which is neither OK nor RESULT_ERROR, changes nothing, so
                // earlier location values remain.
                if (resultCode == Activity.RESULT_OK) {

                    Place place = Autocomplete.getPlaceFromIntent(data);
                    etLocation.setText(place.getName());
                    latLng = place.getLatLng();
                    locationName = place.getName();

                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i("ContentValues", status.getStatusMessage());

                    showToast(getString(R.string.currently_this_feature_is_unavailable));
                }
            } catch (Exception e) {
                // Exceptions from reading the result are printed and not rethrown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through DataBindingUtil, and ButterKnife then binds the annotated
        // fields against the same root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_refuel_log, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        ButterKnife.bind(this, binding.getRoot());
        // ilFuelFillOn and ilEnterLocation are assigned only by ButterKnife.bind, so these
        // end-icon listeners must be set after it.
        ilFuelFillOn.setEndIconOnClickListener(this::showDatePicker);
        ilEnterLocation.setEndIconOnClickListener(this::launchPlaceSearch);
        return binding.getRoot();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter identifies which dropdown fired, and the position indexes the entries it
        // shows.
        if (adapterView.getAdapter().equals(vehicleAdapter)) {

            // Both lookups read the same item, so vehicleId and vehicleNo always describe one
            // vehicle.
            vehicleId = ((AllVehicles) adapterView.getItemAtPosition(i)).getVehicleID();
            vehicleNo = ((AllVehicles) adapterView.getItemAtPosition(i)).getVehicleNo();

            // The progress dialog opens before the asynchronous odometer request, and
            // RefuelOdometerCallback is given this fragment.
            showProgressDialog(context);

            AppUtils.fetchVehicleOdometer(context, vehicleId, new RefuelOdometerCallback(this));
        } else if (adapterView.getAdapter().equals(driverAdapter)) {
            driverId = ((Driver) adapterView.getItemAtPosition(i)).getDriverID();
            ((Driver) adapterView.getItemAtPosition(i)).getName();

        }
    }

    /**
     * Only a click whose view id is btnAdd does anything. The binding class also routes clicks on
     * the two TextInputLayouts here, and those take no branch.
     */
    @OnClick
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnAdd) {

            String errorMessage = null;

            // The typed vehicle text must still equal the picked vehicleNo, ignoring case. Text
            // edited after a pick, or typed without a pick, gets the select-vehicle message.
            // Example: picked ABC12 with field abc12 passes, but field ABC1 fails.
            if (!TextUtils.isEmpty(etVehicleNumber.getText()) &&
                    vehicleNo != null &&
                    vehicleNo.toLowerCase()
                            .equalsIgnoreCase(etVehicleNumber.getText().toString().toLowerCase())) {

                // The fuel entry must parse as a number other than zero.
                if (!TextUtils.isEmpty(etFuelFilled.getText()) && AppUtils.parseAmount(etFuelFilled.getText()) != 0) {


                    showProgressDialog(context);

                    RefuelLog refuelLog = new RefuelLog();

                    // The place name from the search wins over typed text; with neither, the
                    // location is null.
                    refuelLog.setLocation(locationName != null ? locationName :
                            !TextUtils.isEmpty(etLocation.getText()) ? etLocation.getText().toString() : null);

                    // Coordinates are set only after a successful search, so a location that was
                    // only typed is sent without them.
                    if (latLng != null) {
                        refuelLog.setLatitude(latLng.latitude);
                        refuelLog.setLongitude(latLng.longitude);
                    }

                    refuelLog.setVehicleName(vehicleNo);

                    refuelLog.setDriverID(driverId);
                    refuelLog.setVehicleID(vehicleId);
                    refuelLog.setFilledOn(filledOn);

                    refuelLog.setBeforeRefuel(AppUtils.parseAmount(etBeforeFuel.getText()));

                    refuelLog.setFuelFilled(AppUtils.parseAmount(etFuelFilled.getText()));

                    // The after-refuel level is the before level plus the amount filled, e.g. 12 +
                    // 30.5 = 42.5.
                    refuelLog.setAfterRefuel((refuelLog.BeforeRefuel + refuelLog.FuelFilled));
                    // Price and Amount are both taken from the one amount field.
                    refuelLog.setPrice(AppUtils.parseAmount(etAmount.getText()));
                    refuelLog.setAmount(AppUtils.parseAmount(etAmount.getText()));

                    // The odometer is read through parseNumber, while the fuel and money fields
                    // use parseAmount.
                    refuelLog.setOdometer(AppUtils.parseNumber(etKm.getText()));

                    // The client and partner ids come from stored preferences, not from the form.
                    refuelLog.setClientID(PreferenceStore.getUserInfo(context).getClientID());
                    refuelLog.setPartnerID(PreferenceStore.getPartnerId(context));

                    if (!TextUtils.isEmpty(etNote.getText())) {
                        refuelLog.setNote(etNote.getText().toString());
                    }


                    Context context = this.context;
                    RefuelSaveCallback callback = new RefuelSaveCallback(this);

                    // The request is queued asynchronously, and the progress dialog opened above
                    // is not closed in this method.
                    ApiClient.createService(context).sendFuelLog(refuelLog)
                            .enqueue(new SendFuelLogCallback(callback));
                } else {
                    errorMessage = getString(R.string.enter_valid_fuel);
                }
            } else {
                errorMessage = context.getString(R.string.please_select_vehicle);
            }
            // The vehicle check runs before the fuel check, so at most one error toast appears per
            // click.
            if (errorMessage != null) {
                showToast(errorMessage);
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Places is initialized with the stored key and the US locale only if it is not already
        // initialized, so later views skip this step.
        String googleApiKey = PreferenceStore.getGoogleApiKey(requireActivity());

        if (!Places.isInitialized()) {
            Places.initialize(requireActivity(), googleApiKey, Locale.US);
        }
        // These four fields are what the autocomplete screen returns, including the LAT_LNG read
        // in onActivityResult.
        placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

        VehicleSelectViewModel vehicleSelectViewModel = new ViewModelProvider(getActivity()).get(VehicleSelectViewModel.class);

        // The list is cleared before copying, so a recreated view does not add the entries again.
        vehicles.clear();

        vehicles.addAll(vehicleSelectViewModel.vehicles);

        // The first entry of the shared vehicle list is skipped
        if (vehicles != null && vehicles.size() != 0)
            vehicles.remove(0);

        // The adapter wraps the vehicles list itself, so the dropdown shows the view model list
        // minus its first entry.
        vehicleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, vehicles);
        vehicleAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        etVehicleNumber.setAdapter(vehicleAdapter);
        etVehicleNumber.setOnItemClickListener(this);

        // The default date is today, shown as MM/dd/yyyy.
        setDefaultFilledOn();

        // A progress dialog covers the driver request, and DriverListCallback is given this
        // fragment.
        showProgressDialog(context);

        AppUtils.fetchDrivers(context, new DriverListCallback(this));
    }

    /**
     * Opens a DatePickerDialog that starts at today and accepts dates up to now. DatePicker months
     * are zero-based, so month 2 with day 5 writes 03/05/<year>, with both padded to two digits.
     * filledOn then takes that text plus a space and the current time of day, not a time the user
     * chose.
     */
    public void showDatePicker(View view) {
        final Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        DatePicker datePicker;
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (datePicker1, pickedYear, pickedMonth, pickedDayOfMonth) -> {
            etFuelFilledOn.setText(new StringBuilder().
                    append((pickedMonth + 1 < 10) ? "0" + (pickedMonth + 1) :
                            pickedMonth + 1)
                    .append("/")
                    .append((pickedDayOfMonth < 10) ? "0" + pickedDayOfMonth : pickedDayOfMonth)
                    .append("/").append(pickedYear));

            filledOn = etFuelFilledOn.getText().toString();

            filledOn = filledOn.concat(" ").concat(new SimpleDateFormat(AppConstants.timeFormatPattern,
                    Locale.US).format(new Date()));
        }, year, month, day);

        datePicker = datePickerDialog.getDatePicker();

        datePicker.setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Starts the fullscreen place autocomplete with request code 2, which onActivityResult
     * matches. placeFields must already be set by onViewCreated. If building the intent fails, the
     * error is printed and no screen opens.
     */
    public final void launchPlaceSearch(View view) {
        try {
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, placeFields)
                    .build(getContext());
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows today's date in the field and stores the same moment, with date and time, in filledOn.
     */
    public final void setDefaultFilledOn() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "MM/dd/yyyy", Locale.US);
        String gotDate = dateFormat.format(
                new Date());

        etFuelFilledOn.setText(gotDate);

        filledOn = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for later calls, because the requests, adapters and dialogs here use this field as
        // their Context.
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ilFuelFillOn:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        DateUtils.release();

        super.onDestroyView();
    }
}
