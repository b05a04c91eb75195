/*
 * Creates one record of each kind through the add button of the reminders hub, then checks it in
 * the hub's lists. form opens the create screen on the same tab index as the hub page, and back
 * pops the back stack to the hub and returns its page at that tab. Suggesting fields are filled
 * with type, so the form sees a picked suggestion rather than plain typed text.
 */
package com.oblavia.fleetroot.service_and_maintenance.adding_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.service_and_maintenance.CreateRemindersFragment;
import com.oblavia.fleetroot.service_and_maintenance.ReminderJobTest;
import com.oblavia.fleetroot.service_and_maintenance.reminders.MiscellaneousExpenseFragment;
import com.oblavia.fleetroot.service_and_maintenance.reminders.RefuelLogFragment;
import com.oblavia.fleetroot.service_and_maintenance.reminders.RenewalFragment;
import com.oblavia.fleetroot.service_and_maintenance.reminders.ServiceFragment;

import app.fleet.reminders.RemindersFragment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

/** The forms of the create screen: service reminder (66), renewal reminder (70), expense and expense type (72), refuel log (74). */
public class NewRemindersTest extends ReminderJobTest {

    /** From the hub's tab, the add button's form for that tab. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T form(int tab) throws Exception {
        // The hub page for the tab must be open first, because the add menu item leads to a create
        // screen whose pager uses the same tab order.
        hubPage(tab);
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        AppDriver.settle(20000);
        return (T) ((CreateRemindersFragment) shown()).pagerAdapter.getItem(tab);
    }

    /** Back to the hub; its page at the tab, reloaded. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T back(int tab) {
        // Popping the create screen returns to the hub, which is looked up again so that hub and
        // the returned page belong to the instance now shown.
        main.getSupportFragmentManager().popBackStackImmediate();
        AppDriver.settle(20000);
        hub = (RemindersFragment) shown();
        return (T) hub.pagerAdapter.instantiateItem(hub.viewPager, tab);
    }

    @Test
    public void newServiceReminderTakesTheTypesIntervals() throws Exception {
        NewServiceFragment form = form(0);
        // Types part of a vehicle number and picks the full number from the suggestions.
        type(form.etSelectVehicle, "3301", "DXB-V 3301");
        type(form.aCServiceType, "Tyre", "Tyre rotation");
        // Tyre rotation: every 15000 km from the van's odometer (30455)
        assertEquals("45455", form.etOdometer.getText().toString());
        // Thresholds for when the new reminder falls due.
        form.etDueOdometer.setText("500");
        form.etDueServiceOn.setText("15");
        click(form.getView().findViewById(R.id.btnAddService));
        assertEquals(main.getString(R.string.service_reminder_added_successfully), ok());

        ServiceFragment services = back(0);
        choose(services.binding.vehicleSpinner, "DXB-V 3301");
        // The van must now show 2 reminders, all of them Tyre rotation.
        assertEquals("2", services.tvServiceCount.getText().toString());
        assertTrue(services.reminders.stream().allMatch(r -> r.getServiceType().getName().equals("Tyre rotation")));
    }

    @Test
    public void newRenewalReminderRunsForTheTypesFrequency() throws Exception {
        NewRenewalFragment form = form(1);
        type(form.etSelectVehicle, "1022", "DXB-B 1022");
        type(form.etRenewalType, "Ins", "Insurance");
        // Picking Insurance fills the valid-upto date one year from today, written as MM/dd/yyyy.
        assertEquals(LocalDate.now().plusYears(1).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), form.etValidUpto.getText().toString());
        click(form.getView().findViewById(R.id.btnAddRenewal));
        assertEquals(main.getString(R.string.renwal_added_successfully), ok());

        RenewalFragment renewals = back(1);
        // The hub lists 3 renewals beforehand, so 4 includes the new one.
        assertEquals("4", renewals.tvCount.getText().toString());
        assertTrue(renewals.reminders.stream().anyMatch(r -> r.getVehicle().getVehicleNo().equals("DXB-B 1022")
                && r.getRenewalType().getName().equals("Insurance")));
    }

    @Test
    public void newExpenseOfANewType() throws Exception {
        NewMiscExpenseFragment form = form(2);
        type(form.etVehicleNumber, "4410", "DXB-T 4410");
        // Picking the vehicle fills its odometer, 91502, which is later stored with the expense.
        assertEquals("91502", form.etKm.getText().toString());
        // The add-type button opens a dialog whose text field takes the new type; ok accepts it
        // and a toast confirms.
        click(form.getView().findViewById(R.id.ivAddExpenseType));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etExpenseType)).setText("Toll tag");
        ok();
        assertEquals(main.getString(R.string.new_expense_add), ShadowToast.getTextOfLatestToast());
        // The new type is then offered as a suggestion for the expense type field.
        type(form.etExpenseType, "Toll", "Toll tag");
        form.etAmount.setText("88.8");
        form.etNote.setText("Tag top-up");
        click(form.getView().findViewById(R.id.btnAdd));
        assertEquals(main.getString(R.string.new_misc_expense_added), ShadowToast.getTextOfLatestToast());

        MiscellaneousExpenseFragment expenses = back(2);
        assertEquals(5, expenses.expenseAdapter.getItemCount());
        assertEquals(5, expenses.spExpenseType.getAdapter().getCount()); // All and the four types, each once
        // The new expense must carry the note, the prefilled odometer and an amount of exactly
        // 88.8.
        assertTrue(expenses.expenses.stream().anyMatch(e -> "Tag top-up".equals(e.getNote()) && e.getOdometer() == 91502 && e.getPrice() == 88.8));
    }

    @Test
    public void newRefuelLogOfDecimalFuelWithTypedPlace() throws Exception {
        NewRefuelLogFragment form = form(3);
        type(form.etVehicleNumber, "1021", "DXB-B 1021");
        type(form.etDriver, "Priya", "Priya Nair");
        // 20 before plus 51.5 filled gives the AfterRefuel of 71.5 that is checked after saving.
        form.etBeforeFuel.setText("20");
        form.etFuelFilled.setText("51.5");
        form.etAmount.setText("117.6");
        form.etLocation.setText("Al Barsha fuel station");
        click(form.getView().findViewById(R.id.btnAdd));
        assertEquals(main.getString(R.string.new_refuel_log_added), ShadowToast.getTextOfLatestToast());

        RefuelLogFragment refuels = back(3);
        // The hub lists 5 refuels beforehand, so 6 includes the new log.
        assertEquals(6, refuels.refuelAdapter.getItemCount());
        assertTrue(refuels.refuelLogs.stream().anyMatch(l -> "Al Barsha fuel station".equals(l.getLocation())
                && "d2000000-0000-4000-8000-000000000002".equals(l.getDriverID()) && l.FuelFilled == 51.5 && l.AfterRefuel == 71.5));
    }

    @Test
    public void refuelDayAndPlaceComeFromTheFieldsIcons() throws Exception {
        NewRefuelLogFragment form = form(3);
        // The end icons of the date and location layouts are tapped instead of the text fields.
        View dateIcon = form.ilFuelFillOn.findViewById(R.id.text_input_end_icon);
        assertTrue(dateIcon.isShown());
        click(dateIcon);
        AppDriver.pickDay(LocalDate.now().minusDays(1));
        assertEquals(day(-1, "MM/dd/yyyy"), form.etFuelFilledOn.getText().toString());

        View placeIcon = form.ilEnterLocation.findViewById(R.id.text_input_end_icon);
        assertTrue(placeIcon.isShown());
        click(placeIcon);
        // The location icon opens the places autocomplete activity. The typed query is submitted
        // and the result is returned to main, which fills the location field.
        AutocompleteActivity places = AppDriver.next(main);
        places.query.setText("Al Barsha fuel station");
        places.query.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.returnResult(main, places);
        assertEquals("Al Barsha fuel station", form.etLocation.getText().toString());
    }
}
