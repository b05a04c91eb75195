/*
 * Holds one over-speed event that Gson decodes, with JSON keys fixed by SerializedName, plus a
 * static comparator that orders reports newest first. The comparator reads each date through
 * getReportOn and parses it with the pattern yyyy-MM-dd'T'HH:mm:ss in Locale.US. A report whose
 * date does not parse is placed at the moment of the comparison.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Only LocationName, ReportOn, VehicleGroup and VehicleName getters pass through AppUtils.textOrEmpty. The other
 * getters and every setter use the raw field.
 */
public class OverSpeedReport {

    @SerializedName("ClientID")
    public String ClientID;
    @SerializedName("DriverID")
    public String DriverID;
    @SerializedName("DriverName")
    public String DriverName;
    @SerializedName("Latitude")
    public double Latitude;
    @SerializedName("LocationName")
    public String LocationName;
    @SerializedName("Longitude")
    public double Longitude;
    @SerializedName("PartnerID")
    public String PartnerID;
    @SerializedName("ReportOn")
    public String ReportOn;
    /**
     * The JSON key EndOn differs from this field only in case. The annotation, not the field name,
     * decides the match, and the same holds for startOn and for VehicleGroup, whose key is
     * VehicleGroupName.
     */
    @SerializedName("EndOn")
    public String endOn;
    /**
     * SpeedLimit and ActualSpeed are read as int, so a JSON value such as 60.5 makes Gson's parse
     * fail, and a missing key leaves 0.
     */
    @SerializedName("SpeedLimit")
    public int SpeedLimit;
    @SerializedName("ActualSpeed")
    public int ActualSpeed;
    @SerializedName("VehicleGroupName")
    public String VehicleGroup;
    @SerializedName("StartOn")
    public String startOn;
    @SerializedName("VehicleName")
    public String VehicleName;

    /**
     * Sorts in descending order: d2.compareTo(d1) puts the later ReportOn first, so a report at
     * 10:05 comes before one at 09:40 on the same day. A fresh SimpleDateFormat is built for each
     * parse, so no formatter state is shared between calls or threads.
     */
    static public Comparator<OverSpeedReport> timeSort = new Comparator<OverSpeedReport>() {
        @Override
        public int compare(OverSpeedReport o1, OverSpeedReport o2) {
            // These defaults remain when a parse throws. A failure leaves only that date at one
            // shared current time, so such entries sort as "now".
            Date now = new Date();
            Date d1 = now;
            Date d2 = now;
            try {
                // DateFormat.parse(String) needs only a leading match. Trailing text such as
                // fractional seconds or a zone suffix is ignored, and the wall time is read in the
                // device's default time zone.
                d1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o1.getReportOn());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                d2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o2.getReportOn());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // If both parses fail, d1 and d2 are the same Date object, so the result is 0 and the
            // pair ties.
            return d2.compareTo(d1);
        }
    };

    public int getActualSpeed() {
        return ActualSpeed;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getDriverID() {
        return DriverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getEndOn() {
        return endOn;
    }

    public double getLatitude() {
        return Latitude;
    }

    public String getLocationName() {
        // Returns the AppUtils.textOrEmpty result rather than the raw field that setLocationName stores.
        return AppUtils.textOrEmpty(LocationName);
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getReportOn() {
        // timeSort parses this AppUtils.textOrEmpty result, not the raw ReportOn field.
        return AppUtils.textOrEmpty(ReportOn);
    }

    public int getSpeedLimit() {
        return SpeedLimit;
    }

    public String getStartOn() {
        return startOn;
    }

    public String getVehicleGroup() {
        return AppUtils.textOrEmpty(VehicleGroup);
    }

    public String getVehicleName() {
        return AppUtils.textOrEmpty(VehicleName);
    }

    public void setActualSpeed(int actualSpeed) {
        ActualSpeed = actualSpeed;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setEndOn(String endOn) {
        this.endOn = endOn;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public void setSpeedLimit(int speedLimit) {
        SpeedLimit = speedLimit;
    }

    public void setStartOn(String startOn) {
        this.startOn = startOn;
    }

    public void setVehicleGroup(String vehicleGroup) {
        VehicleGroup = vehicleGroup;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }
}
