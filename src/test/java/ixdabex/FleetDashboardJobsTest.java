package ixdabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.inspection.InspectionListFragment;
import app.issue.IssueListFragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import fleet.vehicle.assignment.AssignedVehicleFragment;

import java.util.List;

import org.junit.Test;

import start.AppDriver;
import start.JobTest;

public class FleetDashboardJobsTest extends JobTest {
    Fragment tap(MainActivity main, int card) {
        open(main, R.id.menuFMS).getView().findViewById(card).performClick();
        // A shorter wait than the other tests use, up to 10 s for the opened screen's server
        // calls.
        AppDriver.settle(10000);
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void fmsHomeCardsOpenTheFleetScreens() throws Exception {
        MainActivity main = signIn(FMS);
        // texts lists the labels in layout order, so the sublist pins both the card names and
        // their order.
        assertEquals(List.of("Vehicles", "Assign vehicle", "Issues", "Inspection"),
                AppDriver.texts(open(main, R.id.menuFMS).getView()).subList(0, 4));
        Fragment vehicles = tap(main, R.id.cvVehicle);
        // Fully qualified to name this DashboardFragment in the vehicle detail package.
        assertTrue(vehicles instanceof app.vehicle.detail.DashboardFragment);
        assertTrue(AppDriver.texts(vehicles.getView()).contains("DXB-B 1021"));
        assertTrue(tap(main, R.id.cvAssign) instanceof AssignedVehicleFragment);
        assertTrue(tap(main, R.id.cvIssue) instanceof IssueListFragment);
        assertTrue(tap(main, R.id.cvInspection) instanceof InspectionListFragment);
    }
}
