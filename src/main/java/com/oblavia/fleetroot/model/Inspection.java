/*
 * Holds one inspection: ids for the inspection, vehicle and user, timestamps, a note, an integer
 * final status, the nested Vehicle and InspectionForm, a Signature, and client and partner
 * details, all mapped from JSON by Gson. The Parcel constructor must read values in the same order
 * writeToParcel writes them. Vehicle and InspectionForm are parcelled as nested Parcelables. The
 * Signature is turned into a JSON string with Gson and parsed back, so Signature itself does not
 * have to be Parcelable. A new instance starts with empty Vehicle and InspectionForm objects
 * rather than null.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Inspection implements Parcelable {
    //=============INSPECTION CLASS =========//
    @SerializedName("InspectionID")
    public String inspectionID;
    @SerializedName("VehicleID")
    public String vehicleID;
    @SerializedName("InspectionOn")
    public String inspectionOn;
    @SerializedName("Vehicle")
    public Vehicle vehicle = new Vehicle();
    @SerializedName("InspectionForm")
    public InspectionForm inspectionForm = new InspectionForm();
    @SerializedName("Note")
    public String note;
    @SerializedName("InspectionFinalStatus")
    public int inspectionFinalStatus;
    @SerializedName("Signature")
    public Signature signatureObject;
    @SerializedName("Id")
    public String id;
    @SerializedName("UserID")
    public String userID;
    @SerializedName("CreatedBy")
    public String createdBy;
    @SerializedName("CreatedOn")
    public String createdOn;
    @SerializedName("ClientID")
    public String clientID;
    @SerializedName("ClientName")
    public String clientName;
    @SerializedName("PartnerID")
    public String partnerID;
    @SerializedName("PartnerName")
    public String partnerName;
    @SerializedName("FcmToken")
    public String fcmToken;

    public Inspection() {
    }

    /**
     * Reading order mirrors writeToParcel field for field; the signature comes last, as the JSON
     * string written there.
     */
    public Inspection(Parcel in) {
        inspectionID = in.readString();
        vehicleID = in.readString();
        inspectionOn = in.readString();
        // readParcelable gives back null when null was written, so the non-null defaults do not
        // survive a round trip of a null vehicle or form.
        vehicle = in.readParcelable(Vehicle.class.getClassLoader());
        inspectionForm = in.readParcelable(InspectionForm.class.getClassLoader());
        note = in.readString();
        inspectionFinalStatus = in.readInt();
        id = in.readString();
        userID = in.readString();
        createdBy = in.readString();
        createdOn = in.readString();
        clientID = in.readString();
        clientName = in.readString();
        partnerID = in.readString();
        partnerName = in.readString();
        fcmToken = in.readString();
        // Gson parses the stored JSON text back into a Signature, or into null when the text is
        // "null".
        signatureObject = new Gson().fromJson(in.readString(), Signature.class);
    }

    public static final Creator<Inspection> CREATOR = new Creator<Inspection>() {
        @Override
        public Inspection createFromParcel(Parcel in) {
            return new Inspection(in);
        }

        @Override
        public Inspection[] newArray(int size) {
            return new Inspection[size];
        }
    };

    public String getClientID() {
        return clientID;
    }

    public String getClientName() {
        return clientName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getId() {
        return id;
    }

    public int getInspectionFinalStatus() {
        return inspectionFinalStatus;
    }

    public void setInspectionFinalStatus(int inspectionFinalStatus) {
        this.inspectionFinalStatus = inspectionFinalStatus;
    }

    public InspectionForm getInspectionForm() {
        return inspectionForm;
    }

    public void setInspectionForm(InspectionForm inspectionForm) {
        this.inspectionForm = inspectionForm;
    }

    public String getInspectionID() {
        return inspectionID;
    }

    public String getInspectionOn() {
        return inspectionOn;
    }

    public String getNote() {
        return note;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public Signature getSignatureObject() {
        return signatureObject;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public String getVehicleID() {
        return vehicleID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setInspectionID(String inspectionID) {
        this.inspectionID = inspectionID;
    }

    public void setInspectionOn(String inspectionOn) {
        this.inspectionOn = inspectionOn;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setSignatureObject(Signature signatureObject) {
        this.signatureObject = signatureObject;
    }

    public void setVehicleID(String vehicleID) {
        this.vehicleID = vehicleID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the Parcel layout, which the Parcel constructor must read in the same
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inspectionID);
        dest.writeString(vehicleID);
        dest.writeString(inspectionOn);
        // The flags are passed through, so nested objects are written under the same context as
        // this one.
        dest.writeParcelable(vehicle, flags);
        dest.writeParcelable(inspectionForm, flags);
        dest.writeString(note);
        dest.writeInt(inspectionFinalStatus);
        dest.writeString(id);
        dest.writeString(userID);
        dest.writeString(createdBy);
        dest.writeString(createdOn);
        dest.writeString(clientID);
        dest.writeString(clientName);
        dest.writeString(partnerID);
        dest.writeString(partnerName);
        dest.writeString(fcmToken);
        // For a null signature, Gson's toJson returns the text "null" rather than a Java null. The
        // Parcel constructor maps that text back to null, so a missing signature round-trips as
        // null.
        dest.writeString(new Gson().toJson(signatureObject));
    }
}
