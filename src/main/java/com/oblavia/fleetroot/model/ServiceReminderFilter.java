/*
 * Holds the criteria for looking up service reminders: client, partner, renewal type, service
 * type, vehicle and vehicle-service ids, plus a from/to date range. Every field is a string that
 * Gson maps through its SerializedName key. A field left unset stays null, and nothing here checks
 * that ids exist or that fromDate comes before toDate.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class ServiceReminderFilter {

    @SerializedName("ClientID")
    public String ClientID;
    @SerializedName("PartnerID")
    public String PartnerID;
    @SerializedName("RenewalTypeID")
    public String RenewalTypeID;
    @SerializedName("ServiceTypeID")
    public String ServiceTypeID;
    @SerializedName("VehicleID")
    public String VehicleID;
    @SerializedName("VehicleServiceID")
    public String VehicleServiceID;
    /**
     * fromDate and toDate are lower-case in Java but serialize as FromDate and ToDate, matching
     * the capitalized keys the other fields use.
     */
    @SerializedName("FromDate")
    public String fromDate;
    @SerializedName("ToDate")
    public String toDate;

    public String getClientID() {
        return ClientID;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getRenewalTypeID() {
        return RenewalTypeID;
    }

    public String getServiceTypeID() {
        return ServiceTypeID;
    }

    public String getToDate() {
        return toDate;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public String getVehicleServiceID() {
        return VehicleServiceID;
    }

    public void setClientID(String ClientID) {
        this.ClientID = ClientID;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setPartnerID(String PartnerID) {
        this.PartnerID = PartnerID;
    }

    public void setRenewalTypeID(String RenewalTypeID) {
        this.RenewalTypeID = RenewalTypeID;
    }

    public void setServiceTypeID(String ServiceTypeID) {
        this.ServiceTypeID = ServiceTypeID;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setVehicleID(String VehicleID) {
        this.VehicleID = VehicleID;
    }

    public void setVehicleServiceID(String VehicleServiceID) {
        this.VehicleServiceID = VehicleServiceID;
    }
}
