/*
 * Models a registration document: its numeric type, reference number, start and expiry date
 * strings, an attachment id and the Attachment object. Each field has a Gson key, and the object
 * travels as a Parcelable. It extends BaseObservable from data binding, but its setters only
 * assign fields. The Parcel constructor and writeToParcel follow the field declaration order, and
 * the no-argument constructor lets callers build an empty record and fill it through the setters.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import androidx.databinding.BaseObservable;

public class Registration extends BaseObservable implements Parcelable {
    @SerializedName("DocumentType")
    public int documentType;

    @SerializedName("ReferenceNo")
    public String referenceNo;

    @SerializedName("StartDate")
    public String startDate;

    @SerializedName("ExpiryDate")
    public String expiryDate;

    @SerializedName("AttachmentId")
    public String attachmentId;

    /**
     * Set independently of attachmentId; neither setter updates the other field.
     */
    @SerializedName("Attachment")
    public Attachment attachment;

    /**
     * Reads in the same order that writeToParcel writes, ending with the attachment, which is
     * rebuilt using Attachment's class loader.
     */
    public Registration(Parcel in) {
        documentType = in.readInt();
        referenceNo = in.readString();
        startDate = in.readString();
        expiryDate = in.readString();
        attachmentId = in.readString();
        attachment = in.readParcelable(Attachment.class.getClassLoader());
    }

    /**
     * Leaves every field at its default: 0 for documentType and null for every other field.
     */
    public Registration() {

    }

    public static final Creator<Registration> CREATOR = new Creator<Registration>() {
        @Override
        public Registration createFromParcel(Parcel in) {
            return new Registration(in);
        }

        @Override
        public Registration[] newArray(int size) {
            return new Registration[size];
        }
    };

    public Attachment getAttachment() {
        return attachment;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public int getDocumentType() {
        return documentType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(documentType);
        dest.writeString(referenceNo);
        dest.writeString(startDate);
        dest.writeString(expiryDate);
        dest.writeString(attachmentId);
        dest.writeParcelable(attachment, flags);
    }
}
