/*
 * Carries a vehicle ID, a reportOn string, an int alert type and an acknowledge flag, mapped to
 * JSON through Gson with keys spelled like the fields.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class UpdateAcknowledgeStatus {
    /**
     * The explicit keys pin the JSON names, so renaming one of these fields keeps the wire format
     * unchanged.
     */
    @SerializedName("vehicleID")
    public String vehicleID;
    @SerializedName("reportOn")
    public String reportOn;
    /**
     * When a key is missing, the primitives keep their defaults: alertType becomes 0 and
     * acknowledgeStatus becomes false. These cannot be told apart from the same values actually
     * sent.
     */
    @SerializedName("alertType")
    public int alertType;
    @SerializedName("acknowledgeStatus")
    public boolean acknowledgeStatus;

    public UpdateAcknowledgeStatus() {
    }

    public int getAlertType() {
        return alertType;
    }

    public String getReportOn() {
        return reportOn;
    }

    public String getVehicleID() {
        return vehicleID;
    }

    public boolean isAcknowledgeStatus() {
        return acknowledgeStatus;
    }

    public void setAcknowledgeStatus(boolean acknowledgeStatus) {
        this.acknowledgeStatus = acknowledgeStatus;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public void setReportOn(String reportOn) {
        this.reportOn = reportOn;
    }

    public void setVehicleID(String vehicleID) {
        this.vehicleID = vehicleID;
    }
}
