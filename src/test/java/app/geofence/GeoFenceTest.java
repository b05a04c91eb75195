/*
 * Exercises the POI zone screens: the zone list with its search box and type spinner, and the
 * creation form. The form tests cover the name check, the type dropdown, the radius buttons, the
 * vehicle picker and the record a new zone leaves under "pois". The helpers chain together:
 * openZones signs in and opens the list, openForm goes from there through the add menu to
 * GeoFenceActivity's form fragment, and lastZone reads the newest stored zone. openZones sets
 * main, and later steps that reopen screens reuse it.
 */
package app.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.adapters.SelectVehicleListAdapter;
import com.oblavia.fleetroot.dialogs.SelectVehicleDialog;
import com.oblavia.fleetroot.geofence.GeoFenceActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.AllVehicles;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.AppDriver;
import start.JobTest;

/** POI zones: the list with its search and type filter, and a new circular zone. */
public class GeoFenceTest extends JobTest {
    /**
     * Set by openZones, so any step that uses main needs openZones or openForm to have run first.
     */
    MainActivity main;

    GeoFenceListFragment openZones() throws Exception {
        main = signIn(SCHOOL);
        return (GeoFenceListFragment) open(main, R.id.menuPOIZone);
    }

    /**
     * Lets pending work run for a second before reading the texts, so a search or filter change
     * has reached the rows.
     */
    static List<String> shown(GeoFenceListFragment list) {
        AppDriver.settle(1000);
        return AppDriver.texts(list.getView());
    }

    @Test
    public void zoneListShowsTheServersZonesNarrowedBySearchAndType() throws Exception {
        GeoFenceListFragment list = openZones();
        // Eight zones load with no filter; the search "stop" then keeps three of them.
        assertEquals("8", list.countView.getText().toString());
        assertTrue(shown(list).containsAll(List.of("School", "Greenfield Primary School", "Office", "Head Office")));

        list.searchInput.setText("stop");
        List<String> rows = shown(list);
        assertEquals("3", list.countView.getText().toString());
        assertTrue(rows.toString(), rows.containsAll(List.of("Al Barsha Stop", "Tecom Stop", "JVC Stop")));

        ((Spinner) list.getView().findViewById(R.id.spPOIType)).setSelection(5);
        // With the "stop" search, type position 5 leaves zero zones; clearing the search leaves
        // the two zones of that type.
        shown(list);
        assertEquals("0", list.countView.getText().toString());
        list.searchInput.setText("");
        rows = shown(list);
        assertEquals("2", list.countView.getText().toString());
        assertTrue(rows.toString(), rows.containsAll(List.of("Greenfield Primary School", "Lakeside Academy")));
    }

    @Test
    public void newZoneNeedsANameAndIsStoredWithItsType() throws Exception {
        GeoFenceFragment form = openForm();
        form.submitButton.performClick();
        // Submitting with no name sets the name-required error on the input and nothing else is
        // checked.
        assertEquals(form.getString(R.string.enter_geo_fence_name), form.nameInput.getError().toString());

        form.nameInput.setText("Jebel Ali Depot");
        form.poiTypeInput.showDropDown();
        AppDriver.settle(500);
        ((ListPopupWindow) ReflectionHelpers.getField(form.poiTypeInput, "mPopup")).performItemClick(3);
        // Once the type at dropdown position 3 is chosen through the popup, one tap on plus must
        // leave the radius bar at 210.
        form.getView().findViewById(R.id.ivPlus).performClick();
        assertEquals(210, form.radiusSeekBar.getProgress());
        form.submitButton.performClick();
        AppDriver.settle(20000);
        assertEquals("Geofence created", ShadowToast.getTextOfLatestToast());

        // Going to settings and back builds the list again, so it reloads and now counts nine
        // zones.
        open(main, R.id.menuSettings);
        GeoFenceListFragment list = (GeoFenceListFragment) open(main, R.id.menuPOIZone);
        assertEquals("9", list.countView.getText().toString());
        list.searchInput.setText("jebel");
        List<String> rows = shown(list);
        // Searching "jebel" finds the new zone with its type label Warehouse beside it.
        assertTrue(rows.toString(), rows.containsAll(List.of("Warehouse", "Jebel Ali Depot")));
    }

