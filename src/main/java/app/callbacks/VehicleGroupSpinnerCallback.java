/*
 * Fills the vehicle-group spinner on VehicleEditActivity from a fetched group list and selects the
 * vehicle's current group. The backing list is rebuilt with activity.selectedGroup first, followed
 * by the response entries, and the adapter is notified. A linear scan then picks the spinner
 * position. Errors dismiss progress and show the message.
 */
package app.callbacks;

import android.widget.Spinner;

import com.oblavia.fleetroot.activities.VehicleEditActivity;
import com.oblavia.fleetroot.model.VehicleGroup;

import app.util.ResponseCallback;

import java.util.List;

public class VehicleGroupSpinnerCallback implements ResponseCallback {
    public final VehicleEditActivity activity;

    public VehicleGroupSpinnerCallback(VehicleEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        List vehicleGroupList = (List) response;
        activity.postDismissDelayed();
        // Clearing first keeps repeated responses from stacking entries in the spinner.
        activity.vehicleGroups.clear();
        // selectedGroup always sits at index 0, so it is the default selection when no entry
        // matches.
        activity.vehicleGroups.add(activity.selectedGroup);
        this.activity.vehicleGroups.addAll(vehicleGroupList);
        this.activity.vehicleGroupAdapter.notifyDataSetChanged();
        Spinner spinner = activity.groupSpinner;
        VehicleGroup vehicleGroup = activity.vehicle.getVehicleGroup();
        // Select the vehicle's current group, or the first entry when it has none
        int i = 0;
        if (vehicleGroup != null && activity.vehicle.getVehicleGroup().getName() != null) {
            int i2 = 0;
            while (true) {
                if (i2 >= activity.vehicleGroups.size()) {
                    break;
                } else if (activity.vehicle.getVehicleGroup().getVehicleGroupID().contains(activity.vehicleGroups.get(i2).getVehicleGroupID())) {
                    i = i2;
                    break;
                } else {
                    i2++;
                }
            }
        }
        spinner.setSelection(i);
    }


    @Override
    public void onError(String errorMessage) {
        activity.postDismissDelayed();
        activity.showError(errorMessage);
    }

}
