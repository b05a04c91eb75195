/*
 * Carries one driver's delivery counts, distance and identity as public fields with matching
 * getters and setters; it has no logic, so each value is whatever the caller or a deserializer
 * stored.
 */
package com.oblavia.fleetroot.model;

public class DeliveryPerformanceSummary {

    /**
     * These fields carry no serialization annotation, so a field-name mapper such as Gson, which
     * this package uses, reads and writes the capitalized names as the keys; renaming a field
     * changes its key.
     */
    public int AssignedTasks;
    public int Completed;
    public int Cancelled;
    /**
     * The on-time and delayed counts are set independently, and nothing here makes them add up to
     * Completed.
     */
    public int OnTimeTask;
    public int OnDelayedTask;
    public double DistanceTravelled;
    public String DriverName;
    public String DriverID;

    public DeliveryPerformanceSummary() {
    }

    public int getAssignedTasks() {
        return AssignedTasks;
    }

    public int getCancelled() {
        return Cancelled;
    }

    public int getCompleted() {
        return Completed;
    }

    public double getDistanceTravelled() {
        return DistanceTravelled;
    }

    public String getDriverID() {
        return DriverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public int getOnDelayedTask() {
        return OnDelayedTask;
    }

    public int getOnTimeTask() {
        return OnTimeTask;
    }

    public void setAssignedTasks(int assignedTasks) {
        AssignedTasks = assignedTasks;
    }

    public void setCancelled(int cancelled) {
        Cancelled = cancelled;
    }

    public void setCompleted(int completed) {
        Completed = completed;
    }

    public void setDistanceTravelled(double distanceTravelled) {
        DistanceTravelled = distanceTravelled;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setOnDelayedTask(int onDelayedTask) {
        OnDelayedTask = onDelayedTask;
    }

    public void setOnTimeTask(int onTimeTask) {
        OnTimeTask = onTimeTask;
    }
}
