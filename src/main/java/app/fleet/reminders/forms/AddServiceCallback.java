/*
 * Handles the reply from adding a service reminder on NewServiceFragment. It first closes the
 * progress dialog. A valid reply shows the success text in a confirm dialog with flag 1. An
 * invalid reply shows the server's first message if there is a message list, and otherwise a
 * generic failure text, both with flag 0. A null reply shows a toast, and a transport error shows
 * its text.
 */
package app.fleet.reminders.forms;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewServiceFragment;

import app.util.ResponseCallback;

import java.util.List;

public class AddServiceCallback implements ResponseCallback {
    public final NewServiceFragment fragment;

    public AddServiceCallback(NewServiceFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Object object) {
        FleetrootResponse response = (FleetrootResponse) object;
        fragment.dismissProgressDelayed();
        if (response != null) {
            boolean isSuccess = false;
            String s;
            if (response.IsValid) {
                isSuccess = true;
                s = fragment.getString(R.string.service_reminder_added_successfully);
            }
            else {
                // When the server sends a message list, its first entry replaces the generic
                // failure text, and the method returns early.
                List<String> list = response.getMessage();
                if (list != null) {
                    NewServiceFragment.showConfirmDialog(fragment,response.getMessage().get(0), 0);
                    return;
                }
                s = fragment.getString(R.string.failed_to_add_service);
            }
            // isSuccess picks the dialog mode: 1 after a valid reply, 0 for the generic failure.
            NewServiceFragment.showConfirmDialog(fragment,s, isSuccess ? 1 : 0);
        } else fragment.showToast(fragment.context.getResources().getString(R.string.NullData));
    }

    @Override
    public void onError(String s) {
        fragment.dismissProgressDelayed();
        fragment.showToast(s);
    }
}
