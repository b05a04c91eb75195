/*
 * Sets up the form and spinner adapters over empty lists, then requests the vehicle by ID if a
 * GpsRecord extra was passed. The callbacks handle the reply. Until vehicle is set, spinner
 * selections and Submit are ignored. onItemSelected writes model and group choices straight into
 * vehicle and records the driver. onClick copies every field into vehicle and sends it, with a
 * non-cancelable progress shown during each request.
 */
package com.oblavia.fleetroot.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.model.AdditionalInfo;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleGroup;
import com.oblavia.fleetroot.model.VehicleModel;

import app.callbacks.VehicleEditLoadCallback;
import app.callbacks.VehicleUpdateCallback;
import app.callbacks3.UpdateVehicleBasicDetailCallback;
import app.callbacks3.VehicleByIdCallback;
import app.util.ApiClient;
import app.util.AppUtils;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Edits a vehicle's basic details (number, odometer, horometer, type, model, group, driver,
 * chassis and engine numbers, colour, model year). The vehicle comes from the "Vehicle" extra
 * (a GpsRecord); its full record, then the models, groups and drivers, are loaded by
 * VehicleEditLoadCallback and the callbacks it starts.
 */
public class VehicleEditActivity extends FleetrootAppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Stays null until it is set from outside this class. onItemSelected and onClick do nothing
     * while it is null.
     */
    public Vehicle vehicle;
    public UserInfo userInfo;
    public EditText vehicleNumberInput, odometerInput, horometerInput, chassisNoInput, engineNoInput, colorInput, modelYearInput;
    public Spinner vehicleTypeSpinner, modelSpinner, groupSpinner, driverSpinner;
    /**
     * Spinner position becomes the stored type, e.g. position 2 is saved as type 2. The order of
     * this list therefore matters.
     */
    public ArrayList<String> vehicleTypeNames;
    /**
     * This list and the two below back their adapters directly. They must be changed in place, not
     * reassigned, or the spinners stop seeing updates.
     */
    public List<VehicleModel> vehicleModels = new ArrayList<>();
    public List<VehicleGroup> vehicleGroups = new ArrayList<>();
    public List<Driver> drivers = new ArrayList<>();
    public ArrayAdapter<VehicleModel> vehicleModelAdapter;
    public ArrayAdapter<VehicleGroup> vehicleGroupAdapter;
    public ArrayAdapter<Driver> driverAdapter;
    /** The first entries of the model and group lists: "none chosen". */
    public VehicleModel selectedModel = new VehicleModel();
    public VehicleGroup selectedGroup = new VehicleGroup();
    /**
     * Stays null until the driver spinner reports a selection, and is then sent unchanged on
     * Submit.
     */
    public Driver selectedDriver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_edit);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));

        vehicleNumberInput = findViewById(R.id.etVehicleNumber);
        odometerInput = findViewById(R.id.etOdometer);
        horometerInput = findViewById(R.id.etHorometer);
        chassisNoInput = findViewById(R.id.etChassisNo);
        engineNoInput = findViewById(R.id.etEngineNo);
        colorInput = findViewById(R.id.etColor);
        modelYearInput = findViewById(R.id.etModelYear);
        vehicleTypeSpinner = findViewById(R.id.spVehicleType);
        modelSpinner = findViewById(R.id.spVehicleModel);
        groupSpinner = findViewById(R.id.spVehicleGroup);
        driverSpinner = findViewById(R.id.spDriver);
        findViewById(R.id.btnSubmit).setOnClickListener(this);

        userInfo = PreferenceStore.getUserInfo(this);
        selectedModel.setName(getString(R.string.select_model));
        selectedGroup.setName(getString(R.string.select_group));
        selectedModel.setVehicleModelID("00000000-0000-0000-0000-000000000000");
        selectedGroup.setVehicleGroupID("00000000-0000-0000-0000-000000000000");
        // Positions follow the iteration order of the map's values().
        vehicleTypeNames = new ArrayList<>(AppUtils.getVehicleTypes().values());
        vehicleTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, vehicleTypeNames));
        vehicleModelAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, vehicleModels);
        modelSpinner.setAdapter(vehicleModelAdapter);
        vehicleGroupAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, vehicleGroups);
        groupSpinner.setAdapter(vehicleGroupAdapter);
        driverAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, drivers);
        driverSpinner.setAdapter(driverAdapter);
        modelSpinner.setOnItemSelectedListener(this);
        groupSpinner.setOnItemSelectedListener(this);
        driverSpinner.setOnItemSelectedListener(this);

        // Without the extra nothing is loaded, so the form stays empty and Submit does nothing.
        GpsRecord gpsRecord = getIntent().getParcelableExtra("Vehicle");
        if (gpsRecord != null) {
            Vehicle request = new Vehicle();
            request.setVehicleID(gpsRecord.getVehicleID());
            // Only the vehicle ID and the user's client ID are sent.
            request.setClientID(userInfo.getClientID());
            showProgressNotCancelable();
            ApiClient.createService(this).getVehicleById(new Gson().toJson(request))
                    .enqueue(new VehicleByIdCallback(new VehicleEditLoadCallback(this)));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinners also report their initial selection after layout. Returning here ignores those
        // reports until the vehicle is loaded.
        if (vehicle == null) return;
        if (parent == modelSpinner) {
            // Position 0 is the placeholder and clears the model. Position 2 sets
            // vehicleModels.get(2). The driver list has no placeholder, so its positions map
            // directly.
            vehicle.setVehicleModel(position == 0 ? null : vehicleModels.get(position));
        } else if (parent == groupSpinner) {
            vehicle.setVehicleGroup(position == 0 ? null : vehicleGroups.get(position));
        } else if (parent == driverSpinner) {
            selectedDriver = drivers.get(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /** Submit: a vehicle number of fewer than 2 characters is refused; otherwise the edits are sent. */
    @Override
    public void onClick(View view) {
        if (vehicle == null) return;
        String vehicleNo = vehicleNumberInput.getText().toString().trim();
        // Length is checked after trimming, so " A " becomes "A" and is refused.
        if (vehicleNo.length() < 2) {
            vehicleNumberInput.setError(getString(R.string.enter_valid_vehicle_number));
            return;
        }
        vehicle.setVehicleNo(vehicleNo);
        vehicle.setOdometer(AppUtils.parseIntSafe(odometerInput.getText().toString().trim()));
        // Whole hours go back in the server's "D.HH:MM:SS" form, e.g. 26 -> "1.02:00:00".
        int hours = AppUtils.parseIntSafe(horometerInput.getText().toString().trim());
        // Example: 0 hours becomes "0.00:00:00", and 47 hours becomes "1.23:00:00".
        vehicle.setHorometer(String.format(Locale.US, "%d.%02d:00:00", hours / 24, hours % 24));
        vehicle.setVehicleType(vehicleTypeSpinner.getSelectedItemPosition());
        vehicle.setDriver(selectedDriver);
        vehicle.setColor(colorInput.getText().toString().trim());
        vehicle.setYear(modelYearInput.getText().toString().trim());
        // An existing AdditionalInfo is reused so its other fields are kept. A new one is made
        // only when the vehicle has none.
        AdditionalInfo additionalInfo = vehicle.getAdditionalInfo() != null ? vehicle.getAdditionalInfo() : new AdditionalInfo();
        additionalInfo.setChassisNumber(chassisNoInput.getText().toString().trim());
        additionalInfo.setEngineNumber(engineNoInput.getText().toString().trim());
        vehicle.setAdditionalInfo(additionalInfo);
        // The progress stays until the update callbacks handle the reply.
        showProgressNotCancelable();
        ApiClient.createService(this).updateVehicleBasicDetail(vehicle)
                .enqueue(new UpdateVehicleBasicDetailCallback(new VehicleUpdateCallback(this)));
    }
}
