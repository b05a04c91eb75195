/*
 * Gson-mapped account record that mixes token fields such as access_token and .expires with user
 * and client details, plus int constants named after subscription tiers. Five JSON keys differ
 * from their field names in case or spelling, so the SerializedName values, not the Java names,
 * fix the wire format. Every field is public and also has a getter and setter over the same value.
 * No method here derives or checks anything.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    /**
     * Twelve codes numbered 1 to 12 with no gaps, and none of them is 0. Because they are static,
     * Gson neither reads nor writes them.
     */
    public static final int Lite=1;
    public static final int Pro=2;
    public static final int SchoolPro=3;
    public static final int Premium=4;
    public static final int SchoolLite=5;
    public static final int SchoolPremium=6;
    public static final int FMSLite=7;
    public static final int FMSPro=8;
    public static final int FMSPremium=9;
    public static final int DeliveryLite=10;
    public static final int DeliveryPro=11;
    public static final int DeliveryPremium=12;
    /**
     * The JSON key is UserID while the field is UserId. The getter and setter follow the field's
     * spelling.
     */
    @SerializedName("UserID")
    public String UserId;
    @SerializedName("access_token")
    public String access_token;
    /**
     * The key starts with a dot, which cannot appear in a Java name, so only this annotation links
     * it to ExpiresIn. The value is kept as a raw string and never parsed here.
     */
    @SerializedName(".expires")
    public String ExpiresIn;
    @SerializedName("DisplayName")
    public String DisplayName;
    @SerializedName("SubClientVehicles")
    public String SubClientVehicles;
    /**
     * The key is PartnerID with a capital P, while the field starts lowercase.
     */
    @SerializedName("PartnerID")
    public String partnerID;
    @SerializedName("invalid_grant")
    public String invalid_grant;
    @SerializedName("password")
    public String password;
    /**
     * ClientStatus and SubscriptionType are ints, so an absent key leaves 0. No constant above
     * uses that value.
     */
    @SerializedName("ClientStatus")
    public int ClientStatus;
    @SerializedName("SubscriptionType")
    public int SubscriptionType;
    @SerializedName("RoleID")
    public String RoleID;
    @SerializedName("username")
    public String username;
    /**
     * The key is ClientID, while the field and its accessors use the lowercase clientID spelling.
     */
    @SerializedName("ClientID")
    public String clientID;
    /**
     * Read from AssignGroupIDs, a key that does not match the field name GroupIDs. Search for both
     * names when tracing this value.
     */
    @SerializedName("AssignGroupIDs")
    public String GroupIDs;
    @SerializedName("ParentID")
    public String ParentID;

    public UserInfo() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getClientID() {
        return clientID;
    }

    public int getClientStatus() {
        return ClientStatus;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getExpiresIn() {
        return ExpiresIn;
    }

    public String getGroupIDs() {
        return GroupIDs;
    }

    public String getInvalid_grant() {
        return invalid_grant;
    }
    public String getParentID() {
        return ParentID;
    }

    public String getPartnerID() {
        return partnerID;
    }
    public String getPassword() {
        return password;
    }

    public String getRoleID() {
        return RoleID;
    }

    public String getSubClientVehicles() {
        return SubClientVehicles;
    }

    public int getSubscriptionType() {
        return SubscriptionType;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUsername() {
        return username;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setClientStatus(int clientStatus) {
        ClientStatus = clientStatus;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public void setExpiresIn(String expiresIn) {
        ExpiresIn = expiresIn;
    }

    public void setGroupIDs(String groupIDs) {
        GroupIDs = groupIDs;
    }

    public void setInvalid_grant(String invalid_grant) {
        this.invalid_grant = invalid_grant;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoleID(String roleID) {
        RoleID = roleID;
    }

    public void setSubClientVehicles(String subClientVehicles) {
        SubClientVehicles = subClientVehicles;
    }

    public void setSubscriptionType(int subscriptionType) {
        SubscriptionType = subscriptionType;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
