/*
 * Gson-mapped user preferences: an int map theme, an int theme colour and a list of
 * VehicleFavourites, each with a plain getter and setter.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSetting {
    @SerializedName("MapTheme")
    public int mapTheme;
    @SerializedName("ThemeColor")
    public int themeColor;
    /**
     * Has no default list, so it is null when the JSON lacks VehicleFavourites. The setter stores
     * the caller's list itself, not a copy.
     */
    @SerializedName("VehicleFavourites")
    public List<VehicleFavourites> vehicleFavourites;

    public int getMapTheme() {
        return mapTheme;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public List<VehicleFavourites> getVehicleFavourites() {
        return vehicleFavourites;
    }

    public void setMapTheme(int mapTheme) {
        this.mapTheme = mapTheme;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public void setVehicleFavourites(List<VehicleFavourites> vehicleFavourites) {
        this.vehicleFavourites = vehicleFavourites;
    }
}
