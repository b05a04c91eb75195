/*
 * Handles the result of the change-password request for UserProfileFragment. It shows a success or
 * failure toast and dismisses the progress indicator in every case.
 */
package app.fleet.ui;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;

import app.util.ResponseCallback;

public class PasswordChangeCallback implements ResponseCallback {

    public final UserProfileFragment fragment;

    public PasswordChangeCallback(UserProfileFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // A null response, or one whose isValid() is false, counts as failure. The change-password
        // dialog is dismissed only on success, so after a failure it stays open for another
        // attempt.
        FleetrootResponse fleetrootResponse = (FleetrootResponse) response;
        if (fleetrootResponse != null && fleetrootResponse.isValid()) {
            this.fragment.showToast(this.fragment.getString(R.string.password_successfully_changed));
            if (this.fragment.changePasswordDialog != null)
                this.fragment.changePasswordDialog.dismiss();
        } else {
            this.fragment.showToast(this.fragment.getString(R.string.unable_change_your_password));
        }
        this.fragment.dismissProgressDelayed();
    }

    @Override
    public void onError(String errorMessage) {
        // Request errors show the generic something-went-wrong message rather than the
        // password-specific one.
        this.fragment.dismissProgressDelayed();
        this.fragment.showToast(this.fragment.getString(R.string.something_went_wrong));
    }

}
