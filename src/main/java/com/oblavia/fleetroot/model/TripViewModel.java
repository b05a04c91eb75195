/*
 * Gson-mapped container that groups a Dropoff, a Pickup, a list of TripList entries and an int
 * InBus count.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripViewModel {
    @SerializedName("Dropoff")
    public Dropoff dropoff;
    /**
     * Has no SerializedName, so under Gson's default naming the JSON key is the field name InBus.
     * It stays 0 when that key is absent.
     */
    public int InBus;
    @SerializedName("Pickup")
    public Pickup pickup;
    /**
     * Has no default value, so it is null when the JSON lacks TripList. Callers must check for
     * null before iterating.
     */
    @SerializedName("TripList")
    public List<TripList> tripList;

    public TripViewModel() {
    }

    public Dropoff getDropoff() {
        return dropoff;
    }

    public int getInBus() {
        return InBus;
    }

    public Pickup getPickup() {
        return pickup;
    }

    public List<TripList> getTripList() {
        return tripList;
    }

    public void setDropoff(Dropoff dropoff) {
        this.dropoff = dropoff;
    }

    public void setInBus(int inBus) {
        InBus = inBus;
    }

    public void setPickup(Pickup pickup) {
        this.pickup = pickup;
    }

    public void setTripList(List<TripList> tripList) {
        this.tripList = tripList;
    }
}
