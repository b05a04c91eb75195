/*
 * Drives PermissionsActivity in Robolectric in two ways. First it runs alone, started for the
 * camera from a bare host activity. Then it runs as the screen PhotoUpload opens for storage
 * access, before a photo is picked and sent. Permission answers are fed by calling
 * onRequestPermissionsResult directly, and the shadow application grants the permission wherever
 * the activity is expected to find it held. The second test ends by reading the server's uploads
 * records that JobTest keeps.
 */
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
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.oblavia.fleetroot.PhotoUpload;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;
import start.JobTest;

public class PermissionsTest extends JobTest {

    @Test
    public void deniedPermissionOffersTheAppSettingsAndAGrantedOneCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionsActivity.launchForResult(host, 0, Manifest.permission.CAMERA);
        // The intent that launchForResult started from the host is replayed to build the activity,
        // so the activity gets the same extras the host passed.
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        PermissionsActivity permissions = controller.get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(permissions).getLastRequestedPermission().requestedPermissions[0]);
        // Draining this intent is needed so that the next read returns the settings intent and not
        // the permission request.
        shadowOf(permissions).getNextStartedActivity(); // the system's permission screen

        // A denial is expected to show a dialog whose positive button opens the app's details page
        // in system settings, addressed by a package: URI.
        permissions.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(500);
        Intent settings = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + permissions.getPackageName(), settings.getDataString());

        // Granting on the shadow and then cycling pause and resume mimics coming back from
        // settings with the camera allowed, and the activity must then be finishing.
        shadowOf(permissions.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume().pause().resume();
        assertTrue(permissions.isFinishing());
    }

    @Test
    public void photoUploadAsksThePermissionAndSendsAPhotoPickedFromTheGallery() throws Exception {
        signIn(SCHOOL);
        Robolectric.setupContentProvider(PicassoProvider.class); // the manifest's provider, which a device creates at start
        PhotoUpload upload = Robolectric.buildActivity(PhotoUpload.class, new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.oblavia.fleetroot.PhotoUpload")).setup().get();
        PermissionsActivity permissions = AppDriver.next(upload);
        String[] asked = shadowOf(permissions).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        // Both the shadow grant and a granted result are given, so the permission reads as held
        // however the activity checks it; the activity must then finish.
        shadowOf(permissions.getApplication()).grantPermissions(asked);
        permissions.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(permissions.isFinishing());

        upload.selectImageButton.performClick();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1); // Choose from Library
        AppDriver.pickPhoto(upload);
        upload.uploadButton.performClick();
        AppDriver.settle(10000);

        JsonArray uploads = records("uploads");
        // The uploaded record's Size must exceed 2048, so a near-empty upload fails the test.
        assertTrue(uploads.get(0).getAsJsonObject().get("Size").getAsInt() > 2048);
    }
}
