/*
 * Opens a map at the start or end coordinates of a tapped POI row in the report activity. The rows
 * are read as ignition-stoppage items, and the clicked view's ID selects the coordinate pair.
 */
package app.chart;

import android.view.View;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;

import app.util.AppUtils;

import app.callbacks2.ItemClickCallback;

import java.util.List;

public class PoiActivityLocationClickListener implements ItemClickCallback {
    public final PoiActivityCallback owner;
    public final List items;

    public PoiActivityLocationClickListener(PoiActivityCallback poiActivityCallback, List list) {
        this.owner = poiActivityCallback;
        this.items = list;
    }

    @Override
    public void onItemClick(View view, int position) {
        int id = view.getId();
        double latitude = 0.0d;
        double longitude;
        // The same start and end label IDs as the ignition rows are checked here, because POI rows
        // use the ignition adapter.
        if (id == R.id.tvIgsLocationEnd) {
            latitude = ((IgnitionStoppageReport) this.items.get(position)).getEndLatitude();
            longitude = ((IgnitionStoppageReport) this.items.get(position)).getEndLongitude();
        } else if (id == R.id.tvIgsLocationStart) {
            latitude = ((IgnitionStoppageReport) this.items.get(position)).getStartLatitude();
            longitude = ((IgnitionStoppageReport) this.items.get(position)).getStartLongitude();
        } else {
            // A click on any other view sends coordinates of 0.0 and 0.0 to openMap.
            longitude = 0.0d;
        }
        // The activity held by the owning callback is used to launch the map.
        AppUtils.openMap(this.owner.activity, latitude, longitude);
    }
}
