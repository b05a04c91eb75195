/*
 * Checks the school dashboard screen against the server's default data. First it checks the
 * figures it shows and the pie chart built from them. Then it checks that each tile and each
 * services card opens its own screen, and that each request tile counts only its own pending
 * requests. Every test signs in as the school user. The screen is reached through the trip-view
 * drawer item and then the school options-menu item, or, for services, handed straight to the
 * activity. After each navigation the test settles so that its Rx calls and fragment transactions
 * finish before any view is read.
 */
package f.f.a.d0.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import app.databinding.FragmentValdaNixBinding;
import app.databinding.HomeCardsBinding;
import app.idcard.ui.SchoolIdCardListFragment;
import app.incident.report.IncidentDashboardFragment;
import app.valdanix.ServicesFragment;
import app.valdanix.changelocation.ChangeLocationFragment;

import com.github.mikephil.charting.data.Entry;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fragments.SettingsFragment;
import com.oblavia.fleetroot.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import start.AppDriver;
import start.JobTest;

public class SchoolDashboardTest extends JobTest {

    @Test
    public void studentsBusUtilisationAndTheTilesOfTheRequests() throws Exception {
        MainActivity main = signIn(SCHOOL);
        open(main, R.id.menuTripview);
        // Robolectric's activity shadow clicks the options-menu item directly, without opening the
        // menu.
        shadowOf(main).clickMenuItem(R.id.item_school);
        AppDriver.settle(20000);
        SchoolDashboardFragment f = (SchoolDashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The generated binding exposes the views this test reads, including the unnamed
        // mboundView fields.
        FragmentValdaNixBinding b = (FragmentValdaNixBinding) f.binding;
        assertEquals("6", b.mboundView1.getText().toString());
        assertEquals("4", b.mboundView6.getText().toString());
        assertEquals("3", b.totalView.getText().toString());
        assertEquals("75%", b.litresTotalView.getText().toString());
        List<Float> slices = new ArrayList<>();
        for (Entry e : b.pieChart.getData().getDataSetByIndex(0).getValues()) slices.add(e.getY());
        // The slices are compared in dataset order. 75 and 25 add up to 100, and the first one
        // matches the 75% text above.
        assertEquals(List.of(75f, 25f, 0f), slices);
        assertEquals("6", b.costTotalView.getText().toString());

        // The tiles and screens arrays are parallel: tile i must open a fragment of screen class
        // i.
        int[] tiles = {R.id.rlCardRequest, R.id.rlLocation, R.id.rlIncident};
        Class<?>[] screens = {SchoolIdCardListFragment.class, ChangeLocationFragment.class, IncidentDashboardFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            // The click is found on the dashboard's own view, which exists again only because the
            // previous screen was popped.
            f.getView().findViewById(tiles[i]).performClick();
            AppDriver.settle(20000);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
            // The failure message names whatever fragment ended up shown instead.
            assertTrue(String.valueOf(shown), screens[i].isInstance(shown));
            // Popping immediately returns the container to the dashboard before the next tile is
            // clicked.
            main.getSupportFragmentManager().popBackStackImmediate();
            AppDriver.settle(2000);
        }
    }

    @Test
    public void theServicesCardsOpenTheirOwnScreens() throws Exception {
        // No menu shows the services screen, so it is handed to the activity as its cards hand theirs.
        MainActivity main = signIn(SCHOOL);
        // The settle lets the fragment transaction commit and the screen's view be created before
        // its cards are clicked.
        main.onFragmentReady(new ServicesFragment());
        AppDriver.settle(20000);
        Fragment services = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The cards and screens arrays are parallel, in the same way as the dashboard tiles.
        int[] cards = {R.id.llNewIdCard, R.id.llNotificationSetting};
        Class<?>[] screens = {SchoolIdCardListFragment.class, SettingsFragment.class};
        for (int i = 0; i < cards.length; i++) {
            services.getView().findViewById(cards[i]).performClick();
            AppDriver.settle(20000);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
            assertTrue(String.valueOf(shown), screens[i].isInstance(shown));
            main.getSupportFragmentManager().popBackStackImmediate();
            AppDriver.settle(2000);
        }
    }

    @Test
    public void eachRequestTileCountsItsOwnPendingRequests() throws Exception {
        // one of the two pending incidents is answered: 2 ID-card requests and 1 incident wait
        records("parentIncidents").get(0).getAsJsonObject().addProperty("IncidentReportStatus", 1);
        MainActivity main = signIn(SCHOOL);
        open(main, R.id.menuTripview);
        shadowOf(main).clickMenuItem(R.id.item_school);
        AppDriver.settle(20000);
        SchoolDashboardFragment f = (SchoolDashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The request tiles live in an included layout, reached through the outer binding's
        // included binding.
        HomeCardsBinding tiles = ((FragmentValdaNixBinding) f.binding).includedBinding;
        assertEquals("2", tiles.tvNewIdCard.getText().toString());
        assertEquals("1", tiles.tvIncidentCard.getText().toString());
    }
}
