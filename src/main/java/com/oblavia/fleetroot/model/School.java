/*
 * Holds a school's ID and name, read by Gson from the SchoolID and Name keys and parcelled as two
 * strings, ID first. toString returns only the name, so the object shows as its name wherever it
 * is turned into text.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;

public class School implements Parcelable{

    @SerializedName("SchoolID")
    public
    String SchoolID;
    @SerializedName("Name")
    public
    String Name;
    public static final Creator<School> CREATOR
            = new Creator<School>() {
        public School createFromParcel(Parcel in) {
            return new School(in);
        }

        public School[] newArray(int size) {
            return new School[size];
        }
    };


    /**
     * Reads SchoolID then Name, the order writeToParcel uses; swapping them would exchange the two
     * values.
     */
    public School(Parcel in) {
        SchoolID = in.readString();
        Name = in.readString();
    }

    public School() {
    }

    /**
     * Sets both fields directly, with no check for null or empty values.
     */
    public School(String schoolID, String name) {
        SchoolID = schoolID;
        Name = name;
        
    }

    public String getName() {
        return Name;
    }

    /**
     * Passes SchoolID and a fixed fallback string to AppUtils.orDefault. The setter stores the raw value, so
     * the field and this getter can differ.
     */
    public String getSchoolID() {
        return AppUtils.orDefault(SchoolID, "00000000-0000-0000-0000-000000000000");
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    /**
     * Returns null when Name is unset.
     */
    @Override
    public String toString() {
        return Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(SchoolID);
        parcel.writeString(Name);

    }
}
