/*
 * Shows a 24-hour time picker preset to the current time. When a time is chosen it writes it into
 * the fragment's argument bundle under "DisplayTime" (12-hour text from FleetDisplayUtils) and
 * "Time", passes that bundle to the listener's restoreState, then dismisses itself. newInstance
 * reuses one static instance, and onDestroy clears it.
 */
package app.delivery.dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import app.callbacks2.StateRestoreCallback;
import app.util.FleetDisplayUtils;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment {
    public static TimePickerFragment instance;
    public StateRestoreCallback listener;
    public Bundle arguments;

    /**
     * Reuses the static instance when one exists, but each call gives it a new empty argument
     * bundle, so values picked earlier are not carried into the next pick.
     */
    public static TimePickerFragment newInstance() {
        final Bundle args = new Bundle();
        if (instance == null) {
            instance = new TimePickerFragment();
        }
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points at this fragment, so a different
        // instance stored there is left alone.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        arguments = getArguments();
        // With no arguments set, a fresh bundle is used so onTimeSet always has somewhere to
        // write.
        if (arguments == null) {
            arguments = new Bundle();
        }
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                arguments.putString("DisplayTime", FleetDisplayUtils.formatTime12Hour(hour, minute));
                // Zero-padded "HH:mm"
                arguments.putString("Time", (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute));
                // For 9:05 the bundle holds Time "09:05". The listener is optional; the dialog
                // closes whether or not one is set, and it receives every key in the bundle, not
                // just the two written here.
                if (listener != null) {
                    listener.restoreState(arguments);
                }
                dismiss();
            }
        }, hour, minute, true);
        timePickerDialog.show();
        return timePickerDialog;
    }

}
