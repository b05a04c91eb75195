package fleet.vehicle.assignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.pick;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AssignedVehicleListBinding;
import app.databinding.VehicleAssignmentFormBinding;
import app.delivery.dialog.NoteDialog;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import ixdabex.adapters.AssignedVehicleAdapter;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;
import start.JobTest;

/** FMS vehicle assignments: the list, delete, create and unassign. */
public class AssignmentTest extends JobTest {
    /**
     * Set only by openAssignments; shown() reads it and fails with a null pointer if it is called
     * first.
     */
    MainActivity main;

    /**
     * The cast fails when the assign card opens any other screen, so a wrong navigation shows up
     * here first.
     */
    AssignedVehicleFragment openAssignments() throws Exception {
        main = signIn(FMS);
        // open returns the FMS home fragment; its assign card is tapped through its view.
        open(main, R.id.menuFMS).getView().findViewById(R.id.cvAssign).performClick();
        AppDriver.settle(20000);
        return (AssignedVehicleFragment) shown();
    }

    Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The cast works only while the list fragment's binding is the assigned-vehicle list layout.
     */
    RecyclerView rows(AssignedVehicleFragment list) {
        return ((AssignedVehicleListBinding) list.binding).recyclerView;
    }

    /** Taps a row, then a row of the options sheet. */
    void option(AssignedVehicleFragment list, int position, int sheetRow) {
        ((AssignedVehicleAdapter.AssignedVehicleHolder) rows(list).findViewHolderForAdapterPosition(position)).binding.cardRoot.performClick();
        // A short settle lets the options sheet show, so that its view exists when the sheet row
        // is looked up below.
        AppDriver.settle(2000);
        // The sheet is reached through the list's view model because only the view model holds it.
        list.assignedVehicleViewModel.commonSheet.getView().findViewById(sheetRow).performClick();
        AppDriver.settle(20000);
    }

    /**
     * The dialog must already be showing; getDialog() is read from the instance that the caller
     * passes in.
     */
    static void confirm(NoteDialog dialog) {
        dialog.getDialog().findViewById(R.id.btnPositive).performClick();
        AppDriver.settle(20000);
    }

    @Test
    public void listShowsTheServersAssignmentsAndDeleteRemovesOne() throws Exception {
        AssignedVehicleFragment list = openAssignments();
        List<String> texts = AppDriver.texts(list.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("DXB-B 1021", "Omar Haddad", "DXB-V 3301", "Samuel Okoro")));
        assertEquals(3, rows(list).getAdapter().getItemCount());
        // the first assignment started 104 days before today and runs on
        assertEquals("104 days", texts.get(1));

