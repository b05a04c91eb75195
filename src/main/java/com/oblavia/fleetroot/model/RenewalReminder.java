package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;

/************************************************************************************************
 Description					: Renewal are activity logs that are all related to services that can be performed on a
 							  vehicle such as Renewal, Repairs, Tyre change etc.
 Methods					:
 						   	   - getAmount()						: Retrieve amount spent on the renewal, rounded to one decimal
                               - getNote()						    : Retrieve Note specified for the renewal
                               - getRenewalType()					: Retrieve Renewal Type e.g. Service, Repair, Tyre etc.
                               - getRenewalDoneOn()				    : Retrieve Renewal was done on which date
                               - getVehicleRenewalID()			    : Retrieve Vehicle RenewalID
                               - getVehicle()					    : Retrieve Vehicle for which renewal was done
                               - getClientID()						: Retrieve ID of Client
                               - getDueDate()						: Retrieve Due Date of Vehicle Renewal
                               - getExpiryDate()					: Retrieve expiry date of a Renewal activity
*************************************************************************************************/

public class RenewalReminder implements Parcelable {
    /**
     * The JSON key AmountSpent fills Amount. The setter stores the raw value, and only getAmount
     * reshapes it.
     */
    @SerializedName("AmountSpent")
    public
    double Amount;
    @SerializedName("ClientID")
    public
    String ClientID;
    @SerializedName("DueDate")
    public
    String DueDate;
    @SerializedName("ExpiryDate")
    public
    String ExpiryDate;
    @SerializedName("Note")
    public
    String Note;
    @SerializedName("RenewalDoneOn")
    public
    String RenewalDoneOn;
    @SerializedName("RenewalType")
    public
    RenewalType RenewalType;
    @SerializedName("Vehicle")
    public
    Vehicle Vehicle;
    @SerializedName("VehicleRenewalID")
    public
    String VehicleRenewalID;
    public static final Parcelable.Creator<RenewalReminder> CREATOR
            = new Parcelable.Creator<RenewalReminder>() {
        public RenewalReminder createFromParcel(Parcel in) {
            return new RenewalReminder(in);
        }

        public RenewalReminder[] newArray(int size) {
            return new RenewalReminder[size];
        }
    };

    /**
     * Fields are read in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later value. Vehicle and RenewalType use their own class loaders so
     * their CREATORs can be found, and a null written by writeParcelable reads back as null.
     */
    public RenewalReminder(Parcel in) {
        ClientID = in.readString();
        VehicleRenewalID = in.readString();
        Vehicle = in.readParcelable(Vehicle.class.getClassLoader());
        RenewalType = in.readParcelable(RenewalType.class.getClassLoader());
        DueDate = in.readString();
        ExpiryDate = in.readString();
        RenewalDoneOn = in.readString();
        Amount = in.readDouble();
        Note = in.readString();

    }

    public RenewalReminder() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes Amount and the pattern "#0.0" to AppUtils.formatDecimal and parses the returned text as a double. Any
     * exception in either step returns 0, so a result of 0 does not prove that nothing was spent.
     */
    public double getAmount() {
        try{
            return  Double.parseDouble(AppUtils.formatDecimal(Amount, "#0.0"));
        }catch (Exception ex){
            return 0;
        }
    }

    public String getClientID() {
        return ClientID;
    }

    public String getDueDate() {
        return DueDate;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public String getNote() {
        return Note;
    }

    public String getRenewalDoneOn() {
        return RenewalDoneOn;
    }

    public RenewalType getRenewalType() {
        return RenewalType;
    }

    public Vehicle getVehicle() {
        return Vehicle;
    }

    public String getVehicleRenewalID() {
        return VehicleRenewalID;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setRenewalDoneOn(String renewalDoneOn) {
        RenewalDoneOn = renewalDoneOn;
    }

    public void setRenewalType(RenewalType renewalType) {
        RenewalType = renewalType;
    }

    public void setVehicle(Vehicle vehicle) {
        Vehicle = vehicle;
    }

    public void setVehicleRenewalID(String vehicleRenewalID) {
        VehicleRenewalID = vehicleRenewalID;
    }

    /**
     * Layout: ClientID, VehicleRenewalID, Vehicle, RenewalType, DueDate, ExpiryDate,
     * RenewalDoneOn, Amount, Note. It must mirror the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ClientID);
        parcel.writeString(VehicleRenewalID);
        parcel.writeParcelable(Vehicle,i);
        parcel.writeParcelable(RenewalType, i);
        parcel.writeString(DueDate);
        parcel.writeString(ExpiryDate);
        parcel.writeString(RenewalDoneOn);
        parcel.writeDouble(Amount);
        parcel.writeString(Note);
    }
}
