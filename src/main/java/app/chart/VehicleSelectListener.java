package app.chart;

import android.view.View;

import com.oblavia.fleetroot.reports.TemperatureVsTimeActivity;

import app.callbacks2.ItemClickCallback;
import app.util.AppUtils;
import app.util.PreferenceStore;

import java.util.HashMap;

/**
 * Switches the temperature report to the vehicle picked in the dialog.
 */
public class VehicleSelectListener implements ItemClickCallback {
    public final TemperatureVsTimeActivity activity;

    public VehicleSelectListener(TemperatureVsTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick2(View view, int pos) {
        // pos indexes the adapter's current items, so it must match the rows the dialog shows.
        activity.tvVehicleName.setText(activity.vehicleAdapter.vehicles.get(pos).getVehicleNo());
        activity.vehicleId = activity.vehicleAdapter.vehicles.get(pos).getVehicleID();
        // The picked vehicle's alert setting; AlertSettingCallback then requests its report.
        activity.showProgressNotCancelable();
        HashMap<String, String> params = new HashMap<>();
        params.put("vehicleId", activity.vehicleId);
        params.put("clientId", PreferenceStore.getClientId(activity));
        params.put("partnerId", PreferenceStore.getPartnerId(activity));
        params.put("vehicleAlertTypeId", String.valueOf(9));
        AppUtils.fetchTemperatureAlertSetting(activity.getApplicationContext(), params, new AlertSettingCallback(activity));
        // Checked so a dialog that has already closed is not dismissed again.
        if (activity.vehicleDialog.isShowing()) {
            activity.vehicleDialog.dismiss();
        }
    }
}
