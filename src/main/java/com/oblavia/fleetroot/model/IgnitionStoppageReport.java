/*
 * Holds one report record: start and end times, start and end locations with coordinates, a
 * duration, a distance, vehicle, group, driver and client details, and a single point with its
 * location name. Gson fills it from the JSON keys named in the @SerializedName annotations, and it
 * moves between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * handle the same 24 fields in the same order, so any field added, removed or moved in one must be
 * mirrored in the other. The static timeSort comparator orders reports newest first by ReportOn.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class IgnitionStoppageReport implements Parcelable {

    @SerializedName("ReportOn")
    public String ReportOn;
    @SerializedName("StartOn")
    public String StartOn;
    @SerializedName("EndOn")
    public String EndOn;
    @SerializedName("StartLocation")
    public String StartLocation;
    @SerializedName("EndLocation")
    public String EndLocation;
    @SerializedName("StartLatitude")
    public double StartLatitude;
    @SerializedName("StartLongitude")
    public double StartLongitude;
    @SerializedName("EndLatitude")
    public double EndLatitude;
    @SerializedName("EndLongitude")
    public double EndLongitude;
    @SerializedName("Duration")
    public String Duration;
    @SerializedName("Distance")
    public double Distance;
    @SerializedName("DurationTimeStamp")
    public String DurationTimeStamp;
    @SerializedName("VehicleID")
    public String VehicleID;
    @SerializedName("VehicleName")
    public String VehicleName;
    @SerializedName("GroupID")
    public String GroupID;
    @SerializedName("VehicleGroupName")
    public String VehicleGroupName;
    @SerializedName("DriverID")
    public String DriverID;
    @SerializedName("DriverName")
    public String DriverName;
    @SerializedName("ClientID")
    public String ClientID;
    /**
     * Not annotated, so Gson matches it against a JSON key spelled exactly isLastDate; it still
     * travels through the Parcel as a single byte.
     */
    public boolean isLastDate;
    /**
     * Also unannotated; it is the last value written to and read from the Parcel.
     */
    public String stoppedDuration;
    @SerializedName("Latitude")
    public double Latitude;
    @SerializedName("Longitude")
    public double Longitude;
    @SerializedName("LocationName")
    public String LocationName;


    /**
     * Sorts in descending time, with the pattern yyyy-MM-dd'T'HH:mm:ss read in the device's
     * default time zone. DateFormat.parse ignores text after the part it matched, so a value with
     * fractional seconds after the seconds field still parses.
     */
    public static Comparator<IgnitionStoppageReport> timeSort = new Comparator<IgnitionStoppageReport>() {
        @Override
        public int compare(IgnitionStoppageReport o1, IgnitionStoppageReport o2) {
            // Both dates start as the same current time. If a parse throws, that date keeps that
            // value, so a null or malformed ReportOn sorts as if reported now. Each date is parsed
            // on its own, so a failure on o1 does not stop o2 from being parsed.
            Date now = new Date();
            Date comparedDate = now;
            Date intialDate = now;
            try {
                // A new SimpleDateFormat is built for each parse, so no formatter, whose parse
                // state is mutable, is shared between comparisons running on different threads.
                intialDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o1.getReportOn());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                comparedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o2.getReportOn());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Comparing o2's date against o1's reverses the natural order: if o1 is one hour later
            // than o2, the result is negative and o1 sorts first.
            return comparedDate.compareTo(intialDate);
        }
    };

    /**
     * Rebuilds a report by reading values strictly in the order writeToParcel wrote them; a Parcel
     * carries no field names, so one mismatch shifts every later value onto the wrong field.
     */
    public IgnitionStoppageReport(Parcel in) {
        ReportOn = in.readString();
        StartOn = in.readString();
        EndOn = in.readString();
        StartLocation = in.readString();
        EndLocation = in.readString();
        StartLatitude = in.readDouble();
        StartLongitude = in.readDouble();
        EndLatitude = in.readDouble();
        EndLongitude = in.readDouble();
        Duration = in.readString();
        Distance = in.readDouble();
        DurationTimeStamp = in.readString();
        VehicleID = in.readString();
        VehicleName = in.readString();
        GroupID = in.readString();
        VehicleGroupName = in.readString();
        DriverID = in.readString();
        DriverName = in.readString();
        ClientID = in.readString();
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        LocationName = in.readString();
        // The flag was written as byte 1 or 0, and any non-zero byte reads back as true.
        isLastDate = in.readByte() != 0;
        stoppedDuration = in.readString();
    }

    /**
     * Empty instance for Gson and for callers that fill it through setters; every String starts
     * null, every double 0.0 and isLastDate false.
     */
    public IgnitionStoppageReport() {
        super();
    }

    /**
     * Android reads this static CREATOR field to unmarshal the class; createFromParcel delegates
     * to the Parcel constructor and newArray only allocates an array of nulls.
     */
    public static final Creator<IgnitionStoppageReport> CREATOR = new Creator<IgnitionStoppageReport>() {
        @Override
        public IgnitionStoppageReport createFromParcel(Parcel in) {
            return new IgnitionStoppageReport(in);
        }

        @Override
        public IgnitionStoppageReport[] newArray(int size) {
            return new IgnitionStoppageReport[size];
        }
    };

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    /**
     * The int overload widens its argument, so setDistance(12) stores 12.0, the same as the double
     * overload would.
     */
    public void setDistance(int distance) {
        Distance = distance;
    }

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    /**
     * Unlike the other getters, this one passes the stored name through AppUtils.textOrEmpty
     * instead of returning the field as is.
     */
    public String getDriverName() {
        return AppUtils.textOrEmpty(DriverName);
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getDurationTimeStamp() {
        return DurationTimeStamp;
    }

    public void setDurationTimeStamp(String durationTimeStamp) {
        DurationTimeStamp = durationTimeStamp;
    }

    public double getEndLatitude() {
        return EndLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        EndLatitude = endLatitude;
    }

    /**
     * Turns an empty string into null, so callers only need a null test; the field itself keeps
     * the empty string and is parcelled that way.
     */
    public String getEndLocation() {
        if (EndLocation != null && !EndLocation.isEmpty()) {
            return EndLocation;
        }
        return null;
    }

    public void setEndLocation(String endLocation) {
        EndLocation = endLocation;
    }

    public double getEndLongitude() {
        return EndLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        EndLongitude = endLongitude;
    }

    public String getEndOn() {
        return EndOn;
    }

    public void setEndOn(String endOn) {
        EndOn = endOn;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public boolean isLastDate() {
        return isLastDate;
    }

    public void setLastDate(boolean lastDate) {
        isLastDate = lastDate;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getReportOn() {
        return ReportOn;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public double getStartLatitude() {
        return StartLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        StartLatitude = startLatitude;
    }

    /**
     * Same empty-to-null rule as getEndLocation.
     */
    public String getStartLocation() {
        if (StartLocation != null && !StartLocation.isEmpty()) {
            return StartLocation;
        }
        return null;
    }

    public void setStartLocation(String startLocation) {
        StartLocation = startLocation;
    }

    public double getStartLongitude() {
        return StartLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        StartLongitude = startLongitude;
    }

    public String getStartOn() {
        return StartOn;
    }

    public void setStartOn(String startOn) {
        StartOn = startOn;
    }

    public String getVehicleGroupName() {
        return VehicleGroupName;
    }

    public void setVehicleGroupName(String vehicleGroupName) {
        VehicleGroupName = vehicleGroupName;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public String getStoppedDuration() {
        return stoppedDuration;
    }

    public void setStoppedDuration(String stoppedDuration) {
        this.stoppedDuration = stoppedDuration;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

    /**
     * Zero means the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the Parcel layout. Coordinates and Distance go as doubles, isLastDate as
     * a byte, and all other fields as nullable strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReportOn);
        dest.writeString(StartOn);
        dest.writeString(EndOn);
        dest.writeString(StartLocation);
        dest.writeString(EndLocation);
        dest.writeDouble(StartLatitude);
        dest.writeDouble(StartLongitude);
        dest.writeDouble(EndLatitude);
        dest.writeDouble(EndLongitude);
        dest.writeString(Duration);
        dest.writeDouble(Distance);
        dest.writeString(DurationTimeStamp);
        dest.writeString(VehicleID);
        dest.writeString(VehicleName);
        dest.writeString(GroupID);
        dest.writeString(VehicleGroupName);
        dest.writeString(DriverID);
        dest.writeString(DriverName);
        dest.writeString(ClientID);
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeString(LocationName);
        dest.writeByte((byte) (isLastDate ? 1 : 0));
        dest.writeString(stoppedDuration);
    }
}
