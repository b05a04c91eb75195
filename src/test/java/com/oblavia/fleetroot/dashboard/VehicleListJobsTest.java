/*
 * Exercises the vehicle list tab of the dashboard against the server's default data, driving it as
 * a user would and reading the results back from the adapter. listTab signs nothing in itself:
 * each test signs in through the JobTest helpers, then selects the tab and fetches its fragment.
 * rows is the one way the tests read the list, and tapRow builds on it to find a vehicle's row.
 * The favourite test also queries the server directly, through the app's own API client, to
 * confirm the change was stored.
 */
package com.oblavia.fleetroot.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DashboardFragment;
import app.dashboard.DashboardJobsTest;
import app.util.ApiClient;
import app.util.PreferenceStore;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.adapters.VehiclesAdapter;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.VehicleFavourites;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import start.AppDriver;
import start.JobTest;

public class VehicleListJobsTest extends JobTest {
    /** The list tab of the landing dashboard, as a user opens it. */
    public static VehiclesFragment listTab(MainActivity main) {
        // The container must hold the dashboard at this point, so this only works right after
        // sign-in lands on it; otherwise the cast throws.
        DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Tab index 1 is the list; the settle lets its page attach before it is looked up.
        dashboard.tabLayout.getTabAt(1).select();
        AppDriver.settle(5000);
        return DashboardJobsTest.page(dashboard, VehiclesFragment.class);
    }

    /**
     * Names come from the adapter's records in adapter order, so they reflect the current filter
     * and sorting even for rows that are not laid out.
     */
    static List<String> rows(VehiclesFragment list) {
        List<String> names = new ArrayList<>();
        for (GpsRecord r : list.vehicleAdapter.records) names.add(r.getVehicleName());
        return names;
    }

    /** Taps a view of the row showing the given vehicle. */
    public static void tapRow(VehiclesFragment list, String vehicle, int view) {
        // The vehicle must be among the current rows; its index is also the adapter position used
        // below.
        int i = rows(list).indexOf(vehicle);
        // A view holder exists only for a laid-out position, so the row is scrolled into view and
        // allowed to settle first.
        list.rvVehicles.scrollToPosition(i);
        AppDriver.settle(1000);
        RecyclerView.ViewHolder row = list.rvVehicles.findViewHolderForAdapterPosition(i);
        row.itemView.findViewById(view).performClick();
        AppDriver.settle(5000);
    }

    @Test
    public void listShowsTheServersVehiclesFavouritesFirstAndNarrowsBySearchAndStatus() throws Exception {
        VehiclesFragment list = listTab(signIn(SCHOOL));
        assertEquals(List.of("School Bus 1", "School Bus 2", "Delivery Van 1", "Reefer Truck"), rows(list));
        assertEquals("4", list.tvFleetsCount.getText().toString());

        // The query is set without submitting, and the list is read with no settle, so narrowing
        // must happen synchronously on the text change.
        list.svRunning.setQuery("bus", false);
        assertEquals(List.of("School Bus 1", "School Bus 2"), rows(list));
        assertEquals("2", list.tvFleetsCount.getText().toString());
        // Clearing the query makes the status filter below act on all four vehicles.
        list.svRunning.setQuery("", false);

        list.bnv.findViewById(R.id.menuIdle).performClick();
        AppDriver.settle(5000);
        assertEquals(List.of("School Bus 2"), rows(list));
    }

    @Test
    public void everyCardShowsTheTemperatureSectionWhenOnlyALaterSensorIsNamed() throws Exception {
        // The server's live record is changed before sign-in, so the app loads the blank first
        // sensor name on its first request.
        records("clients").get(0).getAsJsonObject().addProperty("TemperatureSensor1", "");
        VehiclesFragment list = listTab(signIn(SCHOOL));
        for (int i = 0; i < rows(list).size(); i++) {
            list.rvVehicles.scrollToPosition(i);
            AppDriver.settle(1000);
            // Each card is scrolled into view first, since only laid-out positions have a holder.
            VehiclesAdapter.ViewHolderOld card = (VehiclesAdapter.ViewHolderOld) list.rvVehicles.findViewHolderForAdapterPosition(i);
            assertEquals("card " + i, View.VISIBLE, card.llTemperatureSensor.getVisibility());
        }
    }

    @Test
    public void searchStaysAppliedWhenTheListRefreshes() throws Exception {
        VehiclesFragment list = listTab(signIn(SCHOOL));
        list.svRunning.setQuery("bus", false);
        // A refresh reloads the records, and the expected result is the same two buses and count.
        list.onRefresh();
        AppDriver.settle(5000);
        assertEquals(List.of("School Bus 1", "School Bus 2"), rows(list));
        assertEquals("2", list.tvFleetsCount.getText().toString());
    }

    @Test
    public void starMarksAFavouriteThatTheServerKeepsAndTheListPutsFirst() throws Exception {
        MainActivity main = signIn(SCHOOL);
        VehiclesFragment list = listTab(main);
        tapRow(list, "Reefer Truck", R.id.ivFav);

        boolean stored = false;
        // The server's stored favourites are fetched synchronously for the signed-in user, and the
        // check looks for the expected vehicle id with its flag set to 1.
        for (VehicleFavourites f : ApiClient.createService(main).getFavouriteVehicle(PreferenceStore.getUserInfo(main).getUserId())
                .execute().body().getVehicleFavourites())
            stored |= f.getVehicleID().equals("a1000000-0000-4000-8000-000000000004") && f.getFav() == 1;
        assertTrue(stored);

        // The order only changes after a reload: School Bus 1 stays first, Reefer Truck moves from
        // fourth to second, and the rest keep their previous relative order.
        list.onRefresh();
        AppDriver.settle(5000);
        assertEquals(List.of("School Bus 1", "Reefer Truck", "School Bus 2", "Delivery Van 1"), rows(list));
    }
}
