/*
 * Holds one weighted point for a task heat map, filled by field name.
 */
package com.oblavia.fleetroot.model;

public class TaskHeatMapReport {

    public double Latitude, Longitude;
    /**
     * Weight scales a point's intensity. A missing key gives 0.
     */
    public int Weight;

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public int getWeight() {
        return Weight;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

}
