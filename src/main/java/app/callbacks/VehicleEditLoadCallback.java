/*
 * Fills VehicleEditActivity's edit form from a loaded Vehicle, then starts the three lookups the
 * form's pickers need. The vehicle is stored on the activity, its fields are copied into the
 * inputs, and the type spinner is set when the loaded type names allow it. Next it requests
 * vehicle models and vehicle groups for the user's client, each sent as Gson JSON through the API
 * service, and then the driver list. Progress is shown before each request. Results arrive in
 * VehicleModelListCallback, VehicleGroupSpinnerCallback and DriverListCallback.
 */
package app.callbacks;

import android.graphics.Color;

import com.oblavia.fleetroot.activities.VehicleEditActivity;
import com.oblavia.fleetroot.model.AdditionalInfo;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleGroup;
import com.oblavia.fleetroot.model.VehicleModel;

import app.util.AppUtils;
import com.google.gson.Gson;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import app.callbacks3.VehicleGroupsCallback;
import app.callbacks3.VehicleModelsCallback;

import java.util.ArrayList;

public class VehicleEditLoadCallback implements ResponseCallback {
    public final VehicleEditActivity activity;

    public VehicleEditLoadCallback(VehicleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        Vehicle model = (Vehicle) response;
        activity.vehicle = model;
        activity.postDismissDelayed();
        activity.vehicle = model;
        activity.vehicleNumberInput.setText(model.getVehicleNo());
        activity.odometerInput.setText(String.valueOf(model.getOdometer()));
        activity.selectedDriver = model.getDriver();
        // The horometer is shown after conversion by FleetDisplayUtils.parseDurationHours, as a
        // string.
        activity.horometerInput.setText(String.valueOf(FleetDisplayUtils.parseDurationHours(model.getHorometer())));
        AdditionalInfo additionalInfo = model.getAdditionalInfo();
        // When additional info is missing, the chassis and engine fields are set to empty text.
        // Otherwise each number passes through AppUtils.textOrEmpty.
        activity.chassisNoInput.setText(additionalInfo != null ? AppUtils.textOrEmpty(model.getAdditionalInfo().getChassisNumber()) : "");
        activity.engineNoInput.setText(additionalInfo != null ? AppUtils.textOrEmpty(model.getAdditionalInfo().getEngineNumber()) : "");
        activity.colorInput.setText(AppUtils.textOrEmpty(model.getColor()));
        // Color.parseColor throws IllegalArgumentException for text it cannot read. The exception
        // is swallowed, so the color field keeps its default text color and the rest of the form
        // still loads.
        try {
            if (model.getColor() != null) {
                activity.colorInput.setTextColor(Color.parseColor(model.getColor()));
            }
        } catch (Exception ignored) {}
        activity.modelYearInput.setText(model.getYear());
        ArrayList<String> arrayList = activity.vehicleTypeNames;
        // A null type-name list skips the selection. Otherwise the type index is compared against
        // the number of loaded names before it is applied.
        if (arrayList != null && arrayList.size() >= model.getVehicleType()) {
            activity.vehicleTypeSpinner.setSelection(model.getVehicleType());
        }
        // Load vehicle models, vehicle groups and drivers for the form
        activity.showProgressNotCancelable();
        // selectedModel carries the user's client ID and is serialized with Gson as the argument
        // to the models request.
        activity.selectedModel.setClientID(activity.userInfo.getClientID());
        VehicleModel vehicleModel = activity.selectedModel;
        VehicleModelListCallback vehicleModelListCallback = new VehicleModelListCallback(activity);
        String jsonStr = new Gson().toJson(vehicleModel);
        ApiClient.createService(activity).getVehicleModels(jsonStr).enqueue(new VehicleModelsCallback(vehicleModelListCallback));
        activity.showProgressNotCancelable();
        activity.selectedGroup.setClientID(activity.userInfo.getClientID());
        VehicleGroup vehicleGroup = activity.selectedGroup;
        // This callback reads activity.vehicle to pick the current group. That field is set at the
        // top of this method, before the request goes out.
        VehicleGroupSpinnerCallback vehicleGroupSpinnerCallback = new VehicleGroupSpinnerCallback(activity);
        String groupJson = new Gson().toJson(vehicleGroup);
        ApiClient.createService(activity).getVehicleGroups(groupJson).enqueue(new VehicleGroupsCallback(vehicleGroupSpinnerCallback));
        activity.showProgressNotCancelable();
        // Drivers are fetched through AppUtils into DriverListCallback. selectedDriver was already
        // set from the vehicle above.
        AppUtils.fetchDrivers(activity, new DriverListCallback(activity));
    }

    @Override
    public void onError(String errorMessage) {
        activity.postDismissDelayed();
        activity.showError(errorMessage);
    }
}
