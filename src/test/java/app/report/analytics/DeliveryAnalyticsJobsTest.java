package app.report.analytics;

import static app.chart.ReportJobsTest.openReport;
import static start.AppDriver.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.oblavia.fleetroot.R;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;

import start.JobTest;

/** The task maps of the last 7 days: places with their task counts, and the heat map. */
public class DeliveryAnalyticsJobsTest extends JobTest {

    /** The titles of the markers on the map stand-in. */
    @SuppressWarnings("unchecked")
    static Set<String> markers(GoogleMap map) throws Exception {
        Field f = GoogleMap.class.getDeclaredField("markers");
        f.setAccessible(true);
        Set<String> out = new TreeSet<>();
        for (Marker m : (Iterable<Marker>) f.get(map)) out.add(m.getTitle());
        return out;
    }

    @Test
    public void taskDistributionMarksEachPlaceThenOnlyCompletedTasks() throws Exception {
        DeliveryAnalyticsFragment report = openReport(this, signIn(DELIVERY), R.id.rlTaskDistribustion);
        assertEquals(Set.of("Head Office", "Marina Customer Hub"), markers(report.map));
        assertEquals(6, report.viewModel.taskDistributionReports.getValue().get(0).getTaskCount());
        pick(report.binding.spinner, "Completed");
        assertEquals(3, report.viewModel.taskDistributionReports.getValue().get(0).getTaskCount());
    }

    @Test
    public void heatMapWeighsEachPlaceByItsTasks() throws Exception {
        DeliveryAnalyticsFragment report = openReport(this, signIn(DELIVERY), R.id.rlTaskHeatMap);
        Map<Double, Double> weights = new TreeMap<>();
        for (WeightedLatLng p : report.heatmapProvider.getData()) weights.put(p.getLatLng().latitude, p.getIntensity());
        assertEquals(Map.of(25.077, 6.0, 25.2048, 4.0), weights);
        assertTrue(report.heatmapOverlay != null);
    }
}
