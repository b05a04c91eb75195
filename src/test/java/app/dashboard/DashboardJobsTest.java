/*
 * UI tests of the landing dashboard's vehicle map and its tabs. They cover the markers for each
 * status filter and the counts in the bottom navigation, a filter chosen through a launch extra,
 * the favourite's launcher shortcut, tapping a marker to open a vehicle, the clustering switch and
 * the counts per POI zone. The helpers find fragments through the activity's and the dashboard's
 * fragment managers.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Point;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.login.LoginActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.GpsRecord;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.util.PreferenceStore;
import app.vehicle.ui.VehicleViewFragment;
import start.AppDriver;
import start.JobTest;

public class DashboardJobsTest extends JobTest {
    /**
     * The whole test fleet; a TreeSet keeps failure messages sorted, while equality still compares
     * contents only.
     */
    static final Set<String> FLEET = new TreeSet<>(Set.of("School Bus 1", "School Bus 2", "Delivery Van 1", "Reefer Truck"));

    /**
     * Returns the first child fragment of that type, or null if the dashboard has not created it
     * yet.
     */
    public static <T extends Fragment> T page(DashboardFragment dashboard, Class<T> type) {
        for (Fragment f : dashboard.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The vehicles the map shows, through single markers and clusters alike. */
    static Set<String> onMap(VehicleMapFragment map) {
        // Single markers and cluster markers are both read so that each vehicle is counted whether
        // or not it has been clustered, and the set counts every vehicle once.
        Set<String> names = new TreeSet<>();
        for (Marker m : map.clusterManager.getMarkerCollection().getMarkers())
            names.add(map.renderer.getClusterItem(m).getVehicleName());
        for (Marker m : map.clusterManager.getClusterMarkerCollection().getMarkers())
            for (GpsRecord r : map.renderer.getCluster(m).getItems()) names.add(r.getVehicleName());
        return names;
    }

    static DashboardFragment landing(MainActivity main) {
        return (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void workspaceMapShowsTheServersVehiclesCountedAndFilteredByStatus() throws Exception {
        VehicleMapFragment map = page(landing(signIn(SCHOOL)), VehicleMapFragment.class);
        assertEquals(FLEET, onMap(map));
        Menu status = map.bottomNavigation.getMenu();
        // Item 0 holds the total and items 1 to 4 one status each, so four vehicles with one per
        // status give "4 1 1 1 1".
        assertEquals("4 1 1 1 1", status.getItem(0).getTitle() + " " + status.getItem(1).getTitle() + " " + status.getItem(2).getTitle()
                + " " + status.getItem(3).getTitle() + " " + status.getItem(4).getTitle());

        map.bottomNavigation.findViewById(R.id.menuRunning).performClick();
        AppDriver.settle(5000);
        // The running filter leaves only the single running vehicle on the map.
        assertEquals(Set.of("School Bus 1"), onMap(map));
        map.bottomNavigation.findViewById(R.id.menuDisconnected).performClick();
        AppDriver.settle(5000);
        assertEquals(Set.of("Reefer Truck"), onMap(map));
    }

    @Test
    public void trackingStatusFromANotificationPreselectsTheFilter() throws Exception {
        signIn(SCHOOL);
        // A fresh MainActivity started with a TrackingStatus extra of "3" must open with the map
        // already filtered and menuStopped selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("TrackingStatus", "3")).setup().get();
        AppDriver.settle(10000);
        VehicleMapFragment map = page(landing(main), VehicleMapFragment.class);
        assertEquals(Set.of("Delivery Van 1"), onMap(map));
        assertEquals(R.id.menuStopped, map.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void launcherShortcutOfAFavouriteOpensTheVehicleAfterSignInAndFromTheStoredSession() throws Exception {
        MainActivity signedIn = signIn(SCHOOL);
        // Signing in publishes the favourite as the first dynamic shortcut; its label holds the
        // name and the speed with this exact spacing.
        ShortcutInfo favourite = signedIn.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(0);
        assertEquals("School Bus 1  [  42 km/h ]", favourite.getShortLabel().toString());
        signedIn.logout();
        // After logout the shortcut's intent goes to sign-in first, and the vehicle opens only
        // after credentials are entered.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, favourite.getIntent()).setup().get();
        AppDriver.settle(5000);
        MainActivity main = signIn(login, SCHOOL, password(SCHOOL));
        assertTrue(vehicleShown(main).containsAll(List.of("School Bus 1", "Omar Haddad")));
        // The second launch finds the stored session, so LoginActivity passes straight on to
        // MainActivity, which AppDriver.next picks up.
        login = Robolectric.buildActivity(LoginActivity.class, favourite.getIntent()).setup().get();
        AppDriver.settle(10000);
        main = AppDriver.next(login);
        AppDriver.settle(10000);
        assertTrue(vehicleShown(main).containsAll(List.of("School Bus 1", "Omar Haddad")));
    }

    /** The texts of the vehicle screen that the main screen shows. */
    static List<String> vehicleShown(MainActivity main) {
        return AppDriver.texts(((VehicleViewFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).getView());
    }

    @Test
    public void tappingAVehicleOnTheMapShowsItsCardWhichOpensTheVehicle() throws Exception {
        MainActivity main = signIn(SCHOOL);
        VehicleMapFragment map = page(landing(main), VehicleMapFragment.class);
        // Turning clustering off gives each vehicle its own marker that a tap can hit;
        // refreshMarkers applies the change.
        PreferenceStore.setClusterEnabled(false, main);
        map.refreshMarkers();
        Marker top = null;
        // Keeps the last marker the collection yields; which vehicle that is does not matter,
        // because its name is read below.
        for (Marker m : map.clusterManager.getMarkerCollection().getMarkers()) top = m;
        String vehicle = map.renderer.getClusterItem(top).getVehicleName();
        // The projection converts the marker's position to screen pixels, and a down then an up
        // event 10 ms apart at that point count as a tap on the map view.
        Point at = map.googleMap.getProjection().toScreenLocation(top.getPosition());
        View surface = map.mapFragment.getView();
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at.x, at.y, 0));
        AppDriver.settle(3000);
        assertEquals(View.VISIBLE, map.bottomLayout.getVisibility());
        // The card pager must open on the tapped vehicle's record.
        assertEquals(vehicle, map.recordList.get(map.viewPager.getCurrentItem()).getVehicleName());

        // The pager also holds off-screen cards, so the card to click is found by its vehicle name
        // rather than by index.
        for (int i = 0; i < map.viewPager.getChildCount(); i++) {
            TextView name = map.viewPager.getChildAt(i).findViewById(R.id.tvVehicleNumber);
            if (name.getText().toString().equals(vehicle)) name.performClick();
        }
        AppDriver.settle(5000);
        VehicleViewFragment shown = (VehicleViewFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The vehicle screen receives the tapped vehicle as a GpsRecord parcelable argument.
        assertEquals(vehicle, ((GpsRecord) shown.getArguments().getParcelable("GpsRecord")).getVehicleName());
    }

    @Test
    public void clusteringGroupsNearbyVehiclesUnlessTurnedOff() throws Exception {
        MainActivity main = signIn(SCHOOL);
        VehicleMapFragment map = page(landing(main), VehicleMapFragment.class);
        // With clustering on, the four nearby vehicles collapse into one cluster marker and no
        // single markers.
        assertEquals(1, map.clusterManager.getClusterMarkerCollection().getMarkers().size());
        assertEquals(0, map.clusterManager.getMarkerCollection().getMarkers().size());

        PreferenceStore.setClusterEnabled(false, main);
        map.refreshMarkers();
        assertEquals(0, map.clusterManager.getClusterMarkerCollection().getMarkers().size());
        assertEquals(4, map.clusterManager.getMarkerCollection().getMarkers().size());
    }

    @Test
    public void poiTabCountsTheVehiclesInEachZone() throws Exception {
        DashboardFragment dashboard = landing(signIn(SCHOOL));
        dashboard.tabLayout.getTabAt(2).select();
        AppDriver.settle(5000);
        String texts = String.join("|", AppDriver.texts(page(dashboard, PoiDistributionFragment.class).getView()));
        // The joined texts read zone, count, share: one of four vehicles gives 25%, and an empty
        // zone gives 0%.
        assertTrue(texts, texts.contains("Greenfield Primary School|1|25%"));
        assertTrue(texts, texts.contains("Marina Customer Hub|0|0%"));
    }
}
