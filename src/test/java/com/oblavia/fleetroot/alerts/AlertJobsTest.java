/*
 * Checks the alerts screen: counts per alert type for the client and then for one vehicle, the
 * alert list opened from a type row, acknowledging an alert, and the seen-status filter. It also
 * checks a row tap that races a vehicle change or a screen switch. openAlerts sets main and
 * alerts, which tap, counts and details then use. details taps a type row, waits out the delay and
 * takes the started AlertDetailsActivity.
 */
package com.oblavia.fleetroot.alerts;

import static start.AppDriver.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.AlertCounts;
import com.oblavia.fleetroot.model.VehicleAlert;

import app.util.ApiClient;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import start.AppDriver;
import start.JobTest;

/** Today's alert counts by type (13-14 Dec 2026 data), the alerts of a type, and acknowledging one. */
public class AlertJobsTest extends JobTest {
    MainActivity main;
    AlertsFragment alerts;

    void openAlerts() throws Exception {
        main = signIn(SCHOOL);
        alerts = (AlertsFragment) open(main, R.id.menuAlerts);
    }

    /**
     * Turns the fragment's count list into a type-to-count map so the assertions ignore order; if
     * a type appeared twice, its last count would win.
     */
    Map<String, Integer> counts() {
        Map<String, Integer> counts = new HashMap<>();
        for (AlertCounts c : alerts.alertCounts) counts.put(c.getType(), c.getCount());
        return counts;
    }

    /** Taps the row of the alert type; the alert list opens half a second later. */
    void tap(String type) {
        RecyclerView rows = alerts.recyclerView;
        // Clicks every child row whose texts include the type, so only rows that currently have
        // child views can be hit.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (AppDriver.texts(rows.getChildAt(i)).contains(type)) rows.getChildAt(i).performClick();
    }

    /** Taps the row of the alert type; the alert list it opens. */
    AlertDetailsActivity details(String type) throws Exception {
        tap(type);
        AppDriver.settle(3000);
        AlertDetailsActivity details = AppDriver.next(main);
        AppDriver.settle(20000);
        return details;
    }

    static View row(AlertDetailsActivity details, int i) {
        // Measuring and laying out the list at a fixed 1000 by 3000 gives it child views, so
        // getChildAt can find the row.
        details.alertsList.measure(0, 0);
        details.alertsList.layout(0, 0, 1000, 3000);
        return details.alertsList.getChildAt(i);
    }

    @Test
    public void alertCountsByTypeForTheClientThenForAVehicle() throws Exception {
        openAlerts();
        // Five alerts spread over four types; picking vehicle 3301 narrows the counts to its own
        // two types.
        assertEquals(Map.of("Over speed", 2, "Ignition", 1, "POI fence", 1, "Fuel", 1), counts());
        assertEquals("5", alerts.countView.getText().toString());
        assertTrue(AppDriver.texts(alerts.getView()).contains("Over speed"));
        pick(alerts.vehicleSpinner, "3301");
        assertEquals(Map.of("Over speed", 1, "Fuel", 1), counts());
    }

    @Test
    public void acknowledgedAlertIsStoredAndListedAfterTheUnseen() throws Exception {
        openAlerts();
        AlertDetailsActivity details = details("Over speed");
        assertEquals(2, details.alertAdapter.getItemCount());
        assertTrue(AppDriver.texts(row(details, 0)).contains("Overspeed 74 km/h near Al Barsha Stop"));
        row(details, 0).findViewById(R.id.viewAlertCheck).performClick();
        AppDriver.settle(20000);
        // Reopening the type lists the acknowledged alert second, after the alert that is still
        // unseen.
        VehicleAlert last = details("Over speed").alerts.get(1);
        assertEquals("Overspeed 74 km/h near Al Barsha Stop", last.getDescription());
        assertTrue(last.isAcknowledge());
    }

    @Test
    public void seenStatusFilterListsOnlyTheAlertsOfThatStatus() throws Exception {
        openAlerts();
        AlertDetailsActivity details = details("Over speed");
        row(details, 0).findViewById(R.id.viewAlertCheck).performClick();
        AppDriver.settle(20000);
        // With the first alert acknowledged, status position 2 leaves only the other Over speed
        // alert.
        details.seenStatusSpinner.setSelection(2);
        AppDriver.settle(2000);
        assertEquals(1, details.alertAdapter.getItemCount());
        assertTrue(AppDriver.texts(row(details, 0)).contains("Overspeed 91 km/h near Al Quoz Warehouse"));
    }

    @Test
    public void rowTappedJustBeforeAReloadOrLeavingOpensThatRowOrNothing() throws Exception {
        openAlerts();
        tap("Ignition");
        // Vehicle 3301 is picked at once, and its counts come back before the tap's half second is up.
        for (int i = 0; i < alerts.vehicleAdapter.getCount(); i++)
            if (alerts.vehicleAdapter.getItem(i).toString().contains("3301")) alerts.vehicleSpinner.setSelection(i);
        // Idling 100 ms lets the selection fire, and the loop waits for the HTTP calls to finish,
        // so the counts reload before the tap's delay runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        while (ApiClient.httpClient.dispatcher().runningCallsCount() > 0) Thread.sleep(10);
        AppDriver.settle(3000);
        // The counts are now those of vehicle 3301, yet the started activity still carries the
        // type that was tapped.
        assertEquals(Map.of("Over speed", 1, "Fuel", 1), counts());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("Ignition", opened.getStringExtra("AlertString"));
        assertEquals("00000000-0000-0000-0000-000000000000", opened.getStringExtra("VehicleID"));

        // A tap followed at once by a switch to the workspace screen must start no activity.
        tap("Fuel");
        open(main, R.id.menu_workSpace);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
