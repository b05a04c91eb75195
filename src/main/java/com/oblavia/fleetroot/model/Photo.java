/*
 * Holds one photo attachment as Gson decodes it: an id, a content type, a file name and three
 * separate string fields for the image data. It is not Parcelable, so it travels only as JSON or
 * as an in-memory object. Each accessor reads or writes a single field with no conversion between
 * the data fields.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class Photo {

    /**
     * The JSON key spells "AttachmentID" with a capital D, unlike the "AttachmentId" key used for
     * registration documents, so the two spellings map to different fields.
     */
    @SerializedName("AttachmentID")
    public String attachmentId;

    @SerializedName("ContentType")
    public String contentType;

    @SerializedName("AttachmentData")
    public String attachmentData;

    /**
     * Kept separate from attachmentData; neither setter fills in or clears the other field.
     */
    @SerializedName("AttachmentDataBase64")
    public String attachmentDataBase64;

    @SerializedName("FileName")
    public String fileName;

    @SerializedName("ImageString")
    public String imageString;

    public String getAttachmentData() {
        return attachmentData;
    }

    public String getAttachmentDataBase64() {
        return attachmentDataBase64;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImageString() {
        return imageString;
    }

    public void setAttachmentData(String attachmentData) {
        this.attachmentData = attachmentData;
    }

    public void setAttachmentDataBase64(String attachmentDataBase64) {
        this.attachmentDataBase64 = attachmentDataBase64;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }
}
