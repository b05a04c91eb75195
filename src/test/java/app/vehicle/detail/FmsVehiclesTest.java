/*
 * Covers the fleet management vehicle screens inside MainActivity and in the separate
 * FMSMainActivity host. The tests list vehicles, open a row's detail, update the status from the
 * bottom sheet, create a vehicle through the three-step wizard, and edit one. Helpers build on
 * each other: openVehicles signs in and taps the vehicle tile, openRow scrolls to a row and taps
 * it, sheetRow opens the more menu and taps a row of VehicleDetailsSheet.instance, and form, more
 * and next reach into VehicleDetailsActivity's pager steps. Most helpers settle the looper before
 * returning, so the next step finds the screen it expects.
 */
package app.vehicle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.pick;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FormBinding;
import app.databinding.DialogUpdateStatusBindingImpl;
import app.databinding.VehicleFormBinding;
import app.delivery.ScreenTest;
import app.fleet.dialog.UpdateStatusDialog;
import app.fleet.dialog.VehicleDetailsSheet;
import app.issue.IssueListFragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.dashboard.VehicleDetailsActivity;
import com.oblavia.fleetroot.fms.main.FMSMainActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.Vehicle;

import fleet.vehicle.assignment.AssignedVehicleFragment;

import ixdabex.adapters.VehicleListAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;
import start.JobTest;

/** FMS master data: the vehicle list, a vehicle's detail and status, and the create/edit form. */
public class FmsVehiclesTest extends JobTest {
    /**
     * Set by openVehicles; openRow and sheetRow read the container and the menu through it, so
     * they need openVehicles to have run first.
     */
    MainActivity main;

