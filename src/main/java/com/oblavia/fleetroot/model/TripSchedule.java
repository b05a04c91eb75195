/*
 * Describes a trip schedule (its name, trip type, student and boarding counts, stoppages and
 * vehicle) parsed from JSON and nested inside Trip when parceled. Parceling writes and reads
 * TripType, OnBoarded, vehicle, TotalStudent, OnLeave and Name in that fixed order. The stoppage
 * list is not parceled, so an unparceled schedule returns null from getTripStoppagesList.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripSchedule implements Parcelable {

    @SerializedName("Name")
    public String Name;
    @SerializedName("OnBoarded")
    public int OnBoarded;
    @SerializedName("OnLeave")
    public int OnLeave;
    @SerializedName("TotalStudent")
    public int TotalStudent;
    @SerializedName("TripType")
    public int TripType;
    @SerializedName("TripStoppages")
    public List<TripStoppages> tripStoppagesList;
    @SerializedName("Vehicle")
    public Vehicle vehicle;

    public TripSchedule(Parcel in) {
        TripType = in.readInt();
        OnBoarded = in.readInt();
        // Vehicle's class loader lets its own CREATOR rebuild the nested object; this read must
        // stay third to match the writeParcelable call in writeToParcel.
        vehicle = in.readParcelable(Vehicle.class.getClassLoader());
        TotalStudent = in.readInt();
        OnLeave = in.readInt();
        Name = in.readString();
    }

    public static final Parcelable.Creator<TripSchedule> CREATOR = new Parcelable.Creator<TripSchedule>() {
        public TripSchedule createFromParcel(Parcel in) {
            return new TripSchedule(in);
        }

        public TripSchedule[] newArray(int size) {
            return new TripSchedule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return Name;
    }

    public int getOnBoarded() {
        return OnBoarded;
    }

    public int getOnLeave() {
        return OnLeave;
    }

    public int getTotalStudent() {
        return TotalStudent;
    }

    public List<TripStoppages> getTripStoppagesList() {
        return tripStoppagesList;
    }

    public int getTripType() {
        return TripType;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(TripType);
        dest.writeInt(OnBoarded);
        dest.writeParcelable(vehicle, flags);
        dest.writeInt(TotalStudent);
        dest.writeInt(OnLeave);
        dest.writeString(Name);
    }

}
