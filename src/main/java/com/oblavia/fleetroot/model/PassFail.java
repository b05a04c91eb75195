/*
 * Models one pass/fail check result with a free-text comment and one attached photo, read from
 * JSON through Gson keys and passed between Android components as a Parcelable. The constructor
 * that takes a Parcel and writeToParcel must handle the same four values in the same order: pass
 * flag, fail flag, comment, attachment. The two flags are stored independently, so nothing here
 * stops both being true or both false.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PassFail implements Parcelable {
    @SerializedName("IsPass")
    public boolean isPass;

    @SerializedName("IsFail")
    public boolean isFail;

    @SerializedName("Comment")
    public String comment;

    @SerializedName("Photo")
    public Attachment attachment = new Attachment();

    public PassFail() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving any line here or there shifts every
     * later value.
     */
    public PassFail(Parcel in) {
        // A boolean crosses the parcel as one byte, so 1 becomes true and 0 becomes false.
        isPass = in.readByte() != 0;
        isFail = in.readByte() != 0;
        comment = in.readString();
        attachment = in.readParcelable(Attachment.class.getClassLoader());
    }

    public static final Creator<PassFail> CREATOR = new Creator<PassFail>() {
        @Override
        public PassFail createFromParcel(Parcel in) {
            return new PassFail(in);
        }

        @Override
        public PassFail[] newArray(int size) {
            return new PassFail[size];
        }
    };

    public Attachment getAttachment() {
        return attachment;
    }

    public String getComment() {
        return comment;
    }

    public boolean isFail() {
        return isFail;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isPass ? 1 : 0));
        dest.writeByte((byte) (isFail ? 1 : 0));
        dest.writeString(comment);
        dest.writeParcelable(attachment, flags);
    }
}
