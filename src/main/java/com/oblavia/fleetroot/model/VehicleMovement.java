/*
 * Carries one vehicle's ID with its partner and client IDs and a nested status, all filled by Gson
 * from JSON. The JSON key VehicleStatusNote holds a whole VehicleStatus object, not a note string,
 * and Gson builds that object with the VehicleStatus class's own key mappings.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class VehicleMovement {

    @SerializedName("VehicleID")
    public String vehicleID;

    @SerializedName("PartnerID")
    public String partnerID;

    @SerializedName("ClientID")
    public String clientID;

    @SerializedName("VehicleStatusNote")
    public VehicleStatus vehicleStatus;

    public VehicleMovement() {
    }

    public String getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(String vehicleID) {
        this.vehicleID = vehicleID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public VehicleStatus getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(VehicleStatus vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
