/*
 * Groups renewal reminders, service reminders and one vehicle-and-reminder summary, which Gson
 * fills from the RenewalReminder, ServiceReminder and VehicleAndReminderSummary keys. None of the
 * three fields has an initial value. Each stays null when its key is absent, and its getter then
 * returns null, so callers must check before iterating.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReminderSummary implements Parcelable {
    @SerializedName("RenewalReminder")
    public
    List<RenewalReminder> renewalReminderList;
    @SerializedName("ServiceReminder")
    public
    List<ServiceReminder> serviceReminderList;
    @SerializedName("VehicleAndReminderSummary")
    public
    VehicleAndReminderSummary vehicleAndReminderSummary;
    /**
     * Android calls createFromParcel to rebuild an instance through the Parcel constructor, and
     * newArray to size typed arrays of this class.
     */
    public static final Parcelable.Creator<ReminderSummary> CREATOR
            = new Parcelable.Creator<ReminderSummary>() {
        public ReminderSummary createFromParcel(Parcel in) {
            return new ReminderSummary(in);
        }

        public ReminderSummary[] newArray(int size) {
            return new ReminderSummary[size];
        }
    };

    public ReminderSummary(Parcel in) {
    }

    public ReminderSummary() {

    }

    /**
     * Returning 0 declares that no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public List<RenewalReminder> getRenewalReminderList() {
        return renewalReminderList;
    }

    public List<ServiceReminder> getServiceReminderList() {
        return serviceReminderList;
    }

    public VehicleAndReminderSummary getVehicleAndReminderSummary() {
        return vehicleAndReminderSummary;
    }

    public void setRenewalReminderList(List<RenewalReminder> renewalReminderList) {
        this.renewalReminderList = renewalReminderList;
    }

    public void setServiceReminderList(List<ServiceReminder> serviceReminderList) {
        this.serviceReminderList = serviceReminderList;
    }

    public void setVehicleAndReminderSummary(VehicleAndReminderSummary vehicleAndReminderSummary) {
        this.vehicleAndReminderSummary = vehicleAndReminderSummary;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
