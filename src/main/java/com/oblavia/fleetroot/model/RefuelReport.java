/*
 * Holds one refuel entry with its place, coordinates, fill time and three fuel readings. Gson
 * fills it from JSON, and it is passed between components as a Parcelable. The Parcel constructor
 * and writeToParcel handle the seven fields in the same order, so the doubles keep their full
 * precision across the parcel. The fuel getters truncate those doubles to ints only when a value
 * is read. Unlike RefuelLog, its location getter returns the stored string with no fallback to
 * coordinates.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RefuelReport implements Parcelable {
    @SerializedName("Location")
    public String Location;

    @SerializedName("Latitude")
    public double Latitude;

    @SerializedName("Longitude")
    public double Longitude;

    @SerializedName("FilledOn")
    public String FilledOn;

    @SerializedName("FuelFilled")
    public double FuelFilled;

    @SerializedName("BeforeRefuel")
    public double BeforeRefuel;

    @SerializedName("AfterRefuel")
    public double AfterRefuel;

    /**
     * Reads in the same order that writeToParcel writes: Location, Latitude, Longitude, FilledOn,
     * FuelFilled, BeforeRefuel, AfterRefuel. Adding a field means changing both methods at the
     * same position.
     */
    public RefuelReport(Parcel in) {
        Location = in.readString();
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        FilledOn = in.readString();
        FuelFilled = in.readDouble();
        BeforeRefuel = in.readDouble();
        AfterRefuel = in.readDouble();
    }

    public static final Creator<RefuelReport> CREATOR = new Creator<RefuelReport>() {
        @Override
        public RefuelReport createFromParcel(Parcel in) {
            return new RefuelReport(in);
        }

        @Override
        public RefuelReport[] newArray(int size) {
            return new RefuelReport[size];
        }
    };

    /**
     * The cast rounds toward zero, so 30.7 litres after the refuel comes back as 30. The stored
     * double is not changed.
     */
    public int getAfterRefuel() {
        return (int) AfterRefuel;
    }

    public int getBeforeRefuel() {
        return (int) BeforeRefuel;
    }

    public String getFilledOn() {
        return FilledOn;
    }

    public int getFuelFilled() {
        return (int) FuelFilled;
    }

    public double getLatitude() {
        return Latitude;
    }

    /**
     * May return null when the JSON had no location. No coordinate text is put in its place.
     */
    public String getLocation() {
        return Location;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setAfterRefuel(double afterRefuel) {
        AfterRefuel = afterRefuel;
    }

    public void setBeforeRefuel(double beforeRefuel) {
        BeforeRefuel = beforeRefuel;
    }

    public void setFilledOn(String filledOn) {
        FilledOn = filledOn;
    }

    public void setFuelFilled(double fuelFilled) {
        FuelFilled = fuelFilled;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Location);
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeString(FilledOn);
        dest.writeDouble(FuelFilled);
        dest.writeDouble(BeforeRefuel);
        dest.writeDouble(AfterRefuel);
    }
}
