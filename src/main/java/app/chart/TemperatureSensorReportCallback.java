/*
 * Receives temperature readings for the selected vehicle and copies them into the activity's list,
 * sorted by time. It then rebuilds the view pager with one page per entry in the activity's static
 * vehicleNames and links the tabs to it. Errors dismiss the progress and show the message.
 */
package app.chart;

import com.oblavia.fleetroot.model.TemperatureSensorReport;
import com.oblavia.fleetroot.reports.TemperatureVsTimeActivity;

import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class TemperatureSensorReportCallback implements ResponseCallback {
    public final TemperatureVsTimeActivity activity;

    @Override
    public void onResponse(Object response) {
        List temperatureReports = (List) response;
        activity.postDismissDelayed();
        // An empty list still rebuilds the pager, now with no readings. Only a null reply leaves
        // the old pages in place.
        if (temperatureReports != null) {
            // The activity's list is refilled in place rather than replaced, and the new adapter
            // below receives that same list object.
            activity.temperatureReports.clear();
            activity.temperatureReports.addAll(temperatureReports);
            Collections.sort(activity.temperatureReports, TemperatureSensorReport.timeSort);
            activity.pagerAdapter = null;
            activity.pagerAdapter = new TemperatureVsTimePagerAdapter(activity.getSupportFragmentManager(),
                    activity.temperatureReports, TemperatureVsTimeActivity.vehicleNames.size());
            activity.viewPager.setAdapter(activity.pagerAdapter);
            // The tabs are linked after the adapter is set, so they take their titles from the
            // adapter's getPageTitle.
            activity.tabs.setupWithViewPager(activity.viewPager);
        }
    }

    public TemperatureSensorReportCallback(TemperatureVsTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.postDismissDelayed();
        activity.showError(message);
    }
}
