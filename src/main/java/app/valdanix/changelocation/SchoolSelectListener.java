/*
 * Connects the pending-requests screen's school spinner to loading. A selection stores the School
 * on ChangeLocationFragment and requests the "GetAll" list, which the fragment then filters by
 * that school's id.
 */
package app.valdanix.changelocation;

import android.view.View;
import android.widget.AdapterView;

import com.oblavia.fleetroot.model.School;

import java.util.List;

public class SchoolSelectListener implements AdapterView.OnItemSelectedListener {

    public final ChangeLocationFragment parent;
    public final List schools;

    public SchoolSelectListener(ChangeLocationFragment parent, List
            schools) {

        this.parent = parent;
        this.schools = schools;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The field named parent is hidden by the AdapterView parameter of the same name, so
        // "this." is needed to reach the fragment.
        this.parent.selectedSchool = (School) schools.get(position);
        this.parent.viewModel.loadChangeLocations(this.parent.selectedSchool, "GetAll");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
