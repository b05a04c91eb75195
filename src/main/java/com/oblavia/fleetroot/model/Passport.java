package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Passport implements Parcelable {
    public int DocumentType;
    /**
     * Explicitly starting at null has the same effect as the default value for a String field.
     */
    public String ReferenceNo = null;
    public String StartDate;
    public String ExpiryDate;
    /**
     * Kept next to the Attachment object, and the two are set separately, so nothing here keeps
     * the id and the object in agreement.
     */
    public String AttachmentId;
    public boolean RemindExpiry;

    @SerializedName("Attachment")
    public Attachment attachment;

    /**
     * Reads in the order writeToParcel writes, which does not follow the field declarations: the
     * attachment comes before RemindExpiry.
     */
    public Passport(Parcel in) {
        DocumentType = in.readInt();
        ReferenceNo = in.readString();
        StartDate = in.readString();
        ExpiryDate = in.readString();
        AttachmentId = in.readString();
        attachment = in.readParcelable(Attachment.class.getClassLoader());
        // The reminder flag is the last byte in the parcel, written as 1 for true and 0 for false.
        RemindExpiry = in.readByte() != 0;
    }

    public static final Creator<Passport> CREATOR = new Creator<Passport>() {
        @Override
        public Passport createFromParcel(Parcel in) {
            return new Passport(in);
        }

        @Override
        public Passport[] newArray(int size) {
            return new Passport[size];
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(DocumentType);
        dest.writeString(ReferenceNo);
        dest.writeString(StartDate);
        dest.writeString(ExpiryDate);
        dest.writeString(AttachmentId);
        dest.writeParcelable(attachment, flags);
        dest.writeByte((byte) (RemindExpiry ? 1 : 0));
    }
}
