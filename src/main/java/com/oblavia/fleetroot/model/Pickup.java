/*
 * Holds pickup counts grouped by status, read by field name from JSON and exposed through plain
 * getters and setters.
 */
package com.oblavia.fleetroot.model;

public class Pickup {
    /**
     * Stored as its own value and not computed from the other counts, so it need not equal the sum
     * of Completed, Scheduled, Running, Exception and Cancelled.
     */
    public int Total;
    public int Completed;
    public int Scheduled;
    public int Running;
    public int Exception;
    public int Cancelled;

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
