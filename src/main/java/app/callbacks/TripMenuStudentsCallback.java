package app.callbacks;

import android.util.Log;

import com.oblavia.fleetroot.activities.TripViewMenuDetailsActivity;
import com.oblavia.fleetroot.model.StudentsByTripModel;
import com.oblavia.fleetroot.model.Trip;

import com.google.gson.Gson;
import app.util.ResponseCallback;
import app.adapter.TripStudentsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the students of one trip in the expandable list, then re-applies the selected tab.
 */
public class TripMenuStudentsCallback implements ResponseCallback {
    public final TripViewMenuDetailsActivity activity;

    public final Trip trip;

    public TripMenuStudentsCallback(TripViewMenuDetailsActivity activity, Trip trip) {
        this.activity = activity;
        this.trip = trip;
    }

    @Override
    public void onResponse(Object response) {

        // Stored before the check, so a null or empty response still replaces the previous
        // students.
        activity.allStudents = (List) response;
        if (activity.allStudents == null || activity.allStudents.size() <= 0) {
            activity.setListVisible(false);
        } else {
            ArrayList<StudentsByTripModel> studentEventList = new ArrayList<>();
            Trip trip2 = trip;
            TripViewMenuDetailsActivity tripViewMenuDetailsActivity = activity;

            Log.w("Students", new Gson().toJson(studentEventList));
            TripViewMenuDetailsActivity tripViewMenuDetailsActivity2 = tripViewMenuDetailsActivity;
            // The adapter gets the intent's "TripOn" extra, the trip given to this callback and
            // the activity's tripDate.
            TripStudentsAdapter studentsAdapter2 = new TripStudentsAdapter(tripViewMenuDetailsActivity2.getApplicationContext(), studentEventList, tripViewMenuDetailsActivity.getIntent().getStringExtra("TripOn"), trip2, tripViewMenuDetailsActivity.tripStatus);
            tripViewMenuDetailsActivity.adapter = studentsAdapter2;
            tripViewMenuDetailsActivity.expandableListView.setAdapter(tripViewMenuDetailsActivity.adapter);
            // Every response installs a new handler, so its last-expanded position starts again at
            // -1.
            tripViewMenuDetailsActivity.expandableListView.setOnGroupExpandListener(new TripMenuGroupExpandHandler(tripViewMenuDetailsActivity));
            TripViewMenuDetailsActivity tabActivity = activity;

            // Re-applies the selected tab, or shows every student when none matches
            int i2 = tabActivity.boardingStatus;
            if (i2 == 0) {
                tabActivity.onClick(tabActivity.allStudentLayout);
            } else if (i2 == 1) {
                tabActivity.onClick(tabActivity.onBoardLayout);
            } else if (i2 != 2) {
                tabActivity.applyBoardingFilter(tabActivity.allStudents);
            } else {
                tabActivity.onClick(tabActivity.offBoardLayout);
            }
            // The list is marked non-empty after the tab handlers run, whichever branch was taken.
            activity.setListVisible(true);
        }
        activity.postDismissDelayed();

    }

    @Override
    public void onError(String errorMessage) {
        activity.postDismissDelayed();
        activity.showError(errorMessage);
    }
}
