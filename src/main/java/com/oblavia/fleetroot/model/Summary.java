/*
 * Plain holder for five task counters, filled by field name when deserialized.
 */
package com.oblavia.fleetroot.model;

public class Summary {
/**
 * Field names double as JSON keys. Nothing checks that all equals the sum of the other counts.
 */
public int assigned,unAssigned,all,completed,running;

    public int getAll() {
        return all;
    }

    public int getAssigned() {
        return assigned;
    }

    public int getCompleted() {
        return completed;
    }

    public int getRunning() {
        return running;
    }

    public int getUnAssigned() {
        return unAssigned;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setAssigned(int assigned) {
        this.assigned = assigned;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setRunning(int running) {
        this.running = running;
    }

    public void setUnAssigned(int unAssigned) {
        this.unAssigned = unAssigned;
    }


}
