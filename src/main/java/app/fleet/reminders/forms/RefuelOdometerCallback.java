/*
 * Puts the fetched odometer reading into NewRefuelLogFragment's kilometre field as a whole number,
 * or 0 when no reading is returned.
 */
package app.fleet.reminders.forms;

import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewRefuelLogFragment;

import app.util.ResponseCallback;

public class RefuelOdometerCallback implements ResponseCallback {

    public final NewRefuelLogFragment fragment;

    public RefuelOdometerCallback(NewRefuelLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        Double result = (Double) response;
        fragment.dismissProgressDelayed();
        if (result != null) {
            // Math.round returns a long, so 980.7 becomes 981 and the field never shows a decimal
            // point.
            fragment.etKm.setText(String.valueOf(Math.round(result)));
        } else {
            fragment.etKm.setText("0");
        }
    }

    @Override
    public void onError(String error) {
        fragment.dismissProgressDelayed();
        fragment.showToast(error);
    }
}
