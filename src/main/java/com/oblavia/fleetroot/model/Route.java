/*
 * Holds a route record: route, record, user, client and partner identifiers, the creator, creation
 * time, client and partner names and an FcmToken value. It moves between Android components as a
 * Parcelable of eleven strings. The only declared constructor reads from a Parcel, so code has no
 * no-argument way to create one. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Route implements Parcelable {
    public String UserID;
    /**
     * The explicit null here matches the default Java gives any object field, so these four fields
     * behave like the others.
     */
    public String CreatedBy = null;
    public String ClientID;
    public String ClientName = null;
    public String PartnerID;
    public String FcmToken = null;
    public String PartnerName = null;
    public String RouteID;
    public String Name;
    public String CreatedOn;
    public String Id;

    /**
     * Reads RouteID, Name, Id, UserID, CreatedBy, CreatedOn, ClientID, ClientName, PartnerID,
     * PartnerName and FcmToken in that order. A string written as null reads back as null, so
     * unset fields survive the round trip.
     */
    public Route(Parcel in) {
        RouteID = in.readString();
        Name = in.readString();
        Id = in.readString();
        UserID = in.readString();
        CreatedBy = in.readString();
        CreatedOn = in.readString();
        ClientID = in.readString();
        ClientName = in.readString();
        PartnerID = in.readString();
        PartnerName = in.readString();
        FcmToken = in.readString();
    }

    /**
     * Android uses this to rebuild a Route from a Parcel through the constructor above and to
     * create typed arrays.
     */
    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    public String getClientID() {
        return ClientID;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public String getRouteID() {
        return RouteID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public void setRouteID(String routeID) {
        RouteID = routeID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is written with writeString, so the flags argument is unused; an added field
     * must be written and read at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(RouteID);
        parcel.writeString(Name);
        parcel.writeString(Id);
        parcel.writeString(UserID);
        parcel.writeString(CreatedBy);
        parcel.writeString(CreatedOn);
        parcel.writeString(ClientID);
        parcel.writeString(ClientName);
        parcel.writeString(PartnerID);
        parcel.writeString(PartnerName);
        parcel.writeString(FcmToken);
    }
}
