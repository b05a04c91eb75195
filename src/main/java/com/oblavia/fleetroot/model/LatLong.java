/*
 * Gson maps the JSON keys Item1 and Item2 to Latitude and Longitiude.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class LatLong {
    @SerializedName("Item1")
    public double Latitude;
    @SerializedName("Item2")
    public double Longitiude;
}
