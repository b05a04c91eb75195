/*
 * Reports the outcome of a broadcast send with a toast, then calls the dialog's listener with a
 * null view so the host can dismiss the dialog whether the send succeeded, was rejected or failed.
 */
package app.trip.view;

import android.widget.Toast;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;

import app.util.ResponseCallback;

/**
 * The type Broadcast send listener.
 */
public class BroadcastSendListener implements ResponseCallback<FleetrootResponse> {

    /**
     * Instantiates a new Broadcast send listener.
     *
     * @param broadcastDialogFragment the broadcast dialog fragment
     */
    public BroadcastSendListener(BroadcastDialogFragment broadcastDialogFragment) {
        this.dialog = broadcastDialogFragment;
    }
    public final BroadcastDialogFragment dialog;

    @Override
    public void onResponse(FleetrootResponse res) {
        // A null reply counts as a failure, the same as a reply whose isValid() is false.
        if (res != null && res.isValid()) {
            Toast.makeText(dialog.activity, dialog.activity.getString(R.string.broadcast_message_send_successfully), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(dialog.activity, dialog.activity.getString(R.string.unable_send_broadcast_message), Toast.LENGTH_SHORT).show();
        }
        // Runs after the toast for every reply, successful or not.
        if (dialog.listener != null) {
            dialog.listener.onItemClick(null, 0);
        }
    }

    @Override
    public void onError(String errorMessage) {
        Toast.makeText(dialog.activity, errorMessage, Toast.LENGTH_SHORT).show();
        if (dialog.listener != null) {
            dialog.listener.onItemClick(null, 0);
        }
    }
}
