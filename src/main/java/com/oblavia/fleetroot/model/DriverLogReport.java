/*
 * Holds one driver log row: the driver as a nested object, plus location text, fuel and distance
 * values, coordinates, vehicle, partner and client identifiers, and creation details. Only the
 * driver uses @SerializedName; every other field maps to the JSON key equal to its own name under
 * Gson's default naming. The class is not Parcelable, and clicked is a flag with its own accessor
 * pair.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class DriverLogReport {

    /**
     * Null when the Driver key is absent; getDriver returns it without substitution.
     */
    @SerializedName("Driver")
    public Driver driver;
    public String Location;
    /**
     * Fuel, Km and the coordinates are doubles that read as 0 when their keys are missing, so a
     * real 0 cannot be told apart from an absent value.
     */
    public double Fuel;

    public double Km;
    /**
     * The field name, spelling included, is both the mapping key and the accessor name; changing
     * it changes which JSON key fills it.
     */
    public double Lattitude;
    public double Longitude;
    public String VehicleID;
    public String PartnerName;
    public String VehicleNo;
    public String PartnerID;
    public String ClientName;
    public String UserID;
    public String CreatedBy;
    public String CreatedOn;
    public String ClientID;
    public String FcmToken;
    /**
     * clicked has no annotation, so a clicked key in the input JSON fills it like any other field;
     * otherwise it starts false and changes only through setClicked.
     */
    public boolean clicked;

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public Driver getDriver() {
        return driver;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public double getFuel() {
        return Fuel;
    }

    public double getKm() {
        return Km;
    }

    public double getLattitude() {
        return Lattitude;
    }

    public String getLocation() {
        return Location;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public String getUserID() {
        return UserID;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public void setFuel(double fuel) {
        Fuel = fuel;
    }

    public void setKm(double km) {
        Km = km;
    }

    public void setLattitude(double lattitude) {
        Lattitude = lattitude;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }
}
