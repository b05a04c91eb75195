/*
 * Handles a failed location settings check for the direction screen. When the user can fix the
 * settings, it opens the system resolution dialog. When the settings cannot be changed, it logs
 * and shows an error.
 */
package app.callbacks;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.DirectionActivity;

public class LocationSettingsFailureListener implements OnFailureListener {


    public final DirectionActivity activity;

    public LocationSettingsFailureListener(DirectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        // The failure is read as an ApiException to get its status code; codes other than the two
        // handled below are ignored.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Log.i(DirectionActivity.TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");
                try {
                    // Show the dialog by calling startResolutionForResult().
                    ResolvableApiException rae = (ResolvableApiException) e;
                    // Request code 100 returns the user's choice from the dialog to the activity's
                    // onActivityResult.
                    rae.startResolutionForResult(activity, 100);
                } catch (IntentSender.SendIntentException sie) {
                    Log.i(DirectionActivity.TAG, "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // These settings cannot be fixed from a dialog, so only a message is logged and
                // shown.
                String errorMessage = activity.getString(R.string.location_setting_are_inadequate);
                Log.e(DirectionActivity.TAG, errorMessage);
                activity.showError(errorMessage);
                break;
        }
    }
}
