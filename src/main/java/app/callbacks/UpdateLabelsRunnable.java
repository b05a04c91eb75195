/*
 * Sets the direction screen's distance and time labels to two precomputed strings.
 */
package app.callbacks;

import com.oblavia.fleetroot.activities.DirectionActivity;

public class UpdateLabelsRunnable implements Runnable {

    public final DirectionActivity.RouteParseTask parent;
    public final String primaryText;
    public final String secondaryText;

    public UpdateLabelsRunnable(DirectionActivity.RouteParseTask parent, String primaryText, String secondaryText) {
        this.parent = parent;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public void run() {
        // As a Runnable it can be posted to the UI thread, where Android requires view changes to
        // happen.
        parent.outer.distanceView.setText(primaryText);
        parent.outer.timeView.setText(secondaryText);
    }
}
