/*
 * Reacts to a school picked in the incident list's spinner: the position indexes the same list the
 * spinner's adapter was built from, the school is stored on the fragment, and its view model
 * reloads incidents with GetAllHistory.
 */
package app.incident.report;

import android.view.View;
import android.widget.AdapterView;

import com.oblavia.fleetroot.model.School;

import java.util.List;

public class SchoolSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final IncidentHomeFragment parent;
    public final List schools;

    public SchoolSpinnerListener(IncidentHomeFragment parent, List schoolList) {
        this.parent = parent;
        this.schools = schoolList;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
        parent.selectedSchool = (School) schools.get(position);
        parent.viewModel.loadIncidents(parent.selectedSchool, "GetAllHistory");
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
