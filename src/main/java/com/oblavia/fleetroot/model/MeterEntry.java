/*
 * Records a meter reading with a comment and an attached photo. Gson reads them from the keys
 * Odometer, Comment and Photo, and the Parcel methods copy them in that same order.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MeterEntry implements Parcelable {
    @SerializedName("Odometer")
    public float odometer;
    @SerializedName("Comment")
    public String comment;
    /**
     * Starts as an empty Attachment, so an instance built with the no-arg constructor, or from
     * JSON without a Photo key, has a non-null photo; the Parcel constructor replaces it with
     * whatever was written, which may be null.
     */
    @SerializedName("Photo")
    public Attachment attachment = new Attachment();

    public MeterEntry() {
    }

    public MeterEntry(Parcel in) {
        odometer = in.readFloat();
        comment = in.readString();
        attachment = in.readParcelable(Attachment.class.getClassLoader());
    }

    public static final Creator<MeterEntry> CREATOR = new Creator<MeterEntry>() {
        @Override
        public MeterEntry createFromParcel(Parcel in) {
            return new MeterEntry(in);
        }

        @Override
        public MeterEntry[] newArray(int size) {
            return new MeterEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public String getComment() {
        return comment;
    }

    /**
     * The cast truncates toward zero, so 1234.9 gives 1234 and -2.7 gives -2, while writeToParcel
     * still keeps the fraction.
     */
    public int getOdometer() {
        return (int) odometer;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setOdometer(float odometer) {
        this.odometer = odometer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(odometer);
        parcel.writeString(comment);
        parcel.writeParcelable(attachment, i);
    }
}
