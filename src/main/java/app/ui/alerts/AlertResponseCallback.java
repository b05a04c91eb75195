/*
 * Handles the result of a request made for AlertDetailsActivity. Success and failure both call
 * postDismissDelayed on the activity. Only a non-null, valid response leads to re-sorting the
 * activity's current alerts list. Errors are passed to the activity's showError.
 */
package app.ui.alerts;

import com.oblavia.fleetroot.alerts.AlertDetailsActivity;
import com.oblavia.fleetroot.model.FleetrootResponse;

import app.util.ResponseCallback;

public class AlertResponseCallback implements ResponseCallback{
    public final AlertDetailsActivity activity;

    public AlertResponseCallback(AlertDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        FleetrootResponse response = (FleetrootResponse) o;
        activity.postDismissDelayed();
     if (response!=null&&response.isValid())
     {
         activity.sortAlerts(activity.alerts);
     }
    }

    @Override
    public void onError(String error) {
        activity.postDismissDelayed();
        activity.showError(error);
    }
}
