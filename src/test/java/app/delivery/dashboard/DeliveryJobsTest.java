/*
 * Drives the delivery screens end to end against the server's seeded tasks. Every test starts from
 * dashboard(), which signs in as the delivery user, opens the delivery menu and feeds today's
 * date. From there the tests tap into task lists, task details, route points and driver lists, and
 * read back texts through the ScreenTest helpers. The assign test also checks the server's stored
 * task record. Each action is followed by a settle so network loads finish before views are read,
 * and the locale test restores the default locale in finally.
 */
package app.delivery.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import app.databinding.TaskSummaryBinding;
import app.delivery.ScreenTest;
import app.delivery.dialog.AssignDriverDialog;

import com.google.gson.JsonObject;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.deliveryView.ViewImageActivity;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

public class DeliveryJobsTest extends ScreenTest {

    /** The daily dashboard, on today (the day of most of the server's tasks) picked as the date picker hands it back. */
    TaskSummaryBinding dashboard() throws Exception {
        // Assigning main here lets shown, tap and back from ScreenTest work for the rest of each
        // test.
        main = signIn(DELIVERY);
        TaskViewFragment f = (TaskViewFragment) open(main, R.id.menuDelivery);
        // The date goes in as an MM/dd/yyyy string, the form the fragment's date callback takes,
        // bypassing the picker dialog itself.
        f.onDateSelected(day(0, "MM/dd/yyyy"));
        AppDriver.settle(20000);
        // The binding is cast to the summary layout, whose tiles and cards the other tests tap.
        return (TaskSummaryBinding) f.binding;
    }

    @Test
    public void dashboardCountsTheDaysTasksAndDrivers() throws Exception {
        TaskSummaryBinding b = dashboard();
        // 5 tasks: 1 unassigned, 1 assigned, 1 running, 1 on hold, 1 completed
        assertEquals("5", b.titleView.getText().toString());
        assertEquals("1", b.footnoteView.getText().toString());
        assertEquals("1", b.periodText.getText().toString());
        // 3 of the 4 drivers on duty
        assertEquals("Total: 3", b.totalText.getText().toString());
        assertEquals("Total: 1", b.driversText.getText().toString());
        // percentView shows the selected day in dd MMM yyyy form.
        assertEquals(day(0, "dd MMM yyyy"), b.percentView.getText().toString());
    }

