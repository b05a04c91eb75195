/*
 * Checks the alert screens of a signed-in school account. It covers counts per alert type for the
 * whole client and for one vehicle, the list of one type, and the acknowledge tap that the server
 * keeps. openAlerts must run first because it sets the main and alerts fields that the helpers
 * read. details then taps a type row and returns the started activity, and row forces a layout so
 * list rows exist to read and tap.
 */
package com.oblavia.fleetroot.alerts;

import static start.AppDriver.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.AlertCounts;
import com.oblavia.fleetroot.model.VehicleAlert;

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

    Map<String, Integer> counts() {
        Map<String, Integer> counts = new HashMap<>();
        // If a type were listed twice, only its last count would be kept.
        for (AlertCounts c : alerts.alertCounts) counts.put(c.getType(), c.getCount());
        return counts;
    }

    /** Taps the row of the alert type; the alert list it opens. */
    AlertDetailsActivity details(String type) throws Exception {
        RecyclerView rows = alerts.recyclerView;
        // Only rows currently attached to the RecyclerView are searched. Each row whose texts
        // include the type as an exact entry is clicked.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (AppDriver.texts(rows.getChildAt(i)).contains(type)) rows.getChildAt(i).performClick();
        AppDriver.settle(3000);
        AlertDetailsActivity details = AppDriver.next(main);
        AppDriver.settle(20000);
        return details;
    }

    static View row(AlertDetailsActivity details, int i) {
        // The list may never have been laid out in the test. It is measured with an unspecified
        // spec and laid out at 1000 by 3000 pixels before child i, a visible index, is read.
        details.alertsList.measure(0, 0);
        details.alertsList.layout(0, 0, 1000, 3000);
        return details.alertsList.getChildAt(i);
    }

    @Test
    public void alertCountsByTypeForTheClientThenForAVehicle() throws Exception {
        openAlerts();
        assertEquals(Map.of("Over speed", 2, "Ignition", 1, "POI fence", 1, "Fuel", 1), counts());
        // The badge total is the sum of the per-type counts: 2 + 1 + 1 + 1 = 5.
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
        // Reopening the list reloads it from the server. The acknowledged alert, which was first,
        // now sits second, after the one still unseen.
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
        // Of the two alerts, one was just acknowledged. Spinner position 2 keeps only the other
        // one, so the filter leaves a single row.
        details.seenStatusSpinner.setSelection(2);
        AppDriver.settle(2000);
        assertEquals(1, details.alertAdapter.getItemCount());
        assertTrue(AppDriver.texts(row(details, 0)).contains("Overspeed 91 km/h near Al Quoz Warehouse"));
    }
}
