/*
 * Opens a map at the tapped over-speed row's location within the report detail fragment. The
 * coordinates come from the item at the clicked position, and only when the tvLocation view is
 * clicked.
 */
package app.chart;

import android.view.View;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.OverSpeedReport;

import app.util.AppUtils;

import app.callbacks2.ItemClickCallback;

import java.util.List;

public class OverSpeedFragmentLocationClickListener implements ItemClickCallback  {
    public final OverSpeedFragmentCallback owner;
    public final List items;

    public OverSpeedFragmentLocationClickListener(OverSpeedFragmentCallback overSpeedFragmentCallback, List list) {
        this.owner = overSpeedFragmentCallback;
        this.items = list;
    }

    @Override
    public void onItemClick(View view, int position) {
        double latitude = 0.0d;
        double longitude = 0.0d;
        // Any other view leaves both coordinates at 0.0.
        if (view.getId() == R.id.tvLocation) {
            latitude = ((OverSpeedReport) this.items.get(position)).getLatitude();
            longitude = ((OverSpeedReport) this.items.get(position)).getLongitude();
        }
        // The fragment's hosting activity, reached through the owner, is the context used for the
        // map.
        AppUtils.openMap(this.owner.fragment.getActivity(), latitude, longitude);
    }
}
