package app.delivery.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TaskSummaryBinding;
import app.delivery.dialog.AssignDriverDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.deliveryView.ViewImageActivity;
import com.oblavia.fleetroot.main.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import fleetserver.FleetServer;

import start.AppDriver;
import start.JobTest;

public class DeliveryJobsTest extends JobTest {
    MainActivity main;

    /** Robolectric keeps androidx's view-model factory, and with it the previous test's Application, across tests. */
    @Before
    public void forgetViewModelFactory() throws Exception {
        Field f = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The daily dashboard for 14 Dec 2026, the day the server's tasks are on. */
    TaskViewFragment dashboard() throws Exception {
        main = signIn(DELIVERY);
        TaskViewFragment f = (TaskViewFragment) open(main, R.id.menuDelivery);
        f.onDateSelected("12/14/2026");
        AppDriver.settle(20000);
        return f;
    }

    Fragment tap(View v) {
        v.performClick();
        AppDriver.settle(20000);
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }

    /** The rows a list shows, each as its texts joined. */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            DataBindingUtil.getBinding(list.getChildAt(i)).executePendingBindings();
            rows.add(String.join(" | ", AppDriver.texts(list.getChildAt(i))));
        }
        return rows;
    }

    @Test
    public void dashboardCountsTheDaysTasksAndDrivers() throws Exception {
        TaskSummaryBinding b = (TaskSummaryBinding) dashboard().binding;
        // 5 tasks on the day: 1 unassigned, 1 assigned, 1 running, 1 on hold, 1 completed
        assertEquals("5", b.titleView.getText().toString());
        assertEquals("1", b.footnoteView.getText().toString());
        assertEquals("1", b.periodText.getText().toString());
        // 3 of 4 drivers on duty, 1 off duty
        assertEquals("Total: 3", b.totalText.getText().toString());
        assertEquals("Total: 1", b.driversText.getText().toString());
        assertEquals("14 Dec 2026", b.percentView.getText().toString());
    }

    @Test
    public void statusRowOpensThatDaysTasksAndChipsFilterThem() throws Exception {
        TaskSummaryBinding b = (TaskSummaryBinding) dashboard().binding;
        TaskListFragment list = (TaskListFragment) tap(b.unassignedLayout);
        List<String> rows = rows(list.binding.recyclerList);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("Spare parts to Head Office"));
        // open tasks and closed ones come from two calls, each task once
        assertEquals("All (5)", list.binding.allChip.getText().toString());
        assertEquals("Completed (1)", list.binding.inactiveChip.getText().toString());
        // chips add up: in progress and completed, then completed alone
        list.binding.inactiveChip.performClick();
        AppDriver.settle(20000);
        assertEquals(2, rows(list.binding.recyclerList).size());
        list.binding.pendingChip.performClick();
        AppDriver.settle(20000);
        rows = rows(list.binding.recyclerList);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("Office supplies to Marina"));
    }

    @Test
    public void explore() throws Exception {
        TaskSummaryBinding b = (TaskSummaryBinding) dashboard().binding;
        DriverListFragment drivers = (DriverListFragment) tap(b.totalCard);
        RecyclerView rv = list(drivers.getView());
        System.out.println("DRV " + rv.getAdapter().getItemCount() + " " + drivers.drivers + " " + rows(rv) + " " + rv.getChildCount()+" h="+rv.getMeasuredHeight());
        main.onBackPressed(); AppDriver.settle(5000);
        TaskListFragment list = (TaskListFragment) tap(b.unassignedLayout);
        System.out.println("TL " + list.binding.recyclerList.getAdapter().getItemCount() + " " + rows(list.binding.recyclerList));
        list.binding.inactiveChip.performClick();
        AppDriver.settle(20000);
        System.out.println("TL2 " + list.binding.chipGroup.getCheckedChipIds() + list.filteredTasks.size() + " " + list.binding.recyclerList.getAdapter().getItemCount() + " " + rows(list.binding.recyclerList));
    }

    @Test
    public void taskRowShowsItsRoutePointsAndClosedTasksLoadFromHistory() throws Exception {
        TaskSummaryBinding b = (TaskSummaryBinding) dashboard().binding;
        TaskListFragment list = (TaskListFragment) tap(b.unassignedLayout);
        rows(list.binding.recyclerList);
        TaskDetailsFragment d = (TaskDetailsFragment) tap(list.binding.recyclerList.getChildAt(0));
        List<String> points = rows(d.binding.taskList);
        assertEquals(2, points.size());
        assertTrue(points.get(0).contains("Head Office"));
        assertTrue(points.get(1).contains("Marina Customer Hub"));
        // a cancelled task of 13 Dec is read back by its time, not as the first closed task of that day
        main.onBackPressed();
        AppDriver.settle(5000);
        list.onDateSelected("12/13/2026");
        AppDriver.settle(20000);
        list.binding.inactiveChip.performClick();
        list.binding.pendingChip.performClick();
        AppDriver.settle(20000);
        List<String> rows = rows(list.binding.recyclerList);
        int frozen = rows.get(0).contains("Frozen goods") ? 0 : 1;
        d = (TaskDetailsFragment) tap(list.binding.recyclerList.getChildAt(frozen));
        AppDriver.settle(20000);
        assertEquals("Frozen goods", d.task.getName());
        assertTrue(AppDriver.texts(d.getView()).contains("Cancelled"));
    }

    @Test
    public void reassignHandsTheTaskToTheChosenDriver() throws Exception {
        TaskSummaryBinding b = (TaskSummaryBinding) dashboard().binding;
        TaskListFragment list = (TaskListFragment) tap(b.freeLayout);
        rows(list.binding.recyclerList);
        TaskDetailsFragment d = (TaskDetailsFragment) tap(list.binding.recyclerList.getChildAt(0));
        assertEquals("Returns pick-up", d.task.getName());
        shadowOf(main).clickMenuItem(R.id.item_assign);
        AppDriver.settle(20000);
        AssignDriverDialog dialog = d.reassignDialog;
        int lina = -1;
        for (int i = 0; i < dialog.filteredDrivers.size(); i++) if ("Lina Farouk".equals(dialog.filteredDrivers.get(i).getName())) lina = i;
        dialog.binding.spTeam.setSelection(lina);
        AppDriver.settle(20000);
        dialog.binding.btnSubmit.performClick();
        AppDriver.settle(20000);
        assertEquals("Driver assigned successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("d2000000-0000-4000-8000-000000000004", task("Returns pick-up").getAsJsonObject("Driver").get("DriverID").getAsString());
        assertEquals("Lina Farouk", d.task.getDriver().getName());
    }

    @Test
    public void routePointShowsContactOrderAndProofOfDelivery() throws Exception {
        TaskSummaryBinding b = (TaskSummaryBinding) dashboard().binding;
        TaskListFragment list = (TaskListFragment) tap(b.driversLayout);
        rows(list.binding.recyclerList);
        TaskDetailsFragment d = (TaskDetailsFragment) tap(list.binding.recyclerList.getChildAt(0));
        rows(d.binding.taskList);
        RouteInfoFragment r = (RouteInfoFragment) tap(d.binding.taskList.getChildAt(0));
        List<String> texts = AppDriver.texts(r.getView());
        assertTrue(texts.toString(), texts.contains("Order ID - ORD-08801"));
        // the route point's delivery mode picks the server's mode of that number
        assertTrue(texts.toString(), texts.contains("Leave at the door"));
        r.getView().findViewById(R.id.ivCall).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+971 4 330 2200", dial.getData().toString());
        r.getView().findViewById(R.id.tvAttachment).performClick();
        ViewImageActivity image = AppDriver.next(main);
        assertTrue(((ImageView) image.findViewById(R.id.image)).getDrawable() != null);
    }

    @Test
    public void onDutyDriversListWithTheirTasksAndOpenTheirList() throws Exception {
        TaskSummaryBinding b = (TaskSummaryBinding) dashboard().binding;
        DriverListFragment drivers = (DriverListFragment) tap(b.totalCard);
        List<String> rows = rows(list(drivers.getView()));
        assertEquals(3, rows.size());
        int samuel = 0;
        while (!rows.get(samuel).contains("Samuel Okoro")) samuel++;
        TaskListFragment list = (TaskListFragment) tap(list(drivers.getView()).getChildAt(samuel));
        rows = rows(list.binding.recyclerList);
        assertEquals(3, rows.size());
        for (String row : rows) assertTrue(row, row.contains("Samuel Okoro"));
        // free: on duty with nothing assigned
        main.onBackPressed();
        AppDriver.settle(5000);
        drivers.binding.chipTwo.performClick();
        AppDriver.settle(20000);
        rows = rows(list(drivers.getView()));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("Omar Haddad"));
    }

    @Test
    public void deliveryDashboardRanksTheWeeksDrivers() throws Exception {
        dashboard();
        shadowOf(main).clickMenuItem(R.id.item_dashboard);
        AppDriver.settle(20000);
        DeliveryDashboardFragment f = (DeliveryDashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        List<String> rows = rows(f.binding.recyclerView);
        assertTrue(rows.get(0).contains("Samuel Okoro"));
        // today only: the 5 tasks of 14 Dec
        f.binding.chipOption5.performClick();
        AppDriver.settle(20000);
        assertEquals(5, f.taskSummary.getTaskCount().getAll());
    }

    /** The server's stored task of that name. */
    JsonObject task(String name) throws Exception {
        Field db = FleetServer.class.getDeclaredField("db");
        db.setAccessible(true);
        for (JsonElement t : ((JsonObject) db.get(server)).getAsJsonArray("tasks"))
            if (name.equals(t.getAsJsonObject().get("Name").getAsString())) return t.getAsJsonObject();
        return null;
    }
}
