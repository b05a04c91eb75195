/*
 * Fills the driver picker of NewRefuelLogFragment from a fetched driver list and sends item clicks
 * back to the fragment; an error becomes a toast.
 */
package app.fleet.reminders.forms;

import android.widget.ArrayAdapter;

import com.karumi.dexter.R;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewRefuelLogFragment;

import app.util.ResponseCallback;

import java.util.List;

public class DriverListCallback implements ResponseCallback {

    public final NewRefuelLogFragment fragment;

    public DriverListCallback(NewRefuelLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        List results = (List) response;
        // Dismissed before the null check, so progress ends on every reply.
        fragment.dismissProgressDelayed();
        if (results == null) {
            // A null list leaves the previous drivers and adapter in place.
            return;
        }
        fragment.drivers = results;
        // Each reply builds a new adapter over the fetched list instead of updating the old one.
        fragment.driverAdapter = new ArrayAdapter<>(fragment.context, android.R.layout.simple_list_item_1, fragment.drivers);
        fragment.driverAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        fragment.etDriver.setAdapter(fragment.driverAdapter);
        fragment.driverAdapter.notifyDataSetChanged();
        fragment.etDriver.setOnItemClickListener(fragment);
    }

    @Override
    public void onError(String error) {
        fragment.dismissProgressDelayed();
        fragment.showToast(error);
    }
}
