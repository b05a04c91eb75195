/*
 * Carries an icon name, an icon reference and four integers, one per vehicle state (stopped,
 * moving, offline, idle), and makes them Parcelable so a GpsRecord can embed them. The Parcel
 * constructor reads Name, Icon, Stopped, Moving, Offline and Idle in the same order writeToParcel
 * writes them, and the two must change together.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IconTypeDetail implements Parcelable {

    public int Idle;
    public int Offline;
    public int Moving;
    public int Stopped;
    public String Icon = null;
    public String Name = null;

    /**
     * A string written as null reads back as null, so Name and Icon may still be null after a
     * restore.
     */
    public IconTypeDetail(Parcel in) {
        Name = in.readString();
        Icon = in.readString();
        Stopped = in.readInt();
        Moving = in.readInt();
        Offline = in.readInt();
        Idle = in.readInt();
    }

    /**
     * Framework entry point that rebuilds instances through the Parcel constructor, for example
     * when GpsRecord reads its iconTypeDetail.
     */
    public static final Creator<IconTypeDetail> CREATOR = new Creator<IconTypeDetail>() {
        @Override
        public IconTypeDetail createFromParcel(Parcel in) {
            return new IconTypeDetail(in);
        }

        @Override
        public IconTypeDetail[] newArray(int size) {
            return new IconTypeDetail[size];
        }
    };

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getStopped() {
        return Stopped;
    }

    public void setStopped(int stopped) {
        Stopped = stopped;
    }

    public int getMoving() {
        return Moving;
    }

    public void setMoving(int moving) {
        Moving = moving;
    }

    public int getOffline() {
        return Offline;
    }

    public void setOffline(int offline) {
        Offline = offline;
    }

    public int getIdle() {
        return Idle;
    }

    public void setIdle(int idle) {
        Idle = idle;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }


    /**
     * The flags argument goes unused because every member is written as a plain string or int.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Name);
        parcel.writeString(Icon);
        parcel.writeInt(Stopped);
        parcel.writeInt(Moving);
        parcel.writeInt(Offline);
        parcel.writeInt(Idle);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
