/*
 * Holds one route's share of trips: its id, name, trip count and an int percentage, read and
 * written through plain accessors. Nothing here keeps Percentage within 0 to 100 or ties it to
 * NoOfTrips.
 */
package com.oblavia.fleetroot.model;

public class TripRouteOptimization {

    public String Name;
    public int NoOfTrips;
    public int Percentage;
    public String RouteID;

    public TripRouteOptimization() {

    }

    public String getName() {
        return Name;
    }

    public int getNoOfTrips() {
        return NoOfTrips;
    }

    public int getPercentage() {
        return Percentage;
    }

    public String getRouteID() {
        return RouteID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNoOfTrips(int noOfTrips) {
        NoOfTrips = noOfTrips;
    }

    public void setPercentage(int percentage) {
        Percentage = percentage;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }
}
