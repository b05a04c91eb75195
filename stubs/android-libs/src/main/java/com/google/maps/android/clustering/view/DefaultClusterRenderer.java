// Stand-in for android-maps-utils' DefaultClusterRenderer: puts each cluster on the map as one marker
// or as one marker per item (shouldRenderAsCluster decides), letting subclasses dress the marker
// options first, and remembers which marker stands for which cluster or item.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Each call re-adds every cluster marker but keeps an item's marker if equals/hashCode finds it
 * shown alone before; context and map are unused, markers going through the manager's collections.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {
    private final ClusterManager<T> clusterManager;
    private final Map<Marker, Cluster<T>> clusters = new HashMap<>();
    private final Map<Marker, T> items = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /**
     * Two items already make one cluster marker here, where the library's default waits for four.
     */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > 1;
    }

    /**
     * Replaces the markers of the previous clustering with markers for these clusters; an item shown
     * alone before and after keeps its marker (and so its open info window), as the real renderer does.
     */
    public void onClustersChanged(Set<Cluster<T>> set) {
        Map<T, Marker> before = new HashMap<>();
        items.forEach((m, item) -> before.put(item, m));
        clusterManager.getClusterMarkerCollection().clear();
        clusters.clear();
        items.clear();
        for (Cluster<T> cluster : set) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions o = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, o);
                clusters.put(clusterManager.getClusterMarkerCollection().addMarker(o), cluster);
                continue;
            }
            for (T item : cluster.getItems()) {
                Marker m = before.remove(item);
                if (m == null) {
                    MarkerOptions o = new MarkerOptions().position(item.getPosition()).title(item.getTitle()).snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, o);
                    m = clusterManager.getMarkerCollection().addMarker(o);
                }
                items.put(m, item);
            }
        }
        for (Marker gone : before.values()) clusterManager.getMarkerCollection().remove(gone);
    }

    public Cluster<T> getCluster(Marker marker) {
        return clusters.get(marker);
    }

    public T getClusterItem(Marker marker) {
        return items.get(marker);
    }
}
