/*
 * Asks the user for a set of runtime permissions on behalf of another activity and closes once
 * none are missing. A caller starts it through launchForResult, which packs the permission names
 * into the intent, and onCreate refuses to run without them. onResume checks the list and calls
 * requestPermissions when any permission is missing. onRequestPermissionsResult then either
 * finishes or shows a help dialog pointing to the app settings. The awaitingResume flag decides
 * whether a given onResume re-checks or only re-arms for the next one.
 */
package com.oblavia.fleetroot.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.permission.ui.PermissionCancelListener;
import app.permission.ui.PermissionChecker;
import app.permission.ui.PermissionSettingsListener;

public class PermissionsActivity extends AppCompatActivity {

    /**
     * Intent extra key that carries the String[] of permission names from launchForResult to
     * onResume.
     */
    private static final String EXTRA_PERMISSIONS =
            "com.androidbuts.EXTRA_PERMISSIONS";

    /**
     * Request code shared by requestPermissions and the check in onRequestPermissionsResult; a
     * result with any other code goes straight to the help dialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;


    /**
     * When true, the next onResume re-checks the permissions; when false, that onResume only sets
     * it back to true and skips one check.
     */
    public boolean awaitingResume;
    public PermissionChecker permissionHelper;

    /**
     * Opens the system App info screen for this package, where the user can turn permissions on by
     * hand.
     */
    public static void openAppSettings(PermissionsActivity activity) {
        Intent settingsIntent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settingsIntent.setData(
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(settingsIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Starts as granted and flips on any denial, so an empty grantResults array counts as
            // fully granted and closes the screen.
            boolean permissionsGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    permissionsGranted = false;
                }
            }
            if (permissionsGranted) {
                awaitingResume = true;
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        // Clearing the flag makes the onResume that follows this callback skip its check, so the
        // request is not fired again while the help dialog is up; a later resume, such as
        // returning from Settings, re-checks.
        awaitingResume = false;
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Help").setMessage("The permission is missing.\\n"
                + "\\n"
                + "To grant this permission click on Settings, then "
                + "Permissions and turn the permission on.\\n"
                + "\\n"
                + "Then click back twice to return to the app")
                .setNegativeButton("Exit App", new PermissionCancelListener(this))
                .setPositiveButton("Settings", new PermissionSettingsListener(this))
                .show();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (awaitingResume) {
            String[] permissions =
                    getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            // Requests again only while some permission is still missing; otherwise the activity
            // closes, e.g. after the user turned it on in Settings.
            if (permissionHelper.hasMissingPermission(permissions)) {
                ActivityCompat.requestPermissions(this, permissions,
                        PERMISSION_REQUEST_CODE);
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
        else {
            awaitingResume = true;
        }
    }


    /**
     * Entry point for callers: the permissions travel in the intent, and the caller gets
     * requestCode back with the result.
     */
    public static void launchForResult(
            Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, onResume would have no list to check, so a launch that bypasses
        // launchForResult fails here.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException(
                    "This Activity needs to be launched using the static "
                            + "startActivityForResult() method.");
        }

        permissionHelper = new PermissionChecker(this);
        // Armed so that the first onResume checks and requests at once.
        awaitingResume = true;
    }
}
