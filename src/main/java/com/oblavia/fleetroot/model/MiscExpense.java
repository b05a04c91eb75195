/*
 * Holds one expense entry as Gson reads it from JSON: its owner, vehicle and group ids and names,
 * a date string, odometer and price numbers, and a note. It carries the expense types in two
 * forms: a list of full MiscExpenseType objects, and a MiscExpenseTypeJson that holds only type
 * ids. Every field has a plain getter and setter.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MiscExpense {
    @SerializedName("ClientID")
    public String ClientID;
    /**
     * Date stays a string exactly as received; this class does no parsing or format check on it.
     */
    @SerializedName("Date")
    public String Date;
    @SerializedName("GroupID")
    public String GroupID;
    /**
     * A single object, not a list, whose only field is the list of type id strings; it sits beside
     * miscExpenseTypes, and nothing in this class keeps the two in step.
     */
    @SerializedName("MiscExpenseTypeJson")
    public MiscExpenseTypeJson miscExpenseTypeJsons;
    /**
     * Full type records, each with its own client id, name and type id; MiscExpenseType.getName
     * returns AppUtils.textOrEmpty of the name, not the raw field.
     */
    @SerializedName("MiscExpenseType")
    public List<MiscExpenseType> miscExpenseTypes;
    @SerializedName("Note")
    public String Note;
    /**
     * Odometer and Price are doubles, so a key missing from the JSON leaves them at 0.0, which
     * cannot be told apart from a real zero.
     */
    @SerializedName("Odometer")
    public double Odometer;
    @SerializedName("PartnerID")
    public String PartnerID;
    @SerializedName("Price")
    public double Price;
    @SerializedName("UserID")
    public String UserID;
    @SerializedName("UserName")
    public String UserName;
    @SerializedName("VehicleGroupName")
    public String VehicleGroupName;
    @SerializedName("VehicleID")
    public String VehicleID;
    @SerializedName("VehicleName")
    public String VehicleName;
    /**
     * DriverID and DriverName have no SerializedName annotation, so Gson uses the field names
     * themselves as keys, which match the style of the other keys.
     */
    public String DriverID;
    public String DriverName;

    public MiscExpense() {
    }

    public String getClientID() {
        return ClientID;
    }

    public String getDate() {
        return Date;
    }

    public String getDriverID() {
        return DriverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getGroupID() {
        return GroupID;
    }

    public MiscExpenseTypeJson getMiscExpenseTypeJsons() {
        return miscExpenseTypeJsons;
    }

    public List<MiscExpenseType> getMiscExpenseTypes() {
        return miscExpenseTypes;
    }

    public String getNote() {
        return Note;
    }

    public double getOdometer() {
        return Odometer;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public double getPrice() {
        return Price;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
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

    public void setClientID(String clientId) {
        this.ClientID = clientId;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setDriverID(String driverId) {
        DriverID = driverId;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setGroupID(String groupId) {
        this.GroupID = groupId;
    }

    public void setMiscExpenseTypeJsons(MiscExpenseTypeJson miscExpenseTypeJsons) {
        this.miscExpenseTypeJsons = miscExpenseTypeJsons;
    }

    public void setMiscExpenseTypes(List<MiscExpenseType> miscExpenseTypes) {
        this.miscExpenseTypes = miscExpenseTypes;
    }

    public void setNote(String note) {
        this.Note = note;
    }

    public void setOdometer(double odometer) {
        this.Odometer = odometer;
    }

    public void setPartnerID(String partnerId) {
        this.PartnerID = partnerId;
    }

    public void setPrice(double price) {
        this.Price = price;
    }

    public void setUserID(String userId) {
        this.UserID = userId;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public void setVehicleGroupName(String vehicleGroupName) {
        this.VehicleGroupName = vehicleGroupName;
    }

    public void setVehicleID(String vehicleId) {
        this.VehicleID = vehicleId;
    }

    public void setVehicleName(String vehicleName) {
        this.VehicleName = vehicleName;
    }

}
