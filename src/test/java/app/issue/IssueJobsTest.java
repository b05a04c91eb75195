/*
 * Drives the FMS issue screens: the list, deleting through the row's sheet, closing with a note,
 * editing, and reporting a new issue with a photo. issues() opens the list; sheet() taps an issue
 * row and then an action of the bottom sheet that opens, returning the fragment that action leads
 * to. submit() clicks submit, confirms in the date dialog and returns the latest toast, which
 * serves both for success and for validation messages. Outcomes are checked in the stored issue
 * records looked up by summary.
 */
package app.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.pick;

import androidx.fragment.app.Fragment;

import app.databinding.IssueFormBinding;
import app.delivery.ScreenTest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblavia.fleetroot.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

public class IssueJobsTest extends ScreenTest {

    IssueListFragment issues() throws Exception {
        main = signIn(FMS);
        Fragment fms = open(main, R.id.menuFMS);
        return tap(fms.getView().findViewById(R.id.cvIssue));
    }

    /** Taps the issue's row and a row of the sheet that opens. */
    <T extends Fragment> T sheet(IssueListFragment list, String issue, int action) {
        tapRow(list(list.getView()), issue);
        return tap(list.bottomSheet.getView().findViewById(action));
    }

    /** Submits the form and confirms; the message shown. */
    String submit(IssueVehicleFragment form) {
        // The short settle lets the date dialog appear; the save only happens once its positive
        // button is clicked, and the longer settle waits for the answer and the toast.
        form.binding.submitButton.performClick();
        AppDriver.settle(5000);
        form.viewModel.dateDialog.getDialog().findViewById(R.id.btnPositive).performClick();
        AppDriver.settle(20000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listShowsTheIssuesAndDeleteRemovesOne() throws Exception {
        IssueListFragment list = issues();
        List<String> rows = rows(list(list.getView()));
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Brake pads worn") && rows.get(0).contains("DXB-T 4410"));
        sheet(list, "Cracked mirror", R.id.llDelete);
        // Deleting asks for confirmation in the list's dialog before anything is sent.
        list.dialog.getDialog().findViewById(R.id.btnPositive).performClick();
        AppDriver.settle(20000);
        assertNull(stored("issues", "Summary", "Cracked mirror"));
        // Rows are read from whatever fragment is shown after the delete rather than from the
        // original list fragment.
        rows = rows(list(((Fragment) shown()).getView()));
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), !rows.toString().contains("Cracked mirror"));
    }

    @Test
    public void deleteRemovesTheTappedIssueAfterAReload() throws Exception {
        IssueListFragment list = issues();
        sheet(list, "Cracked mirror", R.id.llDelete);
        records("issues").remove(0); // another user deletes "Brake pads worn" meanwhile
        // The reload between opening the delete sheet and confirming shifts the rows by one; the
        // checks show the confirmed delete still removes the tapped issue and leaves the issue now
        // in its old position.
        list.onRefresh();
        AppDriver.settle(20000);
        list.dialog.getDialog().findViewById(R.id.btnPositive).performClick();
        AppDriver.settle(20000);
        assertNull(stored("issues", "Summary", "Cracked mirror"));
        assertNotNull(stored("issues", "Summary", "AC not cooling"));
    }

    @Test
    public void anIssueOpensWithItsDetailsAndClosesOnlyWithANote() throws Exception {
        IssuedVehicleFragment view = sheet(issues(), "Brake pads worn", R.id.llClose);
        assertTrue(AppDriver.texts(view.getView()).contains("Squeal when braking; front pads below 3 mm."));
        IssueVehicleFragment form = tap(view.getView().findViewById(R.id.btnClose));
        // Without a close note the close is refused with that message and the stored status stays
        // 1.
        assertEquals("Enter close note", submit(form));
        assertEquals(1, stored("issues", "Summary", "Brake pads worn").get("Status").getAsInt());
        ((IssueFormBinding) form.binding).closeNoteInput.setText("Pads replaced");
        assertEquals("Issue Vehicle Successfully Close", submit(form));
        JsonObject issue = stored("issues", "Summary", "Brake pads worn");
        // With a note the status becomes 2, the note is stored, and the screen returns to the
        // issue list.
        assertEquals(2, issue.get("Status").getAsInt());
        assertEquals("Pads replaced", issue.get("CloseNote").getAsString());
        assertTrue(shown() instanceof IssueListFragment);
    }

    @Test
    public void anIssueIsEditedFromItsSheet() throws Exception {
        IssuedVehicleFragment view = sheet(issues(), "Cracked mirror", R.id.llEdit);
        IssueVehicleFragment form = tap(view.binding.rightButton);
        // A form opened for editing labels its submit button Update instead of create.
        assertEquals("Update", form.binding.submitButton.getText().toString());
        ((IssueFormBinding) form.binding).summaryInput.setText("Cracked left mirror");
        assertEquals("Issue Vehicle Successfully Update", submit(form));
        // Editing changes the summary but keeps the status at 1.
        assertEquals(1, stored("issues", "Summary", "Cracked left mirror").get("Status").getAsInt());
    }

    @Test
    public void reportAnIssueForAVehicle() throws Exception {
        issues();
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        AppDriver.settle(20000);
        IssueVehicleFragment form = shown();
        IssueFormBinding b = (IssueFormBinding) form.binding;
        pick(b.statusDropdown, 2);
        b.summaryInput.setText("x");
        // A one-letter summary is rejected as invalid.
        assertEquals("please enter valid summary", submit(form));
        b.summaryInput.setText("Flat tyre");
        // Tapping the attachment image opens the photo sheet; its photos row starts the picker,
        // and AppDriver.pickPhoto supplies the picked image.
        b.attachmentImage.performClick();
        AppDriver.settle(2000);
        form.photoSheet.getView().findViewById(R.id.llPhotos).performClick();
        AppDriver.pickPhoto(main);
        assertEquals("Issue Vehicle Successfully Create", submit(form));
        JsonObject issue = stored("issues", "Summary", "Flat tyre");
        // The new issue is stored with the chosen vehicle's ID, status 1 and the picked file's
        // name.
        assertEquals("a1000000-0000-4000-8000-000000000003", issue.getAsJsonObject("Vehicle").get("VehicleID").getAsString());
        assertEquals(1, issue.get("Status").getAsInt());
        assertEquals("photo.png", issue.getAsJsonObject("Attachment").get("FileName").getAsString());
        // The list now shows four issues, one more than the three listed at first.
        assertEquals(4, rows(list(((Fragment) shown()).getView())).size());
        // Keeps the attachment data as stored on creation, for comparison after an edit that
        // leaves the photo alone.
        JsonElement photo = issue.getAsJsonObject("Attachment").get("AttachmentDataBase64");
        IssuedVehicleFragment view = sheet(shown(), "Flat tyre", R.id.llEdit);
        assertEquals("Issue Vehicle Successfully Update", submit(tap(view.binding.rightButton)));
        assertEquals(photo, issue.getAsJsonObject("Attachment").get("AttachmentDataBase64"));
    }
}
