/*
 * Holds a document record: a type code, a reference number, start and expiry strings, an
 * attachment id, a nested Attachment and a reminder flag. Gson can fill it from JSON, and Android
 * can pass it between components as a Parcelable. Its only constructor takes a Parcel, so code can
 * create one with new only from a Parcel. That constructor and writeToParcel share one fixed order
 * of seven values.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Licence implements Parcelable {
    public int DocumentType;
    /**
     * ReferenceNo is set to null explicitly, which is the same value the other strings on this
     * line get by default.
     */
    public String ReferenceNo = null, StartDate, ExpiryDate, AttachmentId;
    @SerializedName("Attachment")
    public Attachment attachment;
    public boolean RemindExpiry;

    public Licence(Parcel in) {
        DocumentType = in.readInt();
        ReferenceNo = in.readString();
        StartDate = in.readString();
        ExpiryDate = in.readString();
        AttachmentId = in.readString();
        // Passing the Attachment class loader lets the Parcel find that class when it recreates
        // the nested object; a null written by writeParcelable reads back as null.
        attachment = in.readParcelable(Attachment.class.getClassLoader());
        // The boolean travels as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        RemindExpiry = in.readByte() != 0;
    }

    public static final Creator<Licence> CREATOR = new Creator<Licence>() {
        @Override
        public Licence createFromParcel(Parcel in) {
            return new Licence(in);
        }

        @Override
        public Licence[] newArray(int size) {
            return new Licence[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(DocumentType);
        parcel.writeString(ReferenceNo);
        parcel.writeString(StartDate);
        parcel.writeString(ExpiryDate);
        parcel.writeString(AttachmentId);
        parcel.writeParcelable(attachment, i);
        parcel.writeByte((byte) (RemindExpiry ? 1 : 0));
    }
}
