/*
 * Dialog button listener that closes the temperature activity's vehicle dialog. It ignores which
 * button was pressed and the dialog passed to it.
 */
package app.chart;

import android.content.DialogInterface;

import com.oblavia.fleetroot.reports.TemperatureVsTimeActivity;

public class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final TemperatureVsTimeActivity activity;

    public DismissDialogClickListener(TemperatureVsTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.vehicleDialog.dismiss();
    }
}
