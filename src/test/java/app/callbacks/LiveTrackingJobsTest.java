/*
 * UI test of live tracking, opened from a vehicle's row menu. It checks the driver details shown,
 * that polling moves the marker to the server's next track point and updates the location and
 * status text, and that the call button dials the number on screen. menu() is public and static so
 * that other tests can open any row-menu entry.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dashboard.VehicleListJobsTest;
import com.oblavia.fleetroot.dialogs.VehicleMenuBottomDialog;
import com.oblavia.fleetroot.main.MainActivity;

import java.time.Duration;

import org.junit.Test;

import start.AppDriver;
import start.JobTest;

public class LiveTrackingJobsTest extends JobTest {
    /** Picks an entry of a vehicle's row menu in the dashboard's list tab. */
    public static void menu(MainActivity main, String vehicle, int entry) {
        // Taps the row's menu icon, which opens the vehicle's bottom dialog, then clicks the entry
        // by its id in the dialog's static instance.
        VehicleListJobsTest.tapRow(VehicleListJobsTest.listTab(main), vehicle, R.id.ivMenu);
        VehicleMenuBottomDialog.instance.getView().findViewById(entry).performClick();
        // Waits for the chosen screen to replace the list before the caller looks it up.
        AppDriver.settle(5000);
    }

    @Test
    public void liveTrackingShowsTheVehicleFollowsItsNewPositionsAndDialsItsDriver() throws Exception {
        MainActivity main = signIn(SCHOOL);
        menu(main, "School Bus 1", R.id.llLive);
        LiveTrackingFragment live = (LiveTrackingFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Omar Haddad", live.driverNameText.getText().toString());
        assertEquals("+971 50 211 3401", live.mobileNoText.getText().toString());

        // the 5 s poll brings the server's next track point and the marker is moved there
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppDriver.settle(200);
        }
        assertEquals(new LatLng(25.105, 55.19), live.vehicleMarker.getPosition());
        assertEquals("Al Barsha Stop", live.locationText.getText().toString());
        assertEquals("Stopped", live.statusText.getText().toString());
        String updated = live.lastUpdateText.getText().toString();
        // Accepts either "Just now" or a count followed by one word, such as "Last update 3 min";
        // the text itself is the failure message.
        assertTrue(updated, updated.matches("Last update (\\d+ \\w+|Just now)"));

        // the polls after the last point bring nothing, and the call button still dials the shown driver
        live.callButton.performClick();
        // The dial intent must carry "tel:" plus the number exactly as shown on screen, spaces
        // included.
        assertEquals("tel:" + live.mobileNoText.getText(), shadowOf(main).getNextStartedActivity().getDataString());
    }
}
