/*
 * Opens a map at the location of the tapped over-speed row in the report activity. Only the
 * tvLocation view reads coordinates, using the item at the clicked position.
 */
package app.chart;

import android.view.View;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.OverSpeedReport;

import app.util.AppUtils;

import app.callbacks2.ItemClickCallback;

import java.util.List;

public class OverSpeedActivityLocationClickListener implements ItemClickCallback {
    public final OverSpeedActivityCallback owner;
    public final List items;

    public OverSpeedActivityLocationClickListener(OverSpeedActivityCallback overSpeedActivityCallback, List list) {
        this.owner = overSpeedActivityCallback;
        this.items = list;
    }

    @Override // app.callbacks2.ItemClickCallback
    public void onItemClick(View view, int position) {
        double latitude = 0.0d;
        double longitude = 0.0d;
        // Clicks on any other view keep both coordinates at 0.0.
        if (view.getId() == R.id.tvLocation) {
            latitude = ((OverSpeedReport) this.items.get(position)).getLatitude();
            longitude = ((OverSpeedReport) this.items.get(position)).getLongitude();
        }
        // The map is launched with the owning callback's activity as context.
        AppUtils.openMap(this.owner.activity, latitude, longitude);
    }
}
