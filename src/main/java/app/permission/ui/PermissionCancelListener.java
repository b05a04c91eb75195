package app.permission.ui;

import android.content.DialogInterface;

import com.oblavia.fleetroot.permission.PermissionsActivity;

public class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionCancelListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Result 1 is set before finish so the calling activity receives it.
        this.activity.setResult(1);
        this.activity.finish();
    }
}
