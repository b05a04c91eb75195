/*
 * Carries driver counts by duty state, mapped by Gson from the JSON keys All, Free, OffDuty and
 * OnDuty.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class DriverCount {
    /**
     * Stored as received; nothing here checks it against the sum of the other three counts.
     */
    @SerializedName("All")
    public int all;

    @SerializedName("Free")
    public int free;

    @SerializedName("OffDuty")
    public int offDuty;

    @SerializedName("OnDuty")
    public int onDuty;

    public int getAll() {
        return all;
    }

    public int getFree() {
        return free;
    }

    public int getOffDuty() {
        return offDuty;
    }

    public int getOnDuty() {
        return onDuty;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setOffDuty(int offDuty) {
        this.offDuty = offDuty;
    }

    public void setOnDuty(int onDuty) {
        this.onDuty = onDuty;
    }


}
