/*
 * Completes a login attempt. On success it attaches the entered username and password to the
 * returned user info, saves it through PreferenceStore and passes it to
 * LoginActivity.loadUserSession. On failure it shows the error. Both paths call postDismissDelayed
 * on the activity.
 */
package app.login;

import com.oblavia.fleetroot.login.LoginActivity;
import com.oblavia.fleetroot.model.UserInfo;

import app.util.PreferenceStore;
import app.util.ResponseCallback;

/**
 * Handles the asynchronous callback after an attempt
 * to log in with the user's credentials.
 *
 * This class adheres to the ResponseCallback interface, dictating how to
 * handle both a successful login response and an error scenario.
 */
public class LoginResultCallback implements ResponseCallback {

    // A hard reference to the calling Activity, so we can interact with its UI.
    public final LoginActivity activity;

    // We hold onto the username/password to be able to store it in preferences
    // if the login is ultimately successful.
    public final String username;
    public final String password;

    /**
     * Constructs a new instance of the callback.
     * @param activity The LoginActivity instance to interact with.
     * @param username The username used in the login attempt.
     * @param password The password used in the login attempt.
     */
    public LoginResultCallback(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    /**
     * Called when the login call is successful.
     * @param responseObj The {@link UserInfo} object containing data from the server.
     */
    @Override
    public void onResponse(Object responseObj) {
        // The cast assumes the login request delivers UserInfo; any other type would throw
        // ClassCastException, while null passes through to the check below.
        final UserInfo info = (UserInfo) responseObj;
        activity.postDismissDelayed();

        // A null body skips storage and session loading and shows no error, so the flow ends
        // silently.
        if (info != null) {

            // The credentials are set before saving so that the stored copy includes them.
            info.setUsername(username);
            info.setPassword(password);
            PreferenceStore.setUserInfo(info, activity.getApplicationContext());


            // Runs only after the info has been stored, with the same instance that was saved.
            LoginActivity.loadUserSession(activity, info);

        }
    }

    /**
     * Called when the login call fails.
     * @param error The error message.
     */
    @Override
    public void onError(String error) {
        activity.showError(error);
        activity.postDismissDelayed();
    }
}
