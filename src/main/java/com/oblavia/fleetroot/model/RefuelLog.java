/*
 * Records one refuel event with its owner ids, vehicle and driver names, time, place, fuel
 * readings, odometer, price and amount, all in public fields. Gson can fill these fields by name.
 * The fuel-level and odometer readings are stored as doubles but returned as truncated ints, while
 * coordinates, price and amount are returned unchanged. The location getter builds a coordinate
 * string when no location name is available.
 */
package com.oblavia.fleetroot.model;

import app.util.DateUtils;
import app.util.AppUtils;

public class RefuelLog {
    public String PartnerID;
    public String ClientID;
    public String GroupID;
    public String VehicleID;
    public String DriverID;
    public String VehicleName;
    public String DriverName;
    /**
     * Kept as the string received; nothing here parses or checks its format.
     */
    public String FilledOn;
    public String Location;
    public String Note;
    public String VehicleGroupName;
    public double Latitude;
    public double Longitude;
    public double FuelFilled;
    public double BeforeRefuel;
    public double AfterRefuel;
    public double Odometer;
    public double Price;
    public double Amount;

    /**
     * Casting to int drops the fraction and rounds toward zero, so 45.9 becomes 45 and -0.5
     * becomes 0. The same cast applies to the before, filled and odometer getters.
     */
    public int getAfterRefuel() {
        return (int) AfterRefuel;
    }

    public double getAmount() {
        return Amount;
    }

    public int getBeforeRefuel() {
        return (int) BeforeRefuel;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getDriverID() {
        return DriverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getFilledOn() {
        return FilledOn;
    }

    public int getFuelFilled() {
        return (int) FuelFilled;
    }

    public String getGroupID() {
        return GroupID;
    }

    public double getLatitude() {
        return Latitude;
    }

    // Without a location name, falls back to "latitude, longitude".
    public String getLocation() {
        // Only a null result from AppUtils.orDefault with a null default takes the fallback
        // branch, which builds the text from the latitude and longitude getters without rounding.
        if (AppUtils.orDefault(Location, null) == null)
            return DateUtils.newBuilder("").append(getLatitude()).append(", ").append(getLongitude()).toString();

        return Location;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getNote() {
        return Note;
    }

    /**
     * Truncated like the fuel readings, so a reading of 12345.8 is returned as 12345.
     */
    public int getOdometer() {
        return (int) Odometer;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public double getPrice() {
        return Price;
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

    /**
     * Takes a double while the getter returns an int, so reading a value and writing it back loses
     * any fraction.
     */
    public void setAfterRefuel(double afterRefuel) {
        AfterRefuel = afterRefuel;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setBeforeRefuel(double beforeRefuel) {
        BeforeRefuel = beforeRefuel;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setFilledOn(String filledOn) {
        FilledOn = filledOn;
    }

    public void setFuelFilled(double fuelFilled) {
        FuelFilled = fuelFilled;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setOdometer(double odometer) {
        Odometer = odometer;
    }

    /**
     * An int argument picks this overload over the double one; both store the same widened value,
     * so the two setters behave the same.
     */
    public void setOdometer(int odometer) {
        Odometer = odometer;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setPrice(double price) {
        Price = price;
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
