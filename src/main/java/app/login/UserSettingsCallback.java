/*
 * Login step that stores the fetched user settings and then continues to
 * LoginActivity.fetchUserDetails. An error skips storage but continues the same way, so this step
 * never ends the flow.
 */
package app.login;

import com.oblavia.fleetroot.login.LoginActivity;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.UserSetting;

import app.util.PreferenceStore;
import app.util.ResponseCallback;

/**
 * Handles the asynchronous response from the server after fetching user settings.
 */
public class UserSettingsCallback implements ResponseCallback {

    // A reference to the calling Activity to interact with its UI and methods.
    public final LoginActivity activity;
    // We hold a reference to the UserInfo object,
    // as it's needed to proceed to the next step in the login flow.
    public final UserInfo info;

    /**
     * Constructs a new instance of the callback.
     * @param activity The LoginActivity instance to communicate with.
     * @param info The {@link UserInfo} object containing initial user data.
     */
    public UserSettingsCallback(LoginActivity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    /**
     * Called on a successful fetch of user settings.
     * @param responseObj The {@link UserSetting} object containing data from the server.
     */
    @Override
    public void onResponse(Object responseObj) {
        // A null body is not filtered out; it goes straight to PreferenceStore.setUserSetting,
        // whose handling of null decides what is stored.
        final UserSetting userSetting = (UserSetting) responseObj;
        activity.postDismissDelayed();

        PreferenceStore.setUserSetting(userSetting, activity.getApplicationContext());
        // Called after saving, so the settings are stored before the next login step starts.
        LoginActivity.fetchUserDetails(activity, info);
    }

    /**
     * Called if the request fails.
     */
    @Override
    public void onError(String errorMessage) {
        // The error message is discarded rather than shown.
        activity.postDismissDelayed();
        LoginActivity.fetchUserDetails(activity, info);
    }
}
