/*
 * Carries a vehicle's engine and chassis number strings, filled from JSON through Gson's
 * SerializedName keys and passed between Android components as a Parcelable.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdditionalInfo implements Parcelable {
    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor and size arrays
     * of this type.
     */
    public static final Parcelable.Creator<AdditionalInfo> CREATOR = new Parcelable.Creator<AdditionalInfo>() {
        @Override
        public AdditionalInfo createFromParcel(Parcel parcel) {
            return new AdditionalInfo(parcel);
        }

        @Override
        public AdditionalInfo[] newArray(int i) {
            return new AdditionalInfo[i];
        }
    };
    @SerializedName("EngineNumber")
    public String EngineNumber;
    @SerializedName("ChassisNumber")
    public String ChassisNumber;

    public AdditionalInfo() {
    }

    /**
     * Reads EngineNumber then ChassisNumber, the same order writeToParcel writes them; swapping
     * either side would put each value in the other's field.
     */
    public AdditionalInfo(Parcel parcel) {
        this.EngineNumber = parcel.readString();
        this.ChassisNumber = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChassisNumber() {
        return this.ChassisNumber;
    }

    public String getEngineNumber() {
        return this.EngineNumber;
    }

    public void setChassisNumber(String str) {
        this.ChassisNumber = str;
    }

    public void setEngineNumber(String str) {
        this.EngineNumber = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.EngineNumber);
        parcel.writeString(this.ChassisNumber);
    }
}
