/*
 * Handles the confirm button of the add-expense-type dialog. If text was entered, it shows
 * progress, builds a MiscExpenseType from the client id in the stored user info and the typed
 * name, queues the add request, and closes the fragment's dialog; ExpenseTypeCreatedCallback
 * handles the reply. If the text is empty, it only shows a toast.
 */
package app.fleet.reminders.forms;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.MiscExpenseType;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewMiscExpenseFragment;

import app.callbacks3.FleetrootResultCallback;
import app.util.ApiClient;
import app.util.PreferenceStore;

public class AddExpenseTypeClickListener implements DialogInterface.OnClickListener {

    public final NewMiscExpenseFragment fragment;
    public final EditText input;

    public AddExpenseTypeClickListener(NewMiscExpenseFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (!TextUtils.isEmpty(input.getText())) {
            String typeName = input.getText().toString();
            fragment.showProgressDialog(this.fragment.context);
            Context context = fragment.context;
            // The typed name travels with the callback, so it can become the fragment's selected
            // type once the server accepts it.
            ExpenseTypeCreatedCallback callback = new ExpenseTypeCreatedCallback(fragment, typeName);
            MiscExpenseType type = new MiscExpenseType();
            type.setClientID(PreferenceStore.getUserInfo(context).getClientID());
            type.setName(typeName);
            ApiClient.createService(context).addMiscType(type).enqueue(new FleetrootResultCallback(callback));
            // Closed right after queuing, without waiting for the reply; progress stays up until
            // the callback dismisses it.
            fragment.dialog.dismiss();
        } else {
            fragment.showToast(fragment.getString(R.string.please_add_the_expense_type));
        }
    }
}
