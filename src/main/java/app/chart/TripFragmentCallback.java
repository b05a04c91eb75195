/*
 * Shows trip reports in the report detail fragment. Progress is dismissed first, and an empty or
 * null list shows a zero count plus the no-data view. Otherwise the trips are narrowed to the
 * selected vehicle, then counted and bound to a new adapter. Errors appear as a toast.
 */
package app.chart;

import android.view.View;

import com.oblavia.fleetroot.model.TripModel;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.adapter.TripReportAdapter;
import app.util.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class TripFragmentCallback implements ResponseCallback {
    public final ReportDetailFragment fragment;

    public TripFragmentCallback(ReportDetailFragment reportDetailFragment) {
        this.fragment = reportDetailFragment;
    }

    @Override // app.util.ResponseCallback
    public void onResponse(Object response) {
        List<TripModel> list = (List) response;
        this.fragment.dismissProgressDelayed();
        // This check is made on the unfiltered list, so the no-data view appears only when the
        // response itself is empty.
        if (list == null || list.size() == 0) {
            this.fragment.showResultCount(false, 0);
            this.fragment.tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        ArrayList tripModels = new ArrayList();
        // An all-zero vehicle ID keeps the trips of every vehicle
        if (!this.fragment.selectedVehicle.getVehicleID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
            // Only trips whose schedule has a vehicle with an ID equal to the selected one,
            // ignoring case, are kept. Trips with no vehicle are dropped. For example, five trips
            // of which two belong to the selected vehicle leave a list of two.
            for (TripModel tripModel : list) {
                if (tripModel.getTrip().getTripSchedule().getVehicle() != null && tripModel.getTrip().getTripSchedule().getVehicle().getVehicleID().equalsIgnoreCase(this.fragment.selectedVehicle.getVehicleID())) {
                    tripModels.add(tripModel);
                }
            }
            // The filtered list replaces the response, so the count and the adapter both use the
            // narrowed trips.
            list = tripModels;
        }
        // The count reflects the filtered size, which can be smaller than the response size.
        this.fragment.showResultCount(true, list.size());
        this.fragment.rvReports.setAdapter(new TripReportAdapter(this.fragment.getContext(), list));
    }

    @Override // app.util.ResponseCallback
    public void onError(String errorMessage) {
        this.fragment.dismissProgressDelayed();
        this.fragment.showToast(errorMessage);
    }
}
