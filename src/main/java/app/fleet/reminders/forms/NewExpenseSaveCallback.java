/*
 * Handles the reply to saving a miscellaneous expense. A valid response shows a toast and resets
 * the form for the next entry; any other reply leaves the form as the user entered it so they can
 * try again.
 */
package app.fleet.reminders.forms;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewMiscExpenseFragment;

import app.util.ResponseCallback;

public class NewExpenseSaveCallback implements ResponseCallback {

    public final NewMiscExpenseFragment fragment;

    public NewExpenseSaveCallback(NewMiscExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        FleetrootResponse fleetrootResponse = (FleetrootResponse) response;
        fragment.dismissProgressDelayed();
        if (fleetrootResponse != null && fleetrootResponse.isValid()) {
            fragment.showToast(fragment.getString(R.string.new_misc_expense_added));
            // The ids are cleared along with the fields, so no earlier vehicle or type choice
            // carries into the next entry.
            fragment.vehicleId = null;
            fragment.vehicleNo = null;
            fragment.expenseTypeName = null;
            fragment.expenseTypeId = null;
            fragment.setCurrentDate();
            fragment.etVehicleNumber.setText("");
            // Numeric fields reset to 0 rather than to empty text.
            fragment.etAmount.setText("0");
            fragment.etKm.setText("0");
            fragment.etAmount.setText("0");
            fragment.etNote.setText("");
        }
    }

    @Override
    public void onError(String error) {
        fragment.dismissProgressDelayed();
        fragment.showToast(error);
    }
}
