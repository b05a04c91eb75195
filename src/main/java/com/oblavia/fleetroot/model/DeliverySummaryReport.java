/*
 * Holds a breakdown of delivery counts for one report period, labelled by the ReportOn string.
 */
package com.oblavia.fleetroot.model;

public class DeliverySummaryReport {

    public int Total;
    public int Completed;
    public int Cancelled;
    public int Deleted;
    public int Unattended;
    public int Assigned;
    public String ReportOn;

    /**
     * Derives the result instead of reading the Assigned field by summing Completed, Cancelled,
     * Deleted and Unattended, so with 5, 1, 0 and 2 it returns 8 whatever setAssigned stored; the
     * stored Assigned is readable only as the public field.
     */
    public int getAssigned() {
        return  Completed+Cancelled+Deleted+Unattended;
    }

    public int getCancelled() {
        return Cancelled;
    }

    public int getCompleted() {
        return Completed;
    }

    public int getDeleted() {
        return Deleted;
    }

    public String getReportOn() {
        return ReportOn;
    }

    /**
     * Total is stored as given and is not checked against the other counts.
     */
    public int getTotal() {
        return Total;
    }

    public int getUnattended() {
        return Unattended;
    }

    public void setAssigned(int assigned) {
        Assigned = assigned;
    }

    public void setCancelled(int cancelled) {
        Cancelled = cancelled;
    }

    public void setCompleted(int completed) {
        Completed = completed;
    }

    public void setDeleted(int deleted) {
        Deleted = deleted;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public void setUnattended(int unattended) {
        Unattended = unattended;
    }
}
