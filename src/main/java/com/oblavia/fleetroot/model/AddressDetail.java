/*
 * Holds a latitude, a longitude and an address, which Gson fills from the keys Latitude, Longitude
 * and Address, and which can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same order (two doubles, then the string), because a
 * Parcel is read back in sequence with no keys.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddressDetail implements Parcelable {
    @SerializedName("Latitude")
    public double latitude;
    @SerializedName("Longitude")
    public double longitude;
    @SerializedName("Address")
    public String address;

    /**
     * Android looks up this static CREATOR field to rebuild instances. It reads each one through
     * the Parcel constructor.
     */
    public static final Creator<AddressDetail> CREATOR = new Creator<AddressDetail>() {
        @Override
        public AddressDetail createFromParcel(Parcel in) {
            return new AddressDetail(in);
        }

        @Override
        public AddressDetail[] newArray(int size) {
            return new AddressDetail[size];
        }
    };

    public AddressDetail(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        address = in.readString();
    }

    /**
     * Leaves the coordinates at 0.0 and the address null until Gson or the caller sets them.
     */
    public AddressDetail() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(address);
    }
}
