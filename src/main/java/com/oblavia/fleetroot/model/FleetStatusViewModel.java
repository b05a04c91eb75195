/*
 * One status bucket as Gson reads it: a numeric status, its display name, a count and a
 * percentage, with plain getters and setters.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class FleetStatusViewModel {
    @SerializedName("BusTrackingStatus")
    public int BusTrackingStatus;
    @SerializedName("BusTrackingStatusName")
    public String BusTrackingStatusName;
    /**
     * Count and Percentage are stored independently. Nothing here derives one from the other or
     * checks that bucket percentages add up to any total.
     */
    @SerializedName("Count")
    public int Count;
    @SerializedName("Percentage")
    public double Percentage;

    public int getBusTrackingStatus() {
        return this.BusTrackingStatus;
    }

    public String getBusTrackingStatusName() {
        return this.BusTrackingStatusName;
    }

    public int getCount() {
        return this.Count;
    }

    public double getPercentage() {
        return this.Percentage;
    }

    public void setBusTrackingStatus(int busTrackingStatus) {
        this.BusTrackingStatus = busTrackingStatus;
    }

    public void setBusTrackingStatusName(String busTrackingStatusName) {
        this.BusTrackingStatusName = busTrackingStatusName;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public void setPercentage(double percentage) {
        this.Percentage = percentage;
    }

}
