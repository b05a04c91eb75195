/*
 * Tests of the reports catalogue: which report rows each plan shows, and the category totals of
 * the expense report. openReport is a static helper that other tests use to reach any report
 * through its catalogue row id. It also checks that the screen title equals the row's label.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.CommonValues;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import start.AppDriver;
import start.JobTest;

/** The reports catalogue and the expense report; the helpers open any report by its catalogue row. */
public class ReportJobsTest extends JobTest {

    /** Opens Reports from the drawer and taps the row; the report shown, titled with the row's label. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T openReport(JobTest test, MainActivity main, int row) {
        // open is an instance method of JobTest, which is why the helper takes the test as a
        // parameter.
        View r = test.open(main, R.id.menuReports).getView().findViewById(row);
        // isShown is true only if the row and all its parents are visible, so a row hidden for the
        // current plan fails here.
        assertTrue(r.isShown());
        // The row's first text is taken as its label, and the title shown afterwards must equal
        // it.
        String label = AppDriver.texts(r).get(0);
        r.performClick();
        AppDriver.settle(20000);
        assertEquals(label, main.titleView.getText().toString());
        // The unchecked cast fails at the caller's assignment if a different fragment is shown.
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void catalogueOffersTheReportsOfTheSchoolPlan() throws Exception {
        View list = open(signIn(SCHOOL), R.id.menuReports).getView();
        assertTrue(AppDriver.texts(list).containsAll(List.of("Speed violation", "Transport alerts", "Expense report")));
        // The daily summary row exists in the layout but is hidden for the school plan.
        assertFalse(list.findViewById(R.id.rlDailySummaryReport).isShown());
    }

    @Test
    public void catalogueOffersDeliveryReportsToTheDeliveryPlan() throws Exception {
        View list = open(signIn(DELIVERY), R.id.menuReports).getView();
        assertTrue(list.findViewById(R.id.rlDailySummaryReport).isShown());
        assertTrue(list.findViewById(R.id.rlTaskHeatMap).isShown());
        // The delivery plan shows its own rows and hides the transport-alert row.
        assertFalse(list.findViewById(R.id.rlTransportAlert).isShown());
    }

    @Test
    public void expenseReportTotalsEachCategoryOfTheLast30Days() throws Exception {
        ExpenseReportFragment report = openReport(this, signIn(FMS), R.id.rlExpenseReport);
        Map<String, Double> totals = new HashMap<>();
        // Maps category name to total; a duplicate name keeps the last value, and a missing name
        // makes get return null, which fails when unboxed in the assertions.
        for (CommonValues v : report.summaryItems) totals.put(v.getName(), v.getTotal());
        assertEquals(24.0, totals.get("Tolls"), 0.001);
        assertEquals(2100.0, totals.get("Traffic fines"), 0.001);
        // The toll total is expected on screen with one decimal place.
        assertTrue(AppDriver.texts(report.getView()).contains("24.0"));
    }
}