    GeoFenceFragment openForm() throws Exception {
        openZones();
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        // The add menu starts GeoFenceActivity; AppDriver.next returns that activity, and the long
        // settle lets its form load before the fragment is read.
        GeoFenceActivity add = AppDriver.next(main);
        AppDriver.settle(20000);
        return (GeoFenceFragment) add.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Takes the last element of the stored "pois" array, which is the zone created most recently;
     * an empty array would fail on index -1.
     */
    JsonObject lastZone() {
        JsonArray zones = records("pois");
        return zones.get(zones.size() - 1).getAsJsonObject();
    }

    @Test
    @Config(qualifiers = "es")
    public void newZoneIsStoredOnADeviceThatWritesDecimalCommas() throws Exception {
        // Runs under the "es" locale qualifier, and the stored latitude must still match the
        // marker's within 1e-6.
        GeoFenceFragment form = openForm();
        form.nameInput.setText("Deposito Jebel Ali");
        form.submitButton.performClick();
        AppDriver.settle(20000);
        assertEquals("Deposito Jebel Ali", lastZone().get("Name").getAsString());
        assertEquals(form.marker.getPosition().latitude, lastZone().get("CurrentLat").getAsDouble(), 1e-6);
    }

    @Test
    public void poiTypePickedFromTheTypedFilterIsTheOneStored() throws Exception {
        GeoFenceFragment form = openForm();
        form.nameInput.setText("Harbour Primary");
        // Typing "Scho" filters the dropdown, so position 0 is School, and the zone must be stored
        // with POIType 5.
        form.poiTypeInput.setText("Scho");
        AppDriver.settle(1000);
        AppDriver.pick(form.poiTypeInput, 0);
        assertEquals("School", form.poiTypeInput.getText().toString());
        form.submitButton.performClick();
        AppDriver.settle(20000);
        assertEquals(5, lastZone().get("POIType").getAsInt());
    }

    @Test
    public void minusAtZeroKeepsTheCircleOnTheBarsRadius() throws Exception {
        GeoFenceFragment form = openForm();
        View minus = form.getView().findViewById(R.id.ivMinus);
        // Twenty-one taps on minus, each with a short settle, must stop at zero, and the circle's
        // radius must follow the bar to 0 instead of going below it.
        for (int i = 0; i < 21; i++) {
            minus.performClick();
            AppDriver.settle(100);
        }
        assertEquals(0, form.radiusSeekBar.getProgress());
        assertEquals(0, form.circle.getRadius(), 0);
    }

    /** Ticks or unticks the picker's row at the given position, as a tap on its box does. */
    static void tick(SelectVehicleDialog picker, int position) {
        ((SelectVehicleListAdapter.ViewHolder) picker.rvVehicles.findViewHolderForAdapterPosition(position)).binding.checkBox.performClick();
    }

    /**
     * Collects the vehicle numbers of the form's chosen vehicles in order, so the assertions
     * compare the chips as an ordered list.
     */
    static List<String> chips(GeoFenceFragment form) {
        List<String> names = new ArrayList<>();
        for (AllVehicles v : form.vehicles) names.add(v.getVehicleNo());
        return names;
    }

    @Test
    public void pickerSubmitClosesAndHandsEachTickedVehicleOnce() throws Exception {
        GeoFenceFragment form = openForm();
        form.addVehicleView.performClick();
        AppDriver.settle(2000);
        SelectVehicleDialog picker = form.vehicleDialog;
        // Submitting with nothing ticked closes the picker and leaves a single chip, the
        // all-vehicles label.
        picker.getView().findViewById(R.id.btnSubmit).performClick();
        AppDriver.settle(2000);
        assertFalse(picker.isAdded());
        assertEquals(List.of(form.getString(R.string.allvehicle)), chips(form));

        form.addVehicleView.performClick();
        AppDriver.settle(2000);
        picker = form.vehicleDialog;
        // Ticking rows 0, 1 and 2 must hand back only the vehicle numbers of rows 1 and 2, each
        // once and in that order.
        tick(picker, 0);
        tick(picker, 1);
        tick(picker, 2);
        List<String> ticked = List.of(picker.adapter.vehicles.get(1).getVehicleNo(), picker.adapter.vehicles.get(2).getVehicleNo());
        picker.getView().findViewById(R.id.btnSubmit).performClick();
        AppDriver.settle(2000);
        assertEquals(ticked, chips(form));
    }
}
