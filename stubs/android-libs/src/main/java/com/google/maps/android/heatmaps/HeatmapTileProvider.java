// Stand-in for android-maps-utils' HeatmapTileProvider: keeps the weighted points, radius and opacity
// it was built with (the stand-in map draws no tiles).
package com.google.maps.android.heatmaps;

import com.google.android.gms.maps.model.TileProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builder has only weightedData (no data or gradient) and accepts any radius or opacity, where the
 * library rejects radii outside 10 to 50 and opacity outside 0 to 1; setters only store values.
 */
public class HeatmapTileProvider implements TileProvider {
    public static final Gradient DEFAULT_GRADIENT = new Gradient(new int[]{0xFF66E100, 0xFFFF0000}, new float[]{0.2f, 1f});
    private final List<WeightedLatLng> data;
    private int radius;
    private double opacity;
    private Gradient gradient = DEFAULT_GRADIENT;

    private HeatmapTileProvider(Builder b) {
        data = b.data;
        radius = b.radius;
        opacity = b.opacity;
    }

    public List<WeightedLatLng> getData() {
        return data;
    }

    public int getRadius() {
        return radius;
    }

    public double getOpacity() {
        return opacity;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public void setGradient(Gradient gradient) {
        this.gradient = gradient;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public static class Builder {
        private List<WeightedLatLng> data;
        private int radius = 20;
        private double opacity = 0.7;

        public Builder weightedData(Collection<WeightedLatLng> data) {
            if (data.isEmpty()) throw new IllegalArgumentException("No input points.");
            this.data = new ArrayList<>(data);
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder opacity(double opacity) {
            this.opacity = opacity;
            return this;
        }

        public HeatmapTileProvider build() {
            if (data == null) throw new IllegalStateException("No input data: you must use either .data or .weightedData before building");
            return new HeatmapTileProvider(this);
        }
    }
}
