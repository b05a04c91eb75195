package app.callbacks;

import com.google.android.gms.maps.model.LatLng;

public class TrackingHelper {
    /**
     * Linear interpolation between the two positions, with v running from 0 to 1.
     */
    public LatLng getNewLocation(float v, LatLng startPosition, LatLng endPosition) {
        double lat = ((endPosition.latitude - startPosition.latitude) * v) + startPosition.latitude;
        // Example: a longitude going from 179 to -179 gives a delta of 2 rather than -358, so v = 0.5 gives
        // 180.
        double lngDelta = endPosition.longitude - startPosition.longitude;
        // Take the shorter way across the 180th meridian
        if (Math.abs(lngDelta) > 180)
            lngDelta -= 360 * Math.signum(lngDelta);
        double lng = (lngDelta * v) + startPosition.longitude;
        return new LatLng(lat, lng);
    }
}
