/*
 * Describes which kinds of proof a delivery uses: mode, note, signature, driver location,
 * timestamp, delivery address and photo. Each is a nested object that Gson fills from the JSON key
 * named in its @SerializedName. The class only holds references, so every getter returns the
 * stored object, which stays null when its key is absent from the input.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class DeliveryProof {

    /**
     * The annotation value, not the field name, is the JSON key, so a field can be renamed freely
     * but the string must keep matching the payload.
     */
    @SerializedName("DeliveryMode")
    public DeliveryMode deliveryMode;

    @SerializedName("Note")
    public NoteProof noteProof;

    @SerializedName("Signature")
    public SignatureProof signatureProof;

    @SerializedName("DriverLocation")
    public DriverLocationProof driverLocationProof;

    @SerializedName("DeliveryTimestamp")
    public DeliveryTimestamp deliveryTimestamp;

    /**
     * deliveryLocation has no getter or setter and is reached only through the public field.
     */
    @SerializedName("DeliveryLocation")
    public AddressDetail deliveryLocation;

    @SerializedName("Photo")
    public PhotoProof photoProof;

    public DeliveryProof() {
    }

    public DeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    public DeliveryTimestamp getDeliveryTimestamp() {
        return deliveryTimestamp;
    }

    public DriverLocationProof getDriverLocationProof() {
        return driverLocationProof;
    }

    public NoteProof getNoteProof() {
        return noteProof;
    }

    public PhotoProof getPhotoProof() {
        return photoProof;
    }

    public SignatureProof getSignatureProof() {
        return signatureProof;
    }

    public void setDeliveryMode(DeliveryMode deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setDeliveryTimestamp(DeliveryTimestamp deliveryTimestamp) {
        this.deliveryTimestamp = deliveryTimestamp;
    }

    public void setDriverLocationProof(DriverLocationProof driverLocationProof) {
        this.driverLocationProof = driverLocationProof;
    }

    public void setNoteProof(NoteProof noteProof) {
        this.noteProof = noteProof;
    }

    public void setPhotoProof(PhotoProof photoProof) {
        this.photoProof = photoProof;
    }

    public void setSignatureProof(SignatureProof signatureProof) {
        this.signatureProof = signatureProof;
    }
}
