/*
 * Exercises an FMS user's inspection screens: the list, an inspection's detail, raising an issue
 * from a failed item, and creating and editing inspections. inspections() signs in and opens the
 * list through the FMS menu's inspection card. page() finds a checklist page among the pager's
 * current children by its binding position, and click() performs a click, waits and returns the
 * latest toast, so one call both acts and reads the outcome. After each save the stored inspection
 * JSON is checked field by field.
 */
package app.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.InspectionItemBinding;
import app.databinding.IndividualEditInspectionItemBindingImpl;
import app.databinding.InspectionItemBindingImpl;
import app.delivery.ScreenTest;
import app.issue.IssueVehicleFragment;

import com.google.gson.JsonObject;
import com.oblavia.fleetroot.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import start.AppDriver;

public class InspectionJobsTest extends ScreenTest {

    InspectionListFragment inspections() throws Exception {
        main = signIn(FMS);
        Fragment fms = open(main, R.id.menuFMS);
        return tap(fms.getView().findViewById(R.id.cvInspection));
    }

    /** The checklist page of the item at that position. */
    static InspectionItemBinding page(InspectionCreateUpdateFragment form, int position) {
        // Only pages the pager currently holds as children are searched; a position not among them
        // ends in an AssertionError instead of a null binding.
        for (int i = 0; i < form.binding.pager.getChildCount(); i++) {
            InspectionItemBinding b = DataBindingUtil.getBinding(form.binding.pager.getChildAt(i));
            if (b.position == position) return b;
        }
        throw new AssertionError("no page " + position);
    }

