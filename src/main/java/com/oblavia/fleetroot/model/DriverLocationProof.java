/*
 * Holds whether driver-location proof is enabled and required, and implements Parcelable so both
 * flags can be written to an Android Parcel and rebuilt from it.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverLocationProof implements Parcelable {


    public boolean Enabled;
    public boolean IsRequired;

    public DriverLocationProof() {
    }

    /**
     * Reads Enabled and then IsRequired, one byte each, in writeToParcel's order; any non-zero
     * byte becomes true.
     */
    public DriverLocationProof(Parcel in) {
        Enabled = in.readByte() != 0;
        IsRequired = in.readByte() != 0;
    }

    public static final Creator<DriverLocationProof> CREATOR = new Creator<DriverLocationProof>() {
        @Override
        public DriverLocationProof createFromParcel(Parcel in) {
            return new DriverLocationProof(in);
        }

        @Override
        public DriverLocationProof[] newArray(int size) {
            return new DriverLocationProof[size];
        }
    };

    public boolean isEnabled() {
        return Enabled;
    }

    public boolean isRequired() {
        return IsRequired;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public void setRequired(boolean required) {
        IsRequired = required;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each flag is written as byte 1 or 0; swapping these two lines without changing the
        // constructor would exchange the flags when they are read.
        parcel.writeByte((byte) (Enabled ? 1 : 0));
        parcel.writeByte((byte) (IsRequired ? 1 : 0));
    }
}
