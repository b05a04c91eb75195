/*
 * Holds one toll transaction for a vehicle: identifiers, tag and plate numbers, gate location and
 * direction, an amount, recording and download times as text, driver and client details, and a
 * nested Allocation. Tolls move between Android components as parcels, and the Parcel constructor
 * and writeToParcel share one field order. The static timeSort comparator orders toll lists by
 * TollRecordedOn, newest first.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class Tolls implements Parcelable {

    public String TollID;
    public String VehicleID;
    public String TransactionID;
    public String TollRecordedOn;
    public String TagNo;
    public String PlateNo;
    public String TollGateLocation;
    public String TollGateDirection;
    public double Amount;
    public String DownloadedOn;
    public String DriverID;
    public String DriverName = null;
    public String ClientID;
    /**
     * The JSON key stays Allocation while the Java field is lower-case. This annotation is what
     * links the two, so it must move with any rename.
     */
    @SerializedName("Allocation")
    public Allocation allocation;

    /**
     * Reads exactly the sequence writeToParcel writes: eight strings, the amount as a double, four
     * strings, then the allocation. A new field must go in at the same place on both sides, or
     * every later value is read from the wrong slot.
     */
    public Tolls(Parcel in) {
        TollID = in.readString();
        VehicleID = in.readString();
        TransactionID = in.readString();
        TollRecordedOn = in.readString();
        TagNo = in.readString();
        PlateNo = in.readString();
        TollGateLocation = in.readString();
        TollGateDirection = in.readString();
        Amount = in.readDouble();
        DownloadedOn = in.readString();
        DriverID = in.readString();
        DriverName = in.readString();
        ClientID = in.readString();
        // The Allocation class loader lets the parcel rebuild the nested object; an allocation
        // written as null reads back as null.
        allocation = in.readParcelable(Allocation.class.getClassLoader());
    }

    public static final Creator<Tolls> CREATOR = new Creator<Tolls>() {
        @Override
        public Tolls createFromParcel(Parcel in) {
            return new Tolls(in);
        }

        @Override
        public Tolls[] newArray(int size) {
            return new Tolls[size];
        }
    };

    public String getTollID() {
        return TollID;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public String getTollRecordedOn() {
        return TollRecordedOn;
    }

    public String getTagNo() {
        return TagNo;
    }

    public String getPlateNo() {
        return PlateNo;
    }

    public String getTollGateLocation() {
        return TollGateLocation;
    }

    public String getTollGateDirection() {
        return TollGateDirection;
    }

    public double getAmount() {
        return Amount;
    }

    public String getDownloadedOn() {
        return DownloadedOn;
    }

    public String getDriverID() {
        return DriverID;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public Allocation getAllocation() {
        return allocation;
    }

    public void setTollID(String tollID) {
        TollID = tollID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public void setTollRecordedOn(String tollRecordedOn) {
        TollRecordedOn = tollRecordedOn;
    }

    public void setTagNo(String tagNo) {
        TagNo = tagNo;
    }

    public void setPlateNo(String plateNo) {
        PlateNo = plateNo;
    }

    public void setTollGateLocation(String tollGateLocation) {
        TollGateLocation = tollGateLocation;
    }

    public void setTollGateDirection(String tollGateDirection) {
        TollGateDirection = tollGateDirection;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setDownloadedOn(String downloadedOn) {
        DownloadedOn = downloadedOn;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setAllocation(Allocation allocation) {
        this.allocation = allocation;
    }

    /**
     * Sorts newest TollRecordedOn first. Values must start with yyyy-MM-dd'T'HH:mm:ss, and
     * trailing text is ignored. If a parse throws, that date keeps one shared current time, so
     * that toll sorts as if just recorded.
     */
    public static Comparator<Tolls> timeSort = new Comparator<Tolls>() {
        @Override
        public int compare(Tolls o1, Tolls o2) {
            // Both dates start at this single instant, so two unparsable tolls compare as 0 and
            // are not ordered by clock readings.
            Date now = new Date();
            Date date1 = now;
            Date date2 = now;
            try {
                // A null TollRecordedOn also throws here and takes the fallback. The formatter is
                // lenient by default and reads the text in the device's default time zone.
                date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o1.getTollRecordedOn());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                date2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o2.getTollRecordedOn());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: if o1 was recorded an hour after o2, date2 is before date1, the result is
            // negative, and o1 sorts ahead of o2.
            return date2.compareTo(date1);
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TollID);
        dest.writeString(VehicleID);
        dest.writeString(TransactionID);
        dest.writeString(TollRecordedOn);
        dest.writeString(TagNo);
        dest.writeString(PlateNo);
        dest.writeString(TollGateLocation);
        dest.writeString(TollGateDirection);
        dest.writeDouble(Amount);
        dest.writeString(DownloadedOn);
        dest.writeString(DriverID);
        dest.writeString(DriverName);
        dest.writeString(ClientID);
        // The flags are passed on, so the nested allocation is written under the same conditions
        // as this object.
        dest.writeParcelable(allocation, flags);
    }

}
