/*
 * Holds one vehicle group that Gson reads from JSON through the SerializedName keys and that
 * Android components pass to each other as a Parcelable. The parcel constructor and writeToParcel
 * move the three strings in one fixed order, and CREATOR lets the platform rebuild instances from
 * that stream. getName, getVehicleGroupID and toString return the value after
 * AppUtils.textOrEmpty, while the client ID accessors use the raw field.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;

public class VehicleGroup implements Parcelable {

    @SerializedName("VehicleGroupID")
    public String VehicleGroupID;

    @SerializedName("Name")
    public String Name;

    @SerializedName("ClientID")
    public String clientID;

    public VehicleGroup() {

    }

    /**
     * Reads ID, name and then client ID, the order writeToParcel writes them in; reordering one
     * side without the other swaps the values.
     */
    public VehicleGroup(Parcel parcel) {
        VehicleGroupID = parcel.readString();
        Name = parcel.readString();
        clientID = parcel.readString();
    }

    /**
     * Takes the name first and the ID second, the reverse of the field order; clientID stays null.
     */
    public VehicleGroup(String Name, String VehicleGroupID) {
        this.VehicleGroupID = VehicleGroupID;
        this.Name = Name;
    }

    public static final Creator<VehicleGroup> CREATOR = new Creator<VehicleGroup>() {
        @Override
        public VehicleGroup createFromParcel(Parcel parcel) {
            return new VehicleGroup(parcel);
        }

        @Override
        public VehicleGroup[] newArray(int size) {
            return new VehicleGroup[size];
        }
    };

    /**
     * Getters pass the stored value through AppUtils.textOrEmpty, while setters store the raw value.
     */
    public String getName() {
        return AppUtils.textOrEmpty(Name);
    }

    public String getVehicleGroupID() {
        return AppUtils.textOrEmpty(VehicleGroupID);
    }

    public void setName(String name) {
        Name = name;
    }

    public void setVehicleGroupID(String vehicleGroupID) {
        VehicleGroupID = vehicleGroupID;
    }

    public String getClientID() { return clientID; }

    public void setClientID(String clientID) { this.clientID = clientID; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return AppUtils.textOrEmpty(Name);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(VehicleGroupID);
        parcel.writeString(Name);
        parcel.writeString(clientID);
    }
}
