/*
 * Names a school class by ClassID and Name within a client and can be sent through a Parcel. Its
 * three strings are written and read in the order ClassID, Name, ClientID.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentClass implements Parcelable {

    public String ClassID, Name, ClientID;

    public StudentClass() {

    }

    /**
     * Private, so only code inside this class, here CREATOR, can build an instance from a Parcel.
     * The read order must stay ClassID, Name, ClientID to match writeToParcel.
     */
    private StudentClass(Parcel in) {
        ClassID = in.readString();
        Name = in.readString();
        ClientID = in.readString();
    }

    public static final Creator<StudentClass> CREATOR = new Creator<StudentClass>() {
        @Override
        public StudentClass createFromParcel(Parcel in) {
            return new StudentClass(in);
        }

        @Override
        public StudentClass[] newArray(int size) {
            return new StudentClass[size];
        }
    };

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String toString() {
        return Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ClassID);
        dest.writeString(Name);
        dest.writeString(ClientID);
    }
}
