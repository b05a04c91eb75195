/*
 * Puts the fetched odometer reading into NewMiscExpenseFragment's kilometre field as a whole
 * number.
 */
package app.fleet.reminders.forms;

import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewMiscExpenseFragment;

import app.util.ResponseCallback;

public class OdometerCallback implements ResponseCallback {

    public final NewMiscExpenseFragment fragment;

    public OdometerCallback(NewMiscExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        Double results = (Double) response;
        fragment.dismissProgressDelayed();
        if (results != null) {
            // Math.round gives the nearest whole value, with halves rounding up: 12345.5 shows as
            // 12346 and 12345.4 as 12345; a null reading shows 0.
            fragment.etKm.setText(String.valueOf(Math.round(results)));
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
