/*
 * Fills the vehicle edit screen's driver list from a fetched result, then selects the driver
 * already chosen, or the first entry.
 */
package app.callbacks;

import com.oblavia.fleetroot.activities.VehicleEditActivity;
import com.oblavia.fleetroot.model.Driver;

import app.util.ResponseCallback;

import java.util.List;

public class DriverListCallback implements ResponseCallback {

    public final VehicleEditActivity activity;

    public DriverListCallback(VehicleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        List<Driver> drivers = (List<Driver>) object;
        // The dialog is dismissed before the null check, so it closes even when no list arrives;
        // on a null result the old entries stay.
        activity.postDismissDelayed();
        if (drivers != null) {
            activity.drivers.clear();
            activity.drivers.addAll(drivers);
            activity.driverAdapter.notifyDataSetChanged();
            // Selection defaults to index 0 and moves to the first driver whose ID is contained in
            // the selected driver's ID.
            int pos = 0;
            if (activity.drivers != null) {
                for (int i = 0; i < activity.drivers.size(); i++) {
                    if (activity.selectedDriver != null && activity.selectedDriver.getDriverID() != null && activity.selectedDriver.getDriverID().contains(activity.drivers.get(i).getDriverID())) {
                        pos = i;
                        break;
                    }
                }
            }

            activity.driverSpinner.setSelection(pos);
        }
    }

    @Override
    public void onError(String error) {
        activity.postDismissDelayed();
        activity.showError(error);
    }
}
