/*
 * Maps each loading value from the view model: 1 shows the progress dialog, 0 dismisses it, and
 * any other value is used as a string resource id for a toast.
 */
package app.delivery.dialog;

import androidx.lifecycle.Observer;

public class DriverStatusObserver implements Observer {
    public final AssignDriverDialog dialog;

    public DriverStatusObserver(AssignDriverDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
            Integer status = (Integer) o;
            if (status == 1) {
                dialog.showProgressDialog(dialog.getContext());
            } else if (status == 0) {
                dialog.dismissProgressDialog();
            } else {
                dialog.showToast(dialog.getString(status));
            }
    }
}
