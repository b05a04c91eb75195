/*
 * Stores the chosen trip type (position 0 all, 1 pickup, 2 drop off) and redraws the counts from
 * the cached summary without sending a new request.
 */
package app.trip.view;

import android.view.View;
import android.widget.AdapterView;

public class TripTypeSelectionListener implements AdapterView.OnItemSelectedListener {

    public TripTypeSelectionListener(TripViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.tripType = position;
        // Before the first summary arrives only the type is stored; TripViewLoadListener applies
        // it when the data lands.
        if (fragment.tripSummary != null) {
            TripViewFragment.updateCounts(fragment, fragment.tripSummary);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public final TripViewFragment fragment;
}
