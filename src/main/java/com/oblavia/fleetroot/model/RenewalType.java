/*
 * Describes one kind of renewal by client, ID, name and a frequency in days. Gson reads it through
 * the SerializedName keys, and it is carried between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel mirror each other field for field. toString yields only the
 * name, so wherever the object is turned into text it shows as its name.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/************************************************************************************************
 Description				    : Renewal Type are mastery Information on how many type of Renewal exists that needs
								    to be managed like Repairs, Services, Tyres etc.

 Methods	     				:
                                -> getRenewalTypeID()           : Retrieve renewalTypeID
                                -> getClientID()                : Retrieve ClientID
                                -> getName()                    : Retrieve renewalType Name
                                -> getFrequencyDays()           : Retrieve the renewal frequency in days
*************************************************************************************************/
public class RenewalType implements Parcelable {
    @SerializedName("ClientID")
    public
    String ClientID;
    /**
     * As a primitive int this is 0 when the JSON has no FrequencyDays key or the object was built
     * with the no-argument constructor.
     */
    @SerializedName("FrequencyDays")
    public
    int FrequencyDays;
    @SerializedName("Name")
    public
    String Name;
    @SerializedName("RenewalTypeID")
    public
    String RenewalTypeID;
    public static final Parcelable.Creator<RenewalType> CREATOR
            = new Parcelable.Creator<RenewalType>() {
        public RenewalType createFromParcel(Parcel in) {
            return new RenewalType(in);
        }

        public RenewalType[] newArray(int size) {
            return new RenewalType[size];
        }
    };


    /**
     * Reads ClientID, RenewalTypeID, Name, FrequencyDays in exactly the order writeToParcel writes
     * them; swapping two reads would put, for example, the ID into Name.
     */
    public RenewalType(Parcel in) {
        ClientID = in.readString();
        RenewalTypeID = in.readString();
        Name = in.readString();
        FrequencyDays = in.readInt();
    }

    public RenewalType() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getClientID() {
        return ClientID;
    }

    public int getFrequencyDays() {
        return FrequencyDays;
    }

    public String getName() {
        return Name;
    }

    public String getRenewalTypeID() {
        return RenewalTypeID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setFrequencyDays(int frequencyDays) {
        FrequencyDays = frequencyDays;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRenewalTypeID(String renewalTypeID) {
        RenewalTypeID = renewalTypeID;
    }



    /**
     * Returns null rather than text when Name is unset, and string concatenation then shows
     * "null".
     */
    @Override
    public String toString() {
        return Name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ClientID);
        parcel.writeString(RenewalTypeID);
        parcel.writeString(Name);
        parcel.writeInt(FrequencyDays);
    }
}
