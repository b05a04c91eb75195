package app.callbacks;

import com.oblavia.fleetroot.activities.TripViewMenuDetailsActivity;

import app.util.ResponseCallback;

import java.util.List;

/**
 * Fills the trip subgroups from the driver log response. A null or empty list shows the
 * empty state instead, and progress is dismissed either way.
 */
public class TripMenuSecondListCallback implements ResponseCallback {
    public final TripViewMenuDetailsActivity activity;

    public TripMenuSecondListCallback(TripViewMenuDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        List studentsByTripModelList = (List) response;
        boolean z = studentsByTripModelList != null && studentsByTripModelList.size() != 0;
        if (z) {
            TripViewMenuDetailsActivity.showGroupedStudents(activity, studentsByTripModelList);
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
