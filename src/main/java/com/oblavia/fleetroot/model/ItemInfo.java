/*
 * Holds two strings, Description and Instruction, and can be passed through an Android Parcel; the
 * Parcel constructor reads them back in the order writeToParcel writes them, Description first.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemInfo implements Parcelable {
    public String Description, Instruction;

    public ItemInfo() {
    }

    /**
     * A null string written by writeToParcel reads back as null here, so a field that was never
     * set stays unset after the round trip.
     */
    public ItemInfo(Parcel in) {
        Description = in.readString();
        Instruction = in.readString();
    }

    public static final Creator<ItemInfo> CREATOR = new Creator<ItemInfo>() {
        @Override
        public ItemInfo createFromParcel(Parcel in) {
            return new ItemInfo(in);
        }

        @Override
        public ItemInfo[] newArray(int size) {
            return new ItemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return Description;
    }

    public String getInstruction() {
        return Instruction;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setInstruction(String instruction) {
        Instruction = instruction;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Description);
        parcel.writeString(Instruction);
    }
}
