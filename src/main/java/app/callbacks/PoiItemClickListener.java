/*
 * Handles a tap on a row of the POI-zone picker dialog. It reads the zone at that position from
 * the activity's adapter and shows a non-cancelable progress indicator. It then requests that zone
 * through AppUtils with a NearPoiZoneCallback, shows the zone's name in the location view, and
 * closes the picker.
 */
package app.callbacks;

import android.view.View;

import com.oblavia.fleetroot.activities.NearPOIZoneActivity;

import app.callbacks2.ItemClickCallback;

import app.util.AppUtils;

import java.util.UUID;

public class PoiItemClickListener implements ItemClickCallback {
    public final NearPOIZoneActivity activity;

    public PoiItemClickListener(NearPOIZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        UUID id = activity.poiAdapter.pois.get(position).getPOIZoneID();
        activity.showProgressNotCancelable();
        AppUtils.fetchPoiZone(activity.getApplicationContext(), String.valueOf(id), new NearPoiZoneCallback(activity));
        activity.locationView.setText(activity.poiAdapter.pois.get(position).getName());
        // The picker may already be closed, so it is dismissed only while still showing.
        if (activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
    }

}
