/*
 * Receives the vehicle list for ReportDetailFragment and keeps only what
 * FleetDisplayUtils.filterVehiclesByAccess returns. It appends that to the fragment's vehicles,
 * refreshes the spinner's adapter and attaches it again. For two report types it then selects the
 * first vehicle and loads the report at once. Errors dismiss progress and show a toast.
 */
package app.chart;

import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import java.util.List;

/**
 * Adds the vehicles the user has access to onto the fragment's vehicle list.
 */
public class ReportVehicleListCallback implements ResponseCallback<List<AllVehicles>> {
    public final ReportDetailFragment fragment;

    public ReportVehicleListCallback(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(List<AllVehicles> response) {
        // The filtered list is appended to vehicles without clearing it, so existing entries stay
        // in front.
        fragment.unusedVehicles = FleetDisplayUtils.filterVehiclesByAccess(fragment.getContext(), response);

        // A null filter result skips the whole update, so the spinner keeps its previous entries.
        if (fragment.unusedVehicles != null) {

            fragment.vehicles.addAll(fragment.unusedVehicles);
            fragment.vehicleAdapter.notifyDataSetChanged();
            // The adapter is attached again after the notify, so the spinner is bound to it even
            // if it was not before.
            fragment.spVehicle.setAdapter(fragment.vehicleAdapter);

            // Report types 9 and 11 load at once using whatever vehicle is at index 0.
            if ((fragment.reportType == 9 || fragment.reportType == 11) && !fragment.vehicles.isEmpty()) {
                fragment.selectedVehicle = fragment.vehicles.get(0);
                fragment.loadSelectedReport();
            }
        }
        // Progress is dismissed whether or not the filter returned a list.
        fragment.dismissProgressDelayed();

    }

    @Override
    public void onError(String message) {

        fragment.dismissProgressDelayed();
        fragment.showToast(message);
    }
}
