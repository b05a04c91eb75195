/*
 * Carries one vehicle alert as Gson parses it from JSON, with the affected vehicle nested under
 * the key Vehicle and read through Vehicle's own key mappings. It is a plain object with no
 * Parcelable support, and its getters and setters only read and write the public fields.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class VehicleAlert {

    @SerializedName("ReportOn")
    public String ReportOn;

    @SerializedName("VehicleAlertID")
    public String VehicleAlertID;

    /**
     * Kept as the raw integer from the JSON; this class attaches no meaning to its values.
     */
    @SerializedName("VehicleAlertType")
    public int VehicleAlertType;

    @SerializedName("Description")
    public String Description;

    /**
     * Exposed as isAcknowledge and setAcknowledge, without the Is prefix of the JSON key.
     */
    @SerializedName("IsAcknowledge")
    public boolean IsAcknowledge;

    @SerializedName("Vehicle")
    public Vehicle vehicle;

    public String getReportOn() {
        return ReportOn;
    }

    public String getVehicleAlertID() {
        return VehicleAlertID;
    }

    public int getVehicleAlertType() {
        return VehicleAlertType;
    }

    public String getDescription() {
        return Description;
    }

    public boolean isAcknowledge() {
        return IsAcknowledge;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicleAlertID(String vehicleAlertID) {
        VehicleAlertID = vehicleAlertID;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public void setVehicleAlertType(int vehicleAlertType) {
        VehicleAlertType = vehicleAlertType;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setAcknowledge(boolean acknowledge) {
        IsAcknowledge = acknowledge;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
