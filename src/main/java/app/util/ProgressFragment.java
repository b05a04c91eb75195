/*
 * Base fragment that shows one non-cancelable progress dialog, dismisses it 1.5 seconds after
 * being asked, shows toasts and builds Calendar values from the current time. The dialog is
 * static, so all instances share it, and showMessage maps integer codes onto these actions.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;

import java.util.Calendar;

public class ProgressFragment extends Fragment {
    public static ProgressDialog progressDialog;

    /**
     * Bound to the looper of the thread that builds the fragment, where the dismiss task then
     * runs.
     */
    public Handler handler = new Handler();
    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The reference is cleared even when the dialog is not showing, so the next show
                // builds a fresh dialog.
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void showProgressDialog(Context mContext) {
        try {
            if (progressDialog != null) {
                // A visible dialog, even one from another instance, is kept rather than stacked.
                if (progressDialog.isShowing()) return;
                else {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
            progressDialog = new ProgressDialog(mContext);
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.progressbar_layout);
        } catch (Exception e) {
        }
    }

    public void showMessage(int id) {
        try {
            // Code 1 shows the dialog and 0 schedules its dismissal; any other value is treated as
            // a string resource id for a toast.
            if (id == 1)
                showProgressDialog(requireActivity());
            else if (id == 0)
                dismissProgressDelayed();
            else
                showToast(getString(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        // Dismissal is only scheduled, so the dialog can stay visible up to 1.5 s after the
        // fragment stops.
        dismissProgressDelayed();
        super.onStop();
    }

    public Calendar addToCalendar(int calendarField, int value) {
        Calendar calendar = Calendar.getInstance();
        // Example: addToCalendar(Calendar.DAY_OF_MONTH, -1) gives this moment yesterday, rolling
        // the month back when needed.
        calendar.add(calendarField, value);
        return calendar;
    }

    public void dismissProgressDelayed() {
        try {
            // Each call posts another task; later runs find the field null and do nothing.
            handler.postDelayed(dismissTask, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Calendar setInCalendar(int calendarField, int value) {
        Calendar calendar = Calendar.getInstance();
        // Other fields keep the current time: for example, setInCalendar(Calendar.HOUR_OF_DAY, 0)
        // keeps the current minutes.
        calendar.set(calendarField, value);
        return calendar;
    }

    public void showToast(String message) {
        try {
            if (getActivity() != null) {
                Toast toast;

                if (message != null && message.contains("api.service.example"))
                    toast = Toast.makeText(getActivity(), getString(R.string.check_internet_connection), Toast.LENGTH_SHORT);
                else
                    toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);

                toast.show();
            }
        } catch (Exception e) {
        }
    }
}
