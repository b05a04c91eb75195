/*
 * Checks the main screen: the drawer items each subscription and role shows, the screen and title
 * each item opens, the alert badge, back navigation, sign-out, and how notification intents pick
 * the screen shown. Tests sign in first so a user is stored. They then use that activity, or start
 * a new MainActivity with a notification's extras through opened. shown reads whichever fragment
 * fills the container, which most assertions compare. records returns the server's stored JSON,
 * and edits made to it before signIn change what the app receives.
 */
package com.oblavia.fleetroot.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.alerts.AlertsFragment;
import com.oblavia.fleetroot.fragments.SettingsFragment;
import com.oblavia.fleetroot.login.LoginActivity;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.notifications.MyFirebaseMessagingService;

import app.bridavio.dashboard.ExpenseDashboardFragment;
import app.chart.ReportJobsTest;
import app.chart.ReportListFragment;
import app.dashboard.DashboardFragment;
import app.dashboard.enterprise.EnterpriseDashboardFragment;
import app.delivery.dashboard.TaskDetailsFragment;
import app.fleet.reminders.RemindersFragment;
import app.geofence.GeoFenceListFragment;
import app.idcard.ui.SchoolIdCardListFragment;
import app.incident.report.IncidentDashboardFragment;
import app.trip.view.TripViewFragment;
import app.util.PreferenceStore;
import app.valdanix.changelocation.ChangeLocationFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import start.AppDriver;
import start.JobTest;

public class MainActivityTest extends JobTest {

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The main screen as a tapped notification starts it, for the signed-in user. */
    static MainActivity opened(Intent intent) {
        // setup takes the activity through create, start and resume. The wait that follows lets
        // its loading finish before the screen is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppDriver.settle(20000);
        return main;
    }

    static Intent record(String type, String recordId) {
        // Builds the notification extras the main screen reads: the type code and the id of the
        // record to open.
        return new Intent().putExtra("NotificationType", type).putExtra("RecordID", recordId);
    }

    @Test
    public void drawerShowsTheItemsOfTheSubscriptionType() throws Exception {
        MainActivity main = signIn(SCHOOL);
        Menu school = main.navigationView.getMenu();
        assertTrue(school.findItem(R.id.menuTripview).isVisible());
        assertTrue(school.findItem(R.id.menuDashboard).isVisible());
        assertFalse(school.findItem(R.id.menuFMS).isVisible() || school.findItem(R.id.menuDelivery).isVisible());
        // Signing out between accounts means the next signIn builds a fresh drawer for its own
        // subscription.
        main.logout();
        MainActivity fms = signIn(FMS);
        assertTrue(fms.navigationView.getMenu().findItem(R.id.menuFMS).isVisible());
        assertFalse(fms.navigationView.getMenu().findItem(R.id.menuTripview).isVisible());
        fms.logout();
        Menu delivery = signIn(DELIVERY).navigationView.getMenu();
        assertTrue(delivery.findItem(R.id.menuDelivery).isVisible());
        assertFalse(delivery.findItem(R.id.menuFMS).isVisible());
    }

    @Test
    public void eachDrawerItemOpensItsScreenUnderItsTitle() throws Exception {
        MainActivity main = signIn(SCHOOL);
        // Each row lists a drawer item, the fragment class it must show, and the string resource
        // its title must equal.
        Object[][] items = {{R.id.menuAlerts, AlertsFragment.class, R.string.alerts}, {R.id.menuPOIZone, GeoFenceListFragment.class, R.string.poi_zone},
                {R.id.menuServiceAndManitenance, ExpenseDashboardFragment.class, R.string.service_maintenance}, {R.id.menuReports, ReportListFragment.class, R.string.reports},
                {R.id.menuSettings, SettingsFragment.class, R.string.settings}, {R.id.menuTripview, TripViewFragment.class, R.string.trip}};
        for (Object[] item : items) {
            assertEquals(item[1], open(main, (int) item[0]).getClass());
            assertEquals(main.getString((int) item[2]), main.titleView.getText().toString());
        }
        // The dashboard is the exception: its title is the client's name, not a string resource.
        assertEquals(EnterpriseDashboardFragment.class, open(main, R.id.menuDashboard).getClass());
        assertEquals("Harbour Transport LLC", main.titleView.getText().toString());
    }

    @Test
    public void roleHidesItemsAndPortalLandingPageFourOpensTheTripView() throws Exception {
        // Feature codes 17 and 3 are removed from every role. JsonArray.remove drops only the
        // first equal element in each role's list.
        for (JsonElement role : records("roles")) {
            JsonArray features = role.getAsJsonObject().getAsJsonArray("Features");
            features.remove(new JsonPrimitive(17));
            features.remove(new JsonPrimitive(3));
        }
        // The first client is given landing page 4 before sign-in. The assertion below expects the
        // trip view to open instead of the dashboard.
        records("clients").get(0).getAsJsonObject().addProperty("LandingPage", 4);
        MainActivity main = signIn(SCHOOL);
        assertTrue(shown(main) instanceof TripViewFragment);
        Menu menu = main.navigationView.getMenu();
        assertFalse(menu.findItem(R.id.menuReports).isVisible() || menu.findItem(R.id.menuPOIZone).isVisible());
        assertTrue(menu.findItem(R.id.menuAlerts).isVisible() && menu.findItem(R.id.menuServiceAndManitenance).isVisible());
    }

    @Test
    public void toolbarBadgeShowsTheUnacknowledgedAlertCount() throws Exception {
        MainActivity main = signIn(SCHOOL);
        assertEquals(View.VISIBLE, main.notificationCountView.getVisibility());
        // The badge shows the count of unacknowledged alerts, which is 10 for this account.
        assertEquals("10", main.notificationCountView.getText().toString());
    }

