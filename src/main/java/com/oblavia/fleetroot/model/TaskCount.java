/*
 * Holds task counts per state as deserialized from JSON. Each field is bound to its capitalised
 * key, and keys that are absent leave the count at 0. Nothing here relates all to the per-state
 * counts.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class TaskCount {
    @SerializedName("All")
    public int all;
    /**
     * The key is "Unassigned" with a lower-case a, unlike the field's camel case, so the
     * annotation must keep this exact spelling.
     */
    @SerializedName("Unassigned")
    public int unAssigned;
    /**
     * ReAssign sits alongside the other states. Whether it is also counted in all is not decided
     * here.
     */
    @SerializedName("ReAssign")
    public int reAssign;
    @SerializedName("Assigned")
    public int assigned;
    @SerializedName("Running")
    public int running;
    @SerializedName("OnHold")
    public int onHold;
    @SerializedName("Completed")
    public int completed;
    @SerializedName("Cancelled")
    public int cancelled;
    @SerializedName("Deleted")
    public int deleted;

    public int getAll() {
        return all;
    }

    public int getAssigned() {
        return assigned;
    }

    public int getCancelled() {
        return cancelled;
    }

    public int getCompleted() {
        return completed;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getOnHold() {
        return onHold;
    }

    public int getReAssign() {
        return reAssign;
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

    public void setCancelled(int cancelled) {
        this.cancelled = cancelled;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setOnHold(int onHold) {
        this.onHold = onHold;
    }

    public void setReAssign(int reAssign) {
        this.reAssign = reAssign;
    }

    public void setRunning(int running) {
        this.running = running;
    }

    public void setUnAssigned(int unAssigned) {
        this.unAssigned = unAssigned;
    }
}
