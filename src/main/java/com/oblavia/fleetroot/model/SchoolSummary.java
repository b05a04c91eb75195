/*
 * Bundles a school's headcount figures as plain int fields with matching getters and setters. The
 * figures are pickup points, Male and Female counts, Determination and Inactive,
 * pickup/drop-off/total triples for the SA and SNA groups, and an overall Total. Nothing here
 * computes or checks any figure, and a field that is never set reads 0.
 */
package com.oblavia.fleetroot.model;

public class SchoolSummary {

    /**
     * No field is derived from another. Total, SATotal and SNATotal are stored rather than summed,
     * so setting SAPickup or SADropoff leaves SATotal unchanged.
     */
    public int PickupPoints, Male, Female, Determination, Inactive, SATotal, SADropoff, SAPickup,
            SNATotal, SNADropoff, SNAPickup, Total;

    public int getPickupPoints() {
        return PickupPoints;
    }

    public void setPickupPoints(int PickupPoints) {
        this.PickupPoints = PickupPoints;
    }

    public int getMale() {
        return Male;
    }

    public void setMale(int Male) {
        this.Male = Male;
    }

    public int getFemale() {
        return Female;
    }

    public void setFemale(int Female) {
        this.Female = Female;
    }

    public int getDetermination() {
        return Determination;
    }

    public void setDetermination(int Determination) {
        this.Determination = Determination;
    }

    public int getInactive() {
        return Inactive;
    }

    public void setInactive(int Inactive) {
        this.Inactive = Inactive;
    }

    public int getSATotal() {
        return SATotal;
    }

    public void setSATotal(int SATotal) {
        this.SATotal = SATotal;
    }

    public int getSADropoff() {
        return SADropoff;
    }

    public void setSADropoff(int SADropoff) {
        this.SADropoff = SADropoff;
    }

    public int getSAPickup() {
        return SAPickup;
    }

    public void setSAPickup(int SAPickup) {
        this.SAPickup = SAPickup;
    }

    public int getSNATotal() {
        return SNATotal;
    }

    public void setSNATotal(int SNATotal) {
        this.SNATotal = SNATotal;
    }

    public int getSNADropoff() {
        return SNADropoff;
    }

    public void setSNADropoff(int SNADropoff) {
        this.SNADropoff = SNADropoff;
    }

    public int getSNAPickup() {
        return SNAPickup;
    }

    public void setSNAPickup(int SNAPickup) {
        this.SNAPickup = SNAPickup;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }
}
