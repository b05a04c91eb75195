/*
 * Carries one record made of an int status and five strings. Gson fills the fields from the JSON
 * keys named in the SerializedName annotations, and Android can pass the record between components
 * as a Parcelable. The Parcel constructor and writeToParcel copy the same six values in the same
 * order: status first as an int, then the five strings. CREATOR is the static entry point Android
 * uses to rebuild an instance from a Parcel.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IssueTransactionDetail implements Parcelable {
    @SerializedName("Status")
    public int status;
    @SerializedName("ServiceID")
    public String serviceID;
    @SerializedName("ServiceTypeID")
    public String serviceTypeId;
    @SerializedName("WorkOrderOn")
    public String workOrderOn;
    @SerializedName("InspectionOn")
    public String inspectionOn;
    @SerializedName("InspectionItemID")
    public String inspectionItemId;

    public IssueTransactionDetail() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; a Parcel stores no field
     * names, so reordering only one side would put each string into the wrong field.
     */
    public IssueTransactionDetail(Parcel in) {
        status = in.readInt();
        serviceID = in.readString();
        serviceTypeId = in.readString();
        workOrderOn = in.readString();
        inspectionOn = in.readString();
        inspectionItemId = in.readString();
    }

    public static final Creator<IssueTransactionDetail> CREATOR = new Creator<IssueTransactionDetail>() {
        @Override
        public IssueTransactionDetail createFromParcel(Parcel in) {
            return new IssueTransactionDetail(in);
        }

        @Override
        public IssueTransactionDetail[] newArray(int size) {
            return new IssueTransactionDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getInspectionItemId() {
        return inspectionItemId;
    }

    public String getInspectionOn() {
        return inspectionOn;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public int getStatus() {
        return status;
    }

    public String getWorkOrderOn() {
        return workOrderOn;
    }

    public void setInspectionItemId(String inspectionItemId) {
        this.inspectionItemId = inspectionItemId;
    }

    public void setInspectionOn(String inspectionOn) {
        this.inspectionOn = inspectionOn;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public void setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWorkOrderOn(String workOrderOn) {
        this.workOrderOn = workOrderOn;
    }

    /**
     * A field added to the class must be written here and read in the Parcel constructor at the
     * same position, or its value is lost whenever the object crosses a Parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(status);
        parcel.writeString(serviceID);
        parcel.writeString(serviceTypeId);
        parcel.writeString(workOrderOn);
        parcel.writeString(inspectionOn);
        parcel.writeString(inspectionItemId);
    }
}
