/*
 * Models a reported vehicle issue. It holds the vehicle and a transaction detail as nested
 * objects, along with ids and names for reporter, assignee, client and partner, dates as strings,
 * and odometer readings, status and critical level as ints. It also holds a close note, a
 * notification token and an attachment. Gson fills fields from the JSON keys in the SerializedName
 * annotations, and the Parcelable code writes and reads all of them in one shared order. Most
 * getters return the raw field. The reporter and assignee name getters substitute a dash for null,
 * and the description getter goes through AppUtils.textOrEmpty.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;

public class Issue implements Parcelable {
    /**
     * Nested objects here start as null. An Issue from the no-arg constructor, including the
     * default one InspectionItem creates for issueDetails, has no vehicle or transaction detail
     * until one is set.
     */
    @SerializedName("Vehicle")
    public Vehicle vehicle;
    @SerializedName("TransactionDetail")
    public IssueTransactionDetail issueTransactionDetail;

    @SerializedName("IssueID")
    public String issueId;
    @SerializedName("PrevVehicleID")
    public String prevVehicleID;
    @SerializedName("ReportedDate")
    public String reportedDate;
    @SerializedName("Summary")
    public String summary;
    @SerializedName("Description")
    public String description;
    @SerializedName("ReportedByID")
    public String reportedByID;
    @SerializedName("ReportedByName")
    public String reportedByName;
    @SerializedName("AssignedToID")
    public String assignedToID;
    @SerializedName("AssignedToName")
    public String assignedToName;
    /**
     * odometer and dueOdometer are plain ints, so a missing JSON value or an unset field reads as
     * 0 rather than as absent.
     */
    @SerializedName("Odometer")
    public int odometer;
    @SerializedName("DueDate")
    public String dueDate;
    @SerializedName("DueOdometer")
    public int dueOdometer;
    @SerializedName("CloseNote")
    public String closeNote;
    @SerializedName("ReferenceID")
    public String referenceID;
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
    /**
     * Unlike the other fields, this field name is capitalised. getStatus and setStatus are its
     * accessors, and it is parcelled after fcmToken and before criticalLevel.
     */
    @SerializedName("Status")
    public int Status;
    @SerializedName("CriticalLevel")
    public int criticalLevel;
    /**
     * Parcelled with writeValue and readValue rather than the writeParcelable pair used for the
     * other two nested objects. The value form stores a type tag first, so both sides must keep
     * using the same pair.
     */
    @SerializedName("Attachment")
    public Attachment attachment;

    /**
     * Leaves every field at its default: null for references and 0 for ints.
     */
    public Issue() {
    }

    /**
     * Reads twenty-eight values, the two nested objects first, then strings and ints in
     * declaration order, and the attachment last. The sequence must match writeToParcel one for
     * one, or every later field takes a neighbour's bytes.
     */
    public Issue(Parcel in) {
        // The two nested objects use readParcelable with their own class loaders, and a null
        // written by writeParcelable reads back as null.
        vehicle = in.readParcelable(Vehicle.class.getClassLoader());
        issueTransactionDetail = in.readParcelable(IssueTransactionDetail.class.getClassLoader());
        issueId = in.readString();
        prevVehicleID = in.readString();
        reportedDate = in.readString();
        summary = in.readString();
        description = in.readString();
        reportedByID = in.readString();
        reportedByName = in.readString();
        assignedToID = in.readString();
        assignedToName = in.readString();
        odometer = in.readInt();
        dueDate = in.readString();
        dueOdometer = in.readInt();
        closeNote = in.readString();
        referenceID = in.readString();
        id = in.readString();
        userID = in.readString();
        createdBy = in.readString();
        createdOn = in.readString();
        clientID = in.readString();
        clientName = in.readString();
        partnerID = in.readString();
        partnerName = in.readString();
        fcmToken = in.readString();
        Status = in.readInt();
        criticalLevel = in.readInt();
        // readValue returns an Object, which is cast here to Attachment. A null written by
        // writeValue comes back as null, which the cast allows.
        attachment = (Attachment) in.readValue(Attachment.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild an Issue from a parcel through the Parcel constructor and to
     * create typed arrays of a requested size.
     */
    public static final Creator<Issue> CREATOR = new Creator<Issue>() {
        @Override
        public Issue createFromParcel(Parcel in) {
            return new Issue(in);
        }

        @Override
        public Issue[] newArray(int size) {
            return new Issue[size];
        }
    };

    public String getAssignedToID() {
        return assignedToID;
    }

    public String getAssignedToName() {
        // A null assignee name reads as "-" here, for example when none was sent, while the field
        // itself and the parcel keep null. An empty string is returned as is.
        if (assignedToName == null) return "-";
        return assignedToName;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public String getClientID() {
        return clientID;
    }

    public String getClientName() {
        return clientName;
    }

    public String getCloseNote() {
        return closeNote;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getCriticalLevel() {
        return criticalLevel;
    }

    public String getDescription() {
        // Returns the description passed through AppUtils.textOrEmpty, while writeToParcel writes the raw field.
        // The getter and the parcelled value can therefore differ.
        return AppUtils.textOrEmpty(description);
    }

    public String getDueDate() {
        return dueDate;
    }

    public int getDueOdometer() {
        return dueOdometer;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getId() {
        return id;
    }

    public String getIssueId() {
        return issueId;
    }

    public IssueTransactionDetail getIssueTransactionDetail() {
        return issueTransactionDetail;
    }

    public int getOdometer() {
        return odometer;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPrevVehicleID() {
        return prevVehicleID;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public String getReportedByID() {
        return reportedByID;
    }

    public String getReportedByName() {
        // Same rule as getAssignedToName: null becomes "-", and any other value, empty included,
        // is returned unchanged.
        if (reportedByName == null) return "-";
        return reportedByName;
    }

    public String getReportedDate() {
        return reportedDate;
    }

    /**
     * Returns the raw int as stored; the class defines no names or range for its values.
     */
    public int getStatus() {
        return Status;
    }

    public String getSummary() {
        return summary;
    }

    public String getUserID() {
        return userID;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }


    public void setAssignedToID(String assignedToID) {
        this.assignedToID = assignedToID;
    }

    /**
     * Storing null here makes getAssignedToName return "-" rather than null.
     */
    public void setAssignedToName(String assignedToName) {
        this.assignedToName = assignedToName;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCloseNote(String closeNote) {
        this.closeNote = closeNote;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setCriticalLevel(int criticalLevel) {
        this.criticalLevel = criticalLevel;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setDueOdometer(int dueOdometer) {
        this.dueOdometer = dueOdometer;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setIssueTransactionDetail(IssueTransactionDetail issueTransactionDetail) {
        this.issueTransactionDetail = issueTransactionDetail;
    }

    public void setOdometer(int odometer) {
        this.odometer = odometer;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPrevVehicleID(String prevVehicleID) {
        this.prevVehicleID = prevVehicleID;
    }

    public void setReferenceID(String referenceID) {
        this.referenceID = referenceID;
    }

    public void setReportedByID(String reportedByID) {
        this.reportedByID = reportedByID;
    }

    /**
     * Storing null here makes getReportedByName return "-".
     */
    public void setReportedByName(String reportedByName) {
        this.reportedByName = reportedByName;
    }

    public void setReportedDate(String reportedDate) {
        this.reportedDate = reportedDate;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order mirrors the constructor: two nested objects, nine strings, odometer,
        // dueDate, dueOdometer, eleven strings, Status, criticalLevel, then the attachment.
        dest.writeParcelable(vehicle, flags);
        dest.writeParcelable(issueTransactionDetail, flags);
        dest.writeString(issueId);
        dest.writeString(prevVehicleID);
        dest.writeString(reportedDate);
        dest.writeString(summary);
        dest.writeString(description);
        dest.writeString(reportedByID);
        dest.writeString(reportedByName);
        dest.writeString(assignedToID);
        dest.writeString(assignedToName);
        dest.writeInt(odometer);
        dest.writeString(dueDate);
        dest.writeInt(dueOdometer);
        dest.writeString(closeNote);
        dest.writeString(referenceID);
        dest.writeString(id);
        dest.writeString(userID);
        dest.writeString(createdBy);
        dest.writeString(createdOn);
        dest.writeString(clientID);
        dest.writeString(clientName);
        dest.writeString(partnerID);
        dest.writeString(partnerName);
        dest.writeString(fcmToken);
        dest.writeInt(Status);
        dest.writeInt(criticalLevel);
        // writeValue is needed here to match readValue in the constructor. Switching to
        // writeParcelable on one side alone misreads the attachment.
        dest.writeValue(attachment);
    }

}
