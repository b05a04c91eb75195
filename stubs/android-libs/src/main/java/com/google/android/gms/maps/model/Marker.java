// Stand-in for Google Maps' Marker: a marker on the stand-in map. It keeps what its options gave and
// what the code sets later, and tells the map (the changed callback) to redraw. At most one marker of
// a map shows its info window.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    public final BitmapDescriptor icon;
    public final float anchorU, anchorV, infoU, infoV, zIndex;
    private final List<Marker> owner;
    private final Runnable changed;
    private LatLng position;
    private String title;
    private final String snippet;
    private float rotation;
    /**
     * Fixed at creation: this stub has no setVisible or setDraggable, which the real Marker
     * offers.
     */
    private final boolean draggable, visible;
    private boolean infoShown;
    private Object tag;

    public Marker(MarkerOptions o, List<Marker> owner, Runnable changed) {
        icon = o.icon;
        anchorU = o.anchorU;
        anchorV = o.anchorV;
        infoU = o.infoU;
        infoV = o.infoV;
        zIndex = o.zIndex;
        position = o.position;
        title = o.title;
        snippet = o.snippet;
        rotation = o.rotation;
        draggable = o.draggable;
        visible = o.visible;
        this.owner = owner;
        this.changed = changed;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed.run();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        changed.run();
    }

    public String getSnippet() {
        return snippet;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        changed.run();
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Closes any other info window of the map first, so the window is built anew. */
    public void showInfoWindow() {
        for (Marker m : owner) m.infoShown = false;
        changed.run();
        infoShown = owner.contains(this);
        changed.run();
    }

    public void hideInfoWindow() {
        infoShown = false;
        changed.run();
    }

    public boolean isInfoWindowShown() {
        return infoShown;
    }

    public void remove() {
        infoShown = false;
        owner.remove(this);
        changed.run();
    }
}
