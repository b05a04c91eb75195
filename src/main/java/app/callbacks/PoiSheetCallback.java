/*
 * Watches the activity's bottom sheet through BottomSheetBehavior callbacks. Only state changes
 * act, through activity.sheetBehavior, and slide movement is ignored.
 */
package app.callbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.oblavia.fleetroot.activities.NearPOIZoneActivity;

public class PoiSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final NearPOIZoneActivity activity;

    public PoiSheetCallback(NearPOIZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // A hidden sheet is brought back to its collapsed state
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Relies on activity.sheetBehavior being assigned before the sheet can report a state
            // change.
            activity.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
