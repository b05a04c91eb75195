/*
 * Handles the reply to saving a renewal by showing NewRenewalFragment's confirm dialog: a success
 * text with flag 1, or a failure text with flag 0. Transport errors show a toast instead.
 */
package app.fleet.reminders.forms;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewRenewalFragment;

import app.util.ResponseCallback;

import java.util.List;

public class RenewalSaveCallback implements ResponseCallback {

    public final NewRenewalFragment fragment;

    public RenewalSaveCallback(NewRenewalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        FleetrootResponse result = (FleetrootResponse) response;
        fragment.dismissProgressDelayed();
        // A null response only ends the progress.
        if(result != null) {
            if (result.isValid()) {
                NewRenewalFragment.showConfirmDialog(fragment, fragment.getString(R.string.renwal_added_successfully), 1);
            } else {
                // Shows the first entry of the server's message list when there is one; otherwise
                // shows a generic failure string.
                List<String> message = result.getMessage();
                if (message != null) {
                    NewRenewalFragment.showConfirmDialog(fragment, result.getMessage().get(0), 0);
                } else {
                    NewRenewalFragment.showConfirmDialog(fragment, fragment.getString(R.string.failed_to_add_renewal), 0);
                }
            }
        }
    }

    @Override
    public void onError(String error) {
        fragment.dismissProgressDelayed();
        fragment.showToast(error);
    }
}
