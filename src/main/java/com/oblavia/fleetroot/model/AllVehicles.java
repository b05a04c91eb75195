/*
 * Describes one vehicle as received in JSON, with string identifiers, a nested VehicleGroup,
 * numeric readings such as Angle, Speed, TotalMilage and FuelLevel, and a local isChecked flag.
 * Gson fills the annotated fields, the Parcelable methods copy every field including isChecked and
 * the nested group, and compareTo and toString let lists be sorted and shown by VehicleNo.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AllVehicles implements Parcelable, Comparable<AllVehicles>{

    @SerializedName("Name")
    public String Name;
    @SerializedName("VehicleID")
    public String VehicleID;
    @SerializedName("VehicleNo")
    public String VehicleNo;
    @SerializedName("LicenseNo")
    public String LicenseNo;
    @SerializedName("Horometer")
    public String Horometer;
    @SerializedName("VehicleGroup")
    public VehicleGroup vehicleGroup;
    @SerializedName("VehicleGroupName")
    public String VehicleGroupName;
    @SerializedName("IMEINo")
    public String IMEINo;
    @SerializedName("TimeStamp")
    public String TimeStamp;
    @SerializedName("Angle")
    public int Angle;
    @SerializedName("Speed")
    public int Speed;
    @SerializedName("TotalMilage")
    public double TotalMilage;
    @SerializedName("VirtualOdometer")
    public double VirtualOdometer;
    @SerializedName("VehicleType")
    public int VehicleType;
    @SerializedName("TrackingStatus")
    public int TrackingStatus;
    @SerializedName("CurrentLocation")
    public String CurrentLocation;
    @SerializedName("FuelLevel")
    public double FuelLevel;

    /**
     * Has no SerializedName annotation and is carried in the Parcel as its last byte; it starts
     * false unless set.
     */
    public boolean isChecked;

    /**
     * Sets only VehicleNo and VehicleID; the other strings and the group stay null, and the
     * numbers stay 0 or false.
     */
    public AllVehicles(String vehicleNo, String vehicleId) {
        VehicleNo = vehicleNo;
        VehicleID = vehicleId;
    }

    public AllVehicles() {

    }

    @Override
    public int compareTo(AllVehicles allVehicles) {
        // Calls compareTo on the other vehicle's number with this one's as argument, which
        // reverses string order: for "KA02" and "KA01", "KA02" sorts first. When this VehicleNo is
        // null the result is 0, so such a vehicle counts as equal to any other.
        return VehicleNo != null ? allVehicles.getVehicleNo().compareTo(VehicleNo) : 0;
    }


    public int getAngle() {
        return Angle;
    }

    public String getCurrentLocation() {
        return CurrentLocation;
    }

    public double getFuelLevel() {
        return FuelLevel;
    }

    public String getHorometer() {
        return Horometer;
    }

    public String getIMEINo() {
        return IMEINo;
    }

    public String getLicenseNo() {
        return LicenseNo;
    }

    public String getName() {
        return Name;
    }

    public int getSpeed() {
        return Speed;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public double getTotalMilage() {
        return TotalMilage;
    }

    public int getTrackingStatus() {
        return TrackingStatus;
    }

    public VehicleGroup getVehicleGroup() {
        return vehicleGroup;
    }

    public void setVehicleGroup(VehicleGroup vehicleGroup) {
        this.vehicleGroup = vehicleGroup;
    }

    public String getVehicleGroupName() {
        return VehicleGroupName;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public int getVehicleType() {
        return VehicleType;
    }

    public double getVirtualOdometer() {
        return VirtualOdometer;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAngle(int angle) {
        Angle = angle;

    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCurrentLocation(String currentLocation) {
        CurrentLocation = currentLocation;
    }

    public void setFuelLevel(double fuelLevel) {
        FuelLevel = fuelLevel;
    }

    public void setHorometer(String horometer) {
        Horometer = horometer;
    }

    public void setIMEINo(String IMEINo) {
        this.IMEINo = IMEINo;
    }

    public void setLicenseNo(String licenseNo) {
        LicenseNo = licenseNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public void setTotalMilage(double totalMilage) {
        TotalMilage = totalMilage;
    }

    public void setTrackingStatus(int trackingStatus) {
        TrackingStatus = trackingStatus;
    }

    public void setVehicleGroupName(String vehicleGroupName) {
        VehicleGroupName = vehicleGroupName;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public void setVehicleType(int vehicleType) {
        VehicleType = vehicleType;
    }

    public void setVirtualOdometer(double virtualOdometer) {
        VirtualOdometer = virtualOdometer;
    }

    @Override
    public String toString() {
        // The string form is the vehicle number alone, so it is null when VehicleNo is unset.
        return VehicleNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eighteen values in field order; the Parcel constructor must read the same types
     * in the same order, since a Parcel carries no names and one slip shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeString(this.VehicleID);
        dest.writeString(this.VehicleNo);
        dest.writeString(this.LicenseNo);
        dest.writeString(this.Horometer);
        // writeParcelable records the group's class along with its content, or a null marker when
        // vehicleGroup is null, which is why the reader needs a class loader.
        dest.writeParcelable(this.vehicleGroup, flags);
        dest.writeString(this.VehicleGroupName);
        dest.writeString(this.IMEINo);
        dest.writeString(this.TimeStamp);
        dest.writeInt(this.Angle);
        dest.writeInt(this.Speed);
        dest.writeDouble(this.TotalMilage);
        dest.writeDouble(this.VirtualOdometer);
        dest.writeInt(this.VehicleType);
        dest.writeInt(this.TrackingStatus);
        dest.writeString(this.CurrentLocation);
        dest.writeDouble(this.FuelLevel);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public AllVehicles(Parcel in) {
        this.Name = in.readString();
        this.VehicleID = in.readString();
        this.VehicleNo = in.readString();
        this.LicenseNo = in.readString();
        this.Horometer = in.readString();
        // Uses VehicleGroup's class loader to resolve the class name written by writeParcelable; a
        // null group written earlier comes back as null.
        this.vehicleGroup = in.readParcelable(VehicleGroup.class.getClassLoader());
        this.VehicleGroupName = in.readString();
        this.IMEINo = in.readString();
        this.TimeStamp = in.readString();
        this.Angle = in.readInt();
        this.Speed = in.readInt();
        this.TotalMilage = in.readDouble();
        this.VirtualOdometer = in.readDouble();
        this.VehicleType = in.readInt();
        this.TrackingStatus = in.readInt();
        this.CurrentLocation = in.readString();
        this.FuelLevel = in.readDouble();
        // Any nonzero byte reads as true, matching the 1 or 0 written for isChecked.
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Builds each instance through the Parcel constructor and sizes arrays for Parcel array reads.
     */
    public static final Creator<AllVehicles> CREATOR = new Creator<AllVehicles>() {
        @Override
        public AllVehicles createFromParcel(Parcel source) {
            return new AllVehicles(source);
        }

        @Override
        public AllVehicles[] newArray(int size) {
            return new AllVehicles[size];
        }
    };
}
