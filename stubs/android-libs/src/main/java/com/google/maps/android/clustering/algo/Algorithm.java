// Stand-in for android-maps-utils' clustering Algorithm: holds items and groups them for a zoom.
package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.Set;

/**
 * No removeItem: items can only be cleared wholesale.
 */
public interface Algorithm<T extends ClusterItem> {
    void addItem(T item);

    void addItems(Collection<T> items);

    void clearItems();

    Collection<T> getItems();

    Set<Cluster<T>> getClusters(float zoom);
}
