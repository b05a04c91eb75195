/*
 * Holds one work order as Gson reads it from JSON, with plain accessors over public fields. Under
 * Gson's default naming every field except vehicle uses its own name as the JSON key; vehicle maps
 * from the key Vehicle through SerializedName. WorkOrderOn and PrevWorkOrderOn are kept as
 * strings, and nothing here compares or parses them.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class WorkOrder {

    public String WorkOrderID;
    public String VendorName;
    /**
     * The null initializers match the default value of String fields, so keys missing from the
     * JSON leave these fields null.
     */
    public String PONo = null;
    public String InvoiceNo = null;
    public String UserID;
    public String UserName;
    public String WorkOrderOn;
    public String PrevWorkOrderOn;
    public String ClientID;
    /**
     * Price is a double and reads 0.0 when the JSON has no Price key.
     */
    public double Price;

    @SerializedName("Vehicle")
    public Vehicle vehicle;

    public String getWorkOrderID() {
        return WorkOrderID;
    }

    public void setWorkOrderID(String workOrderID) {
        WorkOrderID = workOrderID;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public String getPONo() {
        return PONo;
    }

    public void setPONo(String PONo) {
        this.PONo = PONo;
    }

    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Returns the nested Vehicle object itself, not a copy, so edits made through it change this
     * order's data.
     */
    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public String getWorkOrderOn() {
        return WorkOrderOn;
    }

    public void setWorkOrderOn(String workOrderOn) {
        WorkOrderOn = workOrderOn;
    }

    public String getPrevWorkOrderOn() {
        return PrevWorkOrderOn;
    }

    public void setPrevWorkOrderOn(String prevWorkOrderOn) {
        PrevWorkOrderOn = prevWorkOrderOn;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }
}
