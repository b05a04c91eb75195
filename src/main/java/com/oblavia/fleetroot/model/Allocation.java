/*
 * Holds an allocation status code with a reference number and remark, and copies them through a
 * Parcel.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Allocation implements Parcelable {

    public int AllocationStatus;
    /**
     * Both strings start null and stay null until set or read from a Parcel that holds a value.
     */
    public String ReferenceNo = null;
    public String Remark = null;

    public static final Creator<Allocation> CREATOR = new Creator<Allocation>() {
        @Override
        public Allocation createFromParcel(Parcel source) {
            return new Allocation(source);
        }

        @Override
        public Allocation[] newArray(int size) {
            return new Allocation[size];
        }
    };

    /**
     * This is the only constructor, so instances come from a Parcel via CREATOR or from code that
     * supplies one; it reads the int before the two strings, mirroring writeToParcel.
     */
    public Allocation(Parcel in) {
        this.AllocationStatus = in.readInt();
        this.ReferenceNo = in.readString();
        this.Remark = in.readString();
    }


    public int getAllocationStatus() {
        return AllocationStatus;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public String getRemark() {
        return Remark;
    }

    public void setAllocationStatus(int allocationStatus) {
        AllocationStatus = allocationStatus;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.AllocationStatus);
        dest.writeString(this.ReferenceNo);
        dest.writeString(this.Remark);
    }
}
