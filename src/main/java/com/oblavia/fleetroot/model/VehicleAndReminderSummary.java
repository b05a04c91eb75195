/*
 * Pairs one vehicle with service and renewal reminder tallies, each an int filled by Gson from the
 * key in its annotation. The six counts are independent values from the JSON; nothing here checks
 * that due and next counts fit within the totals or computes one from another.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class VehicleAndReminderSummary {

    @SerializedName("TotalServices")
    public int TotalServices;

    @SerializedName("DueServices")
    public int DueServices;

    @SerializedName("NextServices")
    public int NextServices;

    @SerializedName("TotalRenewals")
    public int TotalRenewals;

    @SerializedName("DueRenewals")
    public int DueRenewals;

    @SerializedName("NextRenewals")
    public int NextRenewals;

    /**
     * The key here is lowercase vehicle, while VehicleAlert and VehicleAssignment read their
     * nested Vehicle from Vehicle; Gson matches keys case-sensitively, so JSON using the other
     * spelling leaves this null.
     */
    @SerializedName("vehicle")
    public Vehicle vehicle;

    public int getTotalServices() {
        return TotalServices;
    }

    public int getDueServices() {
        return DueServices;
    }

    public int getNextServices() {
        return NextServices;
    }

    public int getTotalRenewals() {
        return TotalRenewals;
    }

    public int getDueRenewals() {
        return DueRenewals;
    }

    public int getNextRenewals() {
        return NextRenewals;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setTotalServices(int totalServices) {
        TotalServices = totalServices;
    }

    public void setDueServices(int dueServices) {
        DueServices = dueServices;
    }

    public void setNextServices(int nextServices) {
        NextServices = nextServices;
    }

    public void setTotalRenewals(int totalRenewals) {
        TotalRenewals = totalRenewals;
    }

    public void setDueRenewals(int dueRenewals) {
        DueRenewals = dueRenewals;
    }

    public void setNextRenewals(int nextRenewals) {
        NextRenewals = nextRenewals;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
