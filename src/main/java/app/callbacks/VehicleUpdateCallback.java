/*
 * Reports the result of a vehicle update on the edit screen and closes the screen only when the
 * response is valid.
 */
package app.callbacks;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.VehicleEditActivity;
import com.oblavia.fleetroot.model.FleetrootResponse;

import app.util.ResponseCallback;

public class VehicleUpdateCallback implements ResponseCallback {

    public final VehicleEditActivity activity;

    public VehicleUpdateCallback(VehicleEditActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Object object) {
        FleetrootResponse response = (FleetrootResponse) object;
        // Success is also shown through showError before finish ends the screen; an invalid
        // response keeps the screen open with a failure message.
        if (response.isValid()) {
            activity.showError(activity.getString(R.string.successfully_updated_vehicle_details));
            activity.finish();
        } else {
            activity.showError(activity.getString(R.string.unable_to_update_vehicle_details));
        }
        // The dialog is dismissed after the message in both response cases, even after finish.
        activity.postDismissDelayed();
    }

    @Override
    public void onError(String error) {
        activity.postDismissDelayed();
        activity.showError(error);
    }
}
