/*
 * Handles a pick in the vehicle dialog. It shows the chosen vehicle's number and makes it the
 * selected vehicle. It then requests that vehicle's alert setting, and through it the temperature
 * report, and closes the dialog if it is still showing.
 */
package app.chart;

import android.view.View;

import com.oblavia.fleetroot.reports.TemperatureVsTimeActivity;

import app.callbacks2.ItemClickCallback;

public class VehicleSelectListener implements ItemClickCallback {
    public final TemperatureVsTimeActivity activity;

    public VehicleSelectListener(TemperatureVsTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // pos indexes the vehicle adapter's own list.
        activity.tvVehicleName.setText(activity.vehicleAdapter.vehicles.get(pos).getVehicleNo());
        // The id must be set before requestAlertSetting, which reads it to build the request.
        activity.vehicleId = activity.vehicleAdapter.vehicles.get(pos).getVehicleID();
        TemperatureVsTimeVehicleCallback.requestAlertSetting(activity);
        if (activity.vehicleDialog.isShowing()) {
            activity.vehicleDialog.dismiss();
        }
    }
}