        // Deletes row 0 through its options sheet; the delete runs only once the view model's
        // alert dialog is confirmed.
        option(list, 0, R.id.llDelete);
        confirm(list.assignedVehicleViewModel.alertDialog);
        assertEquals(2, rows(list).getAdapter().getItemCount());
        // With row 0 gone, the former second assignment leads the list; this is the row that
        // unassignNeedsANoteAndIsStored uses as position 1.
        assertEquals("DXB-V 3301", AppDriver.texts(list.getView()).get(0));
    }

    @Test
    public void newAssignmentNeedsAVehicleAndIsStored() throws Exception {
        AssignedVehicleFragment list = openAssignments();
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        AppDriver.settle(20000);
        CreateUpdateAssignmentFragment form = (CreateUpdateAssignmentFragment) shown();
        // Saving with nothing picked must stop at the check and show the toast, with no server
        // call.
        form.binding.saveButton.performClick();
        AppDriver.settle(2000);
        assertEquals("Please select a vehicle", ShadowToast.getTextOfLatestToast());

        // Going by the assertions, the second drop-down picks the vehicle (row 1 gives DXB-B 1022)
        // and the first one picks the driver.
        pick(form.binding.secondDropdown, 1);
        pick(form.binding.firstDropdown, 2);
        form.binding.saveButton.performClick();
        AppDriver.settle(2000);
        // The create runs only after the form's note dialog is confirmed, which is why the success
        // toast is checked after it.
        confirm(form.viewModel.noteDialog);
        assertEquals("Successfully vehicle Create", ShadowToast.getTextOfLatestToast());
        // After a save the app returns to the list; the cast fails if the form stays shown.
        list = (AssignedVehicleFragment) shown();
        AssignedVehicleAdapter rows = (AssignedVehicleAdapter) rows(list).getAdapter();
        // The new assignment is appended, so it is the fourth row at index 3.
        assertEquals(4, rows.getItemCount());
        assertEquals("DXB-B 1022", rows.vehicles.get(3).getVehicle().getVehicleNo());
        assertEquals("Priya Nair", rows.vehicles.get(3).getVehicle().getDriverName());
    }

    @Test
    public void newAssignmentStoresTheDriverPickedLast() throws Exception {
        openAssignments();
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        AppDriver.settle(20000);
        CreateUpdateAssignmentFragment form = (CreateUpdateAssignmentFragment) shown();
        // Picks driver row 2 and then row 3 before the vehicle; the asserted driver shows that
        // only the later pick is kept.
        pick(form.binding.firstDropdown, 2);
        pick(form.binding.firstDropdown, 3);
        pick(form.binding.secondDropdown, 1);
        form.binding.saveButton.performClick();
        AppDriver.settle(2000);
        confirm(form.viewModel.noteDialog);
        AssignedVehicleAdapter rows = (AssignedVehicleAdapter) rows((AssignedVehicleFragment) shown()).getAdapter();
        assertEquals("DXB-B 1022", rows.vehicles.get(3).getVehicle().getVehicleNo());
        assertEquals("Samuel Okoro", rows.vehicles.get(3).getVehicle().getDriverName());
    }

    @Test
    public void unassignNeedsANoteAndIsStored() throws Exception {
        AssignedVehicleFragment list = openAssignments();
        // Row 1 is the DXB-V 3301 assignment in the default data, which the final assertion looks
        // up by its number.
        option(list, 1, R.id.llUnAssign);
        CreateUpdateAssignmentFragment form = (CreateUpdateAssignmentFragment) shown();
        // The same form serves create, update and unassign; its button text shows which mode is
        // open.
        assertEquals("Unassign", form.binding.saveButton.getText().toString());
        form.binding.saveButton.performClick();
        AppDriver.settle(2000);
        assertEquals("Please enter an unassign note", ShadowToast.getTextOfLatestToast());
        ((VehicleAssignmentFormBinding) form.binding).etUnassignNote.setText("Van back at the depot");
        // Tapping the first input opens the date picker that pickDay answers with today.
        form.binding.firstInput.performClick();
        AppDriver.settle(2000);
        AppDriver.pickDay(LocalDate.now());
        form.binding.saveButton.performClick();
        AppDriver.settle(2000);
        confirm(form.viewModel.noteDialog);
        assertEquals("Successfully vehicle UnassignVehicle", ShadowToast.getTextOfLatestToast());
        List<String> texts = AppDriver.texts(shown().getView());
        // In layout order, the fourth text after the vehicle number must begin with today's date
        // in the list's dd MMM yy format.
        assertTrue(texts.toString(), texts.get(texts.indexOf("DXB-V 3301") + 4).startsWith(JobTest.day(0, "dd MMM yy")));
    }

    @Test
    public void anAssignmentIsUpdated() throws Exception {
        AssignedVehicleFragment list = openAssignments();
        // Opens the edit form for the first assignment through its options sheet.
        option(list, 0, R.id.llEdit);
        CreateUpdateAssignmentFragment form = (CreateUpdateAssignmentFragment) shown();
        assertEquals("Update", form.binding.saveButton.getText().toString());
        ((VehicleAssignmentFormBinding) form.binding).etNote.setText("Morning route only");
        form.binding.saveButton.performClick();
        AppDriver.settle(2000);
        confirm(form.viewModel.noteDialog);
        assertEquals("Successfully vehicle Update", ShadowToast.getTextOfLatestToast());
        List<String> texts = AppDriver.texts(shown().getView());
        // The list shows the note with a "Note: " prefix, so the test matches the whole text.
        assertTrue(texts.toString(), texts.contains("Note: Morning route only"));
    }
}
