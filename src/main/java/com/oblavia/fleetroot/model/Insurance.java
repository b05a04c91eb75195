/*
 * Describes one insurance document: an integer document type, a reference number, start and expiry
 * dates kept as plain strings, an attachment id and an optional nested attachment. Gson fills the
 * fields from the JSON keys in the SerializedName annotations. The Parcelable methods write and
 * read the six fields in one matching order, so the object can cross Android component boundaries.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Insurance implements Parcelable {

    @SerializedName("DocumentType")
    public int documentType;
    @SerializedName("ReferenceNo")
    public String referenceNo;
    /**
     * Dates are held as text exactly as received; nothing in this class parses or checks them.
     */
    @SerializedName("StartDate")
    public String startDate;
    @SerializedName("ExpiryDate")
    public String expiryDate;
    @SerializedName("AttachmentId")
    public String attachmentId;
    /**
     * Left null by default, unlike the nested objects in the inspection classes. writeParcelable
     * records a null and readParcelable returns null for it, so a null attachment survives a
     * parcel round trip.
     */
    @SerializedName("Attachment")
    public Attachment attachment;

    public Insurance() {
    }

    public Insurance(Parcel in) {
        documentType = in.readInt();
        referenceNo = in.readString();
        startDate = in.readString();
        expiryDate = in.readString();
        attachmentId = in.readString();
        attachment = in.readParcelable(Attachment.class.getClassLoader());
    }

    public static final Creator<Insurance> CREATOR = new Creator<Insurance>() {
        @Override
        public Insurance createFromParcel(Parcel in) {
            return new Insurance(in);
        }

        @Override
        public Insurance[] newArray(int size) {
            return new Insurance[size];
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
        // The int comes first, then four strings, then the attachment, the same order the Parcel
        // constructor reads.
        dest.writeInt(documentType);
        dest.writeString(referenceNo);
        dest.writeString(startDate);
        dest.writeString(expiryDate);
        dest.writeString(attachmentId);
        dest.writeParcelable(attachment, flags);
    }
}
