/*
 * Takes the zone list loaded for GeoFenceListFragment: it stores the list as allZones, runs
 * filterZones only for a non-null list, and in both outcomes dismisses the progress dialog,
 * showing errors as a toast.
 */
package app.geofence;

import app.util.ResponseCallback;

import java.util.List;

public class PoiZoneCallback implements ResponseCallback {
    public final GeoFenceListFragment fragment;

    public PoiZoneCallback(GeoFenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        List poiZones = (List) response;
        fragment.allZones = poiZones;
        if (poiZones != null) {
            fragment.filterZones();
        }
        fragment.dismissProgressDelayed();
    }

    @Override
    public void onError(String message) {
        fragment.showToast(message);
        fragment.dismissProgressDelayed();
    }
}
