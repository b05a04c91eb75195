/*
 * Holds a point-of-interest zone as mutable public fields with matching accessors and no logic of
 * its own. Its geometry appears in two shapes: a center Pair with an int radius, and a list of
 * Pair points. No code here ties the two shapes together, and the two type fields are plain ints.
 * Accessors return the stored references themselves.
 */
package com.oblavia.fleetroot.model;

import android.util.Pair;

import java.util.List;
import java.util.UUID;

public class POIZone {
    public UUID POIZoneID;
    public UUID ClientID;
    public String Name;
    public String Description;
    /**
     * android.util.Pair is immutable, so moving the center means replacing the Pair through
     * setCenterPoint.
     */
    public Pair<Double,Double> CenterPoint;
    public int POICategoryType;
    /**
     * getPoints returns this same list, so edits made through it change the zone. setPoints stores
     * the caller's list without copying it.
     */
    public List<Pair<Double,Double>> Points;
    public int Radius;
    public int POIType;
    public double CurrentLat;
    public double CurrentLon;

    public Pair<Double, Double> getCenterPoint() {
        return CenterPoint;
    }

    public UUID getClientID() {
        return ClientID;
    }

    public double getCurrentLat() {
        return CurrentLat;
    }

    public double getCurrentLon() {
        return CurrentLon;
    }

    public String getDescription() {
        return Description;
    }

    public String getName() {
        return Name;
    }

    public int getPOICategoryType() {
        return POICategoryType;
    }

    public int getPOIType() {
        return POIType;
    }

    public UUID getPOIZoneID() {
        return POIZoneID;
    }

    public List<Pair<Double, Double>> getPoints() {
        return Points;
    }

    public int getRadius() {
        return Radius;
    }

    public void setCenterPoint(Pair<Double, Double> centerPoint) {
        CenterPoint = centerPoint;
    }

    public void setClientID(UUID clientID) {
        ClientID = clientID;
    }

    public void setCurrentLat(double currentLat) {
        CurrentLat = currentLat;
    }

    public void setCurrentLon(double currentLon) {
        CurrentLon = currentLon;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPOICategoryType(int POICategoryType) {
        this.POICategoryType = POICategoryType;
    }

    public void setPOIType(int POIType) {
        this.POIType = POIType;
    }

    public void setPOIZoneID(UUID POIZoneID) {
        this.POIZoneID = POIZoneID;
    }

    public void setPoints(List<Pair<Double, Double>> points) {
        Points = points;
    }

    public void setRadius(int radius) {
        Radius = radius;
    }
}
