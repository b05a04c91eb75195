// Stand-in for Google Maps' LatLngBounds: a latitude band and a longitude range that may cross the
// antimeridian (southwest.longitude > northeast.longitude).
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * Takes any corners; the real class throws IllegalArgumentException when the southern latitude
     * exceeds the northern.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    static boolean inRange(double w, double e, double x) {
        return w <= e ? w <= x && x <= e : w <= x || x <= e;
    }

    public boolean contains(LatLng p) {
        return p.latitude >= southwest.latitude && p.latitude <= northeast.latitude
                && inRange(southwest.longitude, northeast.longitude, p.longitude);
    }

    public LatLng getCenter() {
        double w = southwest.longitude, e = northeast.longitude;
        return new LatLng((southwest.latitude + northeast.latitude) / 2, (w + (w > e ? e + 360 : e)) / 2);
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY, north = Double.NEGATIVE_INFINITY, west = Double.NaN, east = Double.NaN;

        /** Widens the longitude range on the side that needs the smaller stretch. */
        public Builder include(LatLng p) {
            south = Math.min(south, p.latitude);
            north = Math.max(north, p.latitude);
            double x = p.longitude;
            if (Double.isNaN(west)) {
                west = east = x;
            } else if (!inRange(west, east, x)) {
                if ((west - x + 360) % 360 < (x - east + 360) % 360) west = x;
                else east = x;
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
