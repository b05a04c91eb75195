/*
 * Carries one dashboard payload as Gson reads it, with no logic beyond field access. Each
 * @SerializedName key is the capitalised JSON name of its field: a vehicle summary, a status-wise
 * count, a watch log and nine CommonValues lists. Fields are public and also reachable through
 * getter and setter pairs, and both paths read and write the same references. Getters hand out the
 * live lists, so a caller that changes one changes the dashboard. Only topIdlingVehicles gets an
 * initial value.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseDashboard {
    @SerializedName("DashboardVehicleSummary")
    public DashboardVehicleSummary dashboardVehicleSummary;
    /**
     * All nine list fields hold CommonValues. Each one stays null until it is set or filled during
     * parsing, except topIdlingVehicles.
     */
    @SerializedName("FuelTrend")
    public List<CommonValues> fuelTrend;
    @SerializedName("KmTrend")
    public List<CommonValues> kmTrend;
    @SerializedName("LessDistanceVehicles")
    public List<CommonValues> lessDistanceVehicles;
    @SerializedName("LessIdlingVehicles")
    public List<CommonValues> lessIdlingVehicles;
    @SerializedName("LessRunningVehicles")
    public List<CommonValues> lessRunningVehicles;
    @SerializedName("TopDistanceVehicles")
    public List<CommonValues> topDistanceVehicles;

    /**
     * Unlike the other list getters, this one returns an empty list rather than null on a freshly
     * built object, because its field starts as an ArrayList. A setTopIdlingVehicles(null) call
     * can still make it null.
     */
    public List<CommonValues> getTopIdlingVehicles() {
        return topIdlingVehicles;
    }

    public void setTopIdlingVehicles(List<CommonValues> topIdlingVehicles) {
        this.topIdlingVehicles = topIdlingVehicles;
    }

    /**
     * This field is declared after its accessors. Declaration order has no effect on Gson's
     * mapping, which goes by the SerializedName key.
     */
    @SerializedName("TopIdlingVehicles")
    public List<CommonValues> topIdlingVehicles = new ArrayList<>();
    @SerializedName("TopRunningVehicles")
    public List<CommonValues> topRunningVehicles;
    @SerializedName("TripTrend")
    public List<CommonValues> tripTrend;
    /**
     * The nested VehicleStatusWiseCount and WatchLog objects have no initial value, so they stay
     * null until they are set.
     */
    @SerializedName("VehicleStatusWiseCount")
    public VehicleStatusWiseCount vehicleStatusWiseCount;
    @SerializedName("WatchLog")
    public WatchLog watchLog;

    /**
     * Gson builds the object through this empty no-arg constructor, so field initializers run and
     * topIdlingVehicles starts empty rather than null.
     */
    public EnterpriseDashboard() {
    }

    public DashboardVehicleSummary getDashboardVehicleSummary() {
        return this.dashboardVehicleSummary;
    }

    public List<CommonValues> getFuelTrend() {
        return this.fuelTrend;
    }

    public List<CommonValues> getKmTrend() {
        return this.kmTrend;
    }

    public List<CommonValues> getLessDistanceVehicles() {
        return this.lessDistanceVehicles;
    }

    public List<CommonValues> getLessIdlingVehicles() {
        return this.lessIdlingVehicles;
    }

    public List<CommonValues> getLessRunningVehicles() {
        return this.lessRunningVehicles;
    }

    public List<CommonValues> getTopDistanceVehicles() {
        return this.topDistanceVehicles;
    }

    public List<CommonValues> getTopRunningVehicles() {
        return this.topRunningVehicles;
    }

    public List<CommonValues> getTripTrend() {
        return this.tripTrend;
    }

    public VehicleStatusWiseCount getVehicleStatusWiseCount() {
        return this.vehicleStatusWiseCount;
    }

    public WatchLog getWatchLog() {
        return this.watchLog;
    }

    /**
     * Each setter stores the given reference without copying it, so later changes to the caller's
     * object show through the getters.
     */
    public void setDashboardVehicleSummary(DashboardVehicleSummary dashboardVehicleSummary) {
        this.dashboardVehicleSummary = dashboardVehicleSummary;
    }

    public void setFuelTrend(List<CommonValues> fuelTrend) {
        this.fuelTrend = fuelTrend;
    }

    public void setKmTrend(List<CommonValues> kmTrend) {
        this.kmTrend = kmTrend;
    }

    public void setLessDistanceVehicles(List<CommonValues> lessDistanceVehicles) {
        this.lessDistanceVehicles = lessDistanceVehicles;
    }

    public void setLessIdlingVehicles(List<CommonValues> lessIdlingVehicles) {
        this.lessIdlingVehicles = lessIdlingVehicles;
    }

    public void setLessRunningVehicles(List<CommonValues> lessRunningVehicles) {
        this.lessRunningVehicles = lessRunningVehicles;
    }

    public void setTopDistanceVehicles(List<CommonValues> topDistanceVehicles) {
        this.topDistanceVehicles = topDistanceVehicles;
    }

    public void setTopRunningVehicles(List<CommonValues> topRunningVehicles) {
        this.topRunningVehicles = topRunningVehicles;
    }

    public void setTripTrend(List<CommonValues> tripTrend) {
        this.tripTrend = tripTrend;
    }

    public void setVehicleStatusWiseCount(VehicleStatusWiseCount vehicleStatusWiseCount) {
        this.vehicleStatusWiseCount = vehicleStatusWiseCount;
    }

    public void setWatchLog(WatchLog watchLog) {
        this.watchLog = watchLog;
    }

}
