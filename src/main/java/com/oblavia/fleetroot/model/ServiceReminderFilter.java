package com.oblavia.fleetroot.model;

import f.c.c.b0.b;

/**
 * Search criteria for service reminders. Any criterion left unset stays null, and nothing here
 * checks that fromDate comes before toDate.
 */
public class ServiceReminderFilter {

    @b("ClientID")
    public String ClientID;
    @b("PartnerID")
    public String PartnerID;
    @b("RenewalTypeID")
    public String RenewalTypeID;
    @b("ServiceTypeID")
    public String ServiceTypeID;
    @b("VehicleID")
    public String VehicleID;
    @b("VehicleServiceID")
    public String VehicleServiceID;
    /**
     * The fields fromDate and toDate are lowercase, while their annotation strings are "FromDate"
     * and "ToDate".
     */
    @b("FromDate")
    public String fromDate;
    @b("ToDate")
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
