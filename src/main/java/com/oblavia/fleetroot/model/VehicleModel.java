/*
 * Describes a vehicle model that Gson maps from JSON and that Android components pass to each
 * other as a Parcelable. The parcel constructor and writeToParcel both use the order ID, name,
 * client ID, and CREATOR rebuilds instances from that stream. Only getName routes its value
 * through AppUtils.textOrEmpty; the other getters and toString return the fields as stored.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;

public class VehicleModel implements Parcelable {

    @SerializedName("VehicleModelID")
    public String VehicleModelID;

    @SerializedName("Name")
    public String Name;

    @SerializedName("ClientID")
    public String clientID;

    public VehicleModel() {

    }

    public VehicleModel(Parcel parcel) {
        VehicleModelID = parcel.readString();
        Name = parcel.readString();
        clientID = parcel.readString();
    }

    public static final Creator<VehicleModel> CREATOR = new Creator<VehicleModel>() {
        @Override
        public VehicleModel createFromParcel(Parcel parcel) {
            return new VehicleModel(parcel);
        }

        @Override
        public VehicleModel[] newArray(int size) {
            return new VehicleModel[size];
        }
    };

    /**
     * Sets only the client ID; the model ID and name stay null until a setter or Gson fills them.
     */
    public VehicleModel(String clientID) {
        this.clientID = clientID;
    }

    public String getName() {
        // Routed through AppUtils.textOrEmpty.
        return AppUtils.textOrEmpty(Name);
    }

    public void setName(String name) {
        Name = name;
    }

    public String getVehicleModelID() {
        return VehicleModelID;
    }

    public void setVehicleModelID(String vehicleModelID) {
        VehicleModelID = vehicleModelID;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Returns Name as stored, so the result can be null where getName passes the value through
        // textOrEmpty.
        return Name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(VehicleModelID);
        parcel.writeString(Name);
        parcel.writeString(clientID);
    }
}
