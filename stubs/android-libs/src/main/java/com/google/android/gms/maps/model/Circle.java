// Stand-in for Google Maps' Circle: a circle on the stand-in map; changes ask the map to redraw.
package com.google.android.gms.maps.model;

public final class Circle {
    private final Runnable changed;
    private LatLng center;
    private double radius;
    private final float strokeWidth;
    private final int strokeColor, fillColor;

    public Circle(CircleOptions o, Runnable changed) {
        center = o.center;
        radius = o.radius;
        strokeWidth = o.strokeWidth;
        strokeColor = o.strokeColor;
        fillColor = o.fillColor;
        this.changed = changed;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        changed.run();
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
        changed.run();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
