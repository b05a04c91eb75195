package app.callbacks;

import com.oblavia.fleetroot.activities.NearPOIZoneActivity;

import f.c.a.b.j.b;
import f.c.a.b.j.i.f_2;

/**
 * Stateless singleton that passes every marker click to NearPOIZoneActivity and always returns
 * false.
 */
public final class MarkerClickHandler implements b.h_2 {

    public static final MarkerClickHandler instance = new MarkerClickHandler();
    private MarkerClickHandler() {}

    @Override
    public final boolean a(f_2 marker) {
        NearPOIZoneActivity.handleMarkerClick(marker);
        return false;
    }
}
