/*
 * Represents a division by ID, name and owning client ID, and implements Parcelable so it can be
 * written to an Android Parcel and rebuilt from it. The Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Division implements Parcelable {

    public String DivisionID;
    public String Name;
    public String ClientID;

    public Division() {

    }

    public String getClientID() {
        return ClientID;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public String getName() {
        return Name;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them (DivisionID, Name,
     * ClientID); changing the order on one side only puts values into the wrong fields.
     */
    public Division(Parcel in) {
        DivisionID = in.readString();
        Name = in.readString();
        ClientID = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when it reads this type back from a
     * Parcel.
     */
    public static final Creator<Division> CREATOR = new Creator<Division>() {
        @Override
        public Division createFromParcel(Parcel in) {
            return new Division(in);
        }

        @Override
        public Division[] newArray(int size) {
            return new Division[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(DivisionID);
        parcel.writeString(Name);
        parcel.writeString(ClientID);
    }

    /**
     * Returns Name, so anything that shows the object through toString shows the division name; a
     * null Name gives null.
     */
    @Override
    public String toString() {
        return Name;
    }
}