    DashboardFragment openVehicles() throws Exception {
        main = signIn(FMS);
        open(main, R.id.menuFMS).getView().findViewById(R.id.cvVehicle).performClick();
        AppDriver.settle(20000);
        return (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Scrolling first gives the row a view holder, since findViewHolderForAdapterPosition returns
     * null for a row that is not laid out.
     */
    FmsVehicleDetailFragment openRow(DashboardFragment list, int position) {
        RecyclerView rv = list.binding.recyclerView;
        rv.scrollToPosition(position);
        AppDriver.settle(1000);
        ((VehicleListAdapter.VehicleViewHolder) rv.findViewHolderForAdapterPosition(position)).binding.detailsLayout.performClick();
        AppDriver.settle(20000);
        return (FmsVehicleDetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    void sheetRow(int row) {
        shadowOf(main).clickMenuItem(R.id.item_more);
        AppDriver.settle(2000);
        VehicleDetailsSheet.instance.getView().findViewById(row).performClick();
        AppDriver.settle(20000);
    }

    /** The form of the wizard's first step. */
    VehicleFormBinding form(VehicleDetailsActivity a) {
        // Takes the first attached fragment as the step-one fragment, and the cast fails if
        // another fragment comes first.
        return (VehicleFormBinding) ((VehicleEditFragment) a.getSupportFragmentManager().getFragments().get(0)).binding;
    }

    /** The form of the wizard's second step. */
    FormBinding more(VehicleDetailsActivity a) {
        // Searches every attached fragment for the step-two fragment and returns null when none is
        // attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof AdditionalFragment) return ((AdditionalFragment) f).binding;
        return null;
    }

    void next(VehicleDetailsActivity a) {
        // Tapping textSecond advances the wizard; if the step's checks fail the pager stays where
        // it is, as the short-number case shows.
        a.binding.textSecond.performClick();
        AppDriver.settle(3000);
    }

    @Test
    public void vehicleListShowsTheServersVehicles() throws Exception {
        DashboardFragment list = openVehicles();
        // The adapter holds four vehicles, which is why the create test finds the new one at index
        // 4.
        assertEquals(4, list.dashboardViewModel.adapter.getItemCount());
        List<String> rows = AppDriver.texts(list.getView());
        assertTrue(rows.toString(), rows.containsAll(List.of("DXB-B 1021", "Omar Haddad", "Toyota Coaster - 2020", "DXB-B 1022")));
    }

    @Test
    public void statusChangeIsStoredWithItsNoteAndAnEmptyNoteIsRefused() throws Exception {
        DashboardFragment list = openVehicles();
        FmsVehicleDetailFragment detail = openRow(list, 0);
        assertTrue(AppDriver.texts(detail.getView()).contains("DXB-B 1021"));

        sheetRow(R.id.llUpdateStatus);
        DialogUpdateStatusBindingImpl form = (DialogUpdateStatusBindingImpl) UpdateStatusDialog.instance.binding;
        // Status position 2 with an empty note: the note label tap submits, and a toast refuses
        // it.
        form.spinner.setSelection(2);
        form.noteLabel.performClick();
        AppDriver.settle(3000);
        assertEquals("Please Enter Valid Note", ShadowToast.getTextOfLatestToast());

        form.noteInput.setText("Brakes at the workshop");
        form.noteLabel.performClick();
        AppDriver.settle(20000);
        assertEquals("Vehicle status successfully updated.", ShadowToast.getTextOfLatestToast());
        // Back returns to the list, whose first text is now the new status, and reopening row 0
        // shows it first as well.
        main.onBackPressed();
        AppDriver.settle(20000);
        list = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("OnService", AppDriver.texts(list.getView()).get(0));
        assertEquals("OnService", AppDriver.texts(openRow(list, 0).getView()).get(0));
    }

    @Test
    public void newVehicleIsSavedAfterTheThreeStepsAndAShortNumberIsRefused() throws Exception {
        DashboardFragment list = openVehicles();
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        VehicleDetailsActivity a = AppDriver.next(main);
        AppDriver.settle(20000);
        VehicleFormBinding form = form(a);
        // A one-character number keeps the wizard on page 0, even with the IMEI and subscription
        // position 8 filled.
        form.vehicleNoEditText.setText("D");
        form.imeiInput.setText("359000100000099");
        pick(form.subscriptionInput, 8);
        next(a);
        assertEquals(0, a.binding.pager.getCurrentItem());

        form.vehicleNoEditText.setText("DXB-T 9001");
        next(a);
        // On step two, dropdown position 2 is chosen, and the label tap starts photo picking,
        // which AppDriver.pickPhoto answers.
        pick(more(a).dropdownSecond, 2);
        more(a).labelView.performClick();
        AppDriver.pickPhoto(a);
        next(a);
        // Page 2 is the last step; the next tap saves the vehicle, shows the toast and finishes
        // the activity.
        assertEquals(2, a.binding.pager.getCurrentItem());
        next(a);
        AppDriver.settle(20000);
        assertEquals("Vehicle successfully created", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The refresh reloads the list, so index 4 is the stored record, and the checks read back
        // its number, IMEI, subscription 8, the photo's name and data, and its group.
        list.onRefresh();
        AppDriver.settle(20000);
        Vehicle saved = list.dashboardViewModel.adapter.vehicles.get(4);
        assertEquals("DXB-T 9001", saved.getVehicleNo());
        assertEquals("359000100000099", saved.getIMEINo());
        assertEquals(8, saved.getSubscriptionType());
        assertEquals("photo.png", saved.getAttachment().getFileName());
        assertTrue(saved.getAttachment().getAttachmentDataBase64().length() > 100);
        assertEquals("Delivery vans", saved.getVehicleGroup().getName());
        // The new row's texts must not contain the word null, so no unset field shows as text.
        String row = ScreenTest.rows(list.binding.recyclerView).get(4);
        assertTrue(row, row.contains("DXB-T 9001") && !row.contains("null"));
    }

    @Test
    public void editedVehicleIsStored() throws Exception {
        DashboardFragment list = openVehicles();
        openRow(list, 2);
        sheetRow(R.id.llEdit);
        VehicleDetailsActivity a = AppDriver.next(main);
        AppDriver.settle(20000);
        VehicleFormBinding form = form(a);
        assertEquals("DXB-V 3301", form.vehicleNoEditText.getText().toString());
        // In edit mode the IMEI input is disabled, while the number and odometer can still change.
        assertFalse(form.imeiInput.isEnabled());
        form.vehicleNoEditText.setText("DXB-V 7301");
        form.odometerInput.setText("53100");
        next(a);
        // Step two opens with both dropdowns already filled from the stored vehicle.
        assertEquals("None/Delivery vans", more(a).dropdownFirst.getText() + "/" + more(a).dropdownSecond.getText());
        next(a);
        next(a);
        AppDriver.settle(20000);
        assertEquals("Vehicle details successfully updated", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        AppDriver.settle(20000);
        String row = ScreenTest.rows(ScreenTest.list(main.getSupportFragmentManager().findFragmentById(R.id.container).getView())).get(2);
        // The list row must end with the new number and show the new odometer reading alongside
        // the other values, which are unchanged.
        assertTrue(row, row.endsWith("DXB-V 7301") && row.contains("53100 kms | Samuel Okoro | Nissan Urvan"));
    }

    /** The FMS screens' own host, opened for the signed-in fleet user. */
    ActivityController<FMSMainActivity> openFmsHost() throws Exception {
        signIn(FMS);
        // The host is built and set up directly after signIn, instead of being started by another
        // activity.
        ActivityController<FMSMainActivity> host = Robolectric.buildActivity(FMSMainActivity.class).setup();
        AppDriver.settle(20000);
        return host;
    }

    static Fragment drawer(FMSMainActivity host, int item) {
        // performIdentifierAction runs the drawer item as if it were tapped; the helper then
        // returns whatever fragment sits in the container.
        host.binding.navigationView.getMenu().performIdentifierAction(item, 0);
        AppDriver.settle(20000);
        return shown(host);
    }

    static Fragment shown(FragmentActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void fmsHostKeepsTheScreenShownAcrossARotation() throws Exception {
        ActivityController<FMSMainActivity> host = openFmsHost();
        RecyclerView rv = ((DashboardFragment) drawer(host.get(), R.id.menu_vehicle)).binding.recyclerView;
        AppDriver.settle(1000);
        ((VehicleListAdapter.VehicleViewHolder) rv.findViewHolderForAdapterPosition(0)).binding.detailsLayout.performClick();
        AppDriver.settle(20000);
        assertTrue(String.valueOf(shown(host.get())), shown(host.get()) instanceof FmsVehicleDetailFragment);
        drawer(host.get(), R.id.menu_issue);
        // After the drawer moves to the issue list, recreate must restore that screen, not the
        // detail screen or the start screen.
        host.recreate();
        AppDriver.settle(20000);
        assertTrue(String.valueOf(shown(host.get())), shown(host.get()) instanceof IssueListFragment);
    }

    @Test
    public void backOnTheFmsStartScreenClosesIt() throws Exception {
        FMSMainActivity host = openFmsHost().get();
        drawer(host, R.id.menu_issue);
        // Back from the issue list lands on AssignedVehicleFragment, and a second back there
        // finishes the host.
        host.onBackPressed();
        AppDriver.settle(2000);
        assertTrue(shown(host) instanceof AssignedVehicleFragment);
        host.onBackPressed();
        AppDriver.settle(2000);
        assertTrue(host.isFinishing());
    }
}
