/*
 * Drives the vehicle menu's history, nearby and directions screens end to end from a signed-in
 * school account, checking what each screen draws from the server's data. Each test opens its
 * screen through LiveTrackingJobsTest.menu and takes the started activity with AppDriver.next.
 * After every tap it calls AppDriver.settle before reading fields. The static helpers make the
 * taps a user would: pickPoi selects a row in a POI dialog, choose taps a popup menu item, and
 * find is the view search that choose uses.
 */
package com.oblavia.fleetroot.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PoiZoneNameAdapter;
import app.callbacks.LiveTrackingJobsTest;
import app.fleet.ui.HistoryDatePickerSheet;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import java.util.List;

import org.junit.Test;

import start.AppDriver;
import start.JobTest;

public class TrackingJobsTest extends JobTest {
    /** Taps the named row of a POI picker dialog. */
    static void pickPoi(View dialog, PoiZoneNameAdapter adapter, String name) {
        RecyclerView rows = dialog.findViewById(R.id.rvVehicleNames);
        // Every row whose name matches is tapped, not just the first. With no match nothing is
        // tapped, but the final wait still runs.
        for (int i = 0; i < adapter.pois.size(); i++)
            if (adapter.pois.get(i).getName().equals(name)) {
                // The row is scrolled into view first because findViewHolderForAdapterPosition
                // only returns holders for rows that are laid out.
                rows.scrollToPosition(i);
                AppDriver.settle(500);
                rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.linearVehicleNames).performClick();
            }
        AppDriver.settle(5000);
    }

    /** Taps the item of the popup menu shown. */
    @SuppressWarnings("unchecked")
    static void choose(int item) throws Exception {
        // A popup menu is shown in its own window, outside the activity's view tree. So the roots
        // of all windows are read by reflection from the framework's hidden WindowManagerGlobal
        // singleton.
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        for (View root : (List<View>) windows.getClass().getMethod("getWindowViews").invoke(windows)) {
            // Only the first ListView in each window is searched. Windows with none are skipped by
            // the null test in the loop condition.
            ListView list = find(root, ListView.class);
            // The child at index i is clicked as position i, which holds only while the list is
            // unscrolled. The position is also passed as the row id.
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++)
                if (list.getAdapter().getItem(i) instanceof MenuItem && ((MenuItem) list.getAdapter().getItem(i)).getItemId() == item)
                    list.performItemClick(list.getChildAt(i), i, i);
        }
    }

    /**
     * Searches depth first, visiting each view before its children. It returns the view itself if
     * it matches, else the first match among its descendants in child order, or null.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void historyDrawsEachTripOfTheDayFromTheServersTrack() throws Exception {
        MainActivity main = signIn(SCHOOL);
        LiveTrackingJobsTest.menu(main, "School Bus 1", R.id.llHistory);
        HistoryDatePickerSheet.instance.getView().findViewById(R.id.btnSubmit).performClick();
        AppDriver.settle(3000);
        HistoryTrackingActivity history = AppDriver.next(main);
        AppDriver.settle(10000);
        assertEquals(7, history.pagerAdapter.getCount()); // today's two trips, the stops around them and the day pages
        // The first page's polyline is the three track points in the server's order.
        assertEquals(List.of(new LatLng(25.105, 55.19), new LatLng(25.099, 55.18), new LatLng(25.112, 55.2)), history.polylinePoints);

        // Page index 4 draws another trip over the same three points in reverse order. The list
        // still has three entries, so it is replaced rather than appended to.
        history.viewPager.setCurrentItem(4);
        AppDriver.settle(5000);
        assertEquals(List.of(new LatLng(25.112, 55.2), new LatLng(25.099, 55.18), new LatLng(25.105, 55.19)), history.polylinePoints);
    }

    @Test
    public void nearbyListsTheVehiclesWithinTheRadiusOfAPoiZone() throws Exception {
        MainActivity main = signIn(SCHOOL);
        LiveTrackingJobsTest.menu(main, "School Bus 1", R.id.llNearBy);
        NearPOIZoneActivity near = AppDriver.next(main);
        AppDriver.settle(3000);
        near.tabLayout.getTabAt(1).select();
        near.poiZoneButton.performClick();
        AppDriver.settle(5000);
        pickPoi(near.dialog.getWindow().getDecorView(), near.poiAdapter, "Greenfield Primary School");
        assertEquals("4", near.countView.getText().toString()); // 20 km

        // Lowering the seek bar to progress 2 narrows the radius, and both the count badge and the
        // results label follow: 4 vehicles drop to 2.
        near.radiusSeekBar.setProgress(2);
        AppDriver.settle(5000);
        assertEquals("2", near.countView.getText().toString());
        assertEquals("2 results found", near.resultsView.getText().toString());
    }

    @Test
    public void directionsDrawTheRouteFromTheVehicleToAPoiZone() throws Exception {
        MainActivity main = signIn(SCHOOL);
        // Fine location is granted before the screen opens, so no permission prompt is raised. The
        // next test covers the prompt path.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LiveTrackingJobsTest.menu(main, "School Bus 1", R.id.llDirection);
        DirectionActivity direction = AppDriver.next(main);
        AppDriver.settle(3000);
        assertEquals("School Bus 1", direction.startLocationView.getText().toString());
        assertEquals(List.of("School Bus 1"), AppDriver.texts(direction.toolbar)); // the screen's title alone, without the app's name

        // The end-type icon opens a popup menu, so the POI entry is tapped through choose rather
        // than through a view of the activity.
        direction.endTypeIcon.performClick();
        AppDriver.settle(1000);
        choose(R.id.menuPOI);
        AppDriver.settle(5000);
        pickPoi(direction.dialog.getWindow().getDecorView(), direction.poiAdapter, "Head Office");
        AppDriver.settle(5000);

        assertEquals("12.5 km", direction.distanceView.getText().toString());
        assertEquals("19 mins", direction.timeView.getText().toString());
        assertEquals(View.VISIBLE, direction.startLayout.getVisibility());
        direction.findViewById(R.id.tvStartNavigation).performClick();
        Intent navigate = shadowOf(direction).getNextStartedActivity();
        // The start must be the vehicle's position, with any further digits allowed so float
        // formatting doesn't matter. The destination must be fixed coordinates.
        assertTrue(navigate.getDataString(), navigate.getDataString().matches(".*saddr=25.112[0-9]*,55.200[0-9]*&daddr=25.2048,55.2708"));
    }

    @Test
    public void directionsAfterAGrantAtThePromptRouteFromTheVehicleToATypedPlace() throws Exception {
        MainActivity main = signIn(SCHOOL);
        LiveTrackingJobsTest.menu(main, "School Bus 1", R.id.llDirection);
        DirectionActivity direction = AppDriver.next(main);
        AppDriver.settle(3000);
        // Robolectric only records a permission request. So the test reads what was asked, grants
        // it on the application and calls onRequestPermissionsResult itself with code 101.
        String[] asked = shadowOf(direction).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        shadowOf(main.getApplication()).grantPermissions(asked);
        direction.onRequestPermissionsResult(101, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("School Bus 1", direction.startLocationView.getText().toString());

        direction.endTypeIcon.performClick();
        AppDriver.settle(1000);
        // The live-tracking entry starts a place-search activity. Its query and coordinate fields
        // are filled, and the done action on the last field ends the entry. returnResult then
        // hands the result back to the direction screen.
        choose(R.id.menuLiveTracking);
        AutocompleteActivity places = AppDriver.next(direction);
        places.query.setText("Dubai Mall");
        places.latitude.setText("25.1972");
        places.longitude.setText("55.2744");
        places.longitude.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppDriver.returnResult(direction, places);
        assertEquals("Dubai Mall", direction.endLocationView.getText().toString());
        assertEquals("12.0 km", direction.distanceView.getText().toString());
    }
}
