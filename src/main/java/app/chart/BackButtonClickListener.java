/*
 * Forwards a tap on its view to the temperature activity's onBackPressed, so the button acts like
 * the back key.
 */
package app.chart;

import android.view.View;

import com.oblavia.fleetroot.reports.TemperatureVsTimeActivity;

public class BackButtonClickListener implements View.OnClickListener {
    public final TemperatureVsTimeActivity activity;

    public BackButtonClickListener(TemperatureVsTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
