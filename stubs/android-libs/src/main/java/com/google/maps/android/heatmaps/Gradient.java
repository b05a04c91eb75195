// Stand-in for android-maps-utils' heat-map Gradient: the colours and the points where each starts.
package com.google.maps.android.heatmaps;

/**
 * Stores the arrays unchecked, unlike the library.
 */
public class Gradient {
    public final int[] mColors;
    public final float[] mStartPoints;

    public Gradient(int[] colors, float[] startPoints) {
        mColors = colors;
        mStartPoints = startPoints;
    }
}
