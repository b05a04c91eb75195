/*
 * Checks the reminders and expenses hub reached through hubPage, which leaves hub and main set.
 * The add action must open the create screen on the hub's current tab, and the dashboard item must
 * leave the hub. A second test hands MainActivity a notification intent and checks that it routes
 * to the renewal record named in that intent.
 */
package app.fleet.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.service_and_maintenance.CreateRemindersFragment;
import com.oblavia.fleetroot.service_and_maintenance.ReminderJobTest;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewMiscExpenseFragment;
import com.oblavia.fleetroot.service_and_maintenance.reminders.RenewalDoneFragment;

import app.bridavio.dashboard.ExpenseDashboardFragment;

import org.junit.Test;

import start.AppDriver;

/** The reminders and expenses hub (job 62). */
public class RemindersTest extends ReminderJobTest {

    @Test
    public void hubAddsForTheCurrentTabAndGoesBackToTheDashboard() throws Exception {
        // Page 2 is the expense tab, as the title check below confirms.
        hubPage(2);
        assertEquals(4, hub.tabLayout.getTabCount());
        assertEquals("Expense", main.titleView.getText().toString());
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        AppDriver.settle(20000);
        CreateRemindersFragment create = (CreateRemindersFragment) shown();
        // The create screen opens on the hub's current page, index 2, whose page is the new
        // expense form.
        assertEquals(2, create.vpReminder.getCurrentItem());
        assertTrue(create.pagerAdapter.getItem(2) instanceof NewMiscExpenseFragment);

        // Pops the create screen so the dashboard item is tried from the hub.
        main.getSupportFragmentManager().popBackStackImmediate();
        AppDriver.settle(20000);
        shadowOf(main).clickMenuItem(R.id.item_dashboard);
        AppDriver.settle(20000);
        assertTrue(shown() instanceof ExpenseDashboardFragment);
    }

    @Test
    public void renewalPushOpensThatRenewal() throws Exception {
        main = signIn(FMS);
        // The activity reads the RecordID and NotificationType extras; type "5" leads to the
        // renewal screen of that record.
        main.onNewIntent(new Intent().putExtra("RecordID", "e2000000-0000-4000-8000-000000000002").putExtra("NotificationType", "5"));
        AppDriver.settle(20000);
        RenewalDoneFragment done = (RenewalDoneFragment) shown();
        assertEquals("DXB-B 1022", done.binding.getReminder().getVehicle().getVehicleNo());
    }
}
