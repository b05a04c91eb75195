/*
 * Records one status change of a vehicle, which Gson reads from JSON and Android components pass
 * to each other as a Parcelable. Parceling carries only the status, modifier ID, modifier name,
 * modification time and note, in the same order on both sides, so the client, partner and vehicle
 * IDs come back null after a round trip. compareTo orders statuses by modification time through
 * the shared dateFormat.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VehicleStatus implements Parcelable, Comparable<VehicleStatus> {

    @SerializedName("Status")
    public int status;

    @SerializedName("ModifiedOn")
    public String modifiedOn;

    @SerializedName("ModifiedBy")
    public String modifiedBy;

    @SerializedName("Note")
    public String note;

    @SerializedName("ModifiedByName")
    public String modifiedByName;

    @SerializedName("ClientID")
    public String clientID;

    @SerializedName("PartnerID")
    public String partnerID;

    @SerializedName("VehicleID")
    public String vehicleID;

    public VehicleStatus() {

    }

    /**
     * Reads the int first and then the four strings, the order writeToParcel writes them in.
     */
    public VehicleStatus(Parcel parcel) {
        status = parcel.readInt();
        modifiedBy = parcel.readString();
        modifiedByName = parcel.readString();
        modifiedOn = parcel.readString();
        note = parcel.readString();
    }

    public static final Creator<VehicleStatus> CREATOR = new Creator<VehicleStatus>() {
        @Override
        public VehicleStatus createFromParcel(Parcel parcel) {
            return new VehicleStatus(parcel);
        }

        @Override
        public VehicleStatus[] newArray(int size) {
            return new VehicleStatus[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getModifiedByName() {
        return modifiedByName;
    }

    public void setModifiedByName(String modifiedByName) {
        this.modifiedByName = modifiedByName;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(String vehicleID) {
        this.vehicleID = vehicleID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(status);
        parcel.writeString(modifiedBy);
        parcel.writeString(modifiedByName);
        parcel.writeString(modifiedOn);
        parcel.writeString(note);
    }

    /**
     * Static and public, so one formatter serves every instance and every comparison. Its pattern
     * renders to 19 characters: 4 for the year, five 2-digit parts and five separators counting
     * the quoted T. Neither string carries a zone, so both parse in the device's default zone and
     * their order is unchanged.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    // Orders by modification time, newest first; a status without a usable time sorts last
    @Override
    public int compareTo(VehicleStatus vehicleStatus) {
        // date1 belongs to the argument and date2 to this object. A modifiedOn that is null or
        // shorter than 19 characters makes the call throw; the catch prints the trace and leaves
        // that date null.
        Date date1 = null, date2 = null;
        try {
            // Cuts both strings to the pattern's 19 characters, which drops any fractional seconds
            // or zone suffix. The argument is parsed first and this object second, which yields
            // the newest-first order. Each one is parsed on its own.
            date1 = dateFormat.parse(vehicleStatus.getModifiedOn().substring(0, 19));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            date2 = dateFormat.parse(modifiedOn.substring(0, 19));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When only this object's date is null the result is 1 and it sorts after the other. When
        // only the argument's date is null the result is -1 and the argument sorts after. When
        // both are null they compare as equal.
        if (date1 == null || date2 == null)
            return date1 == date2 ? 0 : (date1 == null ? -1 : 1);
        return date1.compareTo(date2);
    }
}
