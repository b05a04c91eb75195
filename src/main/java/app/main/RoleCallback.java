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

import m.c0;
import m.d_2;
import m.f_2;

public class RoleCallback implements f_2<Role> {

    public final MainActivity activity;

    public RoleCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<Role> call, c0<Role> response) {
        if (response.a()) {
            activity.role = response.b;
            List<Integer> features = null;
            if (activity.role != null) {
                if (activity.role.getFeatures() != null) {
                    Collections.sort(activity.role.getFeatures());
                }
                features = activity.role.getFeatures();
            }
            FleetDisplayUtils.pendingIds = features;
            MenuItem menuItem = activity.notificationMenuItem;
            if (menuItem != null) {
                menuItem.setVisible(FeatureAccess.isFeatureAllowed(ScreenType.VehicleAlerts));
            }
            PreferenceStore.setUserRole(activity.role, activity);
        }
        activity.applyRoleMenuRestrictions(activity.navigationView.getMenu(), response.b);
    }

    @Override
    public void b(d_2<Role> call, Throwable t) {
        PreferenceStore.setUserRole(null, activity);
    }
}
