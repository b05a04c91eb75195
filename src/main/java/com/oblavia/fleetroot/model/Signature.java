/*
 * Carries a signature image as an attachment: an id, the raw data and a Base64 form, a content
 * type, a file name and an image string. Each field is exchanged with Gson under its
 * SerializedName key.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class Signature {

    @SerializedName("AttachmentID")
    public String attachmentID;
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

    /**
     * Sets every field except attachmentID to null explicitly, though Java already defaults them
     * all to null, attachmentID included. When Gson uses this constructor, keys absent from the
     * JSON therefore stay null.
     */
    public Signature() {
        this.attachmentData = null;
        this.attachmentDataBase64 = null;
        this.contentType = null;
        this.fileName = null;
        this.imageString = null;
    }

    public String getAttachmentData() {
        return attachmentData;
    }

    public String getAttachmentDataBase64() {
        return attachmentDataBase64;
    }

    public String getAttachmentID() {
        return attachmentID;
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

    public void setAttachmentID(String attachmentID) {
        this.attachmentID = attachmentID;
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
