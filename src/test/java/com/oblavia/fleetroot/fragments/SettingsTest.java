/*
 * Checks the settings screen and the share flow against the server. A colour swatch recolours the
 * toolbar and is saved as the theme, and the switches keep their state across visits. A share link
 * is generated, stored, sent to the share sheet and copied. Each test signs in with the school
 * account and moves through the drawer or the dashboard's tabs, settling after each tap. records
 * returns the server's stored JSON, which is read here to find the share just made.
 */
package com.oblavia.fleetroot.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Switch;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dashboard.VehiclesFragment;
import com.oblavia.fleetroot.main.MainActivity;

import app.dashboard.DashboardFragment;
import app.util.ApiClient;
import app.util.PreferenceStore;

import org.junit.Test;

import start.AppDriver;
import start.JobTest;

public class SettingsTest extends JobTest {

    @Test
    public void swatchRecolorsTheToolbarAndTheServerKeepsTheTheme() throws Exception {
        MainActivity main = signIn(SCHOOL);
        open(main, R.id.menuSettings).getView().findViewById(R.id.tvRed).performClick();
        AppDriver.settle(5000);
        // The toolbar background is read as a ColorDrawable, so the swatch must set a plain
        // colour.
        assertEquals(main.getColor(R.color.toolbar_red), ((ColorDrawable) main.toolbar.getBackground()).getColor());
        String user = PreferenceStore.getUserInfo(main).getUserId();
        // The theme comes back on the favourites response; after the red swatch it is 2.
        assertEquals(2, ApiClient.createService(main).getFavouriteVehicle(user).execute().body().getThemeColor());
    }

    @Test
    public void switchesShowTheirStoredStateOnTheNextVisit() throws Exception {
        MainActivity main = signIn(SCHOOL);
        SettingsFragment settings = (SettingsFragment) open(main, R.id.menuSettings);
        // The start states are read first, so the test holds whatever the stored defaults are.
        boolean cluster = settings.switchCluster.isChecked(), notify = PreferenceStore.isNotificationEnabled(main);
        settings.switchCluster.performClick();
        settings.getView().findViewById(R.id.switchNotification).performClick();
        // Leaving for another screen and opening settings again builds a new fragment. The
        // switches must therefore load their state from storage rather than keep their old views.
        open(main, R.id.menu_workSpace);
        settings = (SettingsFragment) open(main, R.id.menuSettings);
        assertEquals(!cluster, settings.switchCluster.isChecked());
        assertEquals(!cluster, PreferenceStore.isClusterEnabled(main));
        assertEquals(!notify, ((Switch) settings.getView().findViewById(R.id.switchNotification)).isChecked());
    }

    @Test
    public void shareMakesALiveOrHistoryLinkOnTheServerForTheShareSheetAndTheClipboard() throws Exception {
        MainActivity main = signIn(SCHOOL);
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        dashboard.tabLayout.getTabAt(1).select();
        AppDriver.settle(5000);
        // Reaches the list as a user would: tab 1 of the dashboard, then the VehiclesFragment
        // among its child fragments. The first row is checked so the menu tapped belongs to that
        // vehicle.
        VehiclesFragment list = (VehiclesFragment) dashboard.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof VehiclesFragment).findFirst().get();
        assertEquals("School Bus 1", list.vehicleAdapter.records.get(0).getVehicleName());
        list.rvVehicles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMenu).performClick();
        AppDriver.settle(5000);
        list.menuDialog.llShare.performClick();
        AppDriver.settle(5000);
        View share = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        share.findViewById(R.id.tv1Day).performClick();
        AppDriver.settle(500);
        share.findViewById(R.id.btnGenerateLink).performClick();
        AppDriver.settle(5000);

        JsonArray shares = records("shares");
        // The newest share is the last record.
        JsonObject stored = shares.get(shares.size() - 1).getAsJsonObject();
        assertEquals("a1000000-0000-4000-8000-000000000001", stored.get("VehicleID").getAsString());
        assertEquals(0, stored.get("ShareTrackingType").getAsInt());
        String link = server.baseUrl() + "share/" + stored.get("Id").getAsString();
        // The share sheet is started as a chooser, so the send intent sits in its EXTRA_INTENT.
        // Its text starts with the link and may carry more.
        Intent sent = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(link));

        share.findViewById(R.id.ivCopy).performClick();
        assertEquals(link, main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        share.findViewById(R.id.rbHistory).performClick();
        AppDriver.settle(500);
        share.findViewById(R.id.btnGenerateLink).performClick();
        AppDriver.settle(5000);
        // shares is the same live array, so it now ends with the second record. Choosing history
        // stores type 1, where the first link stored 0.
        assertEquals(1, shares.get(shares.size() - 1).getAsJsonObject().get("ShareTrackingType").getAsInt());
    }
}
