/*
 * Receives the vehicle list for the event-versus-time report and keeps only the vehicles the
 * access filter lets through. It then selects the first one, shows its number and loads its
 * report. A null or empty reply leaves the earlier list and selection as they were.
 */
package app.chart;

import com.oblavia.fleetroot.reports.EventVsTimeReportActivity;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import java.util.List;

public class EventVsTimeVehicleCallback implements ResponseCallback {
    public final EventVsTimeReportActivity activity;

    @Override
    public void onResponse(Object response) {
        List vehicles = (List) response;
        activity.postDismissDelayed();
        if (vehicles != null && vehicles.size() > 0) {
            // Clearing first means a repeated reply replaces the vehicles rather than adding
            // duplicates.
            activity.vehicles.clear();
            activity.vehicles.addAll(FleetDisplayUtils.filterVehiclesByAccess(activity.getApplicationContext(), vehicles));
            // The filter can drop every vehicle; the list then stays empty and no report loads.
            if (activity.vehicles != null && activity.vehicles.size() > 0) {
                activity.vehicleId = activity.vehicles.get(0).getVehicleID();
                activity.tvVehicles.setText(activity.vehicles.get(0).getVehicleNo());
                activity.loadReport();
            }
        }
    }

    public EventVsTimeVehicleCallback(EventVsTimeReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.postDismissDelayed();
        activity.showError(message);
    }
}
