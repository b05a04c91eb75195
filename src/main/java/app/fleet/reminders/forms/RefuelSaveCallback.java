/*
 * Handles the reply to saving a refuel log. A valid response shows a toast and resets
 * NewRefuelLogFragment for a new entry, clearing the chosen driver, location, vehicle and all
 * input fields; any other reply leaves the form as entered.
 */
package app.fleet.reminders.forms;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewRefuelLogFragment;

import app.util.ResponseCallback;

public class RefuelSaveCallback implements ResponseCallback {

    public final NewRefuelLogFragment fragment;

    public RefuelSaveCallback(NewRefuelLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        FleetrootResponse fleetrootResponse = (FleetrootResponse) response;
        fragment.dismissProgressDelayed();
        if (fleetrootResponse != null && fleetrootResponse.isValid()) {
            fragment.showToast(fragment.context.getString(R.string.new_refuel_log_added));
            fragment.driverId = null;
            // Choices held outside the text fields are cleared too, so none carries into the next
            // log.
            fragment.latLng = null;
            fragment.vehicleId = null;
            fragment.vehicleNo = null;
            fragment.driverId = null;
            // The filled-on value is reset through the fragment rather than through a text field.
            fragment.setDefaultFilledOn();
            fragment.etVehicleNumber.setText("");
            fragment.etLocation.setText("");
            fragment.etAmount.setText("0");
            fragment.etBeforeFuel.setText("0");
            fragment.etFuelFilled.setText("0");
            fragment.etAmount.setText("0");
            fragment.etNote.setText("");
            fragment.etDriver.setText("");
            fragment.etKm.setText("0");
        }
    }

    @Override
    public void onError(String error) {
        fragment.dismissProgressDelayed();
        fragment.showToast(error);
    }
}
