/*
 * Sends the user from the permissions dialog to the app's system settings page.
 */
package app.permission.ui;

import android.content.DialogInterface;

import com.oblavia.fleetroot.permission.PermissionsActivity;

public class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionSettingsListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and button index are ignored, so every click of this button does the same
        // thing.
        PermissionsActivity.openAppSettings(this.activity);
    }
}
