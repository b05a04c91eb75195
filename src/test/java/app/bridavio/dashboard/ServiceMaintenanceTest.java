/*
 * UI tests of the service and maintenance dashboard. One test checks the month-to-date total
 * against sums it computes from the server's own records, checks the categories listed and the
 * renewal filters; the other checks the toll and fine tabs, their period change and the report
 * link. Each test builds its own dashboard before tab() reads it.
 */
package app.bridavio.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblavia.fleetroot.reports.ReportDetailFragment;
import com.oblavia.fleetroot.service_and_maintenance.ReminderJobTest;

import app.bridavio.dashboard.reminders.ReminderListFragment;
import app.bridavio.dashboard.reminders.TollTrafficFragment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import start.AppDriver;

/** Service & maintenance dashboard (job 61) and its toll and traffic-fine tabs (job 75). */
public class ServiceMaintenanceTest extends ReminderJobTest {

    /**
     * Set at the start of each test; tab() reads it, so it must be assigned first.
     */
    ExpenseDashboardFragment dashboard;

    /** Scrolls down to the reminder tabs and taps one; its page. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T tab(int position) {
        // Fails the test if the tab strip cannot be scrolled into view, since a click on an
        // off-screen tab proves nothing.
        assertTrue(AppDriver.scrollTo(dashboard.binding.tabLayout));
        click(dashboard.binding.tabLayout.getTabAt(position).view);
        // instantiateItem returns the fragment the pager already made for that position, not a new
        // one. The unchecked cast fails at the caller's assignment if the type does not match.
        return (T) ((FragmentStatePagerAdapter) dashboard.binding.viewPager.getAdapter()).instantiateItem(dashboard.binding.viewPager, position);
    }

    @Test
    public void dashboardShowsThisMonthsSpendAndRemindersByFilter() throws Exception {
        dashboard = dashboard();
        // What the server holds from the 1st of this month to today, by category (name, records, date, amount)
        String[][] kinds = {{"Service", "services", "ServiceDoneOn", "AmountSpent"}, {"Renewal", "renewals", "RenewalDoneOn", "AmountSpent"},
                {"Fuel", "refuels", "FilledOn", "Amount"}, {"Miscellaneous", "expenses", "Date", "Price"},
                {"Toll", "tolls", "TollRecordedOn", "Amount"}, {"Traffic fine", "fines", "FineRecordedOn", "Fees"}};
        // Category names with spending, in the order of kinds, which the list on screen must match
        // exactly.
        List<String> spent = new ArrayList<>();
        double total = 0;
        for (String[] k : kinds) {
            double sum = 0;
            for (JsonElement e : records(k[1])) {
                JsonObject o = e.getAsJsonObject();
                // Only the yyyy-MM-dd prefix of the timestamp is parsed; a record without the date
                // field is skipped.
                LocalDate on = o.has(k[2]) ? LocalDate.parse(o.get(k[2]).getAsString().substring(0, 10)) : null;
                // The window includes both ends, from the 1st of this month through today: a
                // record dated the 1st counts, and one from the last day of the previous month
                // does not.
                if (on != null && !on.isBefore(LocalDate.now().withDayOfMonth(1)) && !on.isAfter(LocalDate.now())) sum += o.get(k[3]).getAsDouble();
            }
            // A category whose amounts add up to exactly 0 is expected to be absent from the list,
            // not listed with zero.
            if (sum != 0) spent.add(k[0]);
            total += sum;
        }
        // The total is rounded to two decimals and shown without padding: 1234.567 becomes
        // 1234.57, and 850 is expected as "850.0".
        assertTrue(texts(dashboard).contains("AED\n" + Math.round(total * 100) / 100.0));
        List<String> listed = new ArrayList<>();
        dashboard.expenseSummaries.forEach(s -> listed.add(s.getName()));
        assertEquals(spent, listed);
        assertEquals(4, dashboard.binding.tabLayout.getTabCount());

        ReminderListFragment renewals = tab(1);
        assertTrue(texts(renewals).containsAll(List.of("Renewal", "2", "1")));
        // Each filter replaces the list rather than adding to it: overdue shows only the road
        // permit, and due-soon shows only the registration.
        click(renewals.binding.overDueFilter);
        assertTrue(texts(renewals).contains("Road permit"));
        assertFalse(texts(renewals).contains("Registration"));
        click(renewals.binding.dueSoonFilter);
        assertTrue(texts(renewals).contains("Registration"));
        assertFalse(texts(renewals).contains("Road permit"));
    }

    @Test
    public void tollAndFineTabsSumThePeriodAndOpenTheReport() throws Exception {
        dashboard = dashboard();
        // Tolls are tab 3 and fines tab 2, both shown by TollTrafficFragment.
        TollTrafficFragment tolls = tab(3);
        assertTrue(texts(tolls).containsAll(List.of("850.00", "20.00", "5 Gates Passed")));
        // Changing the period reloads the tab; the settle call waits for the new totals before
        // they are checked.
        tolls.binding.periodSpinner.setSelection(1);
        AppDriver.settle(20000);
        assertTrue(texts(tolls).containsAll(List.of("24.00", "6 Gates Passed")));

        TollTrafficFragment fines = tab(2);
        assertTrue(texts(fines).containsAll(List.of("600.00", "1 Fines")));
        click(fines.binding.btnView);
        Fragment report = shown();
        assertTrue(report instanceof ReportDetailFragment);
        // The asserts pin the ReportStatus argument that the fines button passes to the report.
        assertEquals(13, report.getArguments().getInt("ReportStatus"));
        assertTrue(texts(report).contains("#TF-880101"));
        // Only the fine inside the period may appear in the report, not the other one.
        assertFalse(texts(report).contains("#TF-880102"));
    }
}
