/*
 * Keeps TripViewFragment.schoolId in step with the school spinner and reloads the trip summary
 * after each change, falling back to the all-schools placeholder ID when nothing is selected.
 */
package app.trip.view;

import android.view.View;
import android.widget.AdapterView;

import com.oblavia.fleetroot.model.School;

import java.util.List;

public class SchoolSelectionListener implements AdapterView.OnItemSelectedListener {

    public SchoolSelectionListener(TripViewFragment fragment, List schools) {
        this.fragment = fragment;
        this.schools = schools;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The list is raw, so each entry is cast to School here.
        fragment.schoolId = ((School) schools.get(position)).getSchoolID();
        TripViewFragment.loadTripSummary(fragment);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        fragment.schoolId = "00000000-0000-0000-0000-000000000000";
        TripViewFragment.loadTripSummary(fragment);
    }

    public final TripViewFragment fragment;
    public final List schools;
}
