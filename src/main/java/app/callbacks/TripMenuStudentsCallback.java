/*
 * Handles the student list for one trip in TripViewMenuDetailsActivity. The response is stored as
 * activity.allStudents, and a null or empty list hides the list view. Otherwise it builds a
 * TripStudentsAdapter from the trip, the TripOn intent extra and the activity's trip status. It
 * installs that adapter on the expandable list with an expand handler that keeps one group open,
 * then applies the current boarding filter again. Progress is dismissed in both cases.
 */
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

public class TripMenuStudentsCallback implements ResponseCallback {
    public final TripViewMenuDetailsActivity activity;

    /**
     * The trip these students belong to, passed to the adapter.
     */
    public final Trip trip;

    public TripMenuStudentsCallback(TripViewMenuDetailsActivity activity, Trip trip) {
        this.activity = activity;
        this.trip = trip;
    }

    @Override
    public void onResponse(Object response) {

        activity.allStudents = (List) response;
        if (activity.allStudents == null || activity.allStudents.size() <= 0) {
            activity.setListVisible(false);
        } else {
            ArrayList<StudentsByTripModel> studentEventList = new ArrayList<>();

            Log.w("Students", new Gson().toJson(studentEventList));
            TripStudentsAdapter studentsAdapter = new TripStudentsAdapter(activity.getApplicationContext(), studentEventList, activity.getIntent().getStringExtra("TripOn"), trip, activity.tripStatus);
            activity.adapter = studentsAdapter;
            activity.expandableListView.setAdapter(activity.adapter);
            activity.expandableListView.setOnGroupExpandListener(new TripMenuGroupExpandHandler(activity));

            // Re-applies the selected tab, or shows every student when none matches
            int boardingStatus = activity.boardingStatus;
            // Status 0 selects the all-students tab, 1 the on-board tab and 2 the off-board tab,
            // each replayed through the activity's click handler. Any other value filters
            // allStudents directly.
            if (boardingStatus == 0) {
                activity.onClick(activity.allStudentLayout);
            } else if (boardingStatus == 1) {
                activity.onClick(activity.onBoardLayout);
            } else if (boardingStatus != 2) {
                activity.applyBoardingFilter(activity.allStudents);
            } else {
                activity.onClick(activity.offBoardLayout);
            }
            activity.setListVisible(true);
        }
        // Runs on both branches, after list visibility has been settled.
        activity.postDismissDelayed();

    }

    @Override
    public void onError(String errorMessage) {
        activity.postDismissDelayed();
        activity.showError(errorMessage);
    }
}
