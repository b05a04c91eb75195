/*
 * Holds one transport alert as received in JSON, pairing where a vehicle was expected to be with
 * where it actually was, along with the student and vehicle it concerns. Gson fills the public
 * fields through the @SerializedName keys. The getters and setters read and write those same
 * fields with no checks or conversion, so values set in code and values parsed from JSON are
 * interchangeable.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class TransportationAlert {

    /**
     * Expected and actual positions are kept as separate latitude, longitude and location-text
     * triples. A double coordinate missing from the JSON stays 0.0 rather than null, so by value
     * alone a missing position can't be told apart from one at 0.0.
     */
    @SerializedName("ActualLatitude")
    public double ActualLatitude;
    @SerializedName("ActualLocation")
    public String ActualLocation;
    @SerializedName("ActualLongitude")
    public double ActualLongitude;
    @SerializedName("Description")
    public String Description;
    @SerializedName("ExpectedLatitude")
    public double ExpectedLatitude;
    @SerializedName("ExpectedLocation")
    public String ExpectedLocation;
    @SerializedName("ExpectedLongitude")
    public double ExpectedLongitude;
    /**
     * ReportOn is kept as the raw JSON string; no date parsing happens here, so its format is
     * whatever the sender used.
     */
    @SerializedName("ReportOn")
    public String ReportOn;
    @SerializedName("StudentName")
    public String StudentName;
    @SerializedName("StudentNo")
    public String StudentNo;
    /**
     * Alert type is an integer code with no mapping to names in this class; an absent key leaves
     * it 0.
     */
    @SerializedName("TransportAlertType")
    public int TransportAlertType;
    /**
     * Gson's built-in UUID handling turns the JSON string into a UUID, so a value that is not a
     * valid UUID string fails the whole parse instead of leaving this field null.
     */
    @SerializedName("VehicleID")
    public UUID VehicleID;
    @SerializedName("VehicleNo")
    public String VehicleNo;

    /**
     * Gson can create an instance through this no-argument constructor and then fill the fields
     * directly; until then numbers are zero and references are null.
     */
    public TransportationAlert() {

    }

    public double getActualLatitude() {
        return ActualLatitude;
    }

    public String getActualLocation() {
        return ActualLocation;
    }

    public double getActualLongitude() {
        return ActualLongitude;
    }

    public String getDescription() {
        return Description;
    }

    public double getExpectedLatitude() {
        return ExpectedLatitude;
    }

    public String getExpectedLocation() {
        return ExpectedLocation;
    }

    public double getExpectedLongitude() {
        return ExpectedLongitude;
    }

    public String getReportOn() {
        return ReportOn;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public int getTransportAlertType() {
        return TransportAlertType;
    }

    public UUID getVehicleID() {
        return VehicleID;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setActualLatitude(double actualLatitude) {
        ActualLatitude = actualLatitude;
    }

    public void setActualLocation(String actualLocation) {
        ActualLocation = actualLocation;
    }

    public void setActualLongitude(double actualLongitude) {
        ActualLongitude = actualLongitude;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setExpectedLatitude(double expectedLatitude) {
        ExpectedLatitude = expectedLatitude;
    }

    public void setExpectedLocation(String expectedLocation) {
        ExpectedLocation = expectedLocation;
    }

    public void setExpectedLongitude(double expectedLongitude) {
        ExpectedLongitude = expectedLongitude;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public void setTransportAlertType(int transportAlertType) {
        TransportAlertType = transportAlertType;
    }

    public void setVehicleID(UUID vehicleID) {
        VehicleID = vehicleID;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }
}
