/*
 * Receives the vehicle list for the temperature screen and keeps the vehicles the access filter
 * allows. It selects the first one and starts a chain of requests: requestAlertSetting fetches
 * that vehicle's alert setting, and its AlertSettingCallback then requests the temperature report.
 * VehicleSelectListener calls the same static request when the user picks another vehicle.
 */
package app.chart;

import com.oblavia.fleetroot.reports.TemperatureVsTimeActivity;

import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ResponseCallback;

import java.util.HashMap;
import java.util.List;

public class TemperatureVsTimeVehicleCallback implements ResponseCallback {
    public final TemperatureVsTimeActivity activity;

    @Override
    public void onResponse(Object response) {
        List vehicles = (List) response;
        activity.postDismissDelayed();
        if (vehicles != null && vehicles.size() > 0) {
            activity.vehicles.addAll(FleetDisplayUtils.filterVehiclesByAccess(activity.getApplicationContext(), vehicles));
            // The filter can drop every vehicle, in which case nothing is selected and no request
            // is made.
            if (activity.vehicles != null && activity.vehicles.size() > 0) {
                activity.vehicleId = activity.vehicles.get(0).getVehicleID();
                activity.tvVehicleName.setText(activity.vehicles.get(0).getVehicleNo());
                requestAlertSetting(activity);
            }
        }
    }

    /** The alert setting of the activity's vehicle; AlertSettingCallback then requests its report. */
    public static void requestAlertSetting(TemperatureVsTimeActivity activity) {
        // This progress cannot be cancelled by the user. AlertSettingCallback posts its dismissal
        // on both success and error.
        activity.showProgressNotCancelable();
        HashMap<String, String> params = new HashMap<>();
        // activity.vehicleId must already hold the chosen vehicle, so callers set it before
        // calling this method.
        params.put("vehicleId", activity.vehicleId);
        params.put("clientId", PreferenceStore.getClientId(activity));
        params.put("partnerId", PreferenceStore.getPartnerId(activity));
        params.put("vehicleAlertTypeId", String.valueOf(9));
        app.util.AppUtils.fetchTemperatureAlertSetting(activity.getApplicationContext(),
                params, new AlertSettingCallback(activity));
    }

    public TemperatureVsTimeVehicleCallback(TemperatureVsTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        // A failed vehicle request stops the chain here: no alert setting or report is requested.
        activity.postDismissDelayed();
        activity.showError(message);
    }
}
