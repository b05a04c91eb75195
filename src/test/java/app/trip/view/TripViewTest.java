/*
 * Drives a school user's trip view: the day's counts by status, filtered by trip type and school,
 * the trip list of each status panel, the per-trip menu actions, broadcasts to parents and
 * received notifications. tripView() signs in, opens the trip view and picks a day with the date
 * button; panel() taps a status panel and returns the details activity it starts; menu() opens a
 * row's popup and clicks an item by its ID; next() returns the menu details activity started from
 * there. Each helper settles after acting so assertions read loaded data, and the signed-in
 * activity is kept in main.
 */
package app.trip.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import com.google.gson.JsonArray;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.TripViewDetailsActivity;
import com.oblavia.fleetroot.activities.TripViewMenuDetailsActivity;
import com.oblavia.fleetroot.activities.TripViewNotificationActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.Trip;
import com.oblavia.fleetroot.notifications.FirebaseBackgroundDataReceiver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;
import start.JobTest;

public class TripViewTest extends JobTest {

    /**
     * Set by tripView and used by the tests for menu clicks, strings and fragment lookups.
     */
    MainActivity main;

    /** The trip view of the school user, for the given day picked with the date button. */
    TripViewFragment tripView(LocalDate day) throws Exception {
        main = signIn(SCHOOL);
        TripViewFragment f = (TripViewFragment) open(main, R.id.menuTripview);
        f.getView().findViewById(R.id.tvFilterDate).performClick();
        AppDriver.pickDay(day);
        return f;
    }

    static String counts(TripViewFragment f) {
        // Joins the five counts in the order all, scheduled, running, completed, cancelled,
        // separated by spaces, so four trips, one of each status, read 4 1 1 1 1.
        return f.allCountView.getText() + " " + f.scheduledCountView.getText() + " " + f.runningCountView.getText() + " "
                + f.completedCountView.getText() + " " + f.cancelledCountView.getText();
    }

    static TripViewDetailsActivity panel(TripViewFragment f, int panel) throws Exception {
        f.getView().findViewById(panel).performClick();
        // The details activity is looked for as the one started from the fragment's activity, and
        // the settle lets its trip list load before it is returned.
        TripViewDetailsActivity a = AppDriver.next(f.getActivity());
        AppDriver.settle(20000);
        return a;
    }

    static List<String> names(List<Trip> trips) {
        List<String> l = new ArrayList<>();
        for (Trip t : trips) l.add(t.getTripSchedule().getName());
        return l;
    }

