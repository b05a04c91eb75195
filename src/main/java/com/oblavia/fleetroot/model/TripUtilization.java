/*
 * Holds seat and trip counts for pickups, dropoffs and totals, plus a list of
 * TripRouteOptimization entries. Every value is a public field that also has a getter and setter,
 * so callers may use either path and both touch the same state. Nothing here computes or checks
 * the figures. The totals are not tied to the pickup and dropoff parts, and the fields ending in
 * Per hold whatever int the caller stores, with no range check.
 */
package com.oblavia.fleetroot.model;

import java.util.ArrayList;
import java.util.List;

public class TripUtilization {
    /**
     * All counts are ints that default to 0, so an unset figure reads the same as a real zero.
     */
    public int DropoffOccuPer, DropoffOccuSeats, DropoffTotalSeats, PickupOccuPer, PickupOccuSeats;
    public int PickupTotalSeats, TotalAvailableSeatsPer, TotalOccuSeats, TotalOccupiedSeatsPer, TotalSeats, TotalTrips;
    /**
     * Starts as an empty ArrayList rather than null, so a fresh object can be iterated without a
     * null check. setTripRouteUtilization replaces this reference and can put null back.
     */
    public List<TripRouteOptimization> TripRouteUtilization = new ArrayList<>();

    public int getDropoffOccuPer() {
        return DropoffOccuPer;
    }

    public int getDropoffOccuSeats() {
        return DropoffOccuSeats;
    }

    public int getDropoffTotalSeats() {
        return DropoffTotalSeats;
    }

    public int getPickupOccuPer() {
        return PickupOccuPer;
    }

    public int getPickupOccuSeats() {
        return PickupOccuSeats;
    }

    public int getPickupTotalSeats() {
        return PickupTotalSeats;
    }

    public int getTotalAvailableSeatsPer() {
        return TotalAvailableSeatsPer;
    }

    public int getTotalOccuSeats() {
        return TotalOccuSeats;
    }

    public int getTotalOccupiedSeatsPer() {
        return TotalOccupiedSeatsPer;
    }

    public int getTotalSeats() {
        return TotalSeats;
    }

    public int getTotalTrips() {
        return TotalTrips;
    }

    /**
     * Returns the held list itself, not a copy, so adding to or clearing the result changes this
     * object.
     */
    public List<TripRouteOptimization> getTripRouteUtilization() {
        return TripRouteUtilization;
    }

    public void setDropoffOccuPer(int dropoffOccuPer) {
        DropoffOccuPer = dropoffOccuPer;
    }

    public void setDropoffOccuSeats(int dropoffOccuSeats) {
        DropoffOccuSeats = dropoffOccuSeats;
    }

    public void setDropoffTotalSeats(int dropoffTotalSeats) {
        DropoffTotalSeats = dropoffTotalSeats;
    }

    public void setPickupOccuPer(int pickupOccuPer) {
        PickupOccuPer = pickupOccuPer;
    }

    public void setPickupOccuSeats(int pickupOccuSeats) {
        PickupOccuSeats = pickupOccuSeats;
    }

    public void setPickupTotalSeats(int pickupTotalSeats) {
        PickupTotalSeats = pickupTotalSeats;
    }

    public void setTotalAvailableSeatsPer(int totalAvailableSeatsPer) {
        TotalAvailableSeatsPer = totalAvailableSeatsPer;
    }

    public void setTotalOccuSeats(int totalOccuSeats) {
        TotalOccuSeats = totalOccuSeats;
    }

    public void setTotalOccupiedSeatsPer(int totalOccupiedSeatsPer) {
        TotalOccupiedSeatsPer = totalOccupiedSeatsPer;
    }

    public void setTotalSeats(int totalSeats) {
        TotalSeats = totalSeats;
    }

    public void setTotalTrips(int totalTrips) {
        TotalTrips = totalTrips;
    }

    /**
     * Stores the given reference as is, so later changes the caller makes to that list show up
     * here too.
     */
    public void setTripRouteUtilization(List<TripRouteOptimization> tripRouteUtilization) {
        TripRouteUtilization = tripRouteUtilization;
    }

}
