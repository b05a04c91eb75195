/*
 * Stores the reminder reply on ReminderListFragment, binds it to the layout, and calls refreshList
 * so the active filter is applied. On error it only closes the progress dialog and shows the
 * message, so earlier data stays on screen.
 */
package app.bridavio.dashboard.reminders;

import com.oblavia.fleetroot.model.Reminder;

import app.util.ResponseCallback;

public class ReminderCallback implements ResponseCallback {
    public final ReminderListFragment dashboard;

    public ReminderCallback(ReminderListFragment fragment){
        dashboard = fragment;
    }
    @Override
    public void onResponse(Object object) {
        // A null reply is still stored and bound; refreshList then leaves the list unchanged.
        final Reminder reminder = (Reminder) object;
        dashboard.dismissProgressDelayed();

        dashboard.reminder = reminder;
        dashboard.binding.setReminder(reminder);
        dashboard.refreshList();
    }

    @Override
    public void onError(String s) {
        dashboard.dismissProgressDelayed();
        dashboard.showToast(s);
    }
}
