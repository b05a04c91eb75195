/*
 * Handles the trip list response for TripViewMenuDetailsActivity. A non-empty list is handed to
 * showStudents, the list view is visible only when there were entries, and progress is dismissed
 * last. Errors dismiss progress and show the message.
 */
package app.callbacks;

import com.oblavia.fleetroot.activities.TripViewMenuDetailsActivity;

import app.util.ResponseCallback;

import java.util.List;

public class TripMenuListCallback implements ResponseCallback {
    public final TripViewMenuDetailsActivity activity;

    public TripMenuListCallback(TripViewMenuDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        List tripListModelList = (List) response;
        // True only for a non-null list with at least one entry. The same flag drives both the
        // fill and the visibility.
        boolean z = tripListModelList != null && tripListModelList.size() != 0;
        if (z) {
            TripViewMenuDetailsActivity.showStudents(activity, tripListModelList);
        }
        activity.setListVisible(z);
        activity.postDismissDelayed();
    }

    @Override
    public void onError(String errorMessage) {
        activity.postDismissDelayed();
        activity.showError(errorMessage);
    }
}
