/*
 * Closes the permissions screen when the user declines in its dialog. The outcome is reported back
 * to the caller as RESULT_FIRST_USER.
 */
package app.permission.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.oblavia.fleetroot.permission.PermissionsActivity;

public class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionCancelListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    /**
     * RESULT_FIRST_USER differs from the RESULT_CANCELED of a plain back press, so the caller can
     * tell these exits apart.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result is set before finish so the calling activity receives it.
        this.activity.setResult(Activity.RESULT_FIRST_USER);
        this.activity.finish();
    }
}
