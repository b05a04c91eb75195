/*
 * Opens each list of the reminders hub and checks counts and rows as filters change. The vehicle
 * button's popup picks overdue, due soon, all or history; spinners pick a vehicle or a type; and
 * the date filter dialog picks a range. filter opens the dialog and taps a range, and submit
 * applies it, so a custom range can be edited between the two calls.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.RenewalReminder;
import com.oblavia.fleetroot.service_and_maintenance.ReminderJobTest;

import java.time.LocalDate;

import org.junit.Test;

/** The lists of the reminders hub: service (63), service history (65), renewals (67), renewal done (68), renewal history (69), expenses (71), refuels (73). */
public class RemindersListsTest extends ReminderJobTest {

    /** Opens the date filter of a list screen and taps a range in it. */
    static DateFilterBottomDialog filter(View screen, int range) {
        click(screen.findViewById(R.id.ivFilterDate));
        // The dialog is read from its static instance field, which must already be set once the
        // click has shown the dialog.
        DateFilterBottomDialog d = DateFilterBottomDialog.instance;
        click(d.rootView.findViewById(range));
        return d;
    }

    static void submit(DateFilterBottomDialog d) {
        click(d.rootView.findViewById(R.id.tvSubmit));
    }

    @Test
    public void serviceRemindersByDueAndVehicle() throws Exception {
        ServiceFragment services = hubPage(0);
        // Of 4 reminders, 1 is overdue (DXB-B 1021) and 1 is due soon (DXB-B 1022). Back on all,
        // picking DXB-T 4410 leaves its one reminder.
        assertEquals("4", services.tvServiceCount.getText().toString());
        popup(services.btnSelectVehicle, R.id.menu_over_due);
        assertEquals("1", services.tvServiceCount.getText().toString());
        assertTrue(texts(services).contains("DXB-B 1021"));
        popup(services.btnSelectVehicle, R.id.menu_due_soon);
        assertEquals("1", services.tvServiceCount.getText().toString());
        assertTrue(texts(services).contains("DXB-B 1022"));
        popup(services.btnSelectVehicle, R.id.menu_all);
        choose(services.binding.vehicleSpinner, "DXB-T 4410");
        assertEquals("1", services.tvServiceCount.getText().toString());
        assertTrue(texts(services).contains("Reefer unit check"));
    }

    @Test
    public void serviceHistoryOfTheChosenDates() throws Exception {
        popup(((ServiceFragment) hubPage(0)).btnSelectVehicle, R.id.menu_history);
        ServiceHistoryFragment history = (ServiceHistoryFragment) shown();
        // The default range holds 1 history entry; moving the from date back to six months ago
        // shows 3.
        assertEquals(1, history.adapter.getItemCount());
        assertTrue(texts(history).contains("DXB-V 3301"));
        DateFilterBottomDialog d = filter(history.getView(), R.id.tvCustom);
        pickDate(d.tvFromDate, LocalDate.now().minusMonths(6));
        submit(d);
        assertEquals(3, history.adapter.getItemCount());
    }

    @Test
    public void renewalsByExpiry() throws Exception {
        RenewalFragment renewals = hubPage(1);
        // Of 3 renewals, none is overdue and 1, for DXB-B 1021, is due soon.
        assertEquals("3", renewals.tvCount.getText().toString());
        popup(renewals.btnSelectVehicle, R.id.menu_over_due);
        assertEquals(0, renewals.adapter.getItemCount());
        popup(renewals.btnSelectVehicle, R.id.menu_due_soon);
        assertEquals(1, renewals.adapter.getItemCount());
        assertTrue(texts(renewals).contains("DXB-B 1021"));
    }

    @Test
    public void renewalDoneStartsTheNextPeriod() throws Exception {
        RenewalFragment renewals = hubPage(1);
        // The first row is the Road permit of DXB-B 1021, as checked in the done screen's bound
        // reminder.
        tapRow(renewals.rvRenewal, 0);
        RenewalDoneFragment done = (RenewalDoneFragment) shown();
        assertEquals("Road permit", done.binding.getReminder().getRenewalType().getName());
        // The new period runs from 16 to 196 days ahead, with an amount of 300.
        pickDate(done.etFromDate, LocalDate.now().plusDays(16));
        pickDate(done.etToDate, LocalDate.now().plusDays(196));
        done.etAmount.setText("300");
        click(done.getView().findViewById(R.id.btnSubmit));
        // Two dialogs follow the submit: the first is accepted, and the second must read Reminder
        // marked as done.
        ok();
        assertEquals("Reminder marked as done", ok());
                String due = null;
        // The reminder of DXB-B 1021 must now fall due at the period's end; substring(0, 10) keeps
        // the yyyy-MM-dd part that LocalDate.toString gives.
        for (RenewalReminder r : renewals.reminders) if (r.getVehicle().getVehicleNo().equals("DXB-B 1021")) due = r.getDueDate();
        assertEquals(LocalDate.now().plusDays(196).toString(), due.substring(0, 10));
    }

    @Test
    public void renewalHistoryByVehicle() throws Exception {
        popup(((RenewalFragment) hubPage(1)).btnSelectVehicle, R.id.menu_history);
        RenewalHistoryFragment history = (RenewalHistoryFragment) shown();
        // History starts with 1 entry, for DXB-V 3301; choosing DXB-B 1021 leaves none and shows
        // the no-data text.
        assertEquals(1, history.adapter.getItemCount());
        assertTrue(texts(history).contains("DXB-V 3301"));
        choose(history.binding.spinner, "DXB-B 1021");
        assertEquals(0, history.adapter.getItemCount());
        assertEquals(View.VISIBLE, history.tvNoServiceData.getVisibility());
    }

    @Test
    public void expensesByTypeAndVehicle() throws Exception {
        MiscellaneousExpenseFragment expenses = hubPage(2);
        // Of 4 expenses, 2 are Car wash, and of those, 1 belongs to DXB-B 1022.
        assertEquals(4, expenses.expenseAdapter.getItemCount());
        choose(expenses.spExpenseType, "Car wash");
        assertEquals(2, expenses.expenseAdapter.getItemCount());
        choose(expenses.binding.spinner, "DXB-B 1022");
        assertEquals(1, expenses.expenseAdapter.getItemCount());
        assertTrue(texts(expenses).contains("DXB-B 1022"));
    }

    @Test
    public void refuelsOfYesterday() throws Exception {
        RefuelLogFragment refuels = hubPage(3);
        // Of 5 refuels, only 1, for DXB-V 3301, falls yesterday.
        assertEquals(5, refuels.refuelAdapter.getItemCount());
        submit(filter(refuels.getView(), R.id.tvYesterday));
        assertEquals(1, refuels.refuelAdapter.getItemCount());
        assertTrue(texts(refuels).contains("DXB-V 3301"));
    }
}
