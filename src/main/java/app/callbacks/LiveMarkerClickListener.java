package app.callbacks;

import com.oblavia.fleetroot.activities.LiveTrackingActivity;

import f.c.a.b.j.b;
import f.c.a.b.j.i.f_2;

/**
 * A single shared instance. The private constructor keeps INSTANCE as the only one.
 */
public final class LiveMarkerClickListener implements b.h_2 {
    public static final app.callbacks.LiveMarkerClickListener INSTANCE = new app.callbacks.LiveMarkerClickListener();

    private LiveMarkerClickListener() {
    }

    @Override
    public final boolean a(f_2 marker) {
        LiveTrackingActivity.checkMarkerRecord(marker);
        // Always returns false after passing the marker to checkMarkerRecord.
        return false;
    }
}
