/*
 * Holds one position report for a vehicle: speed, heading angle, latitude and longitude, license
 * number and a reached-destination flag, each filled from a JSON key named like its field. The
 * numeric fields and the flag are primitives, so keys missing from the payload leave 0, 0.0 or
 * false. Getters and setters only read and write the fields.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class CurrentLocation {


    @SerializedName("Speed")
    public int Speed;
    @SerializedName("IsReachedDestination")
    public boolean IsReachedDestination;
    @SerializedName("LicenseNo")
    public String LicenseNo;
    @SerializedName("Latitude")
    public double Latitude;
    @SerializedName("Longitude")
    public double Longitude;
    
    @SerializedName("Angle")
    public float Angle;

    public CurrentLocation() {
    }

    public float getAngle() {
        return Angle;
    }

    public void setAngle(float angle) {
        Angle = angle;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }


    public String getLicenseNo() {
        return LicenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        LicenseNo = licenseNo;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }

    /**
     * The accessor pair drops the "Is" prefix, but the JSON key stays "IsReachedDestination"
     * through the annotation.
     */
    public boolean isReachedDestination() {
        return IsReachedDestination;
    }

    public void setReachedDestination(boolean reachedDestination) {
        IsReachedDestination = reachedDestination;
    }
}
