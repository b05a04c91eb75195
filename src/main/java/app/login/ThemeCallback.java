/*
 * Login step that receives the user's settings, recolors the toolbar and status bar from the
 * numeric theme code, and then always moves on to LoginActivity.fetchPortalSettings with the same
 * user info. A failed fetch skips the coloring but still continues the chain, so login never stops
 * at this step.
 */
package app.login;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.login.LoginActivity;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.UserSetting;

import app.util.AppUtils;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

/**
 * Applies the user's theme during login, then continues
 * with fetching the portal settings.
 */
public class ThemeCallback implements ResponseCallback {

    public final LoginActivity activity;

    public final UserInfo info;

    public ThemeCallback(LoginActivity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    /**
     * Called on a successful fetch of theme settings.
     * It applies the theme and then fetches the portal settings.
     *
     * @param responseObj The {@link UserSetting} object containing theme settings.
     */
    @Override
    public void onResponse(Object responseObj) {
        // A null setting skips all coloring but still continues to the portal settings below.
        final UserSetting userSetting = (UserSetting) responseObj;
        activity.postDismissDelayed();

        if (userSetting != null) {

            // The toolbar color comes from FleetDisplayUtils.getToolbarColor, while the status bar
            // uses the darker resource chosen by the switch below.
            AppUtils.applyToolbarColor(activity.getApplicationContext(), FleetDisplayUtils.getToolbarColor(userSetting.getThemeColor()));

            int toolbarId;
            // Maps the theme code to a dark color resource; for example, 2 gives toolbar_dark_red
            // and 7 gives toolbar_dark_black. Code 5, negative codes and any other unlisted code
            // fall back to colorPrimaryDark.
            switch (userSetting.getThemeColor()) {
                case 2:
                    toolbarId = R.color.toolbar_dark_red;
                    break;
                case 1:
                    toolbarId = R.color.toolbar_dark_blue;
                    break;
                case 0:
                    toolbarId = R.color.toolbar_dark_green;
                    break;
                case 3:
                    toolbarId = R.color.toolbar_dark_orange;
                    break;
                case 4:
                    toolbarId = R.color.toolbar_darker_dark_blue;
                    break;
                case 6:
                    toolbarId = R.color.toolbar_dark_grey;
                    break;
                case 7:
                    toolbarId = R.color.toolbar_dark_black;
                    break;
                default:
                    toolbarId = R.color.colorPrimaryDark;
                    break;
            }
            AppUtils.applyStatusBarColor(activity.getApplicationContext(), toolbarId);

        }
        activity.fetchPortalSettings(info);

    }

    /**
     * Called if the theme fetch fails.
     */
    @Override
    public void onError(String errorMessage) {
        // The error message is not shown; the chain continues with the colors left untouched.
        activity.postDismissDelayed();
        activity.fetchPortalSettings(info);
    }
}
