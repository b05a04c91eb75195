/*
 * Holds per-territory task totals with a map position, filled by field name.
 */
package com.oblavia.fleetroot.model;

public class TaskDistributionReport {

    /**
     * Field names are the JSON keys. Latitude and Longitude default to 0.0 when absent, which is a
     * real coordinate.
     */
    public String TerritoryID, Name;
    public double Latitude, Longitude;
    public int TaskCount;

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getName() {
        return Name;
    }

    public int getTaskCount() {
        return TaskCount;
    }

    public String getTerritoryID() {
        return TerritoryID;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTaskCount(int taskCount) {
        TaskCount = taskCount;
    }

    public void setTerritoryID(String territoryID) {
        TerritoryID = territoryID;
    }
}
