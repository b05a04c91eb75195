/*
 * Holds a fixed map position, with an optional title and snippet, as an item for map clustering.
 */
package com.oblavia.fleetroot.model;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

public class Gps implements ClusterItem {
    public final LatLng mPosition;
    public String mTitle;
    public String mSnippet;

    public Gps(double lat, double lng) {
        mPosition = new LatLng(lat, lng);
        mTitle = null;
        mSnippet = null;
    }
    public Gps(double lat, double lng, String title, String snippet) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
    }
    /**
     * Leaves the title and snippet null and keeps the given LatLng itself rather than building a
     * new one.
     */
    public Gps(LatLng position) {
        mPosition = position;
    }


    @Override
    public LatLng getPosition() {
        return mPosition;
    }
}
