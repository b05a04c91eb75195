/*
 * Carries pickup and dropoff trip analytics: totals split into on-time, delayed and canceled
 * counts, plus one list of integers per category. It is a plain holder whose getters and setters
 * touch the public fields directly. Nothing is computed or checked here, so DropoffTotal need not
 * equal the sum of its three parts unless the sender makes it so.
 */
package com.oblavia.fleetroot.model;

import java.util.ArrayList;
import java.util.List;

public class TripAnalyticsDetail {

    public int DropoffCanceled;
    public int DropoffDelyed;
    public int DropoffOnTime;
    public int DropoffTotal;
    public int PickupCanceled;
    public int PickupDelyed;
    public int PickupOnTime;
    public int PickupTotal;
    public int TotalTrips;
    /**
     * The six data lists start as empty ArrayLists. A freshly built object therefore returns an
     * empty list rather than null from each getter, and so does one parsed by Gson (which uses the
     * no-argument constructor) from JSON that omits the key.
     */
    public List<Integer> PickupOnTimeData = new ArrayList<>();
    public List<Integer> PickupDelyedData = new ArrayList<>();
    public List<Integer> PickupCanceledData = new ArrayList<>();
    public List<Integer> DropoffOnTimeData = new ArrayList<>();
    public List<Integer> DropoffDelyedData = new ArrayList<>();
    public List<Integer> DropoffCanceledData = new ArrayList<>();

    public TripAnalyticsDetail() {

    }

    public int getDropoffCanceled() {
        return DropoffCanceled;
    }

    /**
     * The list getters return the live list, not a copy, so adding to the returned list changes
     * this object's data.
     */
    public List<Integer> getDropoffCanceledData() {
        return DropoffCanceledData;
    }

    public int getDropoffDelyed() {
        return DropoffDelyed;
    }

    public List<Integer> getDropoffDelyedData() {
        return DropoffDelyedData;
    }

    public int getDropoffOnTime() {
        return DropoffOnTime;
    }

    public List<Integer> getDropoffOnTimeData() {
        return DropoffOnTimeData;
    }

    public int getDropoffTotal() {
        return DropoffTotal;
    }

    public int getPickupCanceled() {
        return PickupCanceled;
    }

    public List<Integer> getPickupCanceledData() {
        return PickupCanceledData;
    }

    public int getPickupDelyed() {
        return PickupDelyed;
    }

    public List<Integer> getPickupDelyedData() {
        return PickupDelyedData;
    }

    public int getPickupOnTime() {
        return PickupOnTime;
    }

    public List<Integer> getPickupOnTimeData() {
        return PickupOnTimeData;
    }

    public int getPickupTotal() {
        return PickupTotal;
    }

    public int getTotalTrips() {
        return TotalTrips;
    }


    public void setDropoffCanceled(int dropoffCanceled) {
        DropoffCanceled = dropoffCanceled;
    }

    /**
     * The list setters replace the reference outright; passing null makes the matching getter
     * return null instead of the empty-list default.
     */
    public void setDropoffCanceledData(List<Integer> dropoffCanceledData) {
        DropoffCanceledData = dropoffCanceledData;
    }

    public void setDropoffDelyed(int dropoffDelyed) {
        DropoffDelyed = dropoffDelyed;
    }

    public void setDropoffDelyedData(List<Integer> dropoffDelyedData) {
        DropoffDelyedData = dropoffDelyedData;
    }

    public void setDropoffOnTime(int dropoffOnTime) {
        DropoffOnTime = dropoffOnTime;
    }

    public void setDropoffOnTimeData(List<Integer> dropoffOnTimeData) {
        DropoffOnTimeData = dropoffOnTimeData;
    }

    public void setDropoffTotal(int dropoffTotal) {
        DropoffTotal = dropoffTotal;
    }

    public void setPickupCanceled(int pickupCanceled) {
        PickupCanceled = pickupCanceled;
    }

    public void setPickupCanceledData(List<Integer> pickupCanceledData) {
        PickupCanceledData = pickupCanceledData;
    }

    public void setPickupDelyed(int pickupDelyed) {
        PickupDelyed = pickupDelyed;
    }

    public void setPickupDelyedData(List<Integer> pickupDelyedData) {
        PickupDelyedData = pickupDelyedData;
    }

    public void setPickupOnTime(int pickupOnTime) {
        PickupOnTime = pickupOnTime;
    }

    public void setPickupOnTimeData(List<Integer> pickupOnTimeData) {
        PickupOnTimeData = pickupOnTimeData;
    }

    public void setPickupTotal(int pickupTotal) {
        PickupTotal = pickupTotal;
    }

    public void setTotalTrips(int totalTrips) {
        TotalTrips = totalTrips;
    }
}
