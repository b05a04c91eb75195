/*
 * Holds one request to move a student's trip address, carrying the old and the new address with
 * their coordinates, a numeric status, a trip type and request and response timestamps kept as
 * strings. Most getters hand back fields as stored. ChangeLocationNo and SchoolRemarkForParent go
 * through AppUtils.textOrEmpty first. Natural ordering compares RequestOn strings through
 * FleetDisplayUtils.compareDates, so a sorted list follows whatever order that helper gives.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;
import app.util.AppUtils;
import app.util.FleetDisplayUtils;

public class ChangeLocation implements Comparable<ChangeLocation> {
    public String Id,ClientID,RespondedByName,Reason,SchoolRemarkForParent,ChangeLocationNo,CreatedOn;
    /**
     * The JSON key "Student" fills the lower-case field student, so this field can be renamed but
     * the key cannot.
     */
    @SerializedName("Student")
    public Student student;
    public String EffectiveFrom,RespondedOn,RequestOn;
    public int TripType;
    /**
     * All four coordinates are primitives, so a key missing from the payload leaves 0.0 rather
     * than null, and 0.0 cannot be told apart from a real zero coordinate.
     */
    public double AddressLatitude,AddressLongitude,UpdatedAddressLatitude,UpdatedAddressLongitude;
    /**
     * The wire key is "Status" while the field and its getter use ChangeLocationStatus, so code
     * that searches the JSON for the getter's name will not find it.
     */
    @SerializedName("Status")
    public int ChangeLocationStatus;
    public String Address,UpdatedAddress;

    public String getAddress() {
        return Address;
    }

    public double getAddressLatitude() {
        return AddressLatitude;
    }

    public double getAddressLongitude() {
        return AddressLongitude;
    }

    /**
     * Unlike the plain getters, this value passes through AppUtils.textOrEmpty before it is returned.
     */
    public String getChangeLocationNo() {
        return AppUtils.textOrEmpty(ChangeLocationNo);
    }

    public int getChangeLocationStatus() {
        return ChangeLocationStatus;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getEffectiveFrom() {
        return EffectiveFrom;
    }

    public String getId() {
        return Id;
    }

    public String getReason() {
        return Reason;
    }

    public String getRequestOn() {
        return RequestOn;
    }

    public String getRespondedByName() {
        return RespondedByName;
    }


    public String getRespondedOn() {
        return RespondedOn;
    }

    public String getSchoolRemarkForParent() {
        // This uses the same AppUtils.textOrEmpty wrapping as getChangeLocationNo, so callers get
        // its result rather than the raw field.
        return AppUtils.textOrEmpty(SchoolRemarkForParent);
    }

    public Student getStudent() {
        return student;
    }

    public int getTripType() {
        return TripType;
    }

    public String getUpdatedAddress() {
        return UpdatedAddress;
    }

    public double getUpdatedAddressLatitude() {
        return UpdatedAddressLatitude;
    }

    public double getUpdatedAddressLongitude() {
        return UpdatedAddressLongitude;
    }
    public void setAddress(String address) {
        Address = address;
    }

    public void setAddressLatitude(double addressLatitude) {
        AddressLatitude = addressLatitude;
    }

    public void setAddressLongitude(double addressLongitude) {
        AddressLongitude = addressLongitude;
    }

    public void setChangeLocationNo(String changeLocationNo) {
        ChangeLocationNo = changeLocationNo;
    }

    public void setChangeLocationStatus(int changeLocationStatus) {
        ChangeLocationStatus = changeLocationStatus;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setEffectiveFrom(String effectiveFrom) {
        EffectiveFrom = effectiveFrom;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setRequestOn(String requestOn) {
        RequestOn = requestOn;
    }

    public void setRespondedByName(String respondedByName) {
        RespondedByName = respondedByName;
    }

    public void setRespondedOn(String respondedOn) {
        RespondedOn = respondedOn;
    }

    public void setSchoolRemarkForParent(String schoolRemarkForParent) {
        SchoolRemarkForParent = schoolRemarkForParent;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public void setTripType(int tripType) {
        TripType = tripType;
    }

    public void setUpdatedAddress(String updatedAddress) {
        UpdatedAddress = updatedAddress;
    }

    public void setUpdatedAddressLatitude(double updatedAddressLatitude) {
        UpdatedAddressLatitude = updatedAddressLatitude;
    }

    public void setUpdatedAddressLongitude(double updatedAddressLongitude) {
        UpdatedAddressLongitude = updatedAddressLongitude;
    }

    @Override
    public int compareTo(ChangeLocation another) {
        // The other side is read through getRequestOn, which returns the raw field. A null
        // argument throws NullPointerException before the helper runs. The helper's result is
        // returned unchanged, so sort direction is decided entirely by compareDates.
        int value = FleetDisplayUtils.compareDates(RequestOn, another.getRequestOn());

        return value;
    }

}
