package app.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListPopupWindow;
import android.widget.Spinner;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.geofence.GeoFenceActivity;
import com.oblavia.fleetroot.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.AppDriver;
import start.JobTest;

/** POI zones: the list with its search and type filter, and a new circular zone. */
public class GeoFenceTest extends JobTest {
    MainActivity main;

    GeoFenceListFragment openZones() throws Exception {
        main = signIn(SCHOOL);
        return (GeoFenceListFragment) open(main, R.id.menuPOIZone);
    }

    static List<String> shown(GeoFenceListFragment list) {
        AppDriver.settle(1000);
        return AppDriver.texts(list.getView());
    }

    @Test
    public void zoneListShowsTheServersZonesNarrowedBySearchAndType() throws Exception {
        GeoFenceListFragment list = openZones();
        assertEquals("8", list.countView.getText().toString());
        assertTrue(shown(list).containsAll(List.of("School", "Greenfield Primary School", "Office", "Head Office")));

        list.searchInput.setText("stop");
        List<String> rows = shown(list);
        assertEquals("3", list.countView.getText().toString());
        assertTrue(rows.toString(), rows.containsAll(List.of("Al Barsha Stop", "Tecom Stop", "JVC Stop")));

        ((Spinner) list.getView().findViewById(R.id.spPOIType)).setSelection(5);
        shown(list);
        assertEquals("0", list.countView.getText().toString());
        list.searchInput.setText("");
        rows = shown(list);
        assertEquals("2", list.countView.getText().toString());
        assertTrue(rows.toString(), rows.containsAll(List.of("Greenfield Primary School", "Lakeside Academy")));
    }

    @Test
    public void newZoneNeedsANameAndIsStoredWithItsType() throws Exception {
        GeoFenceListFragment list = openZones();
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        GeoFenceActivity add = AppDriver.next(main);
        AppDriver.settle(20000);
        GeoFenceFragment form = (GeoFenceFragment) add.getSupportFragmentManager().findFragmentById(R.id.container);
        form.submitButton.performClick();
        assertEquals(form.getString(R.string.enter_geo_fence_name), form.nameInput.getError().toString());

        form.nameInput.setText("Jebel Ali Depot");
        form.poiTypeInput.showDropDown();
        AppDriver.settle(500);
        ((ListPopupWindow) ReflectionHelpers.getField(form.poiTypeInput, "mPopup")).performItemClick(3);
        form.getView().findViewById(R.id.ivPlus).performClick();
        assertEquals(210, form.radiusSeekBar.getProgress());
        form.submitButton.performClick();
        AppDriver.settle(20000);
        assertEquals("Geofence created", ShadowToast.getTextOfLatestToast());

        open(main, R.id.menuSettings);
        list = (GeoFenceListFragment) open(main, R.id.menuPOIZone);
        assertEquals("9", list.countView.getText().toString());
        list.searchInput.setText("jebel");
        List<String> rows = shown(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("Warehouse", "Jebel Ali Depot")));
    }
}
