/*
 * Opens a map for the start or end point of a tapped ignition row in the report detail fragment.
 * The clicked view's ID picks the coordinate pair. The map is launched with the fragment's hosting
 * activity, which is reached through the owning callback.
 */
package app.chart;

import android.view.View;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;

import app.util.AppUtils;

import app.callbacks2.ItemClickCallback;

import java.util.List;

public class IgnitionFragmentLocationClickListener implements ItemClickCallback {
    public final IgnitionFragmentCallback owner;
    public final List items;

    public IgnitionFragmentLocationClickListener(IgnitionFragmentCallback ignitionFragmentCallback, List list) {
        this.owner = ignitionFragmentCallback;
        this.items = list;
    }

    @Override
    // app.callbacks2.ItemClickCallback
    public void onItemClick(View view, int position) {
        double longitude;
        int id = view.getId();
        double latitude = 0.0d;
        // As an example, a tap on tvIgsLocationStart at position 2 reads the start latitude and
        // longitude of the third item in the sorted list.
        if (id == R.id.tvIgsLocationEnd) {
            latitude = ((IgnitionStoppageReport) this.items.get(position)).getEndLatitude();
            longitude = ((IgnitionStoppageReport) this.items.get(position)).getEndLongitude();
        } else if (id == R.id.tvIgsLocationStart) {
            latitude = ((IgnitionStoppageReport) this.items.get(position)).getStartLatitude();
            longitude = ((IgnitionStoppageReport) this.items.get(position)).getStartLongitude();
        } else {
            // Any view other than the two location labels leaves both coordinates at 0.0.
            longitude = 0.0d;
        }
        // getActivity returns the hosting activity only while the fragment is attached, and that
        // activity is the context handed to openMap.
        AppUtils.openMap(this.owner.fragment.getActivity(), latitude, longitude);
    }
}
