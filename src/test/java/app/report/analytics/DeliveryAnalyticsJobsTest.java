/*
 * Opens the delivery analytics report as its task distribution map and as its heat map and checks
 * what each draws. markers() reads the GoogleMap's private markers field by reflection and
 * collects the titles in sorted order, so sets compare without regard to order. The heat map test
 * reads weights from the heat map provider, and the last test applies a custom date range,
 * collecting RxJava errors through its plugin handler, to check that no data means no errors and
 * no overlay.
 */
package app.report.analytics;

import static app.chart.ReportJobsTest.openReport;
import static start.AppDriver.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;

import start.AppDriver;
import start.JobTest;

/** The task maps of the last 7 days: places with their task counts, and the heat map. */
public class DeliveryAnalyticsJobsTest extends JobTest {

    /** The titles of the markers on the map stand-in. */
    @SuppressWarnings("unchecked")
    static Set<String> markers(GoogleMap map) throws Exception {
        // Reflection is needed because the markers are held in a private field; the TreeSet sorts
        // the titles and keeps one copy of a repeated title.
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
        // The first place counts 6 tasks of any status, and picking Completed in the spinner drops
        // it to 3.
        assertEquals(6, report.viewModel.taskDistributionReports.getValue().get(0).getTaskCount());
        pick(report.binding.spinner, "Completed");
        assertEquals(3, report.viewModel.taskDistributionReports.getValue().get(0).getTaskCount());
    }

    @Test
    public void heatMapWeighsEachPlaceByItsTasks() throws Exception {
        DeliveryAnalyticsFragment report = openReport(this, signIn(DELIVERY), R.id.rlTaskHeatMap);
        // Weights are keyed by latitude in a TreeMap, so two points at the same latitude would
        // keep only the last; here 25.077 maps to 6.0 and 25.2048 to 4.0.
        Map<Double, Double> weights = new TreeMap<>();
        for (WeightedLatLng p : report.heatmapProvider.getData()) weights.put(p.getLatLng().latitude, p.getIntensity());
        assertEquals(Map.of(25.077, 6.0, 25.2048, 4.0), weights);
        assertTrue(report.heatmapOverlay != null);
    }

    @Test
    public void heatMapOfDaysWithoutTasksIsEmpty() throws Exception {
        DeliveryAnalyticsFragment report = openReport(this, signIn(DELIVERY), R.id.rlTaskHeatMap);
        // On a device an error that reaches RxJava's handler ends the app.
        List<Throwable> crashes = new ArrayList<>();
        // Errors go into the list instead, set before the filter is applied so an error from the
        // reload is caught and shown by the assertion.
        RxJavaPlugins.setErrorHandler(crashes::add);
        report.binding.icon.performClick();
        AppDriver.settle(2000);
        DateFilterBottomDialog d = DateFilterBottomDialog.instance;
        d.rootView.findViewById(R.id.tvCustom).performClick();
        AppDriver.settle(500);
        d.tvFromDate.performClick();
        AppDriver.settle(500);
        // The range runs from 60 to 30 days ago, a window the assertions treat as having no tasks.
        AppDriver.pickDay(LocalDate.now().minusDays(60));
        d.tvToDate.performClick();
        AppDriver.settle(500);
        AppDriver.pickDay(LocalDate.now().minusDays(30));
        d.rootView.findViewById(R.id.tvSubmit).performClick();
        AppDriver.settle(20000);
        assertEquals(List.of(), crashes);
        assertEquals(List.of(), report.viewModel.heatMapReports.getValue());
        Field f = GoogleMap.class.getDeclaredField("overlays");
        f.setAccessible(true);
        // No heat map overlay may be added to the map when the report is empty.
        assertEquals(List.of(), f.get(report.map));
    }
}
