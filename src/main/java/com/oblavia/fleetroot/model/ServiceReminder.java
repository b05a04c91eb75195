/*
 * Carries one vehicle service reminder: due targets in kilometres, date and engine hours, and the
 * reminder lead in days, kms and engine hours. It also holds the current and last service
 * readings, the amount spent, a note, and nested Vehicle and ServiceType objects. Gson fills and
 * writes it through the SerializedName keys, and Parcelable lets it travel between Android
 * components. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and CREATOR is how Android rebuilds instances from a Parcel.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServiceReminder implements Parcelable {

    @SerializedName("ClientID")
    public String ClientID;
    @SerializedName("PartnerID")
    public String PartnerID;
    @SerializedName("VehicleServiceID")
    public String VehicleServiceID;
    @SerializedName("DueKms")
    public int DueKms;
    @SerializedName("DueDate")
    public String DueDate;
    @SerializedName("EngineHours")
    public int EngineHours;
    @SerializedName("Vehicle")
    public Vehicle Vehicle;
    @SerializedName("ServiceType")
    public ServiceType ServiceType;
    @SerializedName("ServiceDoneOn")
    public String ServiceDoneOn;
    @SerializedName("ServiceDoneOnKms")
    public int ServiceDoneOnKms;
    /**
     * The Java field starts lower-case but the JSON key is LastServiceDoneOn. Renaming the field
     * keeps the wire format only as long as this annotation stays.
     */
    @SerializedName("LastServiceDoneOn")
    public String lastServiceDoneOn;
    @SerializedName("LastServiceDoneKms")
    public int lastServiceDoneKms;
    @SerializedName("ReminderBeforeDays")
    public int ReminderBeforeDays;
    @SerializedName("ReminderBeforeKms")
    public int ReminderBeforeKms;
    @SerializedName("ReminderBeforeEngineHrs")
    public int ReminderBeforeEngineHrs;
    /**
     * Maps the JSON key AmountSpent onto the field Amount, so the Java name and the wire name
     * differ.
     */
    @SerializedName("AmountSpent")
    public double Amount;
    @SerializedName("Note")
    public String Note;

    /**
     * Leaves every field at its default: null strings and objects, 0 ints and 0.0 Amount. This
     * suits Gson or callers that fill fields afterwards.
     */
    public ServiceReminder() {
    }

    /**
     * Parcel carries no field names, only a sequence of values, so this read order must mirror
     * writeToParcel one for one. Inserting, removing or reordering a read without the matching
     * write makes every later read take the bytes written for another field.
     */
    public ServiceReminder(Parcel in) {
        ClientID = in.readString();
        PartnerID = in.readString();
        VehicleServiceID = in.readString();
        DueKms = in.readInt();
        DueDate = in.readString();
        EngineHours = in.readInt();
        // Nested Parcelables are read with their own class loader so Android can find the Vehicle
        // and ServiceType CREATORs. A null written by writeParcelable comes back as null.
        Vehicle = in.readParcelable(Vehicle.class.getClassLoader());
        ServiceType = in.readParcelable(ServiceType.class.getClassLoader());
        ServiceDoneOn = in.readString();
        ServiceDoneOnKms = in.readInt();
        lastServiceDoneOn = in.readString();
        lastServiceDoneKms = in.readInt();
        ReminderBeforeDays = in.readInt();
        ReminderBeforeKms = in.readInt();
        ReminderBeforeEngineHrs = in.readInt();
        Amount = in.readDouble();
        Note = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild ServiceReminder objects
     * and arrays from a Parcel. newArray only allocates, leaving every slot null.
     */
    public static final Creator<ServiceReminder> CREATOR = new Creator<ServiceReminder>() {
        @Override
        public ServiceReminder createFromParcel(Parcel in) {
            return new ServiceReminder(in);
        }

        @Override
        public ServiceReminder[] newArray(int size) {
            return new ServiceReminder[size];
        }
    };

    public double getAmount() {
        return Amount;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getDueDate() {
        return DueDate;
    }

    public int getDueKms() {
        return DueKms;
    }

    public int getEngineHours() {
        return EngineHours;
    }

    public int getLastServiceDoneKms() {
        return lastServiceDoneKms;
    }

    public String getLastServiceDoneOn() {
        return lastServiceDoneOn;
    }

    public String getNote() {
        return Note;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public int getReminderBeforeDays() {
        return ReminderBeforeDays;
    }

    public int getReminderBeforeEngineHrs() {
        return ReminderBeforeEngineHrs;
    }

    public int getReminderBeforeKms() {
        return ReminderBeforeKms;
    }

    public String getServiceDoneOn() {
        return ServiceDoneOn;
    }

    public int getServiceDoneOnKms() {
        return ServiceDoneOnKms;
    }

    public ServiceType getServiceType() {
        return ServiceType;
    }

    public Vehicle getVehicle() {
        return Vehicle;
    }

    public String getVehicleServiceID() {
        return VehicleServiceID;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setClientID(String ClientID) {
        this.ClientID = ClientID;
    }

    public void setDueDate(String DueDate) {
        this.DueDate = DueDate;
    }

    public void setDueKms(int DueKms) {
        this.DueKms = DueKms;
    }

    public void setEngineHours(int EngineHours) {
        this.EngineHours = EngineHours;
    }

    public void setLastServiceDoneKms(int lastServiceDoneKms) {
        this.lastServiceDoneKms = lastServiceDoneKms;
    }

    public void setLastServiceDoneOn(String lastServiceDoneOn) {
        this.lastServiceDoneOn = lastServiceDoneOn;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public void setPartnerID(String PartnerID) {
        this.PartnerID = PartnerID;
    }

    public void setReminderBeforeDays(int ReminderBeforeDays) {
        this.ReminderBeforeDays = ReminderBeforeDays;
    }

    public void setReminderBeforeEngineHrs(int ReminderBeforeEngineHrs) {
        this.ReminderBeforeEngineHrs = ReminderBeforeEngineHrs;
    }

    public void setReminderBeforeKms(int ReminderBeforeKms) {
        this.ReminderBeforeKms = ReminderBeforeKms;
    }

    public void setServiceDoneOn(String ServiceDoneOn) {
        this.ServiceDoneOn = ServiceDoneOn;
    }

    public void setServiceDoneOnKms(int ServiceDoneOnKms) {
        this.ServiceDoneOnKms = ServiceDoneOnKms;
    }

    public void setServiceType(com.oblavia.fleetroot.model.ServiceType ServiceType) {
        this.ServiceType = ServiceType;
    }

    public void setVehicle(com.oblavia.fleetroot.model.Vehicle Vehicle) {
        this.Vehicle = Vehicle;
    }

    public void setVehicleServiceID(String VehicleServiceID) {
        this.VehicleServiceID = VehicleServiceID;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ClientID);
        dest.writeString(PartnerID);
        dest.writeString(VehicleServiceID);
        dest.writeInt(DueKms);
        dest.writeString(DueDate);
        dest.writeInt(EngineHours);
        // flags are passed on so the nested objects are written under the same context, such as
        // PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(Vehicle, flags);
        dest.writeParcelable(ServiceType, flags);
        dest.writeString(ServiceDoneOn);
        dest.writeInt(ServiceDoneOnKms);
        dest.writeString(lastServiceDoneOn);
        dest.writeInt(lastServiceDoneKms);
        dest.writeInt(ReminderBeforeDays);
        dest.writeInt(ReminderBeforeKms);
        dest.writeInt(ReminderBeforeEngineHrs);
        dest.writeDouble(Amount);
        dest.writeString(Note);
    }
}
