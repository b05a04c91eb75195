/*
 * Opens a vehicle from the school landing screen's vehicle tab and works through its tabbed view:
 * live status with the favourite mark, trips for a picked day, summary and refuels over a custom
 * range. It also covers the menu rows for edit and geofence. The final tests leave the view while
 * a request is still running and expect the landing screen to come back. main is set by
 * openVehicle, which every test calls first.
 */
package app.vehicle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import app.dashboard.DashboardFragment;
import app.geofence.GeoFenceFragment;
import app.geofence.GeoFenceListFragment;
import app.util.ApiClient;
import app.util.PreferenceStore;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.HistoryTrackingActivity;
import com.oblavia.fleetroot.activities.VehicleEditActivity;
import com.oblavia.fleetroot.adapters.VehiclesAdapter;
import com.oblavia.fleetroot.dashboard.VehiclesFragment;
import com.oblavia.fleetroot.geofence.GeoFenceActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.POIZone;
import com.oblavia.fleetroot.model.UserSetting;
import com.oblavia.fleetroot.vehicle_details.RefuelFragment;
import com.oblavia.fleetroot.vehicle_details.TripFragment;
import com.oblavia.fleetroot.vehicle_details.VehicleDetailFragment;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import start.AppDriver;
import start.JobTest;

/** A vehicle's tabbed view from the tracking screens: status, trips, summary, refuels. */
public class VehicleViewTest extends JobTest {
    MainActivity main;

    Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the vehicle at the position in the landing screen's vehicle list. */
    VehicleViewFragment openVehicle(int position) throws Exception {
        // Sets main for the rest of the test.
        main = signIn(SCHOOL);
        DashboardFragment landing = (DashboardFragment) shown();
        // Tab 1 of the landing screen holds the vehicle list. The list is found among the landing
        // screen's child fragments by its type.
        landing.tabLayout.getTabAt(1).select();
        AppDriver.settle(5000);
        VehiclesFragment list = null;
        for (Fragment f : landing.getChildFragmentManager().getFragments()) if (f instanceof VehiclesFragment) list = (VehiclesFragment) f;
        RecyclerView rv = list.rvVehicles;
        ((VehiclesAdapter.ViewHolderOld) rv.findViewHolderForAdapterPosition(position)).cardView.performClick();
        AppDriver.settle(20000);
        return (VehicleViewFragment) shown();
    }

    /** Selects a tab and returns the page shown. */
    Fragment tab(VehicleViewFragment view, int position) {
        view.tabLayout.getTabAt(position).select();
        AppDriver.settle(20000);
        // Takes the first resumed child as the page on show. Returns null if none is resumed.
        for (Fragment f : view.getChildFragmentManager().getFragments()) if (f.isResumed()) return f;
        return null;
    }

    @Test
    public void statusTabShowsTheLiveRecordAndAFavouriteMarkIsStored() throws Exception {
        VehicleViewFragment view = openVehicle(0);
        // The first text in the tab strip is expected to be 2.
        assertEquals("2", AppDriver.texts(view.tabLayout).get(0));
        VehicleDetailFragment status = (VehicleDetailFragment) tab(view, 0);
        List<String> texts = AppDriver.texts(status.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("School Bus 1", "Running", "Omar Haddad", "Greenfield Primary School, Dubai", "42", "48210")));

