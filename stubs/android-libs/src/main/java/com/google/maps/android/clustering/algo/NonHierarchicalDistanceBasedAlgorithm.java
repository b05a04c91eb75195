// Stand-in for android-maps-utils' NonHierarchicalDistanceBasedAlgorithm: each item not yet grouped
// starts a cluster at its position and takes every other ungrouped item within 100 pixels (in Web
// Mercator at the zoom asked for) around it.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Seeds follow insertion order, and a seed takes items whose projected x and y each lie within the
 * span, a square box. At zoom 10 the span is 100/(256·1024) ≈ 0.00038 of the world width;
 * latitudes clamp to ±85° first.
 */
public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {
    private final Set<T> items = new LinkedHashSet<>();

    @Override
    public void addItem(T item) {
        items.add(item);
    }

    @Override
    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    @Override
    public void clearItems() {
        items.clear();
    }

    @Override
    public Collection<T> getItems() {
        return new ArrayList<>(items);
    }

    private static double[] world(LatLng p) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return new double[]{(p.longitude + 180) / 360, 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)};
    }

    @Override
    public Set<Cluster<T>> getClusters(float zoom) {
        double span = 100 / (256 * Math.pow(2, zoom));
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        Set<T> grouped = new HashSet<>();
        for (T first : items) {
            if (!grouped.add(first)) continue;
            double[] c = world(first.getPosition());
            List<T> group = new ArrayList<>();
            group.add(first);
            for (T other : items) {
                double[] o = world(other.getPosition());
                if (!grouped.contains(other) && Math.abs(o[0] - c[0]) <= span && Math.abs(o[1] - c[1]) <= span) {
                    grouped.add(other);
                    group.add(other);
                }
            }
            clusters.add(new Cluster<T>() {
                public LatLng getPosition() {
                    return first.getPosition();
                }

                public Collection<T> getItems() {
                    return group;
                }

                public int getSize() {
                    return group.size();
                }
            });
        }
        return clusters;
    }
}
