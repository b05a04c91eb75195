/*
 * Holds one document record: a numeric document type, a reference number, start and expiry dates
 * as strings, an attachment ID alongside the nested Attachment, and an expiry-reminder flag. It is
 * both a Gson model and an Android Parcelable. Its Parcel constructor and writeToParcel move all
 * seven fields in the same order.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Emirates implements Parcelable {

    public int DocumentType;
    public String ReferenceNo = null;
    /**
     * Dates are kept as raw strings; no format is parsed or checked here.
     */
    public String StartDate;
    public String ExpiryDate;
    /**
     * AttachmentId and attachment are set independently, and nothing here keeps the two
     * consistent.
     */
    public String AttachmentId;
    public boolean RemindExpiry;
    @SerializedName("Attachment")
    public Attachment attachment;


    /**
     * This is the only constructor, so Java code cannot create an instance without a Parcel. The
     * attachment is read with Attachment's class loader so that Android can find its CREATOR, and
     * a null written by writeParcelable comes back as null.
     */
    public Emirates(Parcel in) {
        DocumentType = in.readInt();
        ReferenceNo = in.readString();
        StartDate = in.readString();
        ExpiryDate = in.readString();
        AttachmentId = in.readString();
        attachment = in.readParcelable(Attachment.class.getClassLoader());
        RemindExpiry = in.readByte() != 0;
    }

    public static final Creator<Emirates> CREATOR = new Creator<Emirates>() {
        @Override
        public Emirates createFromParcel(Parcel in) {
            return new Emirates(in);
        }

        @Override
        public Emirates[] newArray(int size) {
            return new Emirates[size];
        }
    };

    public Attachment getAttachment() {
        return attachment;
    }

    public String getAttachmentId() {
        return AttachmentId;
    }

    public int getDocumentType() {
        return DocumentType;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public String getStartDate() {
        return StartDate;
    }

    public boolean isRemindExpiry() {
        return RemindExpiry;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public void setAttachmentId(String attachmentId) {
        AttachmentId = attachmentId;
    }

    public void setDocumentType(int documentType) {
        DocumentType = documentType;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public void setRemindExpiry(boolean remindExpiry) {
        RemindExpiry = remindExpiry;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(DocumentType);
        parcel.writeString(ReferenceNo);
        parcel.writeString(StartDate);
        parcel.writeString(ExpiryDate);
        parcel.writeString(AttachmentId);
        // Passes the flags through to the nested Attachment, whose own fields are written between
        // AttachmentId and RemindExpiry; the constructor must read it at that same point.
        parcel.writeParcelable(attachment, i);
        parcel.writeByte((byte) (RemindExpiry ? 1 : 0));
    }

}