        status.ivFav.performClick();
        AppDriver.settle(20000);
        UserSetting settings = ApiClient.createService(main)
                .getUserSettingById("{\"UserID\":\"" + PreferenceStore.getUserInfo(main).getUserId() + "\"}").execute().body();
        assertEquals(2, settings.getVehicleFavourites().get(0).getFav());
    }

    @Test
    public void vehicleMenuOpensTheEditFormWhichStoresTheChanges() throws Exception {
        VehicleDetailFragment status = (VehicleDetailFragment) tab(openVehicle(0), 0);
        // The menu item opens the vehicle menu dialog. Its vehicle-number row starts the edit
        // activity.
        shadowOf(main).clickMenuItem(R.id.menuShare);
        AppDriver.settle(2000);
        status.menuDialog.tvVehicleNumber.performClick();
        VehicleEditActivity edit = AppDriver.next(main);
        AppDriver.settle(20000);
        assertEquals("DXB-B 1021", edit.vehicleNumberInput.getText().toString());
        assertEquals("Toyota Coaster", edit.modelSpinner.getSelectedItem().toString());
        assertEquals("School buses", edit.groupSpinner.getSelectedItem().toString());
        edit.vehicleNumberInput.setText("D");
        edit.findViewById(R.id.btnSubmit).performClick();
        // The one-character number is refused on the spot with an error on the field, so no settle
        // is needed.
        assertEquals(edit.getString(R.string.enter_valid_vehicle_number), edit.vehicleNumberInput.getError().toString());

        edit.vehicleNumberInput.setText("DXB-B 5021");
        edit.odometerInput.setText("48300");
        edit.findViewById(R.id.btnSubmit).performClick();
        AppDriver.settle(20000);
        assertTrue(edit.isFinishing());
        // A new activity built with the same intent loads the vehicle again, showing the values
        // came from the server and not from the closed screen.
        edit = Robolectric.buildActivity(VehicleEditActivity.class, edit.getIntent()).setup().get();
        AppDriver.settle(20000);
        assertEquals("DXB-B 5021", edit.vehicleNumberInput.getText().toString());
        assertEquals("48300", edit.odometerInput.getText().toString());
    }

    @Test
    public void vehicleMenuGeofenceRowStoresAZoneCentredOnTheVehicle() throws Exception {
        VehicleDetailFragment status = (VehicleDetailFragment) tab(openVehicle(0), 0);
        shadowOf(main).clickMenuItem(R.id.menuShare);
        AppDriver.settle(2000);
        status.menuDialog.llGeoFence.performClick();
        GeoFenceActivity add = AppDriver.next(main);
        AppDriver.settle(20000);
        GeoFenceFragment form = (GeoFenceFragment) add.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("School Bus 1", add.titleView.getText().toString());
        assertEquals("School Bus 1", form.vehicleAdapter.vehicles.get(0).getVehicleNo());
        form.nameInput.setText("Bus 1 parking");
        form.submitButton.performClick();
        AppDriver.settle(20000);

        GeoFenceListFragment list = (GeoFenceListFragment) open(main, R.id.menuPOIZone);
        // Filters the zone list so the new zone is at index 0.
        list.searchInput.setText("parking");
        POIZone zone = list.zoneAdapter.pois.get(0);
        // The zone's centre must match the vehicle's position to within 1e-4 degrees.
        assertEquals(25.1124, zone.getCurrentLat(), 1e-4);
        assertEquals(55.2003, zone.getCurrentLon(), 1e-4);
    }

    @Test
    public void tripsTabShowsTheDaysTripsWithTotals() throws Exception {
        TripFragment trips = (TripFragment) tab(openVehicle(0), 1);
        trips.tvDate.performClick();
        AppDriver.settle(2000);
        // Picks yesterday. day(-1, pattern) formats the same date for comparison.
        AppDriver.pickDay(LocalDate.now().minusDays(1));
        List<String> texts = AppDriver.texts(trips.getView());
        assertEquals(day(-1, "dd MMM yyyy"), trips.tvDate.getText().toString());
        assertEquals("2", trips.tvTotalTripsCount.getText().toString());
        assertEquals("1 hrs, 20 mins", trips.tvTotalDuration.getText().toString());
        assertTrue(texts.toString(), texts.containsAll(List.of("Omar Haddad", "Al Barsha Stop", "Greenfield Primary School")));

        // Tapping the first trip starts HistoryTrackingActivity with yesterday's date in
        // MM/dd/yyyy and a selected trip position of "2".
        trips.rvTrips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llRunning).performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryTrackingActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(day(-1, "MM/dd/yyyy"), history.getStringExtra("FromDate"));
        assertEquals("2", history.getStringExtra("SelectedTripPosition"));
    }

    @Test
    public void summaryAndRefuelTabsShowTheVehiclesDays() throws Exception {
        VehicleViewFragment view = openVehicle(0);
        List<String> summary = AppDriver.texts(tab(view, 2).getView());
        assertTrue(summary.toString(), summary.containsAll(List.of("1 hrs 20 mins", "0 hrs 10 mins", "6 hrs 20 mins", "7 km")));
        RefuelFragment refuels = (RefuelFragment) tab(view, 3);
        refuels.getView().findViewById(R.id.tvFilterDate).performClick();
        AppDriver.settle(2000);
        // Switches the filter to a custom range starting 14 days back. The list header then begins
        // with that date followed by " - ".
        refuels.filterDialog.tvCustom.performClick();
        AppDriver.settle(500);
        refuels.filterDialog.tvFromDate.performClick();
        AppDriver.settle(2000);
        AppDriver.pickDay(LocalDate.now().minusDays(14));
        refuels.filterDialog.getView().findViewById(R.id.tvSubmit).performClick();
        AppDriver.settle(20000);
        List<String> texts = AppDriver.texts(refuels.getView());
        assertTrue(texts.toString(), texts.get(0).startsWith(day(-14, "dd MMM yyyy") + " - ") && texts.containsAll(List.of("45 liters", day(-2, "dd MMM yy") + " 05:30 PM", "Head Office fuel station")));
    }

    @Test
    public void leavingTheTripsTabBeforeItsTripsArriveKeepsTheAppRunning() throws Exception {
        VehicleViewFragment view = openVehicle(0);
        // Selects the tab without settling, so back is pressed while the trips request is still
        // running. A late reply must not stop the landing screen from coming back.
        view.tabLayout.getTabAt(1).select();
        main.onBackPressed();
        AppDriver.settle(20000);
        assertTrue(shown() instanceof DashboardFragment);
    }

    @Test
    public void leavingTheRefuelTabBeforeItsRefuelsArriveKeepsTheAppRunning() throws Exception {
        VehicleViewFragment view = openVehicle(0);
        // Same as the trips case, with the refuel request still running.
        view.tabLayout.getTabAt(3).select();
        main.onBackPressed();
        AppDriver.settle(20000);
        assertTrue(shown() instanceof DashboardFragment);
    }

    @Test
    public void leavingAVehicleWhileItsStatusRefreshesKeepsTheAppRunning() throws Exception {
        VehicleDetailFragment status = (VehicleDetailFragment) tab(openVehicle(0), 0);
        // what the status page's pull-down gesture calls
        status.onRefresh();
        main.onBackPressed();
        AppDriver.settle(20000);
        assertTrue(shown() instanceof DashboardFragment);
    }
}
