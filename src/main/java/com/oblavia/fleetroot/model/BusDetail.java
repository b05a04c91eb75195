/*
 * Pairs an allocated POI id and name with an actual POI id and name, plus expected and actual time
 * strings, filled by Gson from the annotated keys and copied through a Parcel as six strings.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;

public class BusDetail implements Parcelable {

    /**
     * Each field maps to the JSON key in its annotation and stays null when that key is absent.
     */
    @SerializedName("AllocatedPoiID")
    public String AllocatedPoiID;
    @SerializedName("ActualPoiID")
    public String ActualPoiID;
    @SerializedName("ExpectedTime")
    public String ExpectedTime;
    @SerializedName("ActualTime")
    public String ActualTime;
    @SerializedName("AllocatedPoiName")
    public String AllocatedPoiName;
    @SerializedName("ActualPoiName")
    public String ActualPoiName;

    /**
     * Rebuilds each record through the Parcel constructor and sizes arrays of this type for Parcel
     * array reads.
     */
    public static final Creator<BusDetail> CREATOR = new Creator<BusDetail>() {
        @Override
        public BusDetail createFromParcel(Parcel in) {
            return new BusDetail(in);
        }

        @Override
        public BusDetail[] newArray(int size) {
            return new BusDetail[size];
        }
    };

    /**
     * This is the only constructor, so an instance cannot be built in code without a Parcel; it
     * reads the six strings in the order writeToParcel writes them.
     */
    public BusDetail(Parcel in) {
        AllocatedPoiID = in.readString();
        ActualPoiID = in.readString();
        ExpectedTime = in.readString();
        ActualTime = in.readString();
        AllocatedPoiName = in.readString();
        ActualPoiName = in.readString();
    }

    /**
     * Unlike the other getters, this returns ActualPoiID passed through AppUtils.textOrEmpty. The field, its
     * setter and the Parcel keep the value as stored.
     */
    public String getActualPoiID() {
        return AppUtils.textOrEmpty(ActualPoiID);
    }

    public String getActualPoiName() {
        return ActualPoiName;
    }

    public String getActualTime() {
        return ActualTime;
    }

    public String getAllocatedPoiID() {
        return AllocatedPoiID;
    }

    public String getAllocatedPoiName() {
        return AllocatedPoiName;
    }

    public String getExpectedTime() {
        return ExpectedTime;
    }

    public void setActualPoiID(String actualPoiID) {
        ActualPoiID = actualPoiID;
    }

    public void setActualPoiName(String actualPoiName) {
        ActualPoiName = actualPoiName;
    }

    public void setActualTime(String actualTime) {
        ActualTime = actualTime;
    }

    public void setAllocatedPoiID(String allocatedPoiID) {
        AllocatedPoiID = allocatedPoiID;
    }

    public void setAllocatedPoiName(String allocatedPoiName) {
        AllocatedPoiName = allocatedPoiName;
    }

    public void setExpectedTime(String expectedTime) {
        ExpectedTime = expectedTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six strings in the same order the Parcel constructor reads them: allocated id,
     * actual id, expected time, actual time, allocated name, actual name; any change to one side
     * must be made on the other.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(AllocatedPoiID);
        parcel.writeString(ActualPoiID);
        parcel.writeString(ExpectedTime);
        parcel.writeString(ActualTime);
        parcel.writeString(AllocatedPoiName);
        parcel.writeString(ActualPoiName);
    }
}
