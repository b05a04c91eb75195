/*
 * Handles the reply to adding a miscellaneous expense type. On a valid response it records the new
 * name on NewMiscExpenseFragment, reloads the type list through ExpenseTypesCallback and shows a
 * success toast; an invalid response shows a failure toast.
 */
package app.fleet.reminders.forms;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewMiscExpenseFragment;

import app.util.AppUtils;
import app.util.ResponseCallback;

public class ExpenseTypeCreatedCallback implements ResponseCallback {

    public final NewMiscExpenseFragment fragment;
    public final String typeName;

    public ExpenseTypeCreatedCallback(NewMiscExpenseFragment fragment, String typeName) {
        this.fragment = fragment;
        this.typeName = typeName;
    }

    @Override
    public void onResponse(Object response) {
        FleetrootResponse results = (FleetrootResponse) response;
        // Dismissed here, then shown again below for the reload, which ExpenseTypesCallback
        // dismisses.
        fragment.dismissProgressDelayed();
        // A null response only ends the progress.
        if (results != null) {
            if (results.isValid()) {
                fragment.expenseTypeName = typeName;

                fragment.showProgressDialog(fragment.context);
                AppUtils.fetchExpenseTypes(fragment.context, new ExpenseTypesCallback(fragment));

                fragment.showToast(fragment.getString(R.string.new_expense_add));
            } else {
                fragment.showToast(fragment.getString(R.string.expense_not_added));
            }
        }
    }

    @Override
    public void onError(String error) {
        fragment.dismissProgressDelayed();
        fragment.showToast(error);
    }
}
