/*
 * Holds a comment with an attached photo that can be read from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FreeText implements Parcelable {
    /**
     * Android needs this static CREATOR to rebuild a FreeText from a Parcel, and it delegates to
     * the Parcel constructor.
     */
    public static final Creator<FreeText> CREATOR = new Creator<FreeText>() {
        public FreeText createFromParcel(Parcel in) {
            return new FreeText(in);
        }

        public FreeText[] newArray(int size) {
            return new FreeText[size];
        }
    };
    @SerializedName("Photo")
    public Attachment attachment = new Attachment();
    @SerializedName("Comment")
    public String comment;

    public FreeText() {
    }

    /**
     * Reads the comment and then the attachment, the same order writeToParcel writes them, so
     * changing only one side misreads the Parcel. This path replaces the default empty Attachment
     * with whatever was parcelled, which can be null.
     */
    public FreeText(Parcel in) {
        this.comment = in.readString();
        this.attachment = (Attachment) in.readParcelable(Attachment.class.getClassLoader());
    }

    public Attachment getAttachment() {
        return this.attachment;
    }

    public String getComment() {
        return this.comment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns 0 because no special contents such as file descriptors are flagged.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment);
        dest.writeParcelable(this.attachment, flags);
    }
}
