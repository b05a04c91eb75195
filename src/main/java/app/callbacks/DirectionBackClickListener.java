/*
 * Click listener that makes a tapped view act like the Back key by calling the direction screen's
 * back handling.
 */
package app.callbacks;

import android.view.View;

import com.oblavia.fleetroot.activities.DirectionActivity;

public class DirectionBackClickListener implements View.OnClickListener {

    public final DirectionActivity activity;

    public DirectionBackClickListener(DirectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
