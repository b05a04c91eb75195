/*
 * Holds one daily fuel report for a vehicle: start and end odometer and fuel readings, refuel
 * amount, fuel used, distance, mileage, driver, vehicle and group names and IDs. ID fields are
 * UUID, so Gson must parse their JSON strings as UUIDs. Several values are stored as double but
 * read back as int through casts, which drop the fraction. The setters accept double for those
 * fields, so data flows in as double and out as int.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class DailyFuelSummary {

    /**
     * The annotation string differs from the field name; the field can be renamed, but the key
     * text must match the payload exactly or the field stays 0.0.
     */
    @SerializedName("TotalFuelConumed")
    public double TotalFuelConsumed;
    /**
     * Gson converts the JSON string into a UUID, so a value that is not in UUID form fails the
     * parse of the whole object.
     */
    @SerializedName("GroupID")
    public UUID GroupID;
    @SerializedName("FuelUsed")
    public double FuelUsed;
    @SerializedName("DriverID")
    public UUID DriverID;
    @SerializedName("ClientID")
    public UUID ClientID;
    @SerializedName("EndKm")
    public int EndKm;
    @SerializedName("VehicleID")
    public UUID VehicleID;
    @SerializedName("TotalKmDriven")
    public double TotalKmDriven;

    @SerializedName("Refuel")
    public double Refuel;
    @SerializedName("ReportOn")
    public String ReportOn;
    @SerializedName("EndFuel")
    public double EndFuel;
    @SerializedName("DriverName")
    public String DriverName;
    @SerializedName("StartKm")
    public int StartKm;
    @SerializedName("Date")
    public String Date;
    @SerializedName("KmDriven")
    public int KmDriven;
    @SerializedName("VehicleName")
    public String VehicleName;
    @SerializedName("Mileage")
    public double Mileage;
    @SerializedName("VehicleGroupName")
    public String VehicleGroupName;
    @SerializedName("StartFuel")
    public double StartFuel;
    @SerializedName("Distance")
    public double Distance;

    public DailyFuelSummary() {
    }

    public UUID getClientID() {
        return ClientID;
    }

    public void setClientID(UUID clientID) {
        ClientID = clientID;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public UUID getDriverID() {
        return DriverID;
    }

    public void setDriverID(UUID driverID) {
        DriverID = driverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public int getEndFuel() {
        // The cast truncates toward zero, so a stored 12.9 reads as 12 and -0.7 reads as 0.
        return (int) EndFuel;
    }

    public void setEndFuel(double endFuel) {
        EndFuel = endFuel;
    }

    public int getEndKm() {
        return EndKm;
    }

    public void setEndKm(int endKm) {
        EndKm = endKm;
    }

    public double getFuelUsed() {
        return FuelUsed;
    }

    public void setFuelUsed(double fuelUsed) {
        FuelUsed = fuelUsed;
    }

    public UUID getGroupID() {
        return GroupID;
    }

    public void setGroupID(UUID groupID) {
        GroupID = groupID;
    }

    public int getKmDriven() {
        return KmDriven;
    }

    public void setKmDriven(int kmDriven) {
        KmDriven = kmDriven;
    }

    public double getMileage() {
        return Mileage;
    }

    public void setMileage(double mileage) {
        Mileage = mileage;
    }

    public int getRefuel() {
        // Truncates like getEndFuel: 3.99 reads as 3, so small refuels below 1.0 read as 0.
        return (int) Refuel;
    }

    public void setRefuel(double refuel) {
        Refuel = refuel;
    }

    public String getReportOn() {
        return ReportOn;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public int getStartFuel() {
        // Same truncating cast as getEndFuel, so the fraction of the start reading is lost on read
        // while the stored double keeps it.
        return (int) StartFuel;
    }

    public void setStartFuel(double startFuel) {
        StartFuel = startFuel;
    }

    public int getStartKm() {
        return StartKm;
    }

    public void setStartKm(int startKm) {
        StartKm = startKm;
    }

    public int getTotalFuelConsumed() {
        // Truncates the stored double, so values set through either setter overload come back
        // without any fraction.
        return (int) TotalFuelConsumed;
    }

    public void setTotalFuelConsumed(double totalFuelConsumed) {
        TotalFuelConsumed = totalFuelConsumed;
    }

    public int getTotalKmDriven() {
        // Truncates the stored double, so 149.6 km reads as 149; Distance is a separate double
        // with its own getter that keeps the fraction.
        return (int) TotalKmDriven;
    }

    public void setTotalKmDriven(double totalKmDriven) {
        TotalKmDriven = totalKmDriven;
    }

    public String getVehicleGroupName() {
        return VehicleGroupName;
    }

    public void setVehicleGroupName(String vehicleGroupName) {
        VehicleGroupName = vehicleGroupName;
    }

    public UUID getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(UUID vehicleID) {
        VehicleID = vehicleID;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

    public void setTotalFuelConsumed(int totalFuelConsumed) {
        // This overload widens the int to double and writes the same field as the double version.
        // Java picks it for int arguments and picks the double version for double arguments.
        TotalFuelConsumed = totalFuelConsumed;
    }
}
