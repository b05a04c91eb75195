/*
 * Wraps the dashboard summary: task counts, driver counts and total distance. Nested objects stay
 * null when their keys are missing.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class TaskSummary {
    /**
     * Callers must null-check, since a response without "TaskCount" leaves this null.
     */
    @SerializedName("TaskCount")
    public TaskCount taskCount;
    @SerializedName("DriverCount")
    public DriverCount driverCount;
    /**
     * Unit is not fixed here. A missing key gives 0.0.
     */
    @SerializedName("TotalDistCovered")
    public double TotalDistCovered;

    public DriverCount getDriverCount() {
        return driverCount;
    }

    public TaskCount getTaskCount() {
        return taskCount;
    }

    public double getTotalDistCovered() {
        return TotalDistCovered;
    }

    public void setDriverCount(DriverCount driverCount) {
        this.driverCount = driverCount;
    }

    public void setTaskCount(TaskCount taskCount) {
        this.taskCount = taskCount;
    }

    public void setTotalDistCovered(double totalDistCovered) {
        TotalDistCovered = totalDistCovered;
    }
}
