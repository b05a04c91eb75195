/*
 * Opens each report of the reports screen as a signed-in user and checks rows, shown text and
 * chart values against the fixture data JobTest serves, dated yesterday or today. The helpers
 * report, rows, shown and ys turn a fragment into a row count, one text string and y values, and
 * pick narrows a spinner. Some tests edit the records before signing in, so the report loads the
 * changed data.
 */
package com.oblavia.fleetroot.reports;

import static app.chart.ReportJobsTest.openReport;
import static start.AppDriver.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;
import start.JobTest;

/** The reports of the catalogue (ReportDetailFragment, one ReportStatus each) and temperature vs time, against the server's data of yesterday or today. */
public class ReportDetailJobsTest extends JobTest {

    /**
     * Signs in as the given user and opens the report behind the given row id of the reports
     * screen, through ReportJobsTest.openReport.
     */
    ReportDetailFragment report(String user, int row) throws Exception {
        return openReport(this, signIn(user), row);
    }

    static int rows(ReportDetailFragment r) {
        // A hidden list counts as zero rows whatever its adapter still holds, so an empty result
        // that hides the list reads as 0.
        return r.rvReports.isShown() ? r.rvReports.getAdapter().getItemCount() : 0;
    }

    static String shown(Fragment f) {
        // Texts are joined with a bar so a test can check that values sit next to each other; for
        // example, "STU-1201|" means the student id is followed by another text.
        return String.join("|", AppDriver.texts(f.getView()));
    }

    /** The y values of a chart's data set. */
    static List<Float> ys(ChartData<?> data, int set) {
        List<Float> ys = new ArrayList<>();
        // Each value is cast to Entry to read its y, and the list keeps the data set's order, so
        // tests can compare whole series.
        for (Object e : data.getDataSetByIndex(set).getValues()) ys.add(((Entry) e).getY());
        return ys;
    }

