/*
 * Holds one daily activity report for a vehicle: trip and event counts, start and end odometer,
 * distance, fuel used, driver and group details, and hour totals kept as text. The accessors only
 * read and write the fields. The static timeSort comparator orders reports by ReportOn, parsing
 * each with the pattern yyyy-MM-dd'T'HH:mm:ss, newest first. Reports whose timestamp cannot be
 * parsed are placed as if they had the latest possible time.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class DailySummary {

    @SerializedName("IdleHours")
    public String IdleHours;
    @SerializedName("ClientID")
    public String ClientID;
    @SerializedName("GroupID")
    public String GroupID;
    @SerializedName("MovingHours")
    public String MovingHours;

    @SerializedName("EndKm")
    public double EndKm;
    @SerializedName("VehicleID")
    public String VehicleID;
    @SerializedName("LastActiveOn")
    public String LastActiveOn;
    @SerializedName("Trips")
    public int Trips;
    @SerializedName("TotalWorkingHours")
    public String TotalWorkingHours;
    @SerializedName("EngineHours")
    public String EngineHours;
    @SerializedName("OverSpeedEventCount")
    public int OverSpeedEventCount;
    @SerializedName("DriverName")
    public String DriverName;
    @SerializedName("StartKm")
    public double StartKm;
    @SerializedName("RashDrivingEventCount")
    public int RashDrivingEventCount;
    @SerializedName("Distance")
    public double Distance;
    @SerializedName("VehicleName")
    public String VehicleName;
    @SerializedName("VehicleGroupName")
    public String VehicleGroupName;
    @SerializedName("FirstActiveOn")
    public String FirstActiveOn;

    @SerializedName("DriverID")
    public String DriverID;
    @SerializedName("StoppageHours")
    public String StoppageHours;
    @SerializedName("FuelUsed")
    public double FuelUsed;

    @SerializedName("ReportOn")
    public String ReportOn;

    public DailySummary() {
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public double getEndKm() {
        return EndKm;
    }

    public void setEndKm(double endKm) {
        EndKm = endKm;
    }

    public String getEngineHours() {
        return EngineHours;
    }

    public void setEngineHours(String engineHours) {
        EngineHours = engineHours;
    }

    public String getFirstActiveOn() {
        return FirstActiveOn;
    }

    public void setFirstActiveOn(String firstActiveOn) {
        FirstActiveOn = firstActiveOn;
    }

    public double getFuelUsed() {
        return FuelUsed;
    }

    public void setFuelUsed(double fuelUsed) {
        FuelUsed = fuelUsed;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public String getIdleHours() {
        return IdleHours;
    }

    public void setIdleHours(String idleHours) {
        IdleHours = idleHours;
    }

    public String getLastActiveOn() {
        return LastActiveOn;
    }

    public void setLastActiveOn(String lastActiveOn) {
        LastActiveOn = lastActiveOn;
    }

    public String getMovingHours() {
        return MovingHours;
    }

    public void setMovingHours(String movingHours) {
        MovingHours = movingHours;
    }

    public int getOverSpeedEventCount() {
        return OverSpeedEventCount;
    }

    public void setOverSpeedEventCount(int overSpeedEventCount) {
        OverSpeedEventCount = overSpeedEventCount;
    }

    public int getRashDrivingEventCount() {
        return RashDrivingEventCount;
    }

    public void setRashDrivingEventCount(int rashDrivingEventCount) {
        RashDrivingEventCount = rashDrivingEventCount;
    }

    public String getReportOn() {
        return ReportOn;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public double getStartKm() {
        return StartKm;
    }

    public void setStartKm(double startKm) {
        StartKm = startKm;
    }

    public String getStoppageHours() {
        return StoppageHours;
    }

    public void setStoppageHours(String stoppageHours) {
        StoppageHours = stoppageHours;
    }

    public String getTotalWorkingHours() {
        return TotalWorkingHours;
    }

    public void setTotalWorkingHours(String totalWorkingHours) {
        TotalWorkingHours = totalWorkingHours;
    }

    public int getTrips() {
        return Trips;
    }

    public void setTrips(int trips) {
        Trips = trips;
    }

    public String getVehicleGroupName() {
        return VehicleGroupName;
    }

    public void setVehicleGroupName(String vehicleGroupName) {
        VehicleGroupName = vehicleGroupName;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

    /**
     * This is a public static field holding a lambda, so callers pass DailySummary.timeSort to a
     * sort call rather than relying on natural ordering.
     */
    public static Comparator<DailySummary> timeSort = (s1, s2) -> {

        // Both dates start at the latest possible time. If parsing fails, the entry sorts ahead of
        // all parsed reports, and entries that fail compare as equal.
        Date date = new Date(Long.MAX_VALUE),date1 = new Date(Long.MAX_VALUE);

        // Each date is parsed on its own, so one failure does not affect the other.
        // A null ReportOn throws inside parse and lands in the catch.
        try {
            // A fresh SimpleDateFormat per parse avoids sharing one formatter between calls.
            // Locale.US fixes digit parsing regardless of device locale. The pattern has no zone,
            // so the device's default zone applies. parse(String) stops after the seconds field,
            // so trailing text such as fractional seconds is ignored rather than rejected.
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(s1.getReportOn());
        } catch (Exception e) {
            // The failure is only printed; the comparison still goes on using the Long.MAX_VALUE
            // fallback date.
            e.printStackTrace();
        }
        try {
            date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(s2.getReportOn());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Comparing the second date to the first reverses the usual order. If s1 is earlier than
        // s2, date1.compareTo(date) is positive, so s1 sorts after s2 and the most recent report
        // comes first.
        return (date1.compareTo(date));
    };
}
