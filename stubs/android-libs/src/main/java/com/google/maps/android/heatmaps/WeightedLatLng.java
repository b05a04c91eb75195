// Stand-in for android-maps-utils' WeightedLatLng: a point with an intensity.
package com.google.maps.android.heatmaps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Only the two-argument constructor; no default intensity of 1.
 */
public class WeightedLatLng {
    private final LatLng latLng;
    private final double intensity;

    public WeightedLatLng(LatLng latLng, double intensity) {
        this.latLng = latLng;
        this.intensity = intensity;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public double getIntensity() {
        return intensity;
    }
}