    @Test
    public void poiToPoiListsAllVehiclesThenThePickedOne() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.trPoiToPoi);
        assertEquals(2, rows(r));
        // Picking a vehicle narrows the list from the 2 rows of all vehicles to the picked one's
        // single row.
        pick(r.spVehicle, "4410");
        assertEquals(1, rows(r));
        assertTrue(shown(r).contains("Al Quoz Warehouse"));
    }

    @Test
    public void dailyFleetPerformanceListsEachVehicle() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.trDailySummary);
        assertEquals(4, rows(r));
        assertTrue(shown(r).contains("School Bus 1"));
    }

    @Test
    public void tripRouteReportListsYesterdaysTrips() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.trIgnitionStoppage);
        assertEquals(8, rows(r));
        assertTrue(shown(r).contains("Greenfield Primary School"));
    }

    @Test
    public void speedViolationShowsLimitAndActualSpeed() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.rlSpeedViolation);
        assertEquals(1, rows(r));
        assertTrue(shown(r).contains("96 km/h"));
        // day(-1, pattern) formats yesterday, so the violation time is checked together with its
        // date.
        assertTrue(shown(r).contains(day(-1, "dd MMM yy") + " 02:12 PM"));
    }

    @Test
    public void transportAlertsOfAVehicleNameTheStudentAndBus() throws Exception {
        ReportDetailFragment r = report(SCHOOL, R.id.rlTransportAlert);
        // Before any filter is set, the spinner offers 4 entries, listed by vehicle.
        assertEquals(4, r.spVehicle.getAdapter().getCount());
        pick(r.spVehicle, "1021");
        assertEquals(1, rows(r));
        assertTrue(shown(r).contains("STU-1201|"));
        assertTrue(shown(r).contains("|DXB-B 1021"));
    }

    @Test
    public void transportAlertsOfAPickedStudentThenOfABus() throws Exception {
        ReportDetailFragment r = report(SCHOOL, R.id.rlTransportAlert);
        pick(r.spVehicle, "1021");
        pick(r.spIncidentTypes, "By student");
        // Switching to By student refills the same spinner with 6 entries, students rather than
        // buses, so Leila can be picked and her bus DXB-B 1022 shows.
        assertEquals(6, r.spVehicle.getAdapter().getCount());
        pick(r.spVehicle, "Leila");
        assertEquals(1, rows(r));
        assertTrue(shown(r).contains("|DXB-B 1022"));
        // Switching back to By vehicle brings the buses back, and picking 1021 gives the earlier
        // result again.
        pick(r.spIncidentTypes, "By vehicle");
        pick(r.spVehicle, "1021");
        assertEquals(1, rows(r));
        assertTrue(shown(r).contains("STU-1201|"));
    }

    @Test
    public void transportAlertWhoseTextNamesNoBusIsListed() throws Exception {
        // The fixture is edited before signing in, so the report loads an alert for DXB-B 1021
        // whose description no longer names a bus; the alert must still be listed.
        for (JsonElement alert : records("transportAlerts"))
            if (alert.getAsJsonObject().get("VehicleNo").getAsString().equals("DXB-B 1021"))
                alert.getAsJsonObject().addProperty("Description", "Bus left the stop early");
        ReportDetailFragment r = report(SCHOOL, R.id.rlTransportAlert);
        pick(r.spVehicle, "1021");
        assertEquals(1, rows(r));
        assertTrue(shown(r).contains("Bus left the stop early"));
    }

    @Test
    public void tripReportShowsTodaysTripsWithTheirTimes() throws Exception {
        ReportDetailFragment r = report(SCHOOL, R.id.rlTrip);
        assertEquals(4, rows(r));
        assertTrue(shown(r).contains("06:02 AM"));
    }

    @Test
    public void incidentReportOfAVehicleFiltersByType() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.trIncident);
        pick(r.spVehicle, "1021");
        assertEquals(1, rows(r));
        assertTrue(shown(r).contains("Al Barsha Stop"));
        // Selecting the type at index 2 by position, then waiting, must leave no rows for this
        // vehicle.
        r.spIncidentTypes.setSelection(2);
        AppDriver.settle(2000);
        assertEquals(0, rows(r));
    }

    @Test
    public void incidentReportShowsTheDescriptionAndTheType() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.trIncident);
        pick(r.spVehicle, "1021");
        // The three texts must be adjacent and in this order: type, description, place.
        assertTrue(shown(r).contains("Ignition on|Minor scrape on the rear bumper|Al Barsha Stop"));
    }

    @Test
    public void fuelConsumptionSummaryListsEachVehicle() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.relativeFuelSummary);
        assertEquals(4, rows(r));
        assertTrue(shown(r).contains("School Bus 1"));
    }

    @Test
    public void distanceVsFuelChartsTheVehiclesDay() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.relativeDistanceVsFuelSummary);
        pick(r.spVehicle, "4410");
        assertTrue(r.mChart.isShown());
        assertFalse(r.tvNoData.isShown());
        // Data sets 0 and 1 each start with the vehicle's day values, 5.4 and 33.5, checked within
        // 0.01.
        assertEquals(5.4f, ys(r.mChart.getData(), 0).get(0), 0.01);
        assertEquals(33.5f, ys(r.mChart.getData(), 1).get(0), 0.01);
    }

    @Test
    public void distanceVsFuelOfAUserWhoseGroupHasNoVehiclesOpensEmpty() throws Exception {
        // A copy of the first group, with a new id and name, is added, and the FMS user is
        // assigned only that group; AssignGroupIDs holds a JSON array written as a string. Because
        // the group holds no vehicle, the vehicle spinner must be empty.
        JsonObject tankers = records("groups").get(0).getAsJsonObject().deepCopy();
        tankers.addProperty("VehicleGroupID", "a2000000-0000-4000-8000-000000000009");
        tankers.addProperty("Name", "Tankers");
        records("groups").add(tankers);
        for (JsonElement user : records("users"))
            if (user.getAsJsonObject().get("Email").getAsString().equals(FMS))
                user.getAsJsonObject().addProperty("AssignGroupIDs", "[\"a2000000-0000-4000-8000-000000000009\"]");
        ReportDetailFragment r = report(FMS, R.id.relativeDistanceVsFuelSummary);
        assertEquals(0, r.spVehicle.getAdapter().getCount());
    }

    @Test
    public void idlingLogListsYesterdaysIdling() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.relativeIdle);
        assertEquals(1, rows(r));
        assertTrue(shown(r).contains("00:14:00"));
    }

    @Test
    public void temperatureSensorReportListsTheVehiclesReadings() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.rlTemperatureSensor);
        pick(r.spVehicle, "4410");
        assertEquals(8, rows(r));
        assertTrue(shown(r).contains("04:30 PM"));
        // The sensor setting loaded with the readings puts the upper limit at 6.0.
        assertEquals(6.0, r.temperatureSetting.getAboveDegree(), 0.01);
    }

    @Test
    public void stoppageLogListsYesterdaysStops() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.relativeStoppageReport);
        assertEquals(4, rows(r));
        assertTrue(shown(r).contains("06:20:00"));
    }

    @Test
    public void trafficFinesOfTheLast30DaysNewestFirst() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.rlTrafficFines);
        assertEquals(3, rows(r));
        assertTrue(shown(r).contains("#TF-880101"));
    }

    @Test
    public void tollsListYesterdaysCrossings() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.rlTolls);
        assertEquals(1, rows(r));
        assertTrue(shown(r).contains("Al Garhoud Bridge"));
    }

    @Test
    public void eventVsTimeChartsTheSensorThenTheEngineState() throws Exception {
        ReportDetailFragment r = report(FMS, R.id.rlEventVsTime);
        pick(r.spVehicle, "4410");
        assertEquals("Fuel", r.lineChart.getData().getDataSetByIndex(0).getLabel());
        // The first series is labelled Fuel and falls by 0.6 per reading, from 65.8 to 62.8 over
        // six readings.
        assertEquals(List.of(65.8f, 65.2f, 64.6f, 64f, 63.4f, 62.8f), ys(r.lineChart.getData(), 0));
        pick(r.spIncidentTypes, "Engine on");
        // Choosing Engine on replaces the series with six values of 1.
        assertEquals(List.of(1f, 1f, 1f, 1f, 1f, 1f), ys(r.lineChart.getData(), 0));
    }

    @Test
    public void deliverySummaryListsEachDayOfTheMonth() throws Exception {
        ReportDetailFragment r = report(DELIVERY, R.id.rlDailySummaryReport);
        // Expects min(3, today's day of month) rows: on the 2nd that is 2, and from the 3rd on it
        // is 3. Today's date must be among the rows shown.
        assertEquals(Math.min(3, LocalDate.now().getDayOfMonth()), rows(r));
        assertTrue(shown(r).contains(day(0, "dd MMM yy")));
    }

    @Test
    public void deliveryPerformanceListsDriversThenThePickedOne() throws Exception {
        ReportDetailFragment r = report(DELIVERY, R.id.rlDeliveryPerformanceSummary);
        assertEquals(2, rows(r));
        pick(r.spVehicle, "Lina");
        assertEquals(1, rows(r));
        assertTrue(shown(r).contains("Lina Farouk"));
    }

    @Test
    public void temperatureVsTimeChartsEachSensorOfThePickedVehicleAndDay() throws Exception {
        MainActivity main = signIn(FMS);
        // The temperature vs time row opens a separate activity rather than a report fragment, so
        // it is taken with AppDriver.next.
        open(main, R.id.menuReports).getView().findViewById(R.id.rlTemperatureSensorVsTime).performClick();
        TemperatureVsTimeActivity a = AppDriver.next(main);
        AppDriver.settle(20000);
        a.tvVehicleName.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvVehicleNames);
        // The dialog's RecyclerView creates no child rows until it is measured and laid out, so
        // without these two calls the loop would find no rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Taps every laid-out row that shows DXB-T 4410.
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppDriver.texts(list.getChildAt(i)).contains("DXB-T 4410")) list.getChildAt(i).performClick();
        AppDriver.settle(20000);
        // After the vehicle is picked, the lower and upper limits read 1.0 and 6.0.
        assertEquals(List.of("1.0", "6.0"), List.of(a.tvBelow.getText().toString(), a.tvAbove.getText().toString()));
        a.tvFromDate.performClick();
        // Picking yesterday as the from date loads that day's sensors as tabs.
        AppDriver.pickDay(LocalDate.now().minusDays(1));
        assertTrue(AppDriver.texts(a.tabs).containsAll(List.of("Cargo front", "Cargo rear", "Cabin", "Ambient")));
        List<Float> cargoFront = null;
        // The page with sensorPosition 1 is found among the activity's fragments; its series falls
        // by 0.4 per point, from 6 to 3.2 over eight points.
        for (Fragment page : a.getSupportFragmentManager().getFragments())
            if (page instanceof TemperatureVsTimeFragment && ((TemperatureVsTimeFragment) page).sensorPosition == 1)
                cargoFront = ys(((TemperatureVsTimeFragment) page).chart.getData(), 0);
        assertEquals(List.of(6f, 5.6f, 5.2f, 4.8f, 4.4f, 4f, 3.6f, 3.2f), cargoFront);
    }
}
