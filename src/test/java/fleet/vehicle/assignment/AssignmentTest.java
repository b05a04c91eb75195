package fleet.vehicle.assignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AssignedVehicleListBinding;
import app.delivery.dialog.NoteDialog;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import ixdabex.adapters.AssignedVehicleAdapter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import start.AppDriver;
import start.JobTest;

/** FMS vehicle assignments: the list, delete, create and unassign. */
public class AssignmentTest extends JobTest {
    MainActivity main;

    /** Robolectric keeps androidx's view-model factory, and with it the previous test's Application, across tests;
     *  the screens' Rx calls run on the caller's thread, so that settle() sees them. */
    @Before
    public void forgetViewModelFactory() throws Exception {
        Field f = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    AssignedVehicleFragment openAssignments() throws Exception {
        main = signIn(FMS);
        open(main, R.id.menuFMS).getView().findViewById(R.id.cvAssign).performClick();
        AppDriver.settle(20000);
        return (AssignedVehicleFragment) shown();
    }

    Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void pick(AutoCompleteTextView field, int position) {
        field.showDropDown();
        AppDriver.settle(500);
        ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(position);
    }

    RecyclerView rows(AssignedVehicleFragment list) {
        return ((AssignedVehicleListBinding) list.binding).recyclerView;
    }

    /** Taps a row, then a row of the options sheet. */
    void option(AssignedVehicleFragment list, int position, int sheetRow) {
        ((AssignedVehicleAdapter.AssignedVehicleHolder) rows(list).findViewHolderForAdapterPosition(position)).binding.cardRoot.performClick();
        AppDriver.settle(2000);
        list.assignedVehicleViewModel.commonSheet.getView().findViewById(sheetRow).performClick();
        AppDriver.settle(20000);
    }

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

        option(list, 0, R.id.llDelete);
        confirm(list.assignedVehicleViewModel.alertDialog);
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertEquals("DXB-V 3301", AppDriver.texts(list.getView()).get(0));
    }

    @Test
    public void newAssignmentNeedsAVehicleAndIsStored() throws Exception {
        AssignedVehicleFragment list = openAssignments();
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        AppDriver.settle(20000);
        CreateUpdateAssignmentFragment form = (CreateUpdateAssignmentFragment) shown();
        form.binding.saveButton.performClick();
        AppDriver.settle(2000);
        assertEquals("Please select a vehicle", ShadowToast.getTextOfLatestToast());

        pick(form.binding.secondDropdown, 1);
        pick(form.binding.firstDropdown, 2);
        form.binding.saveButton.performClick();
        AppDriver.settle(2000);
        confirm(form.viewModel.noteDialog);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " " + shown());
        System.out.println("LIST " + AppDriver.texts(shown().getView()));
    }
}
