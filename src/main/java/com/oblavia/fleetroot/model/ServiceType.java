/*
 * Describes a kind of vehicle service and how often it recurs, by kilometres, engine hours and
 * days, keyed by ServiceTypeId within a client. Gson maps it through the SerializedName keys. It
 * implements Parcelable so ServiceReminder can write it as a nested object, which requires the
 * Parcel constructor and writeToParcel to keep the same six-field order.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServiceType implements Parcelable {

    @SerializedName("ClientID")
    public String ClientID;
    /**
     * The JSON key is ServiceTypeId with a lower-case d, and Gson matches keys case-sensitively. A
     * payload that sends ServiceTypeID therefore leaves this field null.
     */
    @SerializedName("ServiceTypeId")
    public String ServiceTypeId;
    @SerializedName("Name")
    public String Name;
    /**
     * Frequencies are plain ints with no unit conversion. After Gson reads a payload, 0 cannot be
     * told apart from a missing key, since absent primitives keep their default.
     */
    @SerializedName("FrequencyKm")
    public int FrequencyKm;
    @SerializedName("FrequencyEngineHrs")
    public int FrequencyEngineHrs;
    @SerializedName("FrequencyDays")
    public int FrequencyDays;

    public ServiceType() {
    }

    public ServiceType(Parcel in) {
        ClientID = in.readString();
        ServiceTypeId = in.readString();
        Name = in.readString();
        FrequencyKm = in.readInt();
        FrequencyEngineHrs = in.readInt();
        FrequencyDays = in.readInt();
    }

    public static final Creator<com.oblavia.fleetroot.model.ServiceType> CREATOR = new Creator<com.oblavia.fleetroot.model.ServiceType>() {
        @Override
        public com.oblavia.fleetroot.model.ServiceType createFromParcel(Parcel in) {
            return new com.oblavia.fleetroot.model.ServiceType(in);
        }

        @Override
        public com.oblavia.fleetroot.model.ServiceType[] newArray(int size) {
            return new com.oblavia.fleetroot.model.ServiceType[size];
        }
    };

    public String getClientID() {
        return ClientID;
    }

    public int getFrequencyDays() {
        return FrequencyDays;
    }

    public int getFrequencyEngineHrs() {
        return FrequencyEngineHrs;
    }

    public int getFrequencyKm() {
        return FrequencyKm;
    }

    public String getName() {
        return Name;
    }

    public String getServiceTypeId() {
        return ServiceTypeId;
    }

    public void setClientID(String ClientID) {
        this.ClientID = ClientID;
    }

    public void setFrequencyDays(int FrequencyDays) {
        this.FrequencyDays = FrequencyDays;
    }

    public void setFrequencyEngineHrs(int FrequencyEngineHrs) {
        this.FrequencyEngineHrs = FrequencyEngineHrs;
    }

    public void setFrequencyKm(int FrequencyKm) {
        this.FrequencyKm = FrequencyKm;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setServiceTypeId(String ServiceTypeId) {
        this.ServiceTypeId = ServiceTypeId;
    }

    /**
     * Returns Name as display text, so anything that renders items through toString, such as an
     * Android ArrayAdapter, shows the service name. A null Name yields null.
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ClientID);
        dest.writeString(ServiceTypeId);
        dest.writeString(Name);
        dest.writeInt(FrequencyKm);
        dest.writeInt(FrequencyEngineHrs);
        dest.writeInt(FrequencyDays);
    }
}
