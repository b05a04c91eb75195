// Stand-in for Google Maps' Projection: Web Mercator between LatLng and the map view's pixels, for
// the camera and view size it was made with.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final double scale, cx, cy;
    private final int width, height;

    /**
     * Ignores the camera's tilt and bearing, so the mapping is always flat and north-up, unlike
     * the real projection.
     */
    Projection(CameraPosition camera, int width, int height, float density) {
        scale = 256 * density * Math.pow(2, camera.zoom);
        cx = x(camera.target.longitude) * scale;
        cy = y(camera.target.latitude) * scale;
        this.width = width;
        this.height = height;
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng p) {
        return new Point((int) Math.round(x(p.longitude) * scale - cx + width / 2.0),
                (int) Math.round(y(p.latitude) * scale - cy + height / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        double x = (p.x - width / 2.0 + cx) / scale, y = (p.y - height / 2.0 + cy) / scale;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreenLocation(new Point(0, height)), fromScreenLocation(new Point(width, 0))));
    }
}
