/*
 * Records one assignment period of a vehicle, parsed by Gson from JSON and passable between
 * Android components as a Parcelable. writeToParcel and the private Parcel constructor walk the
 * same nine values in the same order, the first being the nested Vehicle, which is flattened
 * through Vehicle's own writeToParcel. ClientID and PartnerID are not in that sequence, so on a
 * rebuilt copy they are null, and the nested Vehicle has only the fields Vehicle itself parcels.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;

public class VehicleAssignment implements Parcelable {

    @SerializedName("Vehicle")
    public Vehicle vehicle;

    @SerializedName("ClientID")
    public String ClientID;

    @SerializedName("PartnerID")
    public String PartnerID;

    @SerializedName("VehicleAssignmentID")
    public String vehicleAssignmentId;

    @SerializedName("StartDate")
    public String startDate;

    @SerializedName("EndDate")
    public String endDate;

    @SerializedName("ExpectedEndDate")
    public String expectedEndDate;

    @SerializedName("Note")
    public String note;

    /**
     * Held as a double, unlike Vehicle's int Odometer, so fractional readings from the JSON are
     * kept.
     */
    @SerializedName("StartingOdometer")
    public double startingOdometer;

    @SerializedName("EndingOdometer")
    public double endingOdometer;

    @SerializedName("UnassignNote")
    public String unassignNote;

    public VehicleAssignment() {
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getVehicleAssignmentId() {
        return vehicleAssignmentId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpectedEndDate() {
        return expectedEndDate;
    }

    public String getNote() {
        // The note passes through AppUtils.textOrEmpty rather than being returned raw;
        // getUnassignNote does the same.
        return AppUtils.textOrEmpty(note);
    }

    public double getStartingOdometer() {
        return startingOdometer;
    }
    public double getEndingOdometer() {
        return endingOdometer;
    }

    public String getUnassignNote() {
        return AppUtils.textOrEmpty(unassignNote);
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setVehicleAssignmentId(String vehicleAssignmentId) {
        this.vehicleAssignmentId = vehicleAssignmentId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpectedEndDate(String expectedEndDate) {
        this.expectedEndDate = expectedEndDate;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStartingOdometer(double startingOdometer) {
        this.startingOdometer = startingOdometer;
    }

    public void setEndingOdometer(double endingOdometer) {
        this.endingOdometer = endingOdometer;
    }

    public void setUnassignNote(String unassignNote) {
        this.unassignNote = unassignNote;
    }

    /**
     * Private, so parcels are turned into instances only through CREATOR; every read must line up
     * with the matching write in writeToParcel.
     */
    private VehicleAssignment(Parcel in) {
        // A null vehicle, written as a null marker by writeParcelable, reads back as null;
        // Vehicle's class loader is how its CREATOR is found.
        vehicle = in.readParcelable(Vehicle.class.getClassLoader());
        vehicleAssignmentId = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        expectedEndDate = in.readString();
        note = in.readString();
        startingOdometer = in.readDouble();
        endingOdometer = in.readDouble();
        unassignNote = in.readString();
    }

    public static final Creator<VehicleAssignment> CREATOR = new Creator<VehicleAssignment>() {
        @Override
        public VehicleAssignment createFromParcel(Parcel in) {
            return new VehicleAssignment(in);
        }

        @Override
        public VehicleAssignment[] newArray(int size) {
            return new VehicleAssignment[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: nothing in the flattened form is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is passed into Vehicle.writeToParcel, which writes its own fixed
        // sequence before the remaining fields of this assignment.
        parcel.writeParcelable(vehicle, i);
        parcel.writeString(vehicleAssignmentId);
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        parcel.writeString(expectedEndDate);
        parcel.writeString(note);
        // Both odometers are written as doubles, matching the readDouble calls in the constructor.
        parcel.writeDouble(startingOdometer);
        parcel.writeDouble(endingOdometer);
        parcel.writeString(unassignNote);
    }
}
