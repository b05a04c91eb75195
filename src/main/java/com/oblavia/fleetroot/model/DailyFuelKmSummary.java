/*
 * Holds one day's kilometre and fuel totals with a date string and client and partner IDs, filled
 * from JSON keys named like the fields or built directly by code.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class DailyFuelKmSummary {

    @SerializedName("Kms")
    public double Kms;
    @SerializedName("Fuels")
    public double Fuels;
    @SerializedName("ClientID")
    public String ClientID;

    @SerializedName("PartnerID")
    public String PartnerID;

    @SerializedName("Date")
    public String Date;

    /**
     * Arguments come fuels first, then kms, the reverse of the field declaration order, so
     * swapping them compiles but stores each value in the other field. ClientID and PartnerID stay
     * null.
     */
    public DailyFuelKmSummary(double fuels, double kms, String date) {
        Fuels = fuels;
        Kms = kms;
        Date = date;
    }

    // The argument is ignored; all fields keep their defaults.
    public DailyFuelKmSummary(String value) {
    }

    public String getClientID() {
        return ClientID;
    }

    public String getDate() {
        return Date;
    }

    public double getFuels() {
        return Fuels;
    }

    public double getKms() {
        return Kms;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setFuels(double fuels) {
        Fuels = fuels;
    }

    public void setKms(double kms) {
        Kms = kms;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }


}
