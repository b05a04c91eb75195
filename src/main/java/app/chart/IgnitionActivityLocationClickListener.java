/*
 * Opens a map at the start or end coordinates of the tapped ignition row in the report activity.
 * The clicked view's ID selects which pair is read from the row at that position. The owning
 * callback supplies the activity used to launch the map.
 */
package app.chart;

import android.view.View;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;

import app.util.AppUtils;

import app.callbacks2.ItemClickCallback;

import java.util.List;

public class IgnitionActivityLocationClickListener implements ItemClickCallback {
    public final IgnitionActivityCallback owner;
    public final List items;

    public IgnitionActivityLocationClickListener(IgnitionActivityCallback ignitionActivityCallback, List list) {
        this.owner = ignitionActivityCallback;
        this.items = list;
    }

    @Override
    // app.callbacks2.ItemClickCallback
    public void onItemClick(View view, int position) {
        int id = view.getId();
        double latitude = 0.0d;
        double longitude;
        // The end label uses the end coordinates and the start label uses the start coordinates.
        // Each pair is read from the item at position in the sorted list.
        if (id == R.id.tvIgsLocationEnd) {
            latitude = ((IgnitionStoppageReport) this.items.get(position)).getEndLatitude();
            longitude = ((IgnitionStoppageReport) this.items.get(position)).getEndLongitude();
        } else if (id == R.id.tvIgsLocationStart) {
            latitude = ((IgnitionStoppageReport) this.items.get(position)).getStartLatitude();
            longitude = ((IgnitionStoppageReport) this.items.get(position)).getStartLongitude();
        } else {
            // For any other view, both coordinates stay 0.0 and are still passed to openMap.
            longitude = 0.0d;
        }
        // The owning callback's activity is the context used to open the map.
        AppUtils.openMap(this.owner.activity, latitude, longitude);
    }
}
