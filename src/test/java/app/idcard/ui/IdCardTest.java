/*
 * Checks the school ID-card screens. requests signs in as the school user, opens the trip view and
 * taps its ID-card tile. school switches the school spinner and settles so the list reloads. One
 * test approves a request, first without an RFID and then with one, and follows it from the
 * current list into history. Another opens the leave requests from the school dashboard and
 * returns through the toolbar. shown reads the container fragment of main, which every test
 * assigns first.
 */
package app.idcard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.databinding.IdCardRespondBinding;
import app.delivery.ScreenTest;
import app.valdanix.LeaveFragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.main.MainActivity;

import f.f.a.d0.dashboard.SchoolDashboardFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;
import start.JobTest;

public class IdCardTest extends JobTest {

    MainActivity main;

    /**
     * Does the same lookup as ScreenTest.shown, which this class does not extend.
     */
    Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The ID-card requests, opened from the trip view's ID-card tile. */
    SchoolIdCardListFragment requests() throws Exception {
        main = signIn(SCHOOL);
        open(main, R.id.menuTripview).getView().findViewById(R.id.llIdCard).performClick();
        AppDriver.settle(20000);
        return (SchoolIdCardListFragment) shown();
    }

    /**
     * Changing the selection triggers the reload, and the 20000 ms settle lets it finish before
     * texts are read.
     */
    static void school(android.widget.Spinner spinner, int position) {
        spinner.setSelection(position);
        AppDriver.settle(20000);
    }

    @Test
    public void currentRequestsOfTheChosenSchool() throws Exception {
        SchoolIdCardListFragment l = requests();
        List<String> texts = AppDriver.texts(l.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Greenfield Primary School", "IDC-0301", "Adam Khalil", "Card lost at the playground")));
        // Position 1 is another school; the absence of IDC-0303 shows only that school's current
        // requests are listed.
        school(l.binding.childBinding.spinner, 1);
        texts = AppDriver.texts(l.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("IDC-0302", "Leila Mansour")));
        assertFalse(texts.toString(), texts.contains("IDC-0303"));
    }

    @Test
    public void approvingARequestNeedsTheRfidAndMovesItToHistory() throws Exception {
        SchoolIdCardListFragment l = requests();
        school(l.binding.childBinding.spinner, 1);
        // Child 0 is the first current request of the second school.
        l.binding.studentList.getChildAt(0).performClick();
        AppDriver.settle(20000);
        IdCardDetailFragment d = (IdCardDetailFragment) shown();
        IdCardRespondBinding card = (IdCardRespondBinding) d.binding;
        card.btnApprove.performClick();
        AppDriver.settle(2000);
        // Without an RFID, the approve tap sets an error on the first field and the detail screen
        // stays shown.
        assertEquals(main.getString(R.string.enter_new_rfid), String.valueOf(card.firstInputLayout.getError()));
        assertTrue(shown() == d);

        card.firstInput.setText("RF777001");
        card.secondInput.setText("Replacement card issued");
        card.btnApprove.performClick();
        AppDriver.settle(20000);
        assertEquals(main.getString(R.string.sucessfully), ShadowToast.getTextOfLatestToast());
        l = (SchoolIdCardListFragment) shown();
        // The school is picked again on the returned list before its requests are counted.
        school(l.binding.childBinding.spinner, 1);
        // cards is the list the screen loaded; empty means the approved request left the current
        // requests.
        assertEquals(0, l.cards.size());

        shadowOf(main).clickMenuItem(R.id.item_history);
        AppDriver.settle(20000);
        IdCardListFragment history = (IdCardListFragment) shown();
        school(history.binding.childBinding.spinner, 1);
        List<String> texts = AppDriver.texts(history.getView());
        // That school's history holds 2 cards, and the approved one carries the note typed with
        // the approval.
        assertEquals(2, history.cards.size());
        assertTrue(texts.toString(), texts.containsAll(List.of("IDC-0302", "Leila Mansour", "Replacement card issued")));
        // The status text comes right after the student's name in the row's text order.
        assertEquals(main.getString(R.string.approved), texts.get(texts.indexOf("Leila Mansour") + 1));

        // the answered card's detail offers no answer
        history.binding.studentList.getChildAt(0).performClick();
        AppDriver.settle(20000);
        card = (IdCardRespondBinding) ((IdCardDetailFragment) shown()).binding;
        // isShown is false for a hidden button or one under a hidden parent.
        assertFalse(card.btnApprove.isShown() || card.btnReject.isShown());
    }

    @Test
    public void leaveTileOfTheSchoolDashboardListsTheLeaveRequests() throws Exception {
        main = signIn(SCHOOL);
        open(main, R.id.menuTripview);
        shadowOf(main).clickMenuItem(R.id.item_school);
        AppDriver.settle(20000);
        ((SchoolDashboardFragment) shown()).binding.includedBinding.llLeave.performClick();
        AppDriver.settle(20000);
        LeaveFragment leave = (LeaveFragment) shown();
        List<String> rows = ScreenTest.rows(leave.binding.recyclerView);
        assertEquals(3, rows.size());
        // Each row is its texts joined with " | ". The prefix therefore fixes name, start date,
        // status, end date and reason in that order, with dates counted in days from today.
        assertTrue(rows.get(0), rows.get(0).startsWith("Adam Khalil | " + day(2, "dd MMM yyyy") + " | Pending | " + day(4, "dd MMM yyyy") + " | Family wedding abroad"));
        assertTrue(rows.get(2), rows.get(2).startsWith("Noah Fernandes | " + day(1, "dd MMM yyyy") + " | Rejected | " + day(1, "dd MMM yyyy") + " | No reason given"));
        // A missing field could surface as the text "null", so none may appear anywhere on the
        // screen.
        assertFalse(AppDriver.texts(leave.getView()).toString().contains("null"));
        assertEquals("Leave requests", main.titleView.getText().toString());
        // Every ImageButton among the toolbar's touchables is clicked, which includes its
        // navigation button.
        for (View v : main.toolbar.getTouchables()) if (v instanceof ImageButton) v.performClick();
        AppDriver.settle(2000);
        assertTrue(shown() instanceof SchoolDashboardFragment);
    }
}
