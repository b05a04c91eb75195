/*
 * Holds a count per alert category as Gson parses it from one JSON object, one int field per key.
 * A key missing from the JSON leaves its field at 0, and so does a JSON null, since Gson never
 * stores null into a primitive field. Most fields are read-only through getters and change only
 * through Gson or direct writes to the public fields.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class VehicleAlertCounts {

    /**
     * The JSON key spells Overspeed with a lower-case s while the field and getter use OverSpeed;
     * Gson matches only the annotated key.
     */
    @SerializedName("Overspeed")
    public int OverSpeed;

    @SerializedName("Idling")
    public int Idling;

    @SerializedName("InactiveRFIDPunch")
    public int InactiveRFIDPunch;

    @SerializedName("Ignition")
    public int Ignition;

    @SerializedName("OutOfOfficeHour")
    public int OutOfOfficeHour;

    @SerializedName("Fuel")
    public int Fuel;

    @SerializedName("BatteryVoltage")
    public int BatteryVoltage;

    @SerializedName("Battery")
    public int Battery;

    @SerializedName("Overstay")
    public int OverStay;

    @SerializedName("Disconnection")
    public int Disconnection;

    @SerializedName("TerritorialFence")
    public int TerritorialFence;

    @SerializedName("PoiFence")
    public int PoiFence;

    @SerializedName("TripAlert")
    public int TripAlert;

    @SerializedName("DailyDrivingLimit")
    public int DailyDrivingLimit;

    /**
     * The key is spelled ContinuesDriving, so the JSON must use that exact spelling for this count
     * to be filled.
     */
    @SerializedName("ContinuesDriving")
    public int ContinuesDriving;

    /**
     * Filled from the JSON key DoorAlert; this and engineTemp are the only counts with setters.
     */
    @SerializedName("DoorAlert")
    public int door;

    @SerializedName("TemperatureSensor")
    public int TemperatureSensor;

    @SerializedName("EngineTemp")
    public int engineTemp;

    @SerializedName("RashDriving")
    public int RashDriving;

    public int getOverSpeed() {
        return OverSpeed;
    }

    public int getIdling() {
        return Idling;
    }

    public int getInactiveRFIDPunch() {
        return InactiveRFIDPunch;
    }

    public int getIgnition() {
        return Ignition;
    }

    public int getOutOfOfficeHour() {
        return OutOfOfficeHour;
    }

    public int getFuel() {
        return Fuel;
    }

    public int getBatteryVoltage() {
        return BatteryVoltage;
    }

    public int getBattery() {
        return Battery;
    }

    public int getOverStay() {
        return OverStay;
    }

    public int getDisconnection() {
        return Disconnection;
    }

    public int getTerritorialFence() {
        return TerritorialFence;
    }

    public int getPoiFence() {
        return PoiFence;
    }

    public int getTripAlert() {
        return TripAlert;
    }

    public int getDailyDrivingLimit() {
        return DailyDrivingLimit;
    }

    public int getContinuesDriving() {
        return ContinuesDriving;
    }

    public int getTemperatureSensor() {
        return TemperatureSensor;
    }

    public int getRashDriving() {
        return RashDriving;
    }

    public int getDoor() {
        return door;
    }

    public void setDoor(int door) {
        this.door = door;
    }

    public int getEngineTemp() {
        return engineTemp;
    }

    public void setEngineTemp(int engineTemp) {
        this.engineTemp = engineTemp;
    }
}
