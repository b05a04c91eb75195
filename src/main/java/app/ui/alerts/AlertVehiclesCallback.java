/*
 * Fills the vehicle picker of AlertDetailsActivity from a vehicle list response. A non-empty
 * result replaces activity.vehicles with a synthetic all-vehicles entry followed by the vehicles
 * that pass the access filter. It then refreshes the adapter, reselects the activity's current
 * vehicle and loads alerts. A null or empty result shows a dialog instead. postDismissDelayed runs
 * on both paths and on error.
 */
package app.ui.alerts;

import androidx.appcompat.app.AlertDialog;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.alerts.AlertDetailsActivity;
import com.oblavia.fleetroot.model.AllVehicles;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import java.util.List;

public class AlertVehiclesCallback implements ResponseCallback{
    public final AlertDetailsActivity activity;

    public AlertVehiclesCallback(AlertDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        List response = (List) o;
        if (response!=null&&response.size()>0)
       {
        activity.vehicles.clear();
        AllVehicles allVehicles=new AllVehicles();
        // The synthetic first entry uses the same ID that the selection loop below skips, so the
        // loop never selects it.
        allVehicles.setLicenseNo("00000000-0000-0000-0000-000000000000");
        allVehicles.setVehicleNo(activity.getString(R.string.allvehicle));
        allVehicles.setVehicleID("00000000-0000-0000-0000-000000000000");
        activity.vehicles.add(allVehicles);

            activity.vehicles.addAll(FleetDisplayUtils.filterVehiclesByAccess(activity.getApplicationContext(),response));
        activity.vehicleAdapter.notifyDataSetChanged();
        if (activity.vehicles != null && activity.vehicles.size() > 0) {
            // The loop selects the first entry whose ID matches activity.vehicleId, ignoring case;
            // the entry at index 0 shifts the others, so the third filtered vehicle sits at index
            // 3. loadAlerts runs whether or not a match was found.
            for (int i = 0; i < activity.vehicles.size(); i++)
              if (activity.vehicleId != null && !activity.vehicleId.equalsIgnoreCase("00000000-0000-0000-0000-000000000000") && activity.vehicleId.equalsIgnoreCase(activity.vehicles.get(i).getVehicleID()))
              {
                  activity.vehicleSpinner.setSelection(i,true);
                  break;
              }
            activity.loadAlerts();
        }
      }
        else
        {
            // With no vehicles, the dialog's OK button hands control to the activity's
            // onDialogBackPressed.
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.vehicles_not_found))
                    .setPositiveButton(activity.getString(R.string.ok), (dialog, which) -> activity.onDialogBackPressed(dialog, which)).show();
        }
        activity.postDismissDelayed();
    }

    @Override
    public void onError(String error) {
        activity.postDismissDelayed();
        activity.showError(error);
    }
}
