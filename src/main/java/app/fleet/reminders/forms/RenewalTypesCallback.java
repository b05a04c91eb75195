/*
 * Refreshes NewRenewalFragment's renewal type picker from a fetched list, keeping the fragment's
 * own renewalTypes list and building a new adapter over it.
 */
package app.fleet.reminders.forms;

import android.widget.ArrayAdapter;

import com.karumi.dexter.R;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewRenewalFragment;

import app.util.ResponseCallback;

import java.util.List;

public class RenewalTypesCallback implements ResponseCallback {

    public final NewRenewalFragment fragment;

    public RenewalTypesCallback(NewRenewalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        List results = (List) response;
        fragment.dismissProgressDelayed();
        // Cleared before adding, so a null reply leaves the picker empty instead of showing the
        // old types.
        fragment.renewalTypes.clear();
        if (results != null)
            fragment.renewalTypes.addAll(results);
        // The adapter wraps renewalTypes itself, so later changes to that list show after
        // notifyDataSetChanged.
        fragment.renewalTypeAdapter = new ArrayAdapter<>(fragment.context, android.R.layout.simple_list_item_1, fragment.renewalTypes);
        fragment.renewalTypeAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        fragment.etRenewalType.setAdapter(fragment.renewalTypeAdapter);
        fragment.renewalTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        fragment.dismissProgressDelayed();
        fragment.showToast(error);
    }
}