    /**
     * Returns the most recent toast, so when this click shows none the text is left over from an
     * earlier one; callers compare it only where a toast is expected.
     */
    String click(View v) {
        v.performClick();
        AppDriver.settle(20000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listOpensAnInspectionWhoseFailedItemRaisesAnIssue() throws Exception {
        InspectionListFragment list = inspections();
        List<String> rows = rows(list(list.getView()));
        // Two inspections are listed; the second row is the truck inspection the other tests also
        // open.
        assertEquals(2, rows.size());
        assertTrue(rows.get(1), rows.get(1).contains("DXB-T 4410") && rows.get(1).contains("Reefer unit inspection"));
        InspectionDetailFragment detail = tapRow(list(list.getView()), "DXB-T 4410");
        rows = rows(list(detail.getView()));
        // The detail shows four items, and the fourth is the failed one that offers a create-issue
        // action.
        assertEquals(4, rows.size());
        assertTrue(rows.get(3), rows.get(3).contains("Door seals") && rows.get(3).contains("Fail") && rows.get(3).contains("Create issue"));
        // The row's action button opens the issue form for that item; submitting then needs the
        // date dialog's positive button before the success toast appears.
        IssueVehicleFragment issue = tap(((InspectionItemBindingImpl) DataBindingUtil.getBinding(list(detail.getView()).getChildAt(3))).actionButton);
        issue.binding.submitButton.performClick();
        AppDriver.settle(5000);
        assertEquals("Issue Vehicle Successfully Create", click(issue.viewModel.dateDialog.getDialog().findViewById(R.id.btnPositive)));
        JsonObject stored = stored("issues", "Summary", "Door seals");
        // The stored issue carries both the vehicle's ID and the inspection item's ID, so an issue
        // raised from an item stays linked to it.
        assertEquals("a1000000-0000-4000-8000-000000000004", stored.getAsJsonObject("Vehicle").get("VehicleID").getAsString());
        assertEquals("1c000000-0000-4000-8000-000000000113", stored.getAsJsonObject("TransactionDetail").get("InspectionItemID").getAsString());
    }

    @Test
    public void anInspectionIsSavedOnlyWithEveryRequiredItemAndASignature() throws Exception {
        inspections();
        shadowOf(main).clickMenuItem(R.id.menuAdd);
        AppDriver.settle(20000);
        InspectionCreateUpdateFragment form = shown();
        // Picking the fourth vehicle loads its checklist; the settle lets the pager create the
        // pages that page() then searches.
        form.binding.vehicleSpinner.setSelection(3);
        AppDriver.settle(5000);
        View submit = form.getView().findViewById(R.id.btnSubmit);
        // With no item answered the save is refused with the required-checklist message.
        assertEquals(main.getString(R.string.required_checklist_need_to_fix), click(submit));
        // The four required pages are answered in different ways: pass, fail, an odometer reading,
        // and a comment entered through the edit-text dialog.
        click(page(form, 0).getRoot().findViewById(R.id.ivPass));
        click(page(form, 1).getRoot().findViewById(R.id.ivFail));
        ((IndividualEditInspectionItemBindingImpl) page(form, 2)).odometerEditText.setText("91550");
        click(page(form, 3).getRoot().findViewById(R.id.tvComment));
        form.editTextDialog.getDialog().<android.widget.EditText>findViewById(R.id.etText).setText("Indicator bulb out");
        click(form.editTextDialog.getDialog().findViewById(R.id.btnSubmit));
        // Even with every required item answered, the save is still refused until a signature
        // exists.
        assertEquals(main.getString(R.string.signature_is_required), click(submit));
        // The add button opens the signature dialog, and its positive button accepts the
        // signature.
        click(form.getView().findViewById(R.id.btnAdd));
        click(form.signatureDialog.getDialog().findViewById(R.id.tvPositive));
        click(submit);
        // The final submit shows the progress dialog, and only its positive button yields the
        // success toast.
        assertEquals("Create inspection successfully done.", click(form.viewModel.progressDialog.getDialog().findViewById(R.id.btnPositive)));
        List<JsonObject> all = stored("inspections");
        // The new inspection is appended after the two existing ones, so it is the third record.
        assertEquals(3, all.size());
        JsonObject saved = all.get(2);
        assertEquals("DXB-T 4410", saved.getAsJsonObject("Vehicle").get("VehicleNo").getAsString());
        assertTrue(saved.getAsJsonObject("Signature").has("AttachmentDataBase64"));
        String items = saved.getAsJsonObject("InspectionForm").get("InspectionItem").toString();
        // The fail flag, the odometer reading and the comment must all reach the stored items.
        assertTrue(items, items.contains("\"IsFail\":true") && items.contains("91550") && items.contains("Indicator bulb out"));
    }

    @Test
    public void editOpensTheInspectionWithItsFormAndItemsAndStoresTheChange() throws Exception {
        InspectionDetailFragment detail = tapRow(list(inspections().getView()), "DXB-T 4410");
        // The more menu item opens the bottom sheet whose edit row leads to the prefilled form.
        shadowOf(main).clickMenuItem(R.id.item_more);
        AppDriver.settle(2000);
        InspectionCreateUpdateFragment form = tap(detail.bottomSheet.getView().findViewById(R.id.llEdit));
        List<String> texts = AppDriver.texts(form.getView());
        // The edit form must come prefilled with the vehicle, the form name and the checklist item
        // names.
        assertTrue(texts.toString(), texts.containsAll(List.of("DXB-T 4410", "Reefer unit inspection", "Unit powers on", "Door seals")));
        ((IndividualEditInspectionItemBindingImpl) page(form, 2)).odometerEditText.setText("91800");
        form.binding.notesText.setText("Seal ordered");
        click(form.getView().findViewById(R.id.btnSubmit));
        assertEquals("Update inspection successfully done.", click(form.viewModel.progressDialog.getDialog().findViewById(R.id.btnPositive)));
        JsonObject saved = stored("inspections", "InspectionID", "1b000000-0000-4000-8000-000000000002");
        String items = saved.getAsJsonObject("InspectionForm").get("InspectionItem").toString();
        // The existing item comment must survive the edit next to the new odometer value.
        assertTrue(items, items.contains("91800") && items.contains("Seal torn"));
        assertEquals("Seal ordered", saved.get("Note").getAsString());
    }

    @Test
    public void anOdometerReadingCorrectedWithBackspaceIsStoredAsShown() throws Exception {
        InspectionDetailFragment detail = tapRow(list(inspections().getView()), "DXB-T 4410");
        shadowOf(main).clickMenuItem(R.id.item_more);
        AppDriver.settle(2000);
        InspectionCreateUpdateFragment form = tap(detail.bottomSheet.getView().findViewById(R.id.llEdit));
        android.widget.EditText odometer = ((IndividualEditInspectionItemBindingImpl) page(form, 2)).odometerEditText;
        odometer.setText("91855");
        // Deleting the character at index 4 of 91855 leaves 9185, so the stored value must be
        // 9185.0, the text as shown after the backspace and not the text first set.
        odometer.getText().delete(4, 5);
        click(form.getView().findViewById(R.id.btnSubmit));
        assertEquals("Update inspection successfully done.", click(form.viewModel.progressDialog.getDialog().findViewById(R.id.btnPositive)));
        JsonObject saved = stored("inspections", "InspectionID", "1b000000-0000-4000-8000-000000000002");
        String items = saved.getAsJsonObject("InspectionForm").get("InspectionItem").toString();
        assertTrue(items, items.contains("\"Odometer\":9185.0"));
    }
}
