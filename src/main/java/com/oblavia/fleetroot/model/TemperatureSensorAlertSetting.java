/*
 * Holds one client's temperature alert settings as public fields with matching getters and
 * setters. These are an upper and a lower degree threshold, a flag for each one, a disable flag,
 * and client, partner, user and creation details as text. No method here compares a reading with
 * the thresholds, so pairing each degree value with its flag is left to the callers.
 */
package com.oblavia.fleetroot.model;

public class TemperatureSensorAlertSetting {

    public String ClientName;
    public String ClientID;
    public String FcmToken;
    /**
     * Unset thresholds default to 0.0, and both raise flags default to false.
     */
    public double AboveDegree;
    public double BelowDegree;
    public boolean RaiseIfBelowDegrees;
    public boolean RaiseIfAboveDegrees;
    public String CreatedBy;
    public String CreatedOn;
    /**
     * The accessors drop the Is prefix: isDisable and setDisable read and write this field, so a
     * rename must update them by hand.
     */
    public boolean IsDisable;
    public String PartnerID;
    public String PartnerName;
    public String UserID;

    public String getClientName() {
        return ClientName;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public double getAboveDegree() {
        return AboveDegree;
    }

    public double getBelowDegree() {
        return BelowDegree;
    }

    public boolean isRaiseIfBelowDegrees() {
        return RaiseIfBelowDegrees;
    }

    public boolean isRaiseIfAboveDegrees() {
        return RaiseIfAboveDegrees;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public boolean isDisable() {
        return IsDisable;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public void setAboveDegree(double aboveDegree) {
        AboveDegree = aboveDegree;
    }

    public void setBelowDegree(double belowDegree) {
        BelowDegree = belowDegree;
    }

    public void setRaiseIfBelowDegrees(boolean raiseIfBelowDegrees) {
        RaiseIfBelowDegrees = raiseIfBelowDegrees;
    }

    public void setRaiseIfAboveDegrees(boolean raiseIfAboveDegrees) {
        RaiseIfAboveDegrees = raiseIfAboveDegrees;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setDisable(boolean disable) {
        IsDisable = disable;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
