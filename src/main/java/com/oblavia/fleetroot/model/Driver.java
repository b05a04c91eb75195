/*
 * Represents a driver as both a Gson model and an Android Parcelable. Nested objects and two
 * counts come from the JSON keys named in @SerializedName, while the capitalized fields map by
 * their own names. Only a fixed set of scalar fields passes through writeToParcel and the Parcel
 * constructor, which must use the same order. Nested objects, the task list, the counts,
 * DriverName, DriverContactNo and WorkStatus are left at their defaults after a Parcel round trip.
 * Two getters substitute values for null fields, and toString picks a display name.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.util.AppUtils;

import java.util.List;

public class Driver implements Parcelable {

    /**
     * AllocatedAsset and Vehicle are separate Vehicle references filled from different keys;
     * nothing keeps them in step.
     */
    @SerializedName("AllocatedAsset")
    public Vehicle allocatedAsset;

    @SerializedName("Assigned")
    public int assigned;

    @SerializedName("Attachment")
    public Attachment attachment;

    @SerializedName("Completed")
    public int completed;

    @SerializedName("Group")
    public VehicleGroup group;

    /**
     * Stays null when the Tasks key is missing, and getTaskList returns it unchanged, so callers
     * must handle null.
     */
    @SerializedName("Tasks")
    public List<Task> taskList;

    @SerializedName("Vehicle")
    public Vehicle vehicle;
    /**
     * Name and DriverName are both kept; toString prefers Name.
     */
    public String Name;
    public String DriverName;
    public String DriverID;
    public String DriverCode;
    public int DriverType;
    public String MobileNo;
    public String ClientName;
    public String PartnerName;
    public String DriverContactNo;
    public String EmailID;
    public String LicenseNo;
    public String PassportNo;
    public int AuthenticationType;
    public String RFIDNo;
    /**
     * The lowercase first letter is part of the name used as the mapping key and by the
     * getiButtonNo and setiButtonNo accessors.
     */
    public String iButtonNo;
    public String LicenceValid;
    public String CreatedOn;
    public String UserID;
    public String ClientID;
    /**
     * Mapped by its own name, unlike assigned and completed, which use annotations; none of these
     * three counts is parcelled.
     */
    public int OnTimeEarlyCompleted;
    public String PartnerID;
    public String FcmToken;
    public String CreatedBy;
    public boolean IsPortalUser;
    public int WorkStatus;

    /**
     * Leaves every field at its default; Gson and callers that fill fields afterwards rely on this
     * constructor.
     */
    public Driver() {


    }

    public Driver(String s) {
    }

    /**
     * Sets only DriverID; every other field keeps its default.
     */
    public Driver(String s, String driverID) {
        DriverID = driverID;
    }

    public Vehicle getAllocatedAsset() {
        return allocatedAsset;
    }

    public int getAssigned() {
        return assigned;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public int getAuthenticationType() {
        return AuthenticationType;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getClientName() {
        return ClientName;
    }

    public int getCompleted() {
        return completed;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getDriverCode() {
        return DriverCode;
    }

    public String getDriverContactNo() {
        return DriverContactNo;
    }

    /**
     * Substitutes a fixed GUID constant when DriverID is null, so callers always get a string; the
     * field itself stays null, and only setDriverID changes what this returns.
     */
    public String getDriverID() {
        return DriverID == null ? "00000000-0000-0000-0000-000000000000" : DriverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public int getDriverType() {
        return DriverType;
    }

    public String getEmailID() {
        return EmailID;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public VehicleGroup getGroup() {
        return group;
    }

    public String getLicenceValid() {
        return LicenceValid;
    }

    public String getLicenseNo() {
        return LicenseNo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getName() {
        return Name;
    }

    public int getOnTimeEarlyCompleted() {
        return OnTimeEarlyCompleted;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public String getPassportNo() {
        return PassportNo;
    }

    public String getRFIDNo() {
        return RFIDNo;
    }

    public List<Task> getTaskList() {
        return taskList;
    }

    public String getUserID() {
        return UserID;
    }

    /**
     * Returns a new empty Vehicle each time vehicle is null and does not store it, so changes made
     * to that returned object are lost and two calls give different instances.
     */
    public Vehicle getVehicle() {
        return vehicle == null ? new Vehicle() : vehicle;
    }

    public int getWorkStatus() {
        return WorkStatus;
    }

    public String getiButtonNo() {
        return iButtonNo;
    }

    public boolean isPortalUser() {
        return IsPortalUser;
    }

    public void setAllocatedAsset(Vehicle allocatedAsset) {
        this.allocatedAsset = allocatedAsset;
    }

    public void setAssigned(int assigned) {
        this.assigned = assigned;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public void setAuthenticationType(int authenticationType) {
        AuthenticationType = authenticationType;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setDriverCode(String driverCode) {
        DriverCode = driverCode;
    }

    public void setDriverContactNo(String driverContactNo) {
        DriverContactNo = driverContactNo;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setDriverType(int driverType) {
        DriverType = driverType;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public void setGroup(VehicleGroup group) {
        this.group = group;
    }

    public void setLicenceValid(String licenceValid) {
        LicenceValid = licenceValid;
    }

    public void setLicenseNo(String licenseNo) {
        LicenseNo = licenseNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOnTimeEarlyCompleted(int onTimeEarlyCompleted) {
        OnTimeEarlyCompleted = onTimeEarlyCompleted;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public void setPassportNo(String passportNo) {
        PassportNo = passportNo;
    }

    public void setPortalUser(boolean portalUser) {
        IsPortalUser = portalUser;
    }

    public void setRFIDNo(String RFIDNo) {
        this.RFIDNo = RFIDNo;
    }

    public void setTaskList(List<Task> taskList) {
        this.taskList = taskList;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setWorkStatus(int workStatus) {
        WorkStatus = workStatus;
    }

    public void setiButtonNo(String iButtonNo) {
        this.iButtonNo = iButtonNo;
    }

    @Override
    public String toString() {
        // Uses Name whenever it is non-null, even if empty, and falls back to DriverName only when
        // Name is null; the chosen value then goes through AppUtils.textOrEmpty.
        String userName = Name == null ? DriverName : Name;
        return AppUtils.textOrEmpty(userName);
    }


    /**
     * Reads 21 values in the exact order writeToParcel writes them; any field added, removed or
     * moved must change identically in both places, or later values land in the wrong fields.
     */
    public Driver(Parcel in) {
        DriverID = in.readString();
        Name = in.readString();
        DriverCode = in.readString();
        DriverType = in.readInt();
        MobileNo = in.readString();
        EmailID = in.readString();
        LicenseNo = in.readString();
        PassportNo = in.readString();
        AuthenticationType = in.readInt();
        RFIDNo = in.readString();
        iButtonNo = in.readString();
        LicenceValid = in.readString();
        // The boolean travels as a single byte, 1 or 0, and any non-zero byte reads back as true.
        IsPortalUser = in.readByte() != 0;
        UserID = in.readString();
        CreatedBy = in.readString();
        CreatedOn = in.readString();
        ClientID = in.readString();
        ClientName = in.readString();
        PartnerID = in.readString();
        PartnerName = in.readString();
        FcmToken = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild a Driver, or an array of them, from a Parcel; it delegates
     * to the Parcel constructor.
     */
    public static final Creator<Driver> CREATOR = new Creator<Driver>() {
        @Override
        public Driver createFromParcel(Parcel in) {
            return new Driver(in);
        }

        @Override
        public Driver[] newArray(int size) {
            return new Driver[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Uses Parcel's typed writers for strings and ints, and a byte for the portal flag; the
        // flags argument is not used because no nested Parcelable is written.
        parcel.writeString(DriverID);
        parcel.writeString(Name);
        parcel.writeString(DriverCode);
        parcel.writeInt(DriverType);
        parcel.writeString(MobileNo);
        parcel.writeString(EmailID);
        parcel.writeString(LicenseNo);
        parcel.writeString(PassportNo);
        parcel.writeInt(AuthenticationType);
        parcel.writeString(RFIDNo);
        parcel.writeString(iButtonNo);
        parcel.writeString(LicenceValid);
        parcel.writeByte((byte) (IsPortalUser ? 1 : 0));
        parcel.writeString(UserID);
        parcel.writeString(CreatedBy);
        parcel.writeString(CreatedOn);
        parcel.writeString(ClientID);
        parcel.writeString(ClientName);
        parcel.writeString(PartnerID);
        parcel.writeString(PartnerName);
        parcel.writeString(FcmToken);
    }

}
