/*
 * Refreshes NewServiceFragment's service type picker from a fetched list, then asks the fragment
 * to load its service reminder.
 */
package app.fleet.reminders.forms;

import android.widget.ArrayAdapter;

import com.karumi.dexter.R;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewServiceFragment;

import app.util.ResponseCallback;

import java.util.List;

public class ServiceTypesCallback implements ResponseCallback {

    public final NewServiceFragment fragment;

    public ServiceTypesCallback(NewServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        List results = (List) response;
        fragment.dismissProgressDelayed();

        // Cleared first, so a null reply leaves the picker empty.
        fragment.serviceTypes.clear();
        if (results != null)
            fragment.serviceTypes.addAll(results);
        fragment.serviceTypeAdapter = new ArrayAdapter<>(fragment.context, android.R.layout.simple_list_item_1, fragment.serviceTypes);
        fragment.serviceTypeAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        fragment.aCServiceType.setAdapter(fragment.serviceTypeAdapter);
        fragment.serviceTypeAdapter.notifyDataSetChanged();
        // Runs only after the types are in place, including when the reply was null; an error
        // reply skips it.
        fragment.fetchServiceReminder();
    }

    @Override
    public void onError(String error) {
        fragment.dismissProgressDelayed();
        fragment.showToast(error);
    }
}
