/*
 * Describes one request to share a vehicle's location. It holds the client, partner and vehicle,
 * an expiry, a note, a from/to window, a tracking-type code and the receivers, all mapped by Gson
 * through the SerializedName keys. It only stores values; no method validates the dates, the
 * tracking type or the receivers.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class ShareLocation {

    /**
     * Java fields are camelCase while the JSON keys are capitalized, for example clientId maps to
     * ClientID. The annotations carry that mapping, so renaming a field does not change the wire
     * format.
     */
    @SerializedName("ClientID")
    public String clientId;

    @SerializedName("PartnerID")
    public String partnerId;

    @SerializedName("VehicleID")
    public String vehicleId;

    @SerializedName("VehicleName")
    public String vehicleName;

    @SerializedName("ExpiryOn")
    public String expiryOn;

    @SerializedName("Note")
    public String note;

    @SerializedName("FromDate")
    public String fromDate;

    @SerializedName("ToDate")
    public String toDate;

    /**
     * An int code whose values are not defined in this class. Because Gson always writes
     * primitives, an unset value is sent as 0 rather than omitted.
     */
    @SerializedName("ShareTrackingType")
    public int shareTrackingType;

    /**
     * A single string rather than a list, so several receivers have to be packed into one string
     * by the caller.
     */
    @SerializedName("Receivers")
    public String receivers;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setExpiryOn(String expiryOn) {
        this.expiryOn = expiryOn;
    }

    public String getExpiryOn() {
        return expiryOn;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setShareTrackingType(int shareTrackingType) {
        this.shareTrackingType = shareTrackingType;
    }

    public int getShareTrackingType() {
        return shareTrackingType;
    }

    public void setReceivers(String receivers) {
        this.receivers = receivers;
    }

    public String getReceivers() {
        return receivers;
    }
}
