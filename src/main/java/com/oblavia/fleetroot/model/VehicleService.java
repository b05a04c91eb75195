/*
 * Holds one vehicle service record as Gson reads it from JSON and writes it back, with plain
 * getters and setters over public fields. Most fields carry no SerializedName, so under Gson's
 * default naming each field name is its JSON key, and renaming a field changes the key it maps to.
 * Three nested objects come from the keys ServiceType, Vehicle and Attachment into fields whose
 * names end in Object. Dates arrive and stay as strings, and nothing here parses or checks them.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class VehicleService {
    /**
     * Id and VehicleServiceID are separate keys with separate accessors, and nothing in this class
     * links one to the other.
     */
    public String Id;
    public String VehicleServiceID;
    public String ClientID;
    public String PartnerID;
    /**
     * Vehicles and VehicleGroupIds are each a single String, not a list, and this class does no
     * splitting of them.
     */
    public String Vehicles = null;
    public String VehicleGroupIds = null;
    /**
     * The three reminder thresholds are doubles and stay at 0.0 when the JSON omits them, because
     * Gson keeps the value the no-argument constructor gave to any absent key.
     */
    public double ReminderBeforeDays;
    public double ReminderBeforeKms;
    public double ReminderBeforeEngineHrs;
    /**
     * An explicit null initializer gives the same value a String field has by default; Gson runs
     * it through the constructor and then overwrites only the keys present in the JSON.
     */
    public String DueDate = null;
    public double DueKms;
    public double EngineHours;
    public double LastServiceDoneKms;
    public String Note = null;
    public String DueDetail = null;
    public String CreatedBy = null;
    /**
     * CreatedOn, LastServiceDoneOn and ServiceDoneOn hold raw strings in whatever format the JSON
     * uses.
     */
    public String CreatedOn;
    public String UserID;
    public String UserName = null;
    public String ClientName = null;
    public String PartnerName = null;
    public String FcmToken = null;

    public String LastServiceDoneOn;
    public double AmountSpent;

    /**
     * The JSON key ServiceType fills this field, so serializing writes it back under ServiceType
     * and not under the field name.
     */
    @SerializedName("ServiceType")
    public ServiceType ServiceTypeObject;

    @SerializedName("Vehicle")
    public Vehicle VehicleObject;

    @SerializedName("Attachment")
    public Attachment AttachmentObject;

    /**
     * ServiceDoneOn is kept apart from LastServiceDoneOn; both are stored, and this class derives
     * neither one from the other.
     */
    public String ServiceDoneOn;

    /**
     * ServiceDoneOnKms, like DueKms and LastServiceDoneKms, is a double, so fractional readings
     * survive a round trip through JSON.
     */
    public double ServiceDoneOnKms;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getVehicleServiceID() {
        return VehicleServiceID;
    }

    public void setVehicleServiceID(String vehicleServiceID) {
        VehicleServiceID = vehicleServiceID;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public String getVehicles() {
        return Vehicles;
    }

    public void setVehicles(String vehicles) {
        Vehicles = vehicles;
    }

    public String getVehicleGroupIds() {
        return VehicleGroupIds;
    }

    public void setVehicleGroupIds(String vehicleGroupIds) {
        VehicleGroupIds = vehicleGroupIds;
    }

    public double getReminderBeforeDays() {
        return ReminderBeforeDays;
    }

    public void setReminderBeforeDays(double reminderBeforeDays) {
        ReminderBeforeDays = reminderBeforeDays;
    }

    public double getReminderBeforeKms() {
        return ReminderBeforeKms;
    }

    public void setReminderBeforeKms(double reminderBeforeKms) {
        ReminderBeforeKms = reminderBeforeKms;
    }

    public double getReminderBeforeEngineHrs() {
        return ReminderBeforeEngineHrs;
    }

    public void setReminderBeforeEngineHrs(double reminderBeforeEngineHrs) {
        ReminderBeforeEngineHrs = reminderBeforeEngineHrs;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public double getDueKms() {
        return DueKms;
    }

    public void setDueKms(double dueKms) {
        DueKms = dueKms;
    }

    public double getEngineHours() {
        return EngineHours;
    }

    public void setEngineHours(double engineHours) {
        EngineHours = engineHours;
    }

    public double getLastServiceDoneKms() {
        return LastServiceDoneKms;
    }

    public void setLastServiceDoneKms(double lastServiceDoneKms) {
        LastServiceDoneKms = lastServiceDoneKms;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getDueDetail() {
        return DueDetail;
    }

    public void setDueDetail(String dueDetail) {
        DueDetail = dueDetail;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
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

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public String getLastServiceDoneOn() {
        return LastServiceDoneOn;
    }

    public void setLastServiceDoneOn(String lastServiceDoneOn) {
        LastServiceDoneOn = lastServiceDoneOn;
    }

    public double getAmountSpent() {
        return AmountSpent;
    }

    public void setAmountSpent(double amountSpent) {
        AmountSpent = amountSpent;
    }

    /**
     * Returns the nested object itself, so changes made through it show up in this record.
     */
    public ServiceType getServiceTypeObject() {
        return ServiceTypeObject;
    }

    public void setServiceTypeObject(ServiceType serviceTypeObject) {
        ServiceTypeObject = serviceTypeObject;
    }

    public Vehicle getVehicleObject() {
        return VehicleObject;
    }

    public void setVehicleObject(Vehicle vehicleObject) {
        VehicleObject = vehicleObject;
    }

    public Attachment getAttachmentObject() {
        return AttachmentObject;
    }

    public void setAttachmentObject(Attachment attachmentObject) {
        AttachmentObject = attachmentObject;
    }

    public String getServiceDoneOn() {
        return ServiceDoneOn;
    }

    public void setServiceDoneOn(String serviceDoneOn) {
        ServiceDoneOn = serviceDoneOn;
    }

    public double getServiceDoneOnKms() {
        return ServiceDoneOnKms;
    }

    public void setServiceDoneOnKms(double serviceDoneOnKms) {
        ServiceDoneOnKms = serviceDoneOnKms;
    }
}