    @Test
    public void backFromADrawerScreenReturnsToTheLandingScreenThenLeaves() throws Exception {
        MainActivity main = signIn(SCHOOL);
        assertTrue(open(main, R.id.menuSettings) instanceof SettingsFragment);
        // The first back press returns from a drawer screen to the landing dashboard. Only a
        // second back press on the landing screen finishes the activity.
        main.onBackPressed();
        AppDriver.settle(2000);
        assertTrue(shown(main) instanceof DashboardFragment);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void signOutFromTheDrawerClearsTheUserAndReturnsToSignIn() throws Exception {
        MainActivity main = signIn(SCHOOL);
        open(main, R.id.menuLogout);
        // Sign-out is confirmed in a dialog. The stored user is checked only after the positive
        // button is tapped.
        main.logoutDialog.getDialog().findViewById(R.id.btnPositive).performClick();
        AppDriver.settle(20000);
        assertNull(PreferenceStore.getUserInfo(main));
        assertTrue(AppDriver.next(main) instanceof LoginActivity);
    }

    @Test
    public void pushMessageForATaskOpensItsDetails() throws Exception {
        MainActivity first = signIn(DELIVERY);
        String task = "7a000000-0000-4000-8000-000000000002";
        // The gcm.n keys give the message a title, body and click action. The app's own keys give
        // the type and the task to open.
        RemoteMessage message = new RemoteMessage.Builder("fleet@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Task assigned").addData("gcm.n.body", "Spare parts to Head Office")
                .addData("gcm.n.click_action", "com.oblavia.fleetroot_main_screen")
                .addData("NotificationType", "11").addData("RecordID", task).addData("TaskStatus", "1").build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        NotificationManager notifications = first.getSystemService(NotificationManager.class);
        // The posted notification's content intent is a PendingIntent, so its saved intent is read
        // from the shadow. It must resolve to MainActivity.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), first.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        // setClass makes the intent explicit before the activity is started with the
        // notification's extras.
        MainActivity main = opened(tap.setClass(first, MainActivity.class));
        TaskDetailsFragment details = (TaskDetailsFragment) shown(main);
        assertEquals("Spare parts to Head Office", details.task.getName());
    }

    @Test
    public void aTaskMessageWithoutARecordLeavesLaterMessagesShown() throws Exception {
        MainActivity main = signIn(DELIVERY);
        // The first task message has no RecordID. The second has one, and its notification must
        // still be posted.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("fleet@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Tasks updated").addData("gcm.n.body", "Today's tasks were changed")
                .addData("gcm.n.click_action", "com.oblavia.fleetroot_main_screen").addData("NotificationType", "11").build());
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("fleet@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Task assigned").addData("gcm.n.body", "Spare parts to Head Office")
                .addData("gcm.n.click_action", "com.oblavia.fleetroot_main_screen")
                .addData("NotificationType", "11").addData("RecordID", "7a000000-0000-4000-8000-000000000002").addData("TaskStatus", "1").build());
        List<String> titles = new ArrayList<>();
        for (android.app.Notification n : shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications())
            titles.add(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)));
        // The list of titles is the failure message, so a miss shows what was actually posted.
        assertTrue(titles.toString(), titles.contains("Task assigned"));
    }

    @Test
    public void notificationTypesOpenTheirScreens() throws Exception {
        signIn(SCHOOL);
        // Each type code leads to its screen: 11 with a task reaches the dashboard here, 12
        // incidents, 13 change location and 14 ID cards.
        assertTrue(shown(opened(record("11", "7a000000-0000-4000-8000-000000000002"))) instanceof DashboardFragment);
        assertTrue(shown(opened(record("12", "x"))) instanceof IncidentDashboardFragment);
        assertTrue(shown(opened(record("13", "x"))) instanceof ChangeLocationFragment);
        assertTrue(shown(opened(record("14", "x"))) instanceof SchoolIdCardListFragment);
        Fragment reminders = shown(opened(record("4", "s1")));
        assertTrue(reminders instanceof RemindersFragment);
        // For type 4, the RecordID is passed to the reminders screen as its ServiceId argument.
        assertEquals("s1", reminders.getArguments().getString("ServiceId"));
        MainActivity idle = opened(new Intent().putExtra("TrackingStatus", "2"));
        // A TrackingStatus of 2 filters the dashboard's records. The non-empty check stops the
        // loop below from passing on an empty list.
        assertFalse(idle.dashboardViewModel.filteredRecords.getValue().isEmpty());
        for (GpsRecord record : idle.dashboardViewModel.filteredRecords.getValue())
            assertEquals(2, record.getTrackingStatus());
    }

    @Test
    public void reportPickedAfterAnIncidentNotificationOpensUnderItsOwnTitle() throws Exception {
        signIn(SCHOOL);
        MainActivity main = opened(record("12", "2c000000-0000-4000-8000-000000000001"));
        // openReport receives this test and makes the report checks itself.
        ReportJobsTest.openReport(this, main, R.id.rlSpeedViolation);
    }

    @Test
    public void secondIncidentNotificationReachesTheIncidentScreenShown() throws Exception {
        signIn(SCHOOL);
        MainActivity main = opened(record("12", "2c000000-0000-4000-8000-000000000001"));
        // onNewIntent delivers a second incident to the running activity. The incident screen
        // already shown must switch to the new record id.
        main.onNewIntent(record("12", "2c000000-0000-4000-8000-000000000002"));
        AppDriver.settle(20000);
        assertEquals("2c000000-0000-4000-8000-000000000002", ((IncidentDashboardFragment) shown(main)).recordId);
    }
}
