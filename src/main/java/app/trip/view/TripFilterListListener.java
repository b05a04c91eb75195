package app.trip.view;

import android.widget.Toast;

import com.oblavia.fleetroot.model.TripFilter;

import app.util.ResponseCallback;

import java.util.List;

/**
 * Fills the broadcast dialog's trip lists from the trip filter response.
 */
public class TripFilterListListener implements ResponseCallback<List<TripFilter>> {


    /**
     * Instantiates a new Trip filter list listener.
     *
     * @param dialog the dialog
     */
    public TripFilterListListener(BroadcastDialogFragment dialog) {
        this.dialog = dialog;
    }

    public final BroadcastDialogFragment dialog;

    @Override
    public void onResponse(List<TripFilter> tripFilter) {
        // A null response leaves both lists untouched. Otherwise both are replaced with the full
        // response, so any trip-type filter picked before the response arrived no longer applies.
        if (tripFilter != null) {
            dialog.allTrips.clear();
            dialog.allTrips.addAll(tripFilter);

            dialog.filteredTrips.clear();
            dialog.filteredTrips.addAll(tripFilter);
            // Only filteredTrips backs the adapter. allTrips is the source that trip-type
            // filtering copies from.
            dialog.tripFilterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String errorMessage) {
        Toast.makeText(dialog.activity, errorMessage, Toast.LENGTH_SHORT).show();
    }
}
