/*
 * Signs in as the school user, opens change-location requests from the trip view and switches
 * schools with the header spinner. It then opens the history tab and checks it holds the answered
 * request.
 */
package app.valdanix.changelocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import java.util.List;

import org.junit.Test;

import start.AppDriver;
import start.JobTest;

public class ChangeLocationTest extends JobTest {

    @Test
    public void pendingRequestsOfTheChosenSchoolThenTheAnsweredOnesInHistory() throws Exception {
        MainActivity main = signIn(SCHOOL);
        open(main, R.id.menuTripview).getView().findViewById(R.id.llChangeLocation).performClick();
        // Settled after each action that loads data, before any text on screen is read.
        AppDriver.settle(20000);
        ChangeLocationFragment f = (ChangeLocationFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        List<String> texts = AppDriver.texts(f.getView());
        // Pending requests of the first school. CL-0043 has been answered, so it appears only in
        // history.
        assertTrue(texts.toString(), texts.containsAll(List.of("CL-0041", "Villa 12, Street 4, Al Barsha 2", "Student No - STU-1202")));
        assertFalse(texts.toString(), texts.contains("CL-0043"));
        // Index 1 selects the second school. Its list replaces the first school's, so CL-0041
        // disappears.
        f.binding.headerBinding.spinner.setSelection(1);
        AppDriver.settle(20000);
        texts = AppDriver.texts(f.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("CL-0042", "Building 8, JVC District 12")));
        assertFalse(texts.toString(), texts.contains("CL-0041"));

        shadowOf(main).clickMenuItem(R.id.item_history);
        AppDriver.settle(20000);
        ChangeLocationHistoryFragment h = (ChangeLocationHistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        texts = AppDriver.texts(h.getView());
        // Exactly one answered request is expected, and it shows its approval note and the
        // approved label.
        assertEquals(1, h.changeLocations.size());
        assertTrue(texts.toString(), texts.containsAll(List.of("CL-0043", "Approved from Monday", main.getString(R.string.approved))));
    }
}
