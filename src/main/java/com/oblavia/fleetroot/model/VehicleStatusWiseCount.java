/*
 * Holds per-state vehicle counts that Gson reads from JSON, one int field per key, with plain
 * accessors. TotalCount is a key of its own and is not computed from the other four, so nothing
 * here makes the parts add up to it. A key missing from the JSON leaves its count at 0.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class VehicleStatusWiseCount {

    @SerializedName("Disconnected")
    public int disconnected;

    @SerializedName("TotalCount")
    public int totalCount;

    @SerializedName("Idle")
    public int idle;

    @SerializedName("Stopped")
    public int stopped;

    @SerializedName("Running")
    public int running;

    public int getDisconnected() {
        return disconnected;
    }

    public void setDisconnected(int disconnected) {
        this.disconnected = disconnected;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getIdle() {
        return idle;
    }

    public void setIdle(int idle) {
        this.idle = idle;
    }

    public int getStopped() {
        return stopped;
    }

    public void setStopped(int stopped) {
        this.stopped = stopped;
    }

    public int getRunning() {
        return running;
    }

    public void setRunning(int running) {
        this.running = running;
    }

}
