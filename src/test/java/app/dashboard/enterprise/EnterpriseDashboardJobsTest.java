package app.dashboard.enterprise;

import static org.junit.Assert.assertTrue;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import org.junit.Test;

import start.AppDriver;
import start.JobTest;

public class EnterpriseDashboardJobsTest extends JobTest {
    @Test
    public void enterpriseDashboardShowsTheClientsDailySummary() throws Exception {
        MainActivity main = signIn(SCHOOL);
        EnterpriseDashboardFragment dashboard = (EnterpriseDashboardFragment) open(main, R.id.menuDashboard);
        String texts = String.join("|", AppDriver.texts(dashboard.getView()));
        assertTrue(texts, texts.startsWith("4|All|1|Running|1|Idle|1|Stopped|1|Disconnected|"));
        assertTrue(texts, texts.contains("|Driving time per day|04:53|03:40/vehicle|Idle time per day|01:01|00:46/vehicle|"));
        assertTrue(texts, texts.contains("|Top running|"));
    }
}