    /** The row of the trip list at that position, scrolled into view. */
    static View row(TripViewDetailsActivity a, int position) {
        // A RecyclerView holds view holders only for laid-out positions, so the row is scrolled
        // into view first; otherwise the lookup returns null and reading itemView throws.
        a.recyclerView.scrollToPosition(position);
        AppDriver.settle(300);
        return a.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a row's popup menu and taps the item; false when the menu doesn't offer it. */
    static boolean menu(TripViewDetailsActivity a, int position, int itemId) {
        row(a, position).findViewById(R.id.ivMenu).performClick();
        // The popup opened by the menu icon is taken as the application's latest popup window.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = listIn(w.getContentView());
        // Items are matched by ID, not position, so a menu that leaves out some items still finds
        // the right one; the click's result is returned as whether the menu offered it.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) return list.performItemClick(list.getChildAt(i), i, i);
        // The popup is dismissed before returning false so no menu stays open over the row.
        w.dismiss();
        return false;
    }

    static ListView listIn(View v) {
        // Depth-first search for the first ListView in the view tree; null when the tree has none.
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = listIn(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /** Taps a drop-down field, then the row of the list it opens that reads the given text. */
    static void choose(View field, String text) {
        // Simulates a finger tap on the field as a touch-down and a touch-up 50 ms later at point
        // (5, 5) inside it.
        long t = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        AppDriver.settle(500);
        ListView list = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Only the list's laid-out children are checked, and every child whose texts contain the
        // given text is clicked.
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) list.performItemClick(list.getChildAt(i), i, i);
        AppDriver.settle(500);
    }

    static TripViewMenuDetailsActivity next(Activity from) throws Exception {
        // The short settle lets the start request be issued before the next activity is looked up;
        // the long one lets it load its data.
        AppDriver.settle(300);
        TripViewMenuDetailsActivity m = AppDriver.next(from);
        AppDriver.settle(20000);
        return m;
    }

    @Test
    public void countsOfTheDayByTripTypeAndSchool() throws Exception {
        TripViewFragment f = tripView(LocalDate.now());
        assertEquals("4 1 1 1 1", counts(f));
        Spinner type = f.getView().findViewById(R.id.spTripType);
        // The first trip type leaves two trips, one completed and one cancelled, read as 2 0 0 1
        // 1; the second leaves the scheduled and running ones.
        type.setSelection(1);
        AppDriver.settle(20000);
        assertEquals("2 0 0 1 1", counts(f));
        type.setSelection(2);
        AppDriver.settle(20000);
        assertEquals("2 1 1 0 0", counts(f));
        // The trip type goes back to all before the school changes, so the last counts reflect the
        // school alone.
        type.setSelection(0);
        f.schoolSpinner.setSelection(2);
        AppDriver.settle(20000);
        assertEquals("Lakeside Academy", f.schoolSpinner.getSelectedItem().toString());
        assertEquals("2 1 0 0 1", counts(f));
    }

    @Test
    public void panelsListTheTripsOfTheirStatusAndSearchNarrowsThem() throws Exception {
        TripViewFragment f = tripView(LocalDate.now());
        TripViewDetailsActivity completed = panel(f, R.id.llCompleted);
        // The completed panel lists only the completed trip.
        assertEquals(List.of("School Bus 1 Morning pickup"), names(completed.adapter.trips));

        TripViewDetailsActivity all = panel(f, R.id.llAll);
        assertEquals(4, all.adapter.trips.size());
        SearchView search = (SearchView) all.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // The search matches beyond the trip names: this query narrows the list to both School Bus
        // 2 trips, and a vehicle number also matches two.
        search.setQuery("priya", false);
        assertEquals(List.of("School Bus 2 Afternoon drop-off", "School Bus 2 Morning pickup"), names(all.adapter.trips));
        search.setQuery("DXB-B 1021", false);
        assertEquals(2, all.adapter.trips.size());
        search.setQuery("nobody", false);
        // A search with no match shows the empty text and hides the list.
        assertEquals(View.VISIBLE, all.emptyTextView.getVisibility());
        assertEquals(View.GONE, all.recyclerView.getVisibility());
    }

    @Test
    public void studentsOfATripByBoardingTab() throws Exception {
        TripViewFragment f = tripView(LocalDate.now());
        TripViewDetailsActivity a = panel(f, R.id.llCompleted);
        // The students action lists three students; the on-board tab then narrows the list to two
        // groups and drops one student.
        assertTrue(menu(a, 0, R.id.menu_students));
        TripViewMenuDetailsActivity m = next(a);
        assertEquals("3", m.allStudentCountView.getText().toString());
        assertTrue(AppDriver.texts(m.expandableListView).contains("Yusuf Ahmed"));
        m.onBoardLayout.performClick();
        AppDriver.settle(300);
        assertEquals(2, m.adapter.getGroupCount());
        assertFalse(AppDriver.texts(m.expandableListView).contains("Yusuf Ahmed"));

        // the off-board count of the running trip: all three are still in the bus
        TripViewDetailsActivity running = panel(f, R.id.llRunning);
        // The off-board action of the running trip opens with everyone still on board, read as 3
        // 0, and an empty list until the all-students tab shows the three.
        row(running, 0).findViewById(R.id.llOffBoard).performClick();
        TripViewMenuDetailsActivity off = next(running);
        assertEquals("3 0", off.onBoardCountView.getText() + " " + off.offBoardCountView.getText());
        assertEquals(0, off.adapter.getGroupCount());
        off.allStudentLayout.performClick();
        assertEquals(3, off.adapter.getGroupCount());
    }

    @Test
    public void stoppagesWithArrivalDelays() throws Exception {
        TripViewDetailsActivity a = panel(tripView(LocalDate.now()), R.id.llCompleted);
        assertTrue(menu(a, 0, R.id.menu_trip_stoppage));
        TripViewMenuDetailsActivity m = next(a);
        List<String> texts = AppDriver.texts(m.expandableListView);
        // Each stop shows its scheduled and actual arrival, and the difference becomes the delay,
        // so 06:10 against 06:11 reads 1 mins delay.
        assertTrue(texts.toString(), texts.containsAll(List.of("Al Barsha Stop", "06:10 AM", "06:11 AM", "1 mins delay", "Tecom Stop", "Greenfield Primary School")));
    }

    @Test
    public void driverLogOfTheTripsVehicle() throws Exception {
        TripViewFragment f = tripView(LocalDate.now());
        TripViewDetailsActivity a = panel(f, R.id.llCompleted);
        assertTrue(menu(a, 0, R.id.menu_driver_log));
        TripViewMenuDetailsActivity m = next(a);
        List<String> texts = AppDriver.texts(m.expandableListView);
        assertEquals(1, m.expandableListView.getExpandableListAdapter().getGroupCount());
        // The completed trip's log has one group, whose time is formatted as the day and a time of
        // that day.
        assertTrue(texts.toString(), texts.containsAll(List.of("Omar Haddad", day(0, "dd MMM yy") + " 06:20 AM")));

        // a running trip has no actual end yet: its window ends at the expected end
        a = panel(f, R.id.llRunning);
        assertTrue(menu(a, 0, R.id.menu_driver_log));
        texts = AppDriver.texts(next(a).expandableListView);
        // For the running trip the log window closes at its expected end time.
        assertTrue(texts.toString(), texts.contains(day(0, "dd MMM yy") + " 01:20 PM"));
    }

    @Test
    public void securityCheckOnlyForCompletedTripsAndItsNoteIsStored() throws Exception {
        TripViewFragment f = tripView(LocalDate.now());
        TripViewDetailsActivity all = panel(f, R.id.llAll);
        // The first trip of the all list, whose status is 1, must not offer the security check.
        assertEquals(1, all.adapter.trips.get(0).getTripStatus());
        assertFalse(menu(all, 0, R.id.menu_security_check));

        TripViewDetailsActivity a = panel(f, R.id.llCompleted);
        assertTrue(menu(a, 0, R.id.menu_security_check));
        TripViewMenuDetailsActivity m = next(a);
        assertEquals(View.VISIBLE, m.securityCheckLayout.getVisibility());
        // The security check form starts with no groups; submitting and confirming in its dialog
        // finishes the activity.
        assertEquals(0, m.adapter.getGroupCount());
        m.submitButton.performClick();
        m.dialog.findViewById(R.id.tvSubmit).performClick();
        AppDriver.settle(20000);
        assertTrue(m.isFinishing());

        // The panel is opened again so the note is read from freshly loaded trips; it starts with
        // the responder's name and ends with the empty-bus declaration.
        String note = panel(f, R.id.llCompleted).adapter.trips.get(0).getNote();
        assertTrue(note, note.startsWith("Maya Rahman on ") && note.endsWith("declared that bus is empty."));
    }

    @Test
    public void broadcastToParentsIsSentAndAnEmptyMessageIsNot() throws Exception {
        TripViewFragment f = tripView(LocalDate.now());
        shadowOf(main).clickMenuItem(R.id.menu_announcement);
        AppDriver.settle(20000);
        // The broadcast dialog is found by the tag it is shown under, and it starts with all four
        // of the day's trips.
        BroadcastDialogFragment d = (BroadcastDialogFragment) main.getSupportFragmentManager().findFragmentByTag("Broadcast Message");
        assertEquals(4, d.allTrips.size());
        // An empty message is refused with a toast, and no broadcast record is created.
        d.sendButton.performClick();
        AppDriver.settle(2000);
        assertEquals(main.getString(R.string.enter_message), ShadowToast.getTextOfLatestToast());
        assertEquals(0, records("broadcasts").size());

        // Choosing the trip type twice leaves only the second choice, so the trips offered are the
        // two drop-off trips.
        choose(d.tripTypeInput, "Pickup");
        choose(d.tripTypeInput, "Drop off");
        assertEquals("[School Bus 1 Afternoon drop-off, School Bus 2 Afternoon drop-off]", d.filteredTrips.toString());
        choose(d.tripsInput, "School Bus 2 Afternoon drop-off");
        d.messageInput.setText("The buses leave 30 minutes early tomorrow.");
        ((View) d.dialogView.findViewById(R.id.rbParent)).performClick();
        d.notificationCheckBox.setChecked(true);
        d.sendButton.performClick();
        AppDriver.settle(20000);
        assertEquals(main.getString(R.string.broadcast_message_send_successfully), ShadowToast.getTextOfLatestToast());
        // A successful send closes the dialog.
        assertFalse(d.isAdded());
        JsonArray sent = records("broadcasts");
        assertEquals(1, sent.size());
        assertEquals("The buses leave 30 minutes early tomorrow.", sent.get(0).getAsJsonObject().get("Message").getAsString());
        assertTrue(sent.get(0).getAsJsonObject().get("IsNotifyToParent").getAsBoolean());
        // Only the chosen trip's schedule ID is sent.
        assertEquals("[\"f2000000-0000-4000-8000-000000000004\"]", sent.get(0).getAsJsonObject().get("TripScheduleIds").toString());
    }

    @Test
    public void receivedBroadcastShowsInTodaysTripNotifications() throws Exception {
        // Two notifications reach the receiver before sign-in: one of type 2 with a title, one of
        // type 1 without.
        new FirebaseBackgroundDataReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent()
                .putExtra("gcm.notification.title", "Greenfield Primary School")
                .putExtra("gcm.notification.body", "School closes at noon today")
                .putExtra("NotificationType", "2"));
        new FirebaseBackgroundDataReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent()
                .putExtra("gcm.notification.body", "Overspeed alert")
                .putExtra("NotificationType", "1"));
        TripViewFragment f = tripView(LocalDate.now());
        shadowOf(main).clickMenuItem(R.id.menu_trip_notification);
        TripViewNotificationActivity n = AppDriver.next(main);
        AppDriver.settle(2000);
        // Only the type 2 notification is listed among the trip notifications; the type 1 alert is
        // left out.
        List<String> texts = AppDriver.texts(n.notificationList);
        assertTrue(texts.toString(), texts.contains("School closes at noon today"));
        assertFalse(texts.toString(), texts.contains("Overspeed alert"));
    }

