/*
 * Keeps at most one group of the activity's expandable list open. On each expansion it clears list
 * choices, collapses the group remembered in lastExpandedGroup, and then remembers the new
 * position.
 */
package app.callbacks;

import android.widget.ExpandableListView;

import com.oblavia.fleetroot.activities.TripViewMenuDetailsActivity;

public class TripMenuGroupExpandHandler implements ExpandableListView.OnGroupExpandListener {
    public final TripViewMenuDetailsActivity activity;
    public int lastExpandedGroup = -1;

    public TripMenuGroupExpandHandler(TripViewMenuDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        activity.expandableListView.clearChoices();
        // Re-expanding the same position skips the collapse, which would otherwise close the group
        // that just opened.
        if (groupPosition != lastExpandedGroup) {
            activity.expandableListView.collapseGroup(lastExpandedGroup);
        }
        lastExpandedGroup = groupPosition;
    }
}
