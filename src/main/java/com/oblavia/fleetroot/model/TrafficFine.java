/*
 * Holds one traffic fine and its context: fine and plate numbers, when and where it was recorded,
 * source and reason, a fee, black points as text, vehicle, client, group and driver details, and a
 * nested Allocation. Fines travel as Android parcels through CREATOR, the Parcel constructor and
 * writeToParcel. The static timeSort comparator orders fine lists by FineRecordedOn, newest first.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class TrafficFine implements Parcelable {

    public String FineNo;
    public String PlateNo;
    public String FineRecordedOn;
    public String Source;
    public String Reason;
    public String Location;
    public double Fees;
    /**
     * Kept as text rather than a number, so it is parcelled with writeString.
     */
    public String BlackPoint;

    public String VehicleID;
    public String ClientID;
    public String DownloadedOn;
    public String DriverID;
    public String DriverName;
     public String GroupID;
    public String GroupName = null;

    /**
     * Maps the JSON key Allocation onto the lower-case field; the other fields rely on their
     * declared names matching the JSON keys.
     */
    @SerializedName("Allocation")
    public Allocation allocation;

    /**
     * Parcel order differs from declaration order: GroupID and GroupName come right after
     * DownloadedOn and before DriverID and DriverName, matching writeToParcel. Both sides must
     * change together, because strings carry no names and a swap would silently put one value in
     * another's field.
     */
    public TrafficFine(Parcel in) {
        FineNo = in.readString();
        PlateNo = in.readString();
        FineRecordedOn = in.readString();
        Source = in.readString();
        Reason = in.readString();
        Location = in.readString();
        // Fees is the only double, read between Location and BlackPoint at exactly the position
        // where writeToParcel puts it.
        Fees = in.readDouble();
        BlackPoint = in.readString();
        VehicleID = in.readString();
        ClientID = in.readString();
        DownloadedOn = in.readString();
        GroupID=in.readString();
        GroupName=in.readString();
        DriverID = in.readString();
        DriverName = in.readString();
        // Needs Allocation's class loader to rebuild the nested object; a null allocation reads
        // back as null.
        allocation = in.readParcelable(Allocation.class.getClassLoader());
    }

    public static final Creator<TrafficFine> CREATOR = new Creator<TrafficFine>() {
        @Override
        public TrafficFine createFromParcel(Parcel in) {
            return new TrafficFine(in);
        }

        @Override
        public TrafficFine[] newArray(int size) {
            return new TrafficFine[size];
        }
    };

    public String getFineNo() {
        return FineNo;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public String getFineRecordedOn() {
        return FineRecordedOn;
    }

    public String getSource() {
        return Source;
    }

    public String getReason() {
        return Reason;
    }

    public String getLocation() {
        return Location;
    }

    public double getFees() {
        return Fees;
    }

    public String getBlackPoint() {
        return BlackPoint;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getGroupID() {
        return GroupID;
    }

    public String getDownloadedOn() {
        return DownloadedOn;
    }

    public String getDriverID() {
        return DriverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public Allocation getAllocation() {
        return allocation;
    }

    public void setFineNo(String fineNo) {
        FineNo = fineNo;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public void setFineRecordedOn(String fineRecordedOn) {
        FineRecordedOn = fineRecordedOn;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setFees(double fees) {
        Fees = fees;
    }

    public void setBlackPoint(String blackPoint) {
        BlackPoint = blackPoint;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDownloadedOn(String downloadedOn) {
        DownloadedOn = downloadedOn;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setAllocation(Allocation allocation) {
        this.allocation = allocation;
    }

    /**
     * Sorts newest FineRecordedOn first. Values must start with yyyy-MM-dd'T'HH:mm:ss, and
     * trailing text is ignored. If a parse throws, that date keeps one shared current time, so
     * that fine sorts as if just recorded.
     */
    public static Comparator<TrafficFine> timeSort = new Comparator<TrafficFine>() {
        @Override
        public int compare(TrafficFine o1, TrafficFine o2) {
            // One instant is shared by both fallbacks, so two unparsable fines compare as 0.
            Date now = new Date();
            Date date1 = now;
            Date date2 = now;
            try {
                // A null FineRecordedOn throws as well and falls back to now. Parsing is lenient
                // and uses the device's default time zone.
                date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o1.getFineRecordedOn());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                date2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o2.getFineRecordedOn());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: if o1 was recorded a day before o2, date2 is later, the result is positive,
            // and o1 sorts after o2.
            return date2.compareTo(date1);
        }
    };

    public String getPlateNo() {
        return PlateNo;
    }

    public void setPlateNo(String plateNo) {
        PlateNo = plateNo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in this parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FineNo);
        dest.writeString(PlateNo);
        dest.writeString(FineRecordedOn);
        dest.writeString(Source);
        dest.writeString(Reason);
        dest.writeString(Location);
        dest.writeDouble(Fees);
        dest.writeString(BlackPoint);
        dest.writeString(VehicleID);
        dest.writeString(ClientID);
        dest.writeString(DownloadedOn);
        // Group values are written before driver values, the same order in which the Parcel
        // constructor reads them.
        dest.writeString(GroupID);
        dest.writeString(GroupName);
        dest.writeString(DriverID);
        dest.writeString(DriverName);
        dest.writeParcelable(allocation, flags);
    }
}
