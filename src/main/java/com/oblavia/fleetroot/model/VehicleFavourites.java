/*
 * Pairs a vehicle ID with its favourite value from JSON, and doubles as a Comparator over
 * GpsRecord that ignores both of its own fields.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class VehicleFavourites implements Comparator<GpsRecord> {

    @SerializedName("VehicleID")
    public String vehicleID;

    @SerializedName("Favourite")
    public int fav;

    public VehicleFavourites() {
    }

    public VehicleFavourites(String vehicleID, int fav) {
        this.vehicleID = vehicleID;
        this.fav = fav;
    }

    public int getFav() {
        return fav;
    }

    public String getVehicleID() {
        return vehicleID;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public void setVehicleID(String vehicleID) {
        this.vehicleID = vehicleID;
    }

    // Orders records by favourite value, highest first
    @Override
    public int compare(GpsRecord o1, GpsRecord o2) {
        // Integer.compare avoids subtraction overflow; with favourites 1 and 3 it returns
        // positive, so the record with 3 sorts first.
        return Integer.compare(o2.getFav(), o1.getFav());
    }
}
