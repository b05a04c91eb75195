/*
 * Carries a parent's ID, display name and first contact number, which Gson decodes under matching
 * keys and Android passes between components as a Parcelable. There are setters but no getters, so
 * readers use the public fields directly.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Parent implements Parcelable {
    @SerializedName("ParentID")
    public String ParentID;
    @SerializedName("DisplayName")
    public String DisplayName;
    @SerializedName("ContactNo1")
    public String ContactNo1;

    public Parent() {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them. A Parcel has no field names,
     * so reordering either side swaps values.
     */
    public Parent(Parcel in) {
        ParentID = in.readString();
        DisplayName = in.readString();
        ContactNo1 = in.readString();
    }

    public static final Creator<Parent> CREATOR = new Creator<Parent>() {
        @Override
        public Parent createFromParcel(Parcel in) {
            return new Parent(in);
        }

        @Override
        public Parent[] newArray(int size) {
            return new Parent[size];
        }
    };

    public void setContactNo1(String contactNo1) {
        ContactNo1 = contactNo1;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ParentID);
        dest.writeString(DisplayName);
        dest.writeString(ContactNo1);
    }
}
