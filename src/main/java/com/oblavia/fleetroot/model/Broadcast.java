/*
 * Represents a broadcast message with an id, title, message, StudentId, timestamp, ClientID, a
 * list of TripScheduleIds and five notify flags. Instances sort through compareTo, which hands
 * both TimeStamp strings to FleetDisplayUtils.compareDates, so ordering follows that helper. Only
 * Id, Title, Message, StudentId and TimeStamp pass through the Parcel.
 */
package com.oblavia.fleetroot.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.FleetDisplayUtils;

import java.util.List;

/**
 * Suppresses the Android lint check on the Parcelable CREATOR for this class; CREATOR is still
 * declared below.
 */
@SuppressLint("ParcelCreator")
public class Broadcast implements Parcelable, Comparable<Broadcast> {

    public static final Creator<Broadcast> CREATOR = new Creator<Broadcast>() {
        @Override
        public Broadcast createFromParcel(Parcel source) {
            return new Broadcast(source);
        }

        @Override
        public Broadcast[] newArray(int size) {
            return new Broadcast[size];
        }
    };
    public String ClientID;

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public int Id;
    /**
     * The five flags have no Parcel representation, so an instance rebuilt from a Parcel has all
     * of them false, along with a null ClientID and TripScheduleIds.
     */
    public boolean IsNotifyToDriver;
    public boolean IsNotifyToParent;
    public boolean IsNotifyUsingEmail;
    public boolean IsNotifyUsingNotification;
    public boolean IsNotifyUsingSms;
    public String Title;
    public String Message;
    public String StudentId;
    public String TimeStamp;
    /**
     * Holds the list reference given to the setter; the getter returns that same reference.
     */
    public List<String> TripScheduleIds;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public boolean isNotifyToDriver() {
        return IsNotifyToDriver;
    }

    public void setNotifyToDriver(boolean notifyToDriver) {
        IsNotifyToDriver = notifyToDriver;
    }

    public boolean isNotifyToParent() {
        return IsNotifyToParent;
    }

    public void setNotifyToParent(boolean notifyToParent) {
        IsNotifyToParent = notifyToParent;
    }

    public boolean isNotifyUsingEmail() {
        return IsNotifyUsingEmail;
    }

    public void setNotifyUsingEmail(boolean notifyUsingEmail) {
        IsNotifyUsingEmail = notifyUsingEmail;
    }

    public boolean isNotifyUsingNotification() {
        return IsNotifyUsingNotification;
    }

    public void setNotifyUsingNotification(boolean notifyUsingNotification) {
        IsNotifyUsingNotification = notifyUsingNotification;
    }

    public boolean isNotifyUsingSms() {
        return IsNotifyUsingSms;
    }

    public void setNotifyUsingSms(boolean notifyUsingSms) {
        IsNotifyUsingSms = notifyUsingSms;
    }

    public List<String> getTripScheduleIds() {
        return TripScheduleIds;
    }

    public void setTripScheduleIds(List<String> tripScheduleIds) {
        TripScheduleIds = tripScheduleIds;
    }

    public Broadcast() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes Id as an int and then four strings; the Parcel constructor reads Id, Title, Message,
     * StudentId and TimeStamp in that same order, and reordering either side would mix up the
     * strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.Message);
        dest.writeString(this.StudentId);
        dest.writeString(this.TimeStamp);
    }

    public Broadcast(Parcel in) {
        this.Id = in.readInt();
        this.Title = in.readString();
        this.Message = in.readString();
        this.StudentId = in.readString();
        this.TimeStamp = in.readString();
    }

    @Override
    public int compareTo(Broadcast broadcast) {
        // Passes this TimeStamp first and the other's second; swapping them would reverse the
        // sort. Null timestamps go to compareDates as they are.
        return FleetDisplayUtils.compareDates(this.TimeStamp, broadcast.getTimeStamp());
    }
}
