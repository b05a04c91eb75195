/*
 * Finishes a logout request for MainActivity. A response whose isValid flag is true closes the
 * logout dialog, clears the dashboard shortcuts and calls activity.logout(). An invalid response
 * or an error shows a message instead.
 */
package app.main;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dashboard.DashboardViewModel;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.FleetrootResponse;

import androidx.fragment.app.DialogFragment;

import app.util.ResponseCallback;

public class LogoutCallback implements ResponseCallback {

    public final MainActivity activity;

    public LogoutCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object responseObj) {
        FleetrootResponse response = (FleetrootResponse) responseObj;
        activity.postDismissDelayed();
        // A null body does nothing beyond postDismissDelayed: no dialog is dismissed and no
        // message is shown.
        if (response != null) {
            boolean isValid = response.isValid();
            if (isValid) {
                // The dialog and the view model are read from the activity when the callback runs
                // and may be null, hence the checks.
                DialogFragment logoutDialog = activity.logoutDialog;
                if(logoutDialog != null) {
                    logoutDialog.dismiss();
                }
                DashboardViewModel dashboardViewModel = activity.dashboardViewModel;
                if (dashboardViewModel != null) {
                    dashboardViewModel.clearShortcuts();
                }
                activity.logout();
            } else {
                activity.showError(activity.getString(R.string.logout_failed));
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        // On error the dialog is closed before the message is shown, and logout() is not called.
        activity.postDismissDelayed();
        DialogFragment logoutDialog = activity.logoutDialog;
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
        activity.showError(errorMessage);
    }
}
