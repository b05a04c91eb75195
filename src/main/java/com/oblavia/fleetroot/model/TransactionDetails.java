/*
 * Holds the status and the service, work-order and inspection references for one transaction, all
 * as text apart from an integer status. SerializedName maps the capitalized JSON keys onto the
 * lower-case fields. The Parcel constructor, writeToParcel and CREATOR move the same seven values
 * through Android parcels in one shared order.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransactionDetails implements Parcelable {

    /**
     * Leaves every string null and status at 0, for callers that fill the object through setters
     * or from JSON.
     */
    public TransactionDetails() {
    }

    /**
     * Reads the seven values in writeToParcel's order: the status int first, then six strings from
     * serviceID to inspectionItemID. Because strings carry no names, reordering one side alone
     * shifts every later value into the wrong field.
     */
    public TransactionDetails(Parcel in) {
        status = in.readInt();
        serviceID = in.readString();
        serviceTypeID = in.readString();
        workOrderOn = in.readString();
        workOrderID = in.readString();
        inspectionOn = in.readString();
        inspectionItemID = in.readString();
    }

    /**
     * When parsed from JSON with no Status key, this keeps the int default of 0.
     */
    @SerializedName("Status")
    public int status;

    @SerializedName("ServiceID")
    public String serviceID;

    @SerializedName("ServiceTypeID")
    public String serviceTypeID;

    @SerializedName("WorkOrderOn")
    public String workOrderOn;

    @SerializedName("WorkOrderID")
    public String workOrderID;

    @SerializedName("InspectionOn")
    public String inspectionOn;

    @SerializedName("InspectionItemID")
    public String inspectionItemID;

    public static final Creator<TransactionDetails> CREATOR = new Creator<TransactionDetails>() {
        @Override
        public TransactionDetails createFromParcel(Parcel in) {
            return new TransactionDetails(in);
        }

        @Override
        public TransactionDetails[] newArray(int size) {
            return new TransactionDetails[size];
        }
    };

    public String getInspectionItemID() {
        return inspectionItemID;
    }

    public String getInspectionOn() {
        return inspectionOn;
    }

    public int getStatus() {
        return status;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getServiceTypeID() {
        return serviceTypeID;
    }

    public String getWorkOrderOn() {
        return workOrderOn;
    }

    public String getWorkOrderID() {
        return workOrderID;
    }

    //setters
    public void setInspectionItemID(String inspectionItemID) {
        this.inspectionItemID = inspectionItemID;
    }

    public void setInspectionOn(String inspectionOn) {
        this.inspectionOn = inspectionOn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public void setServiceTypeID(String serviceTypeID) {
        this.serviceTypeID = serviceTypeID;
    }

    public void setWorkOrderOn(String workOrderOn) {
        this.workOrderOn = workOrderOn;
    }

    public void setWorkOrderID(String workOrderID) {
        this.workOrderID = workOrderID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status goes first as an int, so the Parcel constructor reads it before the strings.
        dest.writeInt(status);
        dest.writeString(serviceID);
        dest.writeString(serviceTypeID);
        dest.writeString(workOrderOn);
        dest.writeString(workOrderID);
        dest.writeString(inspectionOn);
        dest.writeString(inspectionItemID);
    }
}
