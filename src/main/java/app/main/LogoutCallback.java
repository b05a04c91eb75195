package app.main;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dashboard.DashboardViewModel;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.FleetrootResponse;

import d.m.d.l_2;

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
        if (response != null) {
            boolean isValid = response.isValid();
            if (isValid) {
                l_2 logoutDialog = activity.logoutDialog;
                if(logoutDialog != null) {
                    logoutDialog.v(false, false);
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
        activity.postDismissDelayed();
        l_2 logoutDialog = activity.logoutDialog;
        if (logoutDialog != null) {
            logoutDialog.v(false, false);
        }
        activity.showError(errorMessage);
    }
}
