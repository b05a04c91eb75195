/*
 * Handles the trip summary reply: it always closes the progress dialog, and on error it shows the
 * message as a toast.
 */
package app.trip.view;

import com.oblavia.fleetroot.model.TripViewModel;

import app.util.ResponseCallback;

/**
 * Stores the loaded trip summary and shows its counts.
 */
public class TripViewLoadListener implements ResponseCallback<TripViewModel> {

    public TripViewLoadListener(TripViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(TripViewModel model) {
        fragment.dismissProgressDelayed();
        // Stored even when null, which makes TripTypeSelectionListener skip recounting; the counts
        // on screen then keep their previous values.
        fragment.tripSummary = model;
        if (model != null) {
            TripViewFragment.updateCounts(fragment, model);
        }
    }

    @Override
    public void onError(String errorMessage) {
        fragment.dismissProgressDelayed();
        fragment.showToast(errorMessage);
    }

    public final TripViewFragment fragment;
}
