package app.delivery.dialog;

import android.widget.Toast;

import com.oblavia.fleetroot.model.FleetrootResponse;

import androidx.lifecycle.Observer;

/**
 * Handles the assignment response. A valid one shows a success toast and notifies the listener
 * with -1; a null or invalid one shows a failure toast. dismiss() runs in both cases.
 */
public class AssignResultObserver implements Observer {
    public final AssignDriverDialog dialog;

    public AssignResultObserver(AssignDriverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        FleetrootResponse response = (FleetrootResponse) o;
        if (response != null && response.isValid()) {
            Toast.makeText(dialog.getContext(), "Driver assigned successfully.", Toast.LENGTH_SHORT).show();
            if (dialog.listener != null) {
                dialog.listener.onItemClick(null, -1);
            }
        }else {
            Toast.makeText(dialog.getContext(), "Unable to assign selected driver!", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
