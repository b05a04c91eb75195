package com.oblavia.fleetroot.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import start.AppDriver;
import start.JobTest;

public class PermissionsTest extends JobTest {

    @Test
    public void deniedPermissionOffersTheAppSettingsAndAGrantedOneCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionsActivity.launchForResult(host, 0, Manifest.permission.CAMERA);
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        PermissionsActivity permissions = controller.get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(permissions).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(permissions).getNextStartedActivity(); // the system's permission screen

        permissions.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(500);
        Intent settings = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + permissions.getPackageName(), settings.getDataString());

        shadowOf(permissions.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume().pause().resume();
        assertTrue(permissions.isFinishing());
    }
}
