/*
 * Holds one summary row of vehicle activity, which Gson reads from JSON and Android components
 * pass to each other as a Parcelable. Several field names differ from their JSON keys, so the
 * SerializedName annotations decide the mapping, not the names. The ID fields are UUIDs: Gson
 * reads them from JSON strings, and the parcel code writes them with toString and reads them back
 * with UUID.fromString. The four time totals stay as strings and are not parsed here.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class VehicleSummary implements Parcelable {
    @SerializedName("ReportOn")
    public String ReportOn;

    @SerializedName("TotalMovingTime")
    public String TotalMovingTime;

    /**
     * The JSON key is TotalStoppageTime, while the field and its accessors are spelled
     * TotalStopage; each side keeps its own spelling.
     */
    @SerializedName("TotalStoppageTime")
    public String TotalStopageTime;

    @SerializedName("TotalIdealTime")
    public String TotalIdealTime;

    /**
     * The JSON key KmsDriven fills this field, and the value is held as a whole number.
     */
    @SerializedName("KmsDriven")
    public int KmDriven;

    @SerializedName("TripCount")
    public int TripCount;

    @SerializedName("VehicleCount")
    public int VehicleCount;

    @SerializedName("VehicleID")
    public UUID VehicleID;

    @SerializedName("VehicleName")
    public String VehicleName;

    @SerializedName("GroupID")
    public UUID GroupID;

    @SerializedName("VehicleGroupName")
    public String VehicleGroupName;

    @SerializedName("DriverID")
    public UUID DriverID;

    @SerializedName("DriverName")
    public String DriverName;

    @SerializedName("ClientID")
    public UUID ClientID;

    /**
     * This is the only constructor and it serves parceling. Fields are read in write order, where
     * TripCount comes before KmDriven, unlike their declaration order; both are ints, so swapping
     * the two reads would exchange the values without any error.
     */
    public VehicleSummary(Parcel parcel) {
        ReportOn = parcel.readString();
        TotalMovingTime = parcel.readString();
        TotalStopageTime = parcel.readString();
        TotalIdealTime = parcel.readString();
        TripCount = parcel.readInt();
        KmDriven = parcel.readInt();
        VehicleCount = parcel.readInt();
        // UUID.fromString parses the string that writeToParcel wrote, and it throws
        // IllegalArgumentException on a string that is not in UUID form.
        VehicleID = UUID.fromString(parcel.readString());
        VehicleName = parcel.readString();
        GroupID = UUID.fromString(parcel.readString());
        VehicleGroupName = parcel.readString();
        DriverID = UUID.fromString(parcel.readString());
        DriverName = parcel.readString();
        ClientID = UUID.fromString(parcel.readString());
    }

    public static final Creator<VehicleSummary> CREATOR = new Creator<VehicleSummary>() {
        @Override
        public VehicleSummary createFromParcel(Parcel parcel) {
            return new VehicleSummary(parcel);
        }

        @Override
        public VehicleSummary[] newArray(int size) {
            return new VehicleSummary[size];
        }
    };

    public int getVehicleCount() {
        return VehicleCount;
    }

    public void setVehicleCount(int vehicleCount) {
        VehicleCount = vehicleCount;
    }

    public String getReportOn() {
        return ReportOn;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public String getTotalStopageTime() {
        return TotalStopageTime;
    }

    public void setTotalStopageTime(String totalStopageTime) {
        TotalStopageTime = totalStopageTime;
    }

    public String getTotalIdealTime() {
        return TotalIdealTime;
    }

    public void setTotalIdealTime(String totalIdealTime) {
        TotalIdealTime = totalIdealTime;
    }

    public int getTripCount() {
        return TripCount;
    }

    public void setTripCount(int tripCount) {
        TripCount = tripCount;
    }

    public UUID getDriverID() {
        return DriverID;
    }

    public void setDriverID(UUID driverID) {
        DriverID = driverID;
    }

    public UUID getClientID() {
        return ClientID;
    }

    public void setClientID(UUID clientID) {
        ClientID = clientID;
    }

    public UUID getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(UUID vehicleID) {
        VehicleID = vehicleID;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

    public String getVehicleGroupName() {
        return VehicleGroupName;
    }

    public void setVehicleGroupName(String vehicleGroupName) {
        VehicleGroupName = vehicleGroupName;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getTotalMovingTime() {
        return TotalMovingTime;
    }

    public void setTotalMovingTime(String totalMovingTime) {
        TotalMovingTime = totalMovingTime;
    }

    public int getKmDriven() {
        return KmDriven;
    }

    public void setKmDriven(int kmDriven) {
        KmDriven = kmDriven;
    }

    public UUID getGroupID() {
        return GroupID;
    }

    public void setGroupID(UUID groupID) {
        GroupID = groupID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The four time strings go first, then the three ints, then the IDs and names alternating;
        // the parcel constructor must read in this same sequence.
        parcel.writeString(ReportOn);
        parcel.writeString(TotalMovingTime);
        parcel.writeString(TotalStopageTime);
        parcel.writeString(TotalIdealTime);
        parcel.writeInt(TripCount);
        parcel.writeInt(KmDriven);
        parcel.writeInt(VehicleCount);
        // Each UUID goes out in its canonical toString form, which the parcel constructor turns
        // back into a UUID with UUID.fromString.
        parcel.writeString(VehicleID.toString());
        parcel.writeString(VehicleName);
        parcel.writeString(GroupID.toString());
        parcel.writeString(VehicleGroupName);
        parcel.writeString(DriverID.toString());
        parcel.writeString(DriverName);
        parcel.writeString(ClientID.toString());
    }

}
