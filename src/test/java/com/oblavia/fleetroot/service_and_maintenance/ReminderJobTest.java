/*
 * Base class for the reminder tests: it signs in as the fleet manager, opens the service and
 * maintenance screen, presses its reminders button and selects a tab of the hub. The static
 * helpers each perform one user action and then wait with AppDriver.settle, so the screen's
 * loading finishes before the next assertion. main must be set by dashboard before shown can look
 * up the container fragment.
 */
package com.oblavia.fleetroot.service_and_maintenance;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import app.bridavio.dashboard.ExpenseDashboardFragment;
import app.fleet.reminders.RemindersFragment;

import java.time.LocalDate;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import start.AppDriver;
import start.JobTest;

/** Reaches the reminders hub as a fleet manager does (S&M drawer item, then its reminders button) and works its controls. */
public abstract class ReminderJobTest extends JobTest {
    /**
     * Set by dashboard, which hubPage calls; shown reads fragments from it.
     */
    protected MainActivity main;
    /**
     * The hub fragment, set by hubPage and replaced by subclasses after they navigate back.
     */
    protected RemindersFragment hub;

    protected ExpenseDashboardFragment dashboard() throws Exception {
        main = signIn(FMS);
        return (ExpenseDashboardFragment) open(main, R.id.menuServiceAndManitenance);
    }

    /** The hub's page at the given tab (0 service, 1 renewal, 2 expense, 3 refuel), shown. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T hubPage(int tab) throws Exception {
        click(dashboard().binding.btnReminders);
        // The hub is taken from the activity's container right after the button opens it.
        hub = (RemindersFragment) shown();
        hub.viewPager.setCurrentItem(tab);
        AppDriver.settle(20000);
        // The cast to T is unchecked, so a wrong page type fails at the caller's assignment.
        return (T) hub.pagerAdapter.getItem(tab);
    }

    protected Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static List<String> texts(Fragment f) {
        return AppDriver.texts(f.getView());
    }

    protected static void click(View v) {
        v.performClick();
        AppDriver.settle(20000);
    }

    /** Taps the row at the given position of a list (the row's view that takes taps). */
    protected static void tapRow(ViewGroup list, int position) {
        View v = list.getChildAt(position);
        while (!v.hasOnClickListeners() && v instanceof ViewGroup) v = ((ViewGroup) v).getChildAt(0);
        click(v);
    }

    /** Opens the popup menu of the given button and taps an item. */
    protected static void popup(View button, int item) {
        button.performClick();
        // The item is run by its id on the shown popup's menu, as a tap on it would be.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        AppDriver.settle(20000);
    }

    /** Picks the entry showing the given text in a spinner. */
    protected static void choose(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (String.valueOf(list.getAdapter().getItem(i)).equals(text)) {
                list.setSelection(i);
                AppDriver.settle(20000);
                return;
            }
        throw new AssertionError(text + " not offered");
    }

    /** Types into a suggesting field and taps the suggestion showing the given text. */
    protected static void type(AutoCompleteTextView field, String text, String pick) {
        field.requestFocus();
        field.setText(text);
        AppDriver.settle(2000);
        field.showDropDown();
        AppDriver.settle(500);
        // The suggestion list is reached by reflection, through the field's private mPopup field.
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        for (int i = 0; i < list.getCount(); i++)
            if (String.valueOf(list.getItemAtPosition(i)).equals(pick)) {
                list.performItemClick(list.getChildAt(i), i, i);
                AppDriver.settle(20000);
                return;
            }
        throw new AssertionError(pick + " not suggested for " + text);
    }

    /** Taps a date field and picks the date (month from 1) in the date dialog it opens. */
    protected static void pickDate(View field, LocalDate day) {
        click(field);
        AppDriver.pickDay(day);
    }

    /** Taps OK on the dialog shown last; its message. */
    protected static String ok() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read before the click, because the click closes the dialog.
        String message = String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(20000);
        return message;
    }
}
