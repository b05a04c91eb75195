/*
 * Describes a file attachment by id, two data strings, content type, file name and an image
 * string, filled by Gson from the annotated keys and carried between components as six Parcel
 * strings.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Attachment implements Parcelable {

    @SerializedName("AttachmentID")
    public String attachmentId;
    @SerializedName("AttachmentData")
    public String attachmentData;
    @SerializedName("AttachmentDataBase64")
    public String attachmentDataBase64;
    @SerializedName("ContentType")
    public String contentType;
    @SerializedName("FileName")
    public String fileName;
    @SerializedName("ImageString")
    public String imageString;

    public Attachment() {
    }

    /**
     * Reads the six strings in the order writeToParcel writes them: id, AttachmentData,
     * AttachmentDataBase64, content type, file name, image string; any of them may be null.
     */
    public Attachment(Parcel in) {
        this.attachmentId = in.readString();
        this.attachmentData = in.readString();
        this.attachmentDataBase64 = in.readString();
        this.contentType = in.readString();
        this.fileName = in.readString();
        this.imageString = in.readString();
    }

    public String getAttachmentData() {
        return attachmentData;
    }

    public void setAttachmentData(String attachmentData) {
        this.attachmentData = attachmentData;
    }

    public String getAttachmentDataBase64() {
        return attachmentDataBase64;
    }

    public void setAttachmentDataBase64(String attachmentDataBase64) {
        this.attachmentDataBase64 = attachmentDataBase64;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getFileName() {
        // Both branches yield the stored value, so the result is fileName itself, null when it was
        // never set.
        if (fileName != null)
            return fileName;
        return null;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImageString() {
        return imageString;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attachmentId);
        dest.writeString(this.attachmentData);
        dest.writeString(this.attachmentDataBase64);
        dest.writeString(this.contentType);
        dest.writeString(this.fileName);
        dest.writeString(this.imageString);
    }

    /**
     * Rebuilds an Attachment through the Parcel constructor and sizes arrays of this type.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel source) {
            return new Attachment(source);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
