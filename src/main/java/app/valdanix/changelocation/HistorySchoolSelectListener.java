/*
 * Connects the history screen's school spinner to loading. A selection stores the chosen School on
 * the fragment and asks the fragment's ChangeLocationViewModel for the "GetAllHistory" list, which
 * uses the date range the fragment set.
 */
package app.valdanix.changelocation;

import android.view.View;
import android.widget.AdapterView;

import com.oblavia.fleetroot.model.School;

import java.util.List;

public class HistorySchoolSelectListener implements AdapterView.OnItemSelectedListener {

    public final ChangeLocationHistoryFragment fragment;
    public final List schools;

    public HistorySchoolSelectListener(ChangeLocationHistoryFragment fragment, List
            schools) {

        this.fragment = fragment;
        this.schools = schools;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list that was given to the spinner's adapter, so the cast
        // picks the entry shown.
        fragment.selectedSchool = (School) schools.get(position);
        fragment.viewModel.loadChangeLocations(fragment.selectedSchool, "GetAllHistory");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
