// Stand-in for android-maps-utils' ClusterItem (maps-utils needs the real maps classes).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * Title and snippet default to null.
 */
public interface ClusterItem {
    LatLng getPosition();

    default String getTitle() {
        return null;
    }

    default String getSnippet() {
        return null;
    }
}
