/*
 * Groups toll traffic figures: a list of entries, a count of gates passed, a balance and a spent
 * amount, all public with plain accessors.
 */
package com.oblavia.fleetroot.model;

import java.util.ArrayList;
import java.util.List;

public class TollTraffic {
    /**
     * Starts as an empty list, so getEntry returns null only after setEntry(null).
     */
    public List<CommonValues> Entry = new ArrayList<>();
    public int GatePassed;
    public double Balance;
    public double SpentAmt;

    public List<CommonValues> getEntry() {
        return Entry;
    }

    public int getGatePassed() {
        return GatePassed;
    }

    public double getBalance() {
        return Balance;
    }

    public double getSpentAmt() {
        return SpentAmt;
    }

    public void setEntry(List<CommonValues> entry) {
        Entry = entry;
    }

    public void setGatePassed(int gatePassed) {
        GatePassed = gatePassed;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public void setSpentAmt(double spentAmt) {
        SpentAmt = spentAmt;
    }
}
