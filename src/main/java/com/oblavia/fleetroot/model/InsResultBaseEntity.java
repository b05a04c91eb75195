/*
 * Carries one result's comment and photo Attachment, read from the JSON keys Comment and Photo and
 * passed between components as a Parcelable. A fresh instance starts with an empty Attachment
 * rather than null. The Parcel constructor reads the comment first and then the attachment, the
 * same order writeToParcel writes them, and restores the attachment with Attachment's own class
 * loader.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsResultBaseEntity implements Parcelable {

    @SerializedName("Photo")
    public Attachment attachment = new Attachment();

    @SerializedName("Comment")
    public String comment;

    public InsResultBaseEntity() {
    }

    public InsResultBaseEntity(Parcel in) {
        comment = in.readString();
        attachment = in.readParcelable(Attachment.class.getClassLoader());
    }

    public static final Creator<InsResultBaseEntity> CREATOR = new Creator<InsResultBaseEntity>() {
        @Override
        public InsResultBaseEntity createFromParcel(Parcel in) {
            return new InsResultBaseEntity(in);
        }

        @Override
        public InsResultBaseEntity[] newArray(int size) {
            return new InsResultBaseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(comment);
        parcel.writeParcelable(attachment, i);
    }
}
