/*
 * Latest state of one fleet vehicle as Gson reads it: BusNo, tracking status, IMEI, engine flag,
 * timestamp and TotalMilage, exposed through plain accessors.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class FleetViewModel {
    @SerializedName("BusNo")
    public String BusNo;
    @SerializedName("BusTrackingStatus")
    public int BusTrackingStatus;
    @SerializedName("IMEINo")
    public String IMEINo;
    /**
     * This boolean is read through isEngineOn and written through setEngineOn, and both accessor
     * names drop the Is prefix of the JSON key.
     */
    @SerializedName("IsEngineOn")
    public boolean IsEngineOn;
    /**
     * The timestamp stays the raw string from JSON; no parsing or time zone handling happens here.
     */
    @SerializedName("TimeStamp")
    public String TimeStamp;
    /**
     * Stored as an int, so it holds whole numbers only.
     */
    @SerializedName("TotalMilage")
    public int TotalMilage;

    public String getBusNo() {
        return this.BusNo;
    }

    public int getBusTrackingStatus() {
        return this.BusTrackingStatus;
    }

    public String getIMEINo() {
        return this.IMEINo;
    }

    public String getTimeStamp() {
        return this.TimeStamp;
    }

    public int getTotalMilage() {
        return this.TotalMilage;
    }

    public boolean isEngineOn() {
        return this.IsEngineOn;
    }

    public void setBusNo(String busNo) {
        this.BusNo = busNo;
    }

    public void setBusTrackingStatus(int busTrackingStatus) {
        this.BusTrackingStatus = busTrackingStatus;
    }

    public void setEngineOn(boolean engineOn) {
        this.IsEngineOn = engineOn;
    }

    public void setIMEINo(String imeiNo) {
        this.IMEINo = imeiNo;
    }

    public void setTimeStamp(String timeStamp) {
        this.TimeStamp = timeStamp;
    }

    public void setTotalMilage(int totalMilage) {
        this.TotalMilage = totalMilage;
    }

}
