/*
 * Handles the trip-details response for TripViewDetailsActivity. It always stores the TripModel on
 * the activity. When the model holds trips, it sorts them by their natural order, clears the
 * adapter's query, points the adapter at the sorted list and refreshes it. It then shows either
 * the trips or the empty state and dismisses progress. Errors are logged under the TripView tag,
 * dismiss progress and are shown to the user.
 */
package app.callbacks;

import android.util.Log;

import com.oblavia.fleetroot.activities.TripViewDetailsActivity;
import com.oblavia.fleetroot.model.Trip;
import com.oblavia.fleetroot.model.TripModel;

import app.adapter.TripAdapter;
import app.util.ResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TripDetailsCallback implements ResponseCallback {
    public final TripViewDetailsActivity activity;

    public TripDetailsCallback(TripViewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        TripModel tripModel = (TripModel) response;
        activity.tripModel = tripModel;
        boolean z = false;
        // z records whether there were trips to show. A null model, a null trip list or an empty
        // list all leave it false.
        if (!(tripModel == null || tripModel.getTrips() == null || activity.tripModel.getTrips().size() == 0)) {
            // Sorts in place, so the model on the activity and the adapter end up sharing the same
            // ordered list.
            Collections.sort(activity.tripModel.getTrips());
            TripViewDetailsActivity tripViewDetailsActivity = activity;
            List<Trip> trips = tripViewDetailsActivity.tripModel.getTrips();
            TripAdapter tripAdapter = tripViewDetailsActivity.adapter;
            tripAdapter.query = "";
            List<Trip> filteredWorkouts = new ArrayList<>();
            tripAdapter.trips = filteredWorkouts;
            tripAdapter.trips = trips;
            tripAdapter.notifyDataSetChanged();
            z = true;
        }
        activity.showTripsOrEmpty(z);
        activity.postDismissDelayed();
    }

    @Override
    public void onError(String errorMessage) {
        activity.postDismissDelayed();
        Log.d("TripView", "TripViewDetails error = " + errorMessage);
        activity.showError(errorMessage);
    }
}
