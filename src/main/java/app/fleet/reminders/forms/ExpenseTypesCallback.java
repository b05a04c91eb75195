/*
 * Loads the miscellaneous expense types into NewMiscExpenseFragment's type picker, replacing its
 * list and adapter, and registers the fragment for item clicks.
 */
package app.fleet.reminders.forms;

import android.widget.ArrayAdapter;

import com.karumi.dexter.R;
import com.oblavia.fleetroot.model.MiscExpenseType;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewMiscExpenseFragment;

import app.util.ResponseCallback;

import java.util.List;

public class ExpenseTypesCallback implements ResponseCallback {

    public final NewMiscExpenseFragment fragment;

    public ExpenseTypesCallback(NewMiscExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        List<MiscExpenseType> results = (List<MiscExpenseType>) response;
        fragment.dismissProgressDelayed();
        // A null or empty reply keeps the types already shown, so a failed reload does not blank
        // the picker.
        if (results != null && results.size() > 0) {
            fragment.expenseTypes = results;
            // The adapter wraps the reply's own list, which is also stored as expenseTypes, so
            // both refer to the same entries.
            fragment.expenseTypeAdapter = new ArrayAdapter<MiscExpenseType>(fragment.context, android.R.layout.simple_list_item_1, results);
            fragment.expenseTypeAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            fragment.etExpenseType.setAdapter(fragment.expenseTypeAdapter);
            fragment.etExpenseType.setOnItemClickListener(fragment);
        }
    }

    @Override
    public void onError(String error) {
        fragment.dismissProgressDelayed();
        fragment.showToast(error);
    }
}
