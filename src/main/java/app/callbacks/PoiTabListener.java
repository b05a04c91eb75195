package app.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.NearPOIZoneActivity;

/**
 * Sets the activity's location title from the tab. The other two tab callbacks do nothing.
 */
public class PoiTabListener implements TabLayout.d_2 {
    public final NearPOIZoneActivity activity;

    public PoiTabListener(NearPOIZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        if (tab != null) {
            // A d_4 of 1 shows the POI-zone prompt. Any other value, 0 included, shows the
            // search-location prompt.
            if (tab.d_4 == 1) {
                activity.locationTitle.setText(activity.getString(R.string.select_poi_zone));
            } else {
                activity.locationTitle.setText(activity.getString(R.string.search_location));
            }
        }
    }
    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void b(TabLayout.g_2 tab) {
    }
}
