/*
 * Handles the reply to an alert-setting request on the temperature screen. On success it stores
 * the setting on the activity, shows its below and above degree limits when there is one, and then
 * requests the temperature report. On error it shows the message. Both outcomes schedule the
 * progress dismissal.
 */
package app.chart;

import com.oblavia.fleetroot.model.TemperatureSensorAlertSetting;
import com.oblavia.fleetroot.reports.TemperatureVsTimeActivity;

import app.util.ResponseCallback;

public class AlertSettingCallback implements ResponseCallback {
    public final TemperatureVsTimeActivity activity;

    @Override
    public void onResponse(Object response) {
        TemperatureSensorAlertSetting setting = (TemperatureSensorAlertSetting) response;
        activity.alertSetting = setting;
        // A null reply still goes on to the report request below, and the two text fields keep
        // what they showed before.
        if (activity.alertSetting != null) {
            activity.tvBelow.setText(String.valueOf(activity.alertSetting.getBelowDegree()));
            activity.tvAbove.setText(String.valueOf(activity.alertSetting.getAboveDegree()));
        }
        TemperatureVsTimeActivity.requestTemperatureReport(activity);
        activity.postDismissDelayed();
    }

    public AlertSettingCallback(TemperatureVsTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.showError(message);
        activity.postDismissDelayed();
    }
}
