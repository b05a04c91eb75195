/*
 * Connects the school spinner of IdCardListFragment to loading. Each selection stores the chosen
 * School on the fragment and asks the fragment's view model for that school's cards with the
 * "GetHistory" type.
 */
package app.idcard.ui;

import android.view.View;
import android.widget.AdapterView;

import com.oblavia.fleetroot.model.School;

import java.util.List;

public class SchoolHistorySelectionListener implements AdapterView.OnItemSelectedListener {

    public final IdCardListFragment fragment;
    public final List schools;

    public SchoolHistorySelectionListener(IdCardListFragment fragment, List schools) {
        this.fragment = fragment;
        this.schools = schools;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the same list given to the spinner's ArrayAdapter, so the cast to
        // School holds.
        fragment.selectedSchool = (School) schools.get(i);
        fragment.viewModel.loadIdCards(fragment.selectedSchool, "GetHistory");

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
