/*
 * Handles the trip list delivered to ReportActivity. It dismisses progress, keeps only the
 * selected vehicle's trips unless the all-zero id is selected, and shows the count, a
 * TripReportAdapter and a vertical layout. A null or empty response shows the no-data view
 * instead. Errors dismiss progress and pass the message to showError.
 */
package app.chart;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblavia.fleetroot.model.TripModel;
import com.oblavia.fleetroot.reports.ReportActivity;

import app.util.DateUtils;

import app.adapter.TripReportAdapter;
import app.util.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class TripReportCallback implements ResponseCallback {
    public final ReportActivity activity;

    public TripReportCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object data) {
        // The cast is unchecked, so a wrong element type only fails when a trip is read below.
        List<TripModel> tripModels = (List<TripModel>) data;
        // Progress is dismissed first on both the data and the error path.
        activity.postDismissDelayed();
        if (tripModels != null && tripModels.size() != 0) {
            List<TripModel> vTripModels = new ArrayList<>();
            // An empty GUID means no vehicle is selected, so all trips are kept
            if (!activity.selectedVehicle.getVehicleID().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                for (TripModel tripModel : tripModels) {
                    // Only the vehicle is null-checked, so each trip and its schedule must be
                    // non-null. A trip with no vehicle is dropped, and ids compare
                    // case-insensitively.
                    if (tripModel.getTrip().getTripSchedule().getVehicle() != null
                            && tripModel.getTrip().getTripSchedule().getVehicle().getVehicleID().equalsIgnoreCase(activity.selectedVehicle.getVehicleID()))
                        vTripModels.add(tripModel);
                }
            } else
                vTripModels = tripModels;
            // If filtering removes every trip, this still reports true with 0 and sets an empty
            // adapter; noDataView only appears for a null or empty response.
            activity.showResultCount(true, vTripModels.size());
            activity.recyclerView.setAdapter(new TripReportAdapter(activity, vTripModels));
            DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, activity.recyclerView);
        } else {
            activity.showResultCount(false, 0);
            activity.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String errorMessage) {
        activity.postDismissDelayed();
        activity.showError(errorMessage);
    }
}
