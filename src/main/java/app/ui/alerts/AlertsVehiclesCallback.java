/*
 * Loads the access-filtered vehicle list into AlertsFragment and appends it to allVehicles. It
 * then refreshes the spinner adapter, selects the first vehicle whose ID occurs within
 * fragment.vehicleId, and requests alert counts for that vehicleId. Empty responses only dismiss
 * progress; errors show a toast first and then dismiss progress.
 */
package app.ui.alerts;

import com.oblavia.fleetroot.alerts.AlertsFragment;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import java.util.List;

public class AlertsVehiclesCallback implements ResponseCallback{
    public final AlertsFragment fragment;

    public AlertsVehiclesCallback(AlertsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        List response = (List) o;
        if (response!= null && response.size() > 0) {
            fragment.vehicles = FleetDisplayUtils.filterVehiclesByAccess(fragment.context, response);
            if (fragment.vehicles!=null)
            fragment.allVehicles.addAll(fragment.vehicles);
            fragment.vehicleAdapter.notifyDataSetChanged();
            try {
                for (int i = 0; i < fragment.allVehicles.size(); i++) {
                    // The match uses contains, so a vehicle is selected when its ID appears
                    // anywhere inside vehicleId, not only when the two are equal.
                    if (fragment.vehicleId != null && fragment.vehicleId.contains(fragment.allVehicles.get(i).getVehicleID())) {
                        fragment.vehicleSpinner.setSelection(i, true);
                        break;
                    }
                }
                // Exceptions from the selection loop or from the count request are caught and
                // dropped.
                fragment.loadAlertCounts(fragment.vehicleId);
            } catch (Exception E) {
            }
        } else {
            fragment.dismissProgressDelayed();
        }
    }

    @Override
    public void onError(String error) {
        fragment.showToast(error);
        fragment.dismissProgressDelayed();
    }
}
