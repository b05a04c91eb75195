/*
 * Handles the reply to a renewal-reminder request for RenewalDoneFragment by storing the returned
 * reminder on the fragment and binding it to the view; on error it shows a toast.
 */
package app.reminders.ui;

import com.oblavia.fleetroot.model.RenewalReminder;
import com.oblavia.fleetroot.service_and_maintenance.reminders.RenewalDoneFragment;

import app.util.ResponseCallback;

public class RenewalDoneCallback implements ResponseCallback {
    public final RenewalDoneFragment fragment;

    public RenewalDoneCallback(RenewalDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        RenewalReminder resp = (RenewalReminder) response;
        fragment.dismissProgressDelayed();
        // A null reply keeps the reminder the fragment already held. Both paths rebind
        // fragment.renewalReminder, so after an error the view still shows the previous reminder.
        if (resp != null) {
            fragment.renewalReminder = resp;
        }
        fragment.binding.setReminder(fragment.renewalReminder);
    }

    @Override
    public void onError(String errMsg) {
        fragment.dismissProgressDelayed();
        fragment.showToast(errMsg);
        fragment.binding.setReminder(fragment.renewalReminder);
    }
}
