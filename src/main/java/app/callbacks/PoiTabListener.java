/*
 * Keeps the prompt in NearPOIZoneActivity's location view in step with the selected tab. Unselect
 * and reselect events change nothing.
 */
package app.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.NearPOIZoneActivity;

public class PoiTabListener implements TabLayout.OnTabSelectedListener {
    public final NearPOIZoneActivity activity;

    public PoiTabListener(NearPOIZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab leaves the prompt text unchanged.
        if (tab != null) {
            // A position of 1 shows the POI-zone prompt. Any other value, 0 included, shows the
            // search-location prompt.
            if (tab.getPosition() == 1) {
                activity.locationView.setText(activity.getString(R.string.select_poi_zone));
            } else {
                activity.locationView.setText(activity.getString(R.string.search_location));
            }
        }
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab keeps whatever the location view shows, such as a zone name
     * chosen from the picker.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
