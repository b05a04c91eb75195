/*
 * Holds four int counters with accessors, and getTotal combines three of them.
 */
package com.oblavia.fleetroot.model;

public class NeedAttention {
    /**
     * All four counters start at 0, so any count that is never set stays 0.
     */
    public int NewIDCardRequest, IncidentReported, ChangeLocation, RegistrationApproval;

    public NeedAttention() {
    }

    public int getChangeLocation() {
        return ChangeLocation;
    }

    public int getIncidentReported() {
        return IncidentReported;
    }

    public int getNewIDCardRequest() {
        return NewIDCardRequest;
    }

    public int getRegistrationApproval() {
        return RegistrationApproval;
    }

    /**
     * Adds ChangeLocation, IncidentReported and NewIDCardRequest only; counts of 2, 1 and 3 with
     * RegistrationApproval at 5 give 6. Int addition wraps around on overflow.
     */
    public int getTotal() {
        return ChangeLocation + IncidentReported + NewIDCardRequest;
    }

    public void setChangeLocation(int changeLocation) {
        ChangeLocation = changeLocation;
    }

    public void setIncidentReported(int incidentReported) {
        IncidentReported = incidentReported;
    }

    public void setNewIDCardRequest(int newIdCardRequest) {
        NewIDCardRequest = newIdCardRequest;
    }

    public void setRegistrationApproval(int registrationApproval) {
        RegistrationApproval = registrationApproval;
    }
}
