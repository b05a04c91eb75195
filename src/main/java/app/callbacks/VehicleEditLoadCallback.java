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

/**
 * Fills the vehicle edit form from the loaded vehicle, then starts three more loads: models,
 * groups and drivers.
 */
public class VehicleEditLoadCallback implements ResponseCallback {
    public final VehicleEditActivity activity;

    public VehicleEditLoadCallback(VehicleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        Vehicle model = (Vehicle) response;
        activity.vehicle = model;
        // This dismissal is posted before the form is filled and before three new non-cancelable
        // progress displays start below.
        activity.postDismissDelayed();
        VehicleEditActivity activity2 = this.activity;
        activity2.vehicle = model;
        activity2.vehicleNumberInput.setText(model.getVehicleNo());
        activity2.odometerInput.setText(String.valueOf(model.getOdometer()));
        activity2.selectedDriver = model.getDriver();
        // The horometer is shown after FleetDisplayUtils.parseDurationHours converts it.
        activity2.horometerInput.setText(String.valueOf(FleetDisplayUtils.parseDurationHours(model.getHorometer())));
        AdditionalInfo additionalInfo = model.getAdditionalInfo();
        // With no AdditionalInfo, the chassis and engine fields are set to empty text.
        activity2.chassisNoInput.setText(additionalInfo != null ? AppUtils.textOrEmpty(model.getAdditionalInfo().getChassisNumber()) : "");
        activity2.engineNoInput.setText(additionalInfo != null ? AppUtils.textOrEmpty(model.getAdditionalInfo().getEngineNumber()) : "");
        activity2.colorInput.setText(AppUtils.textOrEmpty(model.getColor()));
        // Color.parseColor throws on a string it cannot read. Such a value is ignored, and the raw
        // text stays in the field.
        try {
            if (model.getColor() != null) {
                activity2.colorInput.setTextColor(Color.parseColor(model.getColor()));
            }
        } catch (Exception ignored) {}
        model.getVehicleGroup();
        activity2.modelYearInput.setText(model.getYear());
        ArrayList<String> arrayList = activity2.vehicleTypeNames;
        // The vehicle type is applied only when the type name list exists and its size is at least
        // the type value.
        if (arrayList != null && arrayList.size() >= model.getVehicleType()) {
            activity2.vehicleTypeSpinner.setSelection(model.getVehicleType());
        }
        // Load vehicle models, vehicle groups and drivers for the form
        VehicleEditActivity activity3 = this.activity;
        activity3.showProgressNotCancelable();
        // The model and group filters get the user's client ID before being serialised and sent to
        // the service.
        activity3.selectedModel.setClientID(activity3.userInfo.getClientID());
        VehicleModel vehicleModel = activity3.selectedModel;
        VehicleModelListCallback vehicleModelListCallback = new VehicleModelListCallback(activity3);
        String jsonStr = new Gson().toJson(vehicleModel);
        // Models return through VehicleModelListCallback, and groups through
        // VehicleGroupSpinnerCallback, which reads activity.vehicle set above.
        ApiClient.createService(activity3).getVehicleModels(jsonStr).enqueue(new VehicleModelsCallback(vehicleModelListCallback));
        VehicleEditActivity activity4 = this.activity;
        activity4.showProgressNotCancelable();
        activity4.selectedGroup.setClientID(activity4.userInfo.getClientID());
        VehicleGroup vehicleGroup = activity4.selectedGroup;
        VehicleGroupSpinnerCallback vehicleGroupSpinnerCallback = new VehicleGroupSpinnerCallback(activity4);
        String groupJson = new Gson().toJson(vehicleGroup);
        ApiClient.createService(activity4).getVehicleGroups(groupJson).enqueue(new VehicleGroupsCallback(vehicleGroupSpinnerCallback));
        VehicleEditActivity activity5 = this.activity;
        activity5.showProgressNotCancelable();
        AppUtils.fetchDrivers(activity5, new DriverListCallback(activity5));
    }

    @Override
    public void onError(String errorMessage) {
        activity.postDismissDelayed();
        activity.showError(errorMessage);
    }
}
