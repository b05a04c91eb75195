/*
 * Holds one incident record that Gson fills: report time, description, an integer type, a
 * coordinate string plus separate latitude and longitude, a location name and the nested Vehicle.
 * Unlike the neighbouring report models, it implements neither Parcelable nor Serializable. The
 * static timeSort comparator orders incidents newest first by ReportOn.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class Incident {
    //=============INCIDENT CLASS =========//
    @SerializedName("ReportOn")
    public String ReportOn;
    @SerializedName("Description")
    public String Description;
    @SerializedName("IncidentType")
    public int IncidentType;
    @SerializedName("LocationLatLng")
    public String LocationLatLng;
    @SerializedName("Latitude")
    public double Latitude;
    @SerializedName("Longitude")
    public double Longitude;
    @SerializedName("LocationName")
    public String LocationName;
    @SerializedName("Vehicle")
    public Vehicle vehicle;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getIncidentType() {
        return IncidentType;
    }

    public void setIncidentType(int incidentType) {
        IncidentType = incidentType;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public String getLocationLatLng() {
        return LocationLatLng;
    }

    public void setLocationLatLng(String locationLatLng) {
        LocationLatLng = locationLatLng;
    }

    /**
     * Passes LocationName through AppUtils.textOrEmpty, while every other getter returns its field
     * unchanged.
     */
    public String getLocationName() {
        return AppUtils.textOrEmpty(LocationName);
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

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Both dates start as one shared current time, and each ReportOn is parsed separately with
     * yyyy-MM-dd'T'HH:mm:ss. A null or unparsable value is logged and keeps that current time.
     */
    public static Comparator<Incident> timeSort = new Comparator<Incident>() {
        @Override
        public int compare(Incident o1, Incident o2) {
            Date now = new Date();
            Date comparedDate = now;
            Date intialDate = now;
            try {
                intialDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o1.getReportOn());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                comparedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o2.getReportOn());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Comparing o2's date against o1's gives descending order: if o1 is two hours newer
            // than o2, the result is negative and o1 sorts first.
            return comparedDate.compareTo(intialDate);
        }
    };
}
