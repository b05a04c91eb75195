/*
 * Receives the school list requested in TripViewFragment.onCreateView and closes the progress
 * dialog. For a non-empty list it fills the school spinner and attaches SchoolSelectionListener,
 * whose selection starts the trip summary load.
 */
package app.trip.view;

import android.widget.ArrayAdapter;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.School;

import app.util.ResponseCallback;

import java.util.List;

/**
 * Fills the school spinner from the school list response, with an "all" entry first.
 */
public class SchoolListListener implements ResponseCallback<List<School>> {

    public SchoolListListener(TripViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(List<School> schools) {
        fragment.dismissProgressDelayed();
        if (schools != null && schools.size() != 0) {
            // The list is changed in place and the same instance goes to both the adapter and the
            // selection listener, so spinner positions index it directly. The prepended entry uses
            // the same placeholder ID that schoolId starts with.
            schools.add(0, new School("00000000-0000-0000-0000-000000000000", fragment.getString(R.string.all)));
            fragment.schoolId = schools.get(0).getSchoolID();
            fragment.schoolSpinner.setAdapter(new ArrayAdapter<>(fragment.context, android.R.layout.simple_list_item_1, schools));
            fragment.schoolSpinner.setOnItemSelectedListener(new SchoolSelectionListener(fragment, schools));
        }
    }

    @Override
    public void onError(String errorMessage) {
        fragment.dismissProgressDelayed();
        fragment.showToast(errorMessage);
    }

    public final TripViewFragment fragment;
}
