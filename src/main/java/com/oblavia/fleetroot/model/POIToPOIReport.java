/*
 * Holds one point-to-point trip record that Gson decodes: start and end times, locations and
 * coordinates, distance, fuel, and vehicle, driver and group identifiers. Each SerializedName key
 * equals its field name. Each getter and setter reads or writes its field with no conversion, so a
 * key absent from the JSON leaves a String field null and the getter returns that null. The static
 * comparator is declared over IgnitionStoppageReport and orders those objects newest first by
 * their getReportOn strings.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class POIToPOIReport {
    /**
     * Each key matches its field name, so a renamed field still reads the same key as long as its
     * annotation is kept. Changing the annotation string changes which JSON key is read.
     */
    @SerializedName("ClientID")
    public String ClientID;
    @SerializedName("EndOn")
    public String EndOn;
    @SerializedName("DriverName")
    public String DriverName;
    @SerializedName("ReportOn")
    public String ReportOn;
    @SerializedName("VehicleName")
    public String VehicleName;
    /**
     * Coordinates are doubles copied straight from JSON with no range check, so any number is
     * kept, including 0.0 when the key is absent.
     */
    @SerializedName("StartLongitude")
    public double StartLongitude;
    @SerializedName("VehicleID")
    public String VehicleID;
    /**
     * Distance and FuelConsumed are int. Gson accepts 12 or 12.0 but fails on 12.5, and a missing
     * key leaves 0.
     */
    @SerializedName("Distance")
    public int Distance;
    @SerializedName("DriverID")
    public String DriverID;
    @SerializedName("GroupID")
    public String GroupID;
    @SerializedName("StartLatitude")
    public double StartLatitude;
    @SerializedName("StartOn")
    public String StartOn;
    @SerializedName("StartLocation")
    public String StartLocation;
    @SerializedName("VehicleGroupName")
    public String VehicleGroupName;
    @SerializedName("EndLocation")
    public String EndLocation;
    @SerializedName("FuelConsumed")
    public int FuelConsumed;
    @SerializedName("EndLatitude")
    public double EndLatitude;
    @SerializedName("EndLongitude")
    public double EndLongitude;

    /**
     * Each call builds its own SimpleDateFormat objects, so no formatter is shared across threads.
     * The result is descending, so of two readings on the same day, 14:30 sorts before 08:15.
     */
    static public Comparator<IgnitionStoppageReport> timeSort = new Comparator<IgnitionStoppageReport>() {
        @Override
        public int compare(IgnitionStoppageReport o1, IgnitionStoppageReport o2) {
            // These defaults remain when a parse throws. A failure leaves only that date at one
            // shared current time, so such entries sort as "now".
            Date now = new Date();
            Date d1 = now;
            Date d2 = now;
            try {
                // A null from getReportOn makes parse throw NullPointerException. The catch block
                // absorbs it like a ParseException, which leaves d1 at now.
                d1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o1.getReportOn());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Parsing stops after the seconds field, so a string with fractional seconds or a
                // zone suffix still yields a Date. Text that fails earlier than that leaves d2 at
                // now.
                d2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o2.getReportOn());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Swapping d1 and d2 here would flip the order to oldest first.
            return d2.compareTo(d1);
        }
    };

    public String getClientID() {
        return ClientID;
    }

    public int getDistance() {
        return Distance;
    }

    public String getDriverID() {
        return DriverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public double getEndLatitude() {
        return EndLatitude;
    }

    public String getEndLocation() {
        return EndLocation;
    }

    public double getEndLongitude() {
        return EndLongitude;
    }

    public String getEndOn() {
        return EndOn;
    }

    public int getFuelConsumed() {
        return FuelConsumed;
    }

    public String getGroupID() {
        return GroupID;
    }

    /**
     * Returns the raw field, unlike OverSpeedReport's getReportOn, so a missing key yields null.
     */
    public String getReportOn() {
        return ReportOn;
    }

    public double getStartLatitude() {
        return StartLatitude;
    }

    public String getStartLocation() {
        return StartLocation;
    }

    public double getStartLongitude() {
        return StartLongitude;
    }

    public String getStartOn() {
        return StartOn;
    }

    public String getVehicleGroupName() {
        return VehicleGroupName;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setEndLatitude(double endLatitude) {
        EndLatitude = endLatitude;
    }

    public void setEndLocation(String endLocation) {
        EndLocation = endLocation;
    }

    public void setEndLongitude(double endLongitude) {
        EndLongitude = endLongitude;
    }

    public void setEndOn(String endOn) {
        EndOn = endOn;
    }

    public void setFuelConsumed(int fuelConsumed) {
        FuelConsumed = fuelConsumed;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public void setStartLatitude(double startLatitude) {
        StartLatitude = startLatitude;
    }

    public void setStartLocation(String startLocation) {
        StartLocation = startLocation;
    }

    public void setStartLongitude(double startLongitude) {
        StartLongitude = startLongitude;
    }

    public void setStartOn(String startOn) {
        StartOn = startOn;
    }

    public void setVehicleGroupName(String vehicleGroupName) {
        VehicleGroupName = vehicleGroupName;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }
}