    @Test
    public void allTripsStayListedOnReturnFromAMenuAction() throws Exception {
        TripViewFragment f = tripView(LocalDate.now());
        f.getView().findViewById(R.id.llAll).performClick();
        // The details activity is built by hand from the started intent so the test holds its
        // controller and can pause and stop it while the menu activity runs, then restart and
        // resume it.
        ActivityController<TripViewDetailsActivity> c = Robolectric.buildActivity(TripViewDetailsActivity.class,
                shadowOf(f.getActivity()).getNextStartedActivity()).setup();
        AppDriver.settle(20000);
        TripViewDetailsActivity all = c.get();
        assertEquals(4, all.adapter.trips.size());
        assertTrue(menu(all, 0, R.id.menu_students));
        c.pause().stop();
        next(all).finish();
        c.restart().resume();
        AppDriver.settle(20000);
        // After the return the list must still hold all four trips.
        assertEquals(4, all.adapter.trips.size());
    }

    @Test
    public void broadcastCancelledBeforeTheServerAnswersIsStillSent() throws Exception {
        tripView(LocalDate.now());
        shadowOf(main).clickMenuItem(R.id.menu_announcement);
        AppDriver.settle(20000);
        BroadcastDialogFragment d = (BroadcastDialogFragment) main.getSupportFragmentManager().findFragmentByTag("Broadcast Message");
        choose(d.tripsInput, "School Bus 2 Afternoon drop-off");
        d.messageInput.setText("The buses leave 30 minutes early tomorrow.");
        synchronized (server) { // the server answers only once the dialog is closed
            d.sendButton.performClick();
            d.cancelButton.performClick();
            // The cancel runs while the send is still waiting for its answer; after the block the
            // long settle lets the answer arrive.
            AppDriver.settle(500);
        }
        AppDriver.settle(20000);
        assertFalse(d.isAdded());
        assertEquals(main.getString(R.string.broadcast_message_send_successfully), ShadowToast.getTextOfLatestToast());
        // The broadcast is stored once even though the dialog was closed before the server
        // answered.
        assertEquals(1, records("broadcasts").size());
    }
}
