/*
 * Holds the portal-wide settings Gson reads from JSON: the map's starting zoom, mode and centre,
 * the landing page, currency, driver-calling options, time zone, company name and logo, four
 * temperature sensor labels, feature id sets, dashboard columns and task configuration. Most
 * fields map to a JSON key of the same name. The time zone and the driver-calling flag are read
 * from keys whose names differ from the fields. Only the zoom getter changes a value; every other
 * accessor reads or writes its field directly. Not Parcelable.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.SortedSet;

public class PortalSettings {

    @SerializedName("MapZoomLevel")
    public int MapZoomLevel;

    @SerializedName("MapViewMode")
    public int MapViewMode;

    /**
     * Left at 0.0 when the key is missing, so the map centre falls on latitude 0, longitude 0
     * unless a value is supplied.
     */
    @SerializedName("MapCenterLatitude")
    public double MapCenterLatitude;

    @SerializedName("MapCenterLongitude")
    public double MapCenterLongitude;

    @SerializedName("LandingPage")
    public int LandingPage;

    @SerializedName("CurrencyID")
    public String CurrencyID;

    @SerializedName("DriverCallingType")
    public int DriverCallingType;

    /**
     * The JSON key "TimeZoneUtcOffset" fills the field named TimeZone, and getTimeZone returns
     * that string as received.
     */
    @SerializedName("TimeZoneUtcOffset")
    public String TimeZone;

    @SerializedName("CompanyName")
    public String CompanyName;

    @SerializedName("TemperatureSensor1")
    public String TemperatureSensor1;

    @SerializedName("TemperatureSensor2")
    public String TemperatureSensor2;

    @SerializedName("TemperatureSensor3")
    public String TemperatureSensor3;

    @SerializedName("TemperatureSensor4")
    public String TemperatureSensor4;

    /**
     * Declared as a SortedSet, so any set put here keeps feature ids unique and in ascending
     * order. When the key is absent, the field stays null, and getEnabledFeatures returns null.
     */
    @SerializedName("EnabledFeatures")
    public SortedSet<Integer> EnabledFeatures;

    @SerializedName("PlatformFeatures")
    public SortedSet<Integer> platformFeatures;

    /**
     * A List, unlike the two feature sets, so the order and any repeated column ids are kept as
     * received.
     */
    @SerializedName("DashboardColumns")
    public List<Integer> dashboardColumns;

    @SerializedName("TaskConfiguration")
    public TaskConfiguration taskConfiguration;

    @SerializedName("CompanyLogoAttachment")
    public Attachment companyLogoAttachment;

    /**
     * The JSON key "DriverCallingEnabled" sets this flag, which is separate from the
     * DriverCallingType number.
     */
    @SerializedName("DriverCallingEnabled")
    public boolean isCallEnabled;
    /**
     * Has no annotation, so its JSON key is the field name "OfflineMode".
     */
    public boolean OfflineMode;

    public Attachment getCompanyLogoAttachment() {
        return companyLogoAttachment;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getCurrencyID() {
        return CurrencyID;
    }

    public List<Integer> getDashboardColumns() {
        return dashboardColumns;
    }

    public int getDriverCallingType() {
        return DriverCallingType;
    }

    public SortedSet<Integer> getEnabledFeatures() {
        return EnabledFeatures;
    }

    public int getLandingPage() {
        return LandingPage;
    }

    public double getMapCenterLatitude() {
        return MapCenterLatitude;
    }

    public double getMapCenterLongitude() {
        return MapCenterLongitude;
    }

    public int getMapViewMode() {
        return MapViewMode;
    }

    // An unset zoom level falls back to 16.
    public int getMapZoomLevel() {
        // Zero counts as unset: a stored 0 returns 16 and a stored 12 returns 12. Calling
        // setMapZoomLevel(0) therefore still makes the getter return 16.
        return MapZoomLevel == 0 ? 16 : MapZoomLevel;
    }

    public SortedSet<Integer> getPlatformFeatures() {
        return platformFeatures;
    }

    public TaskConfiguration getTaskConfiguration() {
        return taskConfiguration;
    }

    public String getTemperatureSensor1() {
        return TemperatureSensor1;
    }

    public String getTemperatureSensor2() {
        return TemperatureSensor2;
    }

    public String getTemperatureSensor3() {
        return TemperatureSensor3;
    }

    public String getTemperatureSensor4() {
        return TemperatureSensor4;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public boolean isCallEnabled() {
        return isCallEnabled;
    }

    public boolean isOfflineMode() {
        return OfflineMode;
    }

    public void setCallEnabled(boolean callEnabled) {
        isCallEnabled = callEnabled;
    }

    public void setCompanyLogoAttachment(Attachment companyLogoAttachment) {
        this.companyLogoAttachment = companyLogoAttachment;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setCurrencyID(String currencyID) {
        CurrencyID = currencyID;
    }

    public void setDashboardColumns(List<Integer> dashboardColumns) {
        this.dashboardColumns = dashboardColumns;
    }

    public void setDriverCallingType(int driverCallingType) {
        DriverCallingType = driverCallingType;
    }

    public void setEnabledFeatures(SortedSet<Integer> enabledFeatures) {
        EnabledFeatures = enabledFeatures;
    }

    public void setLandingPage(int landingPage) {
        LandingPage = landingPage;
    }

    public void setMapCenterLatitude(double mapCenterLatitude) {
        MapCenterLatitude = mapCenterLatitude;
    }

    public void setMapCenterLongitude(double mapCenterLongitude) {
        MapCenterLongitude = mapCenterLongitude;
    }

    public void setMapViewMode(int mapViewMode) {
        MapViewMode = mapViewMode;
    }

    public void setMapZoomLevel(int mapZoomLevel) {
        // Stores the raw value; the default of 16 is applied only when the value is read.
        MapZoomLevel = mapZoomLevel;
    }

    public void setOfflineMode(boolean offlineMode) {
        OfflineMode = offlineMode;
    }

    public void setPlatformFeatures(SortedSet<Integer> platformFeatures) {
        this.platformFeatures = platformFeatures;
    }

    public void setTaskConfiguration(TaskConfiguration taskConfiguration) {
        this.taskConfiguration = taskConfiguration;
    }

    public void setTemperatureSensor1(String temperatureSensor1) {
        TemperatureSensor1 = temperatureSensor1;
    }

    public void setTemperatureSensor2(String temperatureSensor2) {
        TemperatureSensor2 = temperatureSensor2;
    }

    public void setTemperatureSensor3(String temperatureSensor3) {
        TemperatureSensor3 = temperatureSensor3;
    }

    public void setTemperatureSensor4(String temperatureSensor4) {
        TemperatureSensor4 = temperatureSensor4;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }
}
