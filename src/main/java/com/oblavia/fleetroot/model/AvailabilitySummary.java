/*
 * Holds seven integer counts, Assigned, Unassigned, DueIssues, OpenIssues, Available, OnService
 * and OnWorkOrder, each with a getter and setter and no logic between them.
 */
package com.oblavia.fleetroot.model;

public class AvailabilitySummary {
    /**
     * None of the fields has a SerializedName key and none is computed from the others; each stays
     * 0 until set.
     */
    public int Assigned, Unassigned, DueIssues, OpenIssues, Available, OnService, OnWorkOrder;

    public int getAssigned() {
        return Assigned;
    }

    public void setAssigned(int assigned) {
        Assigned = assigned;
    }

    public int getAvailable() {
        return Available;
    }

    public void setAvailable(int available) {
        Available = available;
    }

    public int getDueIssues() {
        return DueIssues;
    }

    public void setDueIssues(int dueIssues) {
        DueIssues = dueIssues;
    }

    public int getOnService() {
        return OnService;
    }

    public void setOnService(int onService) {
        OnService = onService;
    }

    public int getOnWorkOrder() {
        return OnWorkOrder;
    }

    public void setOnWorkOrder(int onWorkOrder) {
        OnWorkOrder = onWorkOrder;
    }

    public int getOpenIssues() {
        return OpenIssues;
    }

    public void setOpenIssues(int openIssues) {
        OpenIssues = openIssues;
    }

    public int getUnassigned() {
        return Unassigned;
    }

    public void setUnassigned(int unassigned) {
        Unassigned = unassigned;
    }
}
