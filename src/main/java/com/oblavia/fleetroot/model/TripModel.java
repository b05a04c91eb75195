/*
 * Wraps a single Trip, a list of Trips and three duration strings so they can travel between
 * Android components as one Parcelable, and maps Note, Trip and Trips from JSON. writeToParcel and
 * the Parcel constructor must agree on the order trip, trips, Duration, IdledFor,
 * OverspeedDuration. Note is mapped from JSON but is not parceled, so it comes back null after
 * unparceling.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripModel implements Parcelable {

    @SerializedName("Note")
    public String Note;
    @SerializedName("Trip")
    public Trip trip;
    @SerializedName("Trips")
    public List<Trip> trips;
    public String Duration;
    public String IdledFor;
    public String OverspeedDuration;

    public TripModel(Parcel in) {
        trip = in.readParcelable(Trip.class.getClassLoader());
        // createTypedArrayList uses Trip.CREATOR for each element, so each Trip inside comes back
        // with only the fields Trip itself parcels. A null list written by writeTypedList is read
        // back as null.
        trips = in.createTypedArrayList(Trip.CREATOR);
        Duration = in.readString();
        IdledFor = in.readString();
        OverspeedDuration = in.readString();
    }

    public static final Parcelable.Creator<TripModel> CREATOR = new Parcelable.Creator<TripModel>() {
        public TripModel createFromParcel(Parcel in) {
            return new TripModel(in);
        }

        public TripModel[] newArray(int size) {
            return new TripModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDuration() {
        return Duration;
    }

    public String getIdledFor() {
        return IdledFor;
    }

    public String getNote() {
        return Note;
    }

    public String getOverspeedDuration() {
        return OverspeedDuration;
    }

    public Trip getTrip() {
        return trip;
    }

    public List<Trip> getTrips() {
        return trips;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setIdledFor(String idledFor) {
        IdledFor = idledFor;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setOverspeedDuration(String overspeedDuration) {
        OverspeedDuration = overspeedDuration;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    public void setTrips(List<Trip> trips) {
        this.trips = trips;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(trip, i);
        parcel.writeTypedList(trips);
        parcel.writeString(Duration);
        parcel.writeString(IdledFor);
        parcel.writeString(OverspeedDuration);
    }
}
