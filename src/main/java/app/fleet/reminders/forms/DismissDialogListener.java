/*
 * Dialog button listener that closes the dialog stored on NewMiscExpenseFragment rather than the
 * DialogInterface it is given.
 */
package app.fleet.reminders.forms;

import android.content.DialogInterface;

import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewMiscExpenseFragment;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final NewMiscExpenseFragment fragment;

    public DismissDialogListener(NewMiscExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dialog.dismiss();
    }
}
