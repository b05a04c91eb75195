/*
 * Request body for a password change, serialized by Gson under the names UserID, ClientID, Email,
 * Password and CheckCurrentPassword, with the caller filling it through the setters. A string that
 * is never set stays null, and by default Gson leaves null fields out of the JSON.
 * checkCurrentPassword is false unless set.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class ResetPassword {
    @SerializedName("UserID")
    public String userId;
    @SerializedName("ClientID")
    public String clientID;
    @SerializedName("Email")
    public String email;
    @SerializedName("Password")
    public String password;
    @SerializedName("CheckCurrentPassword")
    public boolean checkCurrentPassword;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCheckCurrentPassword(boolean checkCurrentPassword) {
        this.checkCurrentPassword = checkCurrentPassword;
    }
}
