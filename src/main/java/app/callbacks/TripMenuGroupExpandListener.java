/*
 * Listens for group expansion in TripViewMenuDetailsActivity's expandable list. Each time a group
 * opens, it clears choices and collapses the position recorded in lastExpandedGroup before
 * recording the new one.
 */
package app.callbacks;

import android.widget.ExpandableListView;

import com.oblavia.fleetroot.activities.TripViewMenuDetailsActivity;

public class TripMenuGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final TripViewMenuDetailsActivity activity;
    /**
     * Starts at -1, before any group has been expanded.
     */
    public int lastExpandedGroup = -1;

    public TripMenuGroupExpandListener(TripViewMenuDetailsActivity activity) {
        this.activity = activity;
    }

    // Keeps only one group expanded at a time
    @Override
    public void onGroupExpand(int groupPosition) {
        activity.expandableListView.clearChoices();
        // Equal positions are skipped so the group that just opened stays open.
        if (groupPosition != lastExpandedGroup) {
            activity.expandableListView.collapseGroup(lastExpandedGroup);
        }
        lastExpandedGroup = groupPosition;
    }
}
