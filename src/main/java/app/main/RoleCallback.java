/*
 * Loads the user's role for MainActivity. On a 2xx reply it stores the role on the activity, sorts
 * its feature IDs and publishes them as FleetDisplayUtils.pendingIds, sets the notification menu
 * item's visibility and saves the role. The navigation menu is then restricted using the response
 * body, whatever the status.
 */
package app.main;

import android.view.MenuItem;

import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.Role;

import app.feature.ScreenType;
import app.util.FeatureAccess;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class RoleCallback implements Callback<Role> {

    public final MainActivity activity;

    public RoleCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Role> call, Response<Role> response) {
        if (response.isSuccessful()) {
            activity.role = response.body();
            List<Integer> features = null;
            if (activity.role != null) {
                if (activity.role.getFeatures() != null) {
                    // Sorts the list that getFeatures returns into ascending order, for example
                    // [5, 2, 9] into [2, 5, 9].
                    Collections.sort(activity.role.getFeatures());
                }
                features = activity.role.getFeatures();
            }
            FleetDisplayUtils.pendingIds = features;
            MenuItem menuItem = activity.notificationMenuItem;
            if (menuItem != null) {
                // Checked after pendingIds is assigned on the line above.
                menuItem.setVisible(FeatureAccess.isFeatureAllowed(ScreenType.VehicleAlerts));
            }
            PreferenceStore.setUserRole(activity.role, activity);
        }
        // Also runs for non-2xx replies, where response.body() is null.
        activity.applyRoleMenuRestrictions(activity.navigationView.getMenu(), response.body());
    }

    @Override
    public void onFailure(Call<Role> call, Throwable t) {
        // On failure only null is stored as the role, and the menu restrictions are not applied.
        PreferenceStore.setUserRole(null, activity);
    }
}
