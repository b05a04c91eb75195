/*
 * UI tests of the enterprise dashboard opened from the drawer. The first checks the status counts
 * and the daily driving and idle time summary text. The second checks that the first chart page
 * keeps its bar order after the pager swipes away and back.
 */
package app.dashboard.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.data.Entry;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import app.dashboard.enterprise.adapter.DashboardChartFragment;
import app.dashboard.enterprise.adapter.DashboardPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import start.AppDriver;
import start.JobTest;

public class EnterpriseDashboardJobsTest extends JobTest {
    @Test
    public void enterpriseDashboardShowsTheClientsDailySummary() throws Exception {
        MainActivity main = signIn(SCHOOL);
        EnterpriseDashboardFragment dashboard = (EnterpriseDashboardFragment) open(main, R.id.menuDashboard);
        String texts = String.join("|", AppDriver.texts(dashboard.getView()));
        // The texts joined with "|" begin with the total, then a count and a label for each
        // status.
        assertTrue(texts, texts.startsWith("4|All|1|Running|1|Idle|1|Stopped|1|Disconnected|"));
        assertTrue(texts, texts.contains("|Driving time per day|04:53|03:40/vehicle|Idle time per day|01:01|00:46/vehicle|"));
        assertTrue(texts, texts.contains("|Top running|"));
    }

    /** The bars of the first chart page, in their order. */
    static List<Float> runningBars(ViewPager pager) {
        // Reads the first page from the adapter's fragments list, so the same page object is
        // checked before and after the swipes.
        DashboardChartFragment page = ((DashboardPagerAdapter) pager.getAdapter()).fragments.get(0);
        List<Float> bars = new ArrayList<>();
        // Only the Y values of the first data set are collected, in entry order.
        for (Object e : page.chart.getData().getDataSetByIndex(0).getValues()) bars.add(((Entry) e).getY());
        return bars;
    }

    @Test
    public void runningChartKeepsItsBarOrderWhenSwipedBackTo() throws Exception {
        MainActivity main = signIn(SCHOOL);
        EnterpriseDashboardFragment dashboard = (EnterpriseDashboardFragment) open(main, R.id.menuDashboard);
        ViewPager pager = dashboard.binding.pagerMain;
        List<Float> bars = runningBars(pager);
        // one page a swipe, to the distance chart and back
        for (int page : new int[]{1, 2, 1, 0}) {
            pager.setCurrentItem(page, false);
            AppDriver.settle(2000);
        }
        // List equality compares both the values and their order.
        assertEquals(bars, runningBars(pager));
    }
}
