/*
 * Gathers the criteria for a trip query into one object that Gson writes and reads under the
 * @SerializedName keys: a date range, ids of client, partner, school, driver, vehicle, stoppage,
 * student, trip and schedule, a boarded status and a trip type. Accessors read and write the
 * public fields with no validation. toString returns Name, so wherever the object is turned into
 * text its name is what appears.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class TripFilter {

    /**
     * BoardedStatus and TripType are int codes. Left unset they are 0 and, being primitives, are
     * still sent as 0, whereas unset String fields stay null and Gson leaves them out by default.
     */
    @SerializedName("BoardedStatus")
    public int BoardedStatus;
    @SerializedName("ClientID")
    public String ClientID;
    @SerializedName("DriverID")
    public String DriverID;
    /**
     * FromDate, ToDate, TripOn, ReportOn and TimeStamp are plain strings; no date format is
     * enforced here, so they must already be in the form the receiver parses.
     */
    @SerializedName("FromDate")
    public String FromDate;

    @SerializedName("Name")
    public String Name;
    @SerializedName("Note")
    public String Note;
    @SerializedName("PartnerID")
    public String PartnerID;
    @SerializedName("ReportOn")
    public String ReportOn;
    @SerializedName("SchoolID")
    public String SchoolID;
    @SerializedName("StoppageID")
    public String StoppageID;
    @SerializedName("StudentID")
    public String StudentID;
    @SerializedName("TimeStamp")
    public String TimeStamp;
    @SerializedName("ToDate")
    public String ToDate;
    @SerializedName("TripID")
    public String TripID;
    @SerializedName("TripOn")
    public String TripOn;
    /**
     * In this class tripScheduleFrom, tripScheduleTo, vehicle and Name have no getters or setters
     * and are reached only through the public fields.
     */
    @SerializedName("TripScheduleFrom")
    public String tripScheduleFrom;
    @SerializedName("TripScheduleTo")
    public String tripScheduleTo;
    @SerializedName("TripScheduleID")
    public String TripScheduleID;
    /**
     * When set, the nested Vehicle is serialized as a JSON object under the Vehicle key.
     */
    @SerializedName("Vehicle")
    public Vehicle vehicle;
    @SerializedName("TripType")
    public int TripType;
    @SerializedName("VehicleID")
    public String VehicleID;

    public TripFilter() {

    }

    public int getBoardedStatus() {
        return BoardedStatus;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getDriverID() {
        return DriverID;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getNote() {
        return Note;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getReportOn() {
        return ReportOn;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getStoppageID() {
        return StoppageID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public String getToDate() {
        return ToDate;
    }

    public String getTripID() {
        return TripID;
    }

    public String getTripOn() {
        return TripOn;
    }

    public String getTripScheduleID() {
        return TripScheduleID;
    }

    public int getTripType() {
        return TripType;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public void setBoardedStatus(int boardedStatus) {
        BoardedStatus = boardedStatus;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setStoppageID(String stoppageID) {
        StoppageID = stoppageID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public void setTripID(String tripID) {
        TripID = tripID;
    }

    public void setTripOn(String tripOn) {
        TripOn = tripOn;
    }

    public void setTripScheduleID(String tripScheduleID) {
        TripScheduleID = tripScheduleID;
    }

    public void setTripType(int tripType) {
        TripType = tripType;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    /**
     * Returns Name as is. When Name was never set this is null, so code that uses the result of
     * toString() directly must allow for null.
     */
    @Override
    public String toString() {
        return Name;
    }
}
