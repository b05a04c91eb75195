/*
 * Carries drop-off counts by state (scheduled, running, cancelled, completed and exception)
 * together with a Total, each with a getter and a setter.
 */
package com.oblavia.fleetroot.model;

public class Dropoff {
    public int Scheduled;
    public int Running;
    /**
     * Total is stored as given rather than computed from the other five counts, so it can differ
     * from their sum.
     */
    public int Total;
    public int Cancelled;
    public int Completed;
    public int Exception;

    public int getCancelled() {
        return Cancelled;
    }

    public int getCompleted() {
        return Completed;
    }

    public int getException() {
        return Exception;
    }

    public int getRunning() {
        return Running;
    }

    public int getScheduled() {
        return Scheduled;
    }

    public int getTotal() {
        return Total;
    }

    public void setCancelled(int cancelled) {
        Cancelled = cancelled;
    }

    public void setCompleted(int completed) {
        Completed = completed;
    }

    public void setException(int exception) {
        Exception = exception;
    }

    public void setRunning(int running) {
        Running = running;
    }

    public void setScheduled(int scheduled) {
        Scheduled = scheduled;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