    @Test
    public void statusRowOpensThatDaysTasksAndChipsFilterThem() throws Exception {
        // The unassigned tile opens the list filtered to its one task.
        TaskListFragment list = tap(dashboard().unassignedLayout);
        List<String> rows = rows(list.binding.recyclerList);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("Spare parts to Head Office"));
        // open and closed tasks come from two calls, each task once
        assertEquals("All (5)", list.binding.allChip.getText().toString());
        assertEquals("Completed (1)", list.binding.inactiveChip.getText().toString());
        // chips add up: in progress and completed, then completed alone
        list.binding.inactiveChip.performClick();
        AppDriver.settle(20000);
        assertEquals(2, rows(list.binding.recyclerList).size());
        // Unticking the pending chip drops the in-progress task, leaving the completed one alone.
        list.binding.pendingChip.performClick();
        AppDriver.settle(20000);
        rows = rows(list.binding.recyclerList);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("Office supplies to Marina"));
        // the search narrows all tasks by name or driver
        list.binding.allChip.performClick();
        AppDriver.settle(20000);
        // No settle follows, because the search filters the rows already loaded.
        list.binding.searchText.setText("lina");
        rows = rows(list.binding.recyclerList);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("Cold chain delivery"));
    }

    @Test
    public void taskRowShowsItsRoutePointsAndClosedTasksLoadFromHistory() throws Exception {
        TaskListFragment list = tap(dashboard().unassignedLayout);
        TaskDetailsFragment d = tapRow(list.binding.recyclerList, "Spare parts");
        // The points list is in route order, with the pickup first and the drop second.
        List<String> points = rows(d.binding.taskList);
        assertEquals(2, points.size());
        assertTrue(points.get(0).contains("Head Office"));
        assertTrue(points.get(1).contains("Marina Customer Hub"));
        // a cancelled task of yesterday is read back by its time, not as the first closed task of that day
        list = back();
        // Yesterday is fed the same way as today, on the list screen this time.
        list.onDateSelected(day(-1, "MM/dd/yyyy"));
        AppDriver.settle(20000);
        list.binding.inactiveChip.performClick();
        // The same chip pair as above leaves only the day's closed tasks.
        list.binding.pendingChip.performClick();
        AppDriver.settle(20000);
        d = tapRow(list.binding.recyclerList, "Frozen goods");
        // The details must hold the tapped task, not some other closed task of that day.
        assertEquals("Frozen goods", d.task.getName());
        assertTrue(AppDriver.texts(d.getView()).contains("Cancelled"));
    }

    @Test
    public void assignHandsAnUnassignedTaskToTheChosenDriverAndVehicle() throws Exception {
        TaskListFragment list = tap(dashboard().reassignLayout);
        TaskDetailsFragment d = tapRow(list.binding.recyclerList, "Catering equipment");
        // Assign is a menu item of the details screen, fired through the activity's options menu.
        shadowOf(main).clickMenuItem(R.id.item_assign);
        AppDriver.settle(20000);
        AssignDriverDialog dialog = d.reassignDialog;
        int lina = 0;
        while (!"Lina Farouk".equals(dialog.filteredDrivers.get(lina).getName())) lina++;
        dialog.binding.spTeam.setSelection(lina);
        AppDriver.settle(20000);
        dialog.binding.btnSubmit.performClick();
        AppDriver.settle(20000);
        assertEquals("Driver assigned successfully.", ShadowToast.getTextOfLatestToast());
        // The server record is found by task name and must hold the new driver's ID and the
        // vehicle stored with it.
        JsonObject task = stored("tasks", "Name", "Catering equipment");
        assertEquals("d2000000-0000-4000-8000-000000000004", task.getAsJsonObject("Driver").get("DriverID").getAsString());
        assertEquals("DXB-T 4410", task.getAsJsonObject("Vehicle").get("VehicleNo").getAsString());
        // the details read the task back: Lina's now, and assigned
        assertEquals("Lina Farouk", d.task.getDriver().getName());
        assertEquals(1, d.task.getTrackingStatus().getStatus());
    }

    @Test
    public void routePointShowsContactOrderAndProofOfDelivery() throws Exception {
        TaskListFragment list = tap(dashboard().driversLayout);
        TaskDetailsFragment d = tapRow(list.binding.recyclerList, "Office supplies");
        // Laying the points list out first makes child 0 exist before it is tapped.
        rows(d.binding.taskList);
        RouteInfoFragment r = tap(d.binding.taskList.getChildAt(0));
        List<String> texts = AppDriver.texts(r.getView());
        assertTrue(texts.toString(), texts.contains("Order ID - ORD-08801"));
        // the route point's delivery mode picks the server's mode of that number
        assertTrue(texts.toString(), texts.contains("Leave at the door"));
        r.getView().findViewById(R.id.ivCall).performClick();
        // getNextStartedActivity returns the intent the call icon started, without running it.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+971 4 330 2200", dial.getData().toString());
        r.getView().findViewById(R.id.tvAttachment).performClick();
        // A non-null drawable shows the proof image was loaded into the viewer.
        ViewImageActivity image = AppDriver.next(main);
        assertNotNull(((ImageView) image.findViewById(R.id.ivImage)).getDrawable());
    }

    @Test
    public void driverTilesListTheDriversAndTheirTasks() throws Exception {
        // totalCard lists the three drivers on duty, matching the dashboard's Total: 3.
        DriverListFragment drivers = tap(dashboard().totalCard);
        List<String> rows = rows(list(drivers.getView()));
        assertEquals(3, rows.size());
        // The driver tile opens a task list holding only that driver's tasks.
        TaskListFragment list = tapRow(list(drivers.getView()), "Samuel Okoro");
        rows = rows(list.binding.recyclerList);
        assertEquals(3, rows.size());
        for (String row : rows) assertTrue(row, row.contains("Samuel Okoro"));
        // the free tile: on duty with nothing assigned
        back();
        // After back, shown() is the daily view again, and its binding is read afresh to reach the
        // other card.
        drivers = tap(((TaskSummaryBinding) ((TaskViewFragment) shown()).binding).completedCard);
        rows = rows(list(drivers.getView()));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("Omar Haddad"));
    }

    @Test
    public void deliveryDashboardRanksTheDriversAndCountsTheRange() throws Exception {
        dashboard();
        shadowOf(main).clickMenuItem(R.id.item_dashboard);
        AppDriver.settle(20000);
        DeliveryDashboardFragment f = shown();
        // Row 0 of the ranked list is the top driver.
        assertTrue(rows(f.binding.recyclerView).get(0).contains("Samuel Okoro"));
        // the last 30 days: the 8 tasks of the last three days
        f.binding.chipOption1.performClick();
        AppDriver.settle(20000);
        // Checking option 1 leaves option 6 unchecked, so the range chips act as a single choice.
        assertTrue(f.binding.chipOption1.isChecked() && !f.binding.chipOption6.isChecked());
        // getAll counts the tasks over the whole chosen range.
        assertEquals(8, f.taskSummary.getTaskCount().getAll());
    }

    @Test
    public void aDayPickedUnderALocaleWithShortMonthNamesIsShownAndLoaded() throws Exception {
        Locale locale = Locale.getDefault();
        try {
            // the Chinese names of months 1 to 10 are two characters long
            Locale.setDefault(Locale.CHINA);
            TaskSummaryBinding b = dashboard();
            // the 20th of another month among the first nine, a day without tasks
            int month = Integer.parseInt(day(0, "MM")) % 9 + 1;
            ((TaskViewFragment) shown()).onDateSelected(String.format(Locale.US, "%02d/20/%s", month, day(0, "yyyy")));
            AppDriver.settle(20000);
            // The total falls to 0 on a day without tasks.
            assertEquals("0", b.titleView.getText().toString());
            DriverListFragment drivers = tap(b.totalCard);
            // The drivers list still loads its three drivers on the picked day.
            assertEquals(3, rows(list(drivers.getView())).size());
            back();
            TaskListFragment list = tap(b.unassignedLayout);
            // A title starting with "20 " shows the picked date was parsed and shown again under
            // the changed locale.
            assertTrue(String.valueOf(list.dateMenuItem.getTitle()), list.dateMenuItem.getTitle().toString().startsWith("20 "));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
