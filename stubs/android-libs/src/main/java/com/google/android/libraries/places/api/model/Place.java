// Stand-in for the Places SDK's Place: the place picked on the stand-in autocomplete screen.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Field lists only four of the library's fields.
 */
public final class Place {
    public enum Field {ID, NAME, LAT_LNG, ADDRESS}

    private final String name;
    private final LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    /** The stand-in knows no addresses: the address is the name typed. */
    public String getAddress() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
