/*
 * Represents one trip with its seat and boarding counts, timing strings, stoppages and schedule,
 * parsed from JSON through @SerializedName keys and passed between Android components as a
 * Parcelable. Only six fields survive parceling: trip id, trip date, the nested TripSchedule,
 * expected start, expected end and status. writeToParcel writes them and the private constructor,
 * reached through CREATOR, reads them back in the same order. Trips sort by TripStatus through
 * compareTo.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Trip implements Parcelable, Comparable<Trip> {

    @SerializedName("Absent")
    public int Absent;
    @SerializedName("ActualEndOn")
    public String ActualEndOn;
    @SerializedName("ActualStartOn")
    public String ActualStartOn;
    @SerializedName("BookedSeats")
    public int BookedSeats;
    @SerializedName("InBus")
    public int InBus;
    @SerializedName("LastStoppage")
    public String LastStoppage;
    @SerializedName("Note")
    public String Note;
    @SerializedName("OffBoarded")
    public int OffBoarded;
    @SerializedName("OnBoarded")
    public int OnBoarded;
    @SerializedName("OnLeave")
    public int OnLeave;
    @SerializedName("TotalSeats")
    public int TotalSeats;
    @SerializedName("TripStoppages")
    public List<TripStoppages> tripStoppagesList;
    @SerializedName("TripID")
    public String TripID;
    @SerializedName("TripOn")
    public String TripOn;
    @SerializedName("TripSchedule")
    public TripSchedule tripSchedule;
    @SerializedName("ExpectedStartOn")
    public String ExpectedStartOn;
    @SerializedName("ExpectedEndOn")
    public String ExpectedEndOn;
    @SerializedName("TripStatus")
    public int TripStatus;
    public boolean clicked;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side without the
     * other shifts each later value into the wrong field. Counts, actual times, notes, last
     * stoppage and the stoppage list are not read, so an unparceled Trip has them at 0 or null.
     */
    private Trip(Parcel in) {
        TripID = in.readString();
        TripOn = in.readString();
        // Passing TripSchedule's class loader lets the nested object be rebuilt by its own
        // CREATOR; a null schedule written by writeParcelable comes back as null.
        tripSchedule = in.readParcelable(TripSchedule.class.getClassLoader());
        ExpectedStartOn = in.readString();
        ExpectedEndOn = in.readString();
        TripStatus = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild Trip objects, including elements of
     * typed lists such as TripModel's trips.
     */
    public static final Parcelable.Creator<Trip> CREATOR = new Parcelable.Creator<Trip>() {
        public Trip createFromParcel(Parcel in) {
            return new Trip(in);
        }

        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The order of these six writes is the contract the private constructor depends on; adding a
     * parceled field means adding it at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TripID);
        dest.writeString(TripOn);
        dest.writeParcelable(tripSchedule, flags);
        dest.writeString(ExpectedStartOn);
        dest.writeString(ExpectedEndOn);
        dest.writeInt(TripStatus);
    }
    public int getAbsent() {
        return Absent;
    }

    public String getActualEndOn() {
        return ActualEndOn;
    }

    public String getActualStartOn() {
        return ActualStartOn;
    }

    public int getBookedSeats() {
        return BookedSeats;
    }

    public String getExpectedEndOn() {
        return ExpectedEndOn;
    }

    public String getExpectedStartOn() {
        return ExpectedStartOn;
    }

    public int getInBus() {
        return InBus;
    }

    public String getLastStoppage() {
        return LastStoppage;
    }

    public String getNote() {
        return Note;
    }

    public int getOffBoarded() {
        return OffBoarded;
    }

    public int getOnBoarded() {
        return OnBoarded;
    }

    public int getOnLeave() {
        return OnLeave;
    }

    public int getTotalSeats() {
        return TotalSeats;
    }

    public String getTripID() {
        return TripID;
    }

    public String getTripOn() {
        return TripOn;
    }

    public TripSchedule getTripSchedule() {
        return tripSchedule;
    }

    public int getTripStatus() {
        return TripStatus;
    }


    public void setAbsent(int absent) {
        Absent = absent;
    }

    public void setActualEndOn(String actualEndOn) {
        ActualEndOn = actualEndOn;
    }

    public void setActualStartOn(String actualStartOn) {
        ActualStartOn = actualStartOn;
    }

    public void setBookedSeats(int bookedSeats) {
        BookedSeats = bookedSeats;
    }

    public void setInBus(int inBus) {
        InBus = inBus;
    }

    public void setLastStoppage(String lastStoppage) {
        LastStoppage = lastStoppage;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setOffBoarded(int offBoarded) {
        OffBoarded = offBoarded;
    }

    public void setOnBoarded(int onBoarded) {
        OnBoarded = onBoarded;
    }

    public void setOnLeave(int onLeave) {
        OnLeave = onLeave;
    }

    public void setTotalSeats(int totalSeats) {
        TotalSeats = totalSeats;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isClicked() {
        return clicked;
    }
    /**
     * Stores the given list reference as is, so later changes to that list by the caller show up
     * in this trip's stoppages.
     */
    public void setTripStoppagesList(List<TripStoppages> tripStoppagesList){
        this.tripStoppagesList=tripStoppagesList;
    }

    public List<TripStoppages> getTripStoppagesList() {
        return tripStoppagesList;
    }

    /**
     * Orders trips by TripStatus ascending: status 1 sorts before status 3 because
     * Integer.compare(1, 3) is negative. Integer.compare avoids the overflow that subtracting two
     * ints could cause. Equal statuses compare as 0, and Collections.sort, being stable, keeps
     * such trips in their input order; a null argument throws NullPointerException.
     */
    @Override
    public int compareTo(Trip o) {
        return Integer.compare(this.TripStatus, o.getTripStatus());
    }
}
