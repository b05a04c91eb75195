/*
 * Drives the incident screens reached from the trip view: the current list for the school chosen
 * in the toolbar spinner, and that list again after the activity is recreated. It also covers the
 * history list with its read-only detail view, and a response that needs both remarks before it is
 * stored. The incidents helper signs in and taps the incidents tile, and the inherited helpers
 * shown, rows, list, tapRow and stored read the screen and the stored records.
 */
package app.incident.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import app.databinding.IncidentResponseBinding;
import app.delivery.ScreenTest;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

public class IncidentJobsTest extends ScreenTest {

    /**
     * Sets main, which the tests later use for menu clicks and recreation, and returns the
     * fragment that the tile tap opens.
     */
    IncidentDashboardFragment incidents() throws Exception {
        main = signIn(SCHOOL);
        Fragment trips = open(main, R.id.menuTripview);
        return tap(trips.getView().findViewById(R.id.llIncidents));
    }

    @Test
    public void currentIncidentsAreThoseOfTheChosenSchool() throws Exception {
        IncidentDashboardFragment f = incidents();
        List<String> rows = rows(list(f.getView()));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("INC-0501") && rows.get(0).contains("Late pickup") && rows.get(0).contains("Pending"));
        // Spinner position 1 switches to the other school, and after the reload exactly one row
        // remains, a different incident.
        f.binding.toolbar.spinner.setSelection(1);
        AppDriver.settle(20000);
        rows = rows(list(f.getView()));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("INC-0502") && rows.get(0).contains("Missed stop"));
    }

    @Test
    public void anotherSchoolsIncidentsLoadAfterTheScreenTurns() throws Exception {
        // A role without feature 1 has no landing screen, so the screen shown stays when the activity is made again.
        records("roles").get(0).getAsJsonObject().getAsJsonArray("Features").remove(new JsonPrimitive(1));
        incidents();
        // The shadow's controller field is the controller that built main, so recreate gives a new
        // main instance, which replaces the old reference.
        ActivityController<MainActivity> controller = ReflectionHelpers.getField(shadowOf(main), "controller");
        main = controller.recreate().get();
        AppDriver.settle(20000);
        // The fragment is read again after recreation, because the earlier one belonged to the
        // destroyed activity.
        IncidentDashboardFragment f = shown();
        f.binding.toolbar.spinner.setSelection(1);
        AppDriver.settle(20000);
        List<String> rows = rows(list(f.getView()));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("INC-0502"));
    }

    @Test
    public void historyListsTheRespondedIncidents() throws Exception {
        incidents();
        shadowOf(main).clickMenuItem(R.id.item_history);
        AppDriver.settle(20000);
        IncidentHomeFragment history = shown();
        List<String> rows = rows(list(history.getView()));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("INC-0503") && rows.get(0).contains("Resolved") && rows.get(0).contains("Belt replaced the same day"));
        // Fails if any text on the history screen contains the word null, which is how an unset
        // field would show.
        assertFalse(AppDriver.texts(history.getView()).toString().contains("null"));
        IncidentViewFragment view = tapRow(list(history.getView()), "INC-0503");
        // A responded incident opens without a visible respond button.
        assertFalse(((IncidentResponseBinding) view.binding).btnRespond.isShown());
    }

    @Test
    public void aSchoolPickedOnTheHistoryScreenLoadsAHistoryList() throws Exception {
        // The current list starts with isHistory false, and choosing a school on the history
        // screen must leave it true rather than switching back to the current list.
        assertFalse(incidents().viewModel.isHistory.getValue());
        shadowOf(main).clickMenuItem(R.id.item_history);
        AppDriver.settle(20000);
        IncidentHomeFragment history = shown();
        history.binding.toolbar.spinner.setSelection(1);
        AppDriver.settle(20000);
        assertTrue(history.viewModel.isHistory.getValue());
    }

    @Test
    public void respondingNeedsBothRemarksAndMovesTheIncidentToHistory() throws Exception {
        IncidentViewFragment view = tapRow(list(incidents().getView()), "Late pickup");
        IncidentResponseBinding b = (IncidentResponseBinding) view.binding;
        assertTrue(AppDriver.texts(view.getView()).contains("Adam Khalil"));
        b.titleInput.setText("Left the depot late");
        // With only the driver remark filled, respond sets the remark error and stores no remark
        // for that incident.
        b.btnRespond.performClick();
        AppDriver.settle(20000);
        assertEquals(main.getString(R.string.enter_valid_remark), b.descriptionLayout.getError().toString());
        assertFalse(stored("parentIncidents", "Code", "INC-0501").has("SchoolRemarkForDriver"));
        b.descriptionInput.setText("Sorry, the bus will be on time");
        b.btnRespond.performClick();
        AppDriver.settle(20000);
        assertEquals(main.getString(R.string.sucessfully), ShadowToast.getTextOfLatestToast());
        JsonObject stored = stored("parentIncidents", "Code", "INC-0501");
        assertEquals("Left the depot late", stored.get("SchoolRemarkForDriver").getAsString());
        assertEquals("Sorry, the bus will be on time", stored.get("SchoolRemarkForParent").getAsString());
        assertEquals("Maya Rahman", stored.get("RespondedByName").getAsString());
        // back on the current list, which no longer holds it
        IncidentDashboardFragment list = shown();
        // The settle lets the current list reload, and the answered incident must then be gone
        // from it.
        AppDriver.settle(20000);
        assertTrue(rows(list(list.getView())).isEmpty());
    }
}
