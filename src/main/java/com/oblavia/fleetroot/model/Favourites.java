/*
 * Holds a map theme number and a list of vehicle favourites as read by Gson, with no logic beyond
 * access.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Favourites {
    /**
     * This is a primitive int, so it reads 0 when never set, while vehicleFavourites stays null.
     */
    @SerializedName("MapTheme")
    public int mapTheme;
    @SerializedName("VehicleFavourites")
    public List<VehicleFavourites> vehicleFavourites;

    public int getMapTheme() {
        return this.mapTheme;
    }

    public List<VehicleFavourites> getVehicleFavourites() {
        return this.vehicleFavourites;
    }

    public void setMapTheme(int mapTheme) {
        this.mapTheme = mapTheme;
    }

    public void setVehicleFavourites(List<VehicleFavourites> vehicleFavourites) {
        this.vehicleFavourites = vehicleFavourites;
    }
}
