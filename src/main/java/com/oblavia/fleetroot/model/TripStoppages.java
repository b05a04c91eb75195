/*
 * Holds one stop on a trip: its id and name, its scheduled, expected and actual times as strings,
 * a status code and an IsNew flag from JSON, plus position and Clicked for local state. The class
 * is not Parcelable, so these objects are only parsed or built in memory.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class TripStoppages {

    public int position;
    @SerializedName("ActualArrivalTime")
    public String ActualArrivalTime;
    @SerializedName("ArrivalTime")
    public String ArrivalTime;
    @SerializedName("ExpectedArrivalTime")
    public String ExpectedArrivalTime;
    @SerializedName("ExpectedDepartureTime")
    public String ExpectedDepartureTime;
    /**
     * The JSON key POIZoneID is read into StoppageID, so getStoppageID returns the zone id from
     * the payload.
     */
    @SerializedName("POIZoneID")
    public String StoppageID;
    @SerializedName("POIName")
    public String POIName;
    /**
     * Status is an int code; a missing key leaves it 0.
     */
    @SerializedName("TripStoppageStatus")
    public int TripStoppageStatus;
    @SerializedName("IsNew")
    public boolean IsNew;
    public boolean Clicked;

    public String getActualArrivalTime() {
        return ActualArrivalTime;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getExpectedArrivalTime() {
        return ExpectedArrivalTime;
    }

    public String getExpectedDepartureTime() {
        return ExpectedDepartureTime;
    }

    public String getPOIName() {
        return POIName;
    }

    public String getStoppageID() {
        return StoppageID;
    }

    public int getTripStoppageStatus() {
        return TripStoppageStatus;
    }

    public void setActualArrivalTime(String actualArrivalTime) {
        ActualArrivalTime = actualArrivalTime;
    }

    public void setExpectedArrivalTime(String expectedArrivalTime) {
        ExpectedArrivalTime = expectedArrivalTime;
    }

    public void setExpectedDepartureTime(String expectedDepartureTime) {
        ExpectedDepartureTime = expectedDepartureTime;
    }

    public void setTripStoppageStatus(int tripStoppageStatus) {
        TripStoppageStatus = tripStoppageStatus;
    }

    public void setClicked(boolean clicked) {
        Clicked = clicked;
    }

    public boolean isNew() {
        return IsNew;
    }

    public boolean isClicked() {
        return Clicked;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    /**
     * Shows only the four time strings, for logging; ids, name, status and flags are left out, and
     * unset times print as null.
     */
    @Override
    public String toString() {
        return "TripStoppages{" +
                "ArrivalTime='" + ArrivalTime + '\'' +
                ", ActualArrivalTime='" + ActualArrivalTime + '\'' +
                ", ExpectedArrivalTime='" + ExpectedArrivalTime + '\'' +
                ", ExpectedDepartureTime='" + ExpectedDepartureTime + '\'' +

                '}';
    }
}
