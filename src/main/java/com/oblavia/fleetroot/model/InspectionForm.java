/*
 * Holds an inspection form: its ids and name, an optional description, owner, client and partner
 * details, and the list of InspectionItem entries under the JSON key InspectionItem. It is
 * Parcelable and nests inside Inspection's Parcel. The item list goes first as a typed list,
 * followed by twelve strings in one fixed order shared by the Parcel constructor and
 * writeToParcel. toString shows the form's name, so anything that renders a form through toString
 * displays that name.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class InspectionForm implements Parcelable {

    @SerializedName("InspectionItem")
    public List<InspectionItem> inspectionItems = new ArrayList<>();

    @SerializedName("FormID")
    public String formID;
    @SerializedName("Name")
    public String name;
    @SerializedName("Description")
    public String description = null;
    @SerializedName("Id")
    public String id;
    @SerializedName("UserID")
    public String userID;
    @SerializedName("CreatedBy")
    public String createdBy = null;
    @SerializedName("CreatedOn")
    public String createdOn;
    @SerializedName("ClientID")
    public String clientID;
    @SerializedName("ClientName")
    public String clientName = null;
    @SerializedName("PartnerID")
    public String partnerID;
    @SerializedName("PartnerName")
    public String partnerName = null;
    @SerializedName("FcmToken")
    public String fcmToken = null;

    public InspectionForm() {
    }

    public InspectionForm(Parcel in) {
        // Each element is rebuilt through InspectionItem.CREATOR. A list written as null comes
        // back null rather than empty, which replaces the empty default.
        inspectionItems = in.createTypedArrayList(InspectionItem.CREATOR);
        formID = in.readString();
        name = in.readString();
        description = in.readString();
        id = in.readString();
        userID = in.readString();
        createdBy = in.readString();
        createdOn = in.readString();
        clientID = in.readString();
        clientName = in.readString();
        partnerID = in.readString();
        partnerName = in.readString();
        fcmToken = in.readString();
    }

    public static final Creator<InspectionForm> CREATOR = new Creator<InspectionForm>() {
        @Override
        public InspectionForm createFromParcel(Parcel in) {
            return new InspectionForm(in);
        }

        @Override
        public InspectionForm[] newArray(int size) {
            return new InspectionForm[size];
        }
    };

    public String getClientID() {
        return clientID;
    }

    public String getClientName() {
        return clientName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getDescription() {
        return description;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public String getFormID() {
        return formID;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds or removes items changes this form.
     */
    public List<InspectionItem> getInspectionItems() {
        return inspectionItems;
    }

    public String getName() {
        return name;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInspectionItems(List<InspectionItem> inspectionItems) {
        this.inspectionItems = inspectionItems;
    }

    public void setFormID(String formID) {
        this.formID = formID;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    @Override
    public String toString() {
        // Routes name through AppUtils.textOrEmpty instead of returning the field directly.
        return AppUtils.textOrEmpty(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each item through its own writeToParcel. The
        // list must stay first because the Parcel constructor reads it before any string.
        dest.writeTypedList(inspectionItems);
        dest.writeString(formID);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(id);
        dest.writeString(userID);
        dest.writeString(createdBy);
        dest.writeString(createdOn);
        dest.writeString(clientID);
        dest.writeString(clientName);
        dest.writeString(partnerID);
        dest.writeString(partnerName);
        dest.writeString(fcmToken);
    }
}
