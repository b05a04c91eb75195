/*
 * Holds one vehicle record that Gson fills from JSON, each public field bound to the key in its
 * @SerializedName, and that Android can flatten into a Parcel and rebuild. Getters and setters
 * read and write those same public fields, and a few getters substitute a value when the field is
 * null. writeToParcel and the Parcel constructor walk one fixed sequence of fields in step, and
 * CREATOR is the entry point Android uses to call that constructor. Fields left out of that
 * sequence come back as null, 0 or false on a Vehicle rebuilt from a Parcel, so such a copy
 * carries less than one parsed from JSON.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * BaseObservable comes from the androidx data binding library, so instances are Observable objects
 * for layout bindings; Parcelable lets them be written into a Parcel.
 */
public class Vehicle extends androidx.databinding.BaseObservable implements Parcelable {

    @SerializedName("CountryOfOrigin")
    public String CountryOfOrigin;

    @SerializedName("PartnerName")
    public String partnerName;

    @SerializedName("Registration")
    public Registration Registration;

    @SerializedName("PurchaseDate")
    public String PurchaseDate;

    @SerializedName("Insurance")
    public Insurance insurance;

    /**
     * Filled from the singular JSON key alert; it maps a string key to a Boolean flag and is not
     * written to the Parcel.
     */
    @SerializedName("alert")
    public HashMap<String, Boolean> alerts;

    /**
     * Filled from the JSON key Photo and not carried through the Parcel.
     */
    @SerializedName("Photo")
    public Attachment attachment;

    /**
     * Takes the integer under the JSON key IsOnCng; getFuelType and setFuelType read and write
     * this value.
     */
    @SerializedName("IsOnCng")
    public int fuelType;

    @SerializedName("ClientName")
    public String clientName;

    /**
     * Comes from the key ClientVehicleStatus and is separate from the int vehicleStatus field,
     * which comes from the key VehicleStatus.
     */
    @SerializedName("ClientVehicleStatus")
    public List<VehicleStatus> vehicleStatusList;

    @SerializedName("VehicleGroup")
    public VehicleGroup vehicleGroup;

    @SerializedName("FuelTankCapacity")
    public int FuelTankCapacity;

    @SerializedName("FuelSensorType")
    public int FuelSensorType;

    /**
     * A list of strings from the key LinkedVehicles; it is not written to the Parcel, so it is
     * null on a rebuilt Vehicle.
     */
    @SerializedName("LinkedVehicles")
    public ArrayList<String> LinkedVehicles;

    @SerializedName("TemperatureSensor1")
    public double TemperatureSensor1;

    @SerializedName("TemperatureSensor2")
    public double TemperatureSensor2;

    @SerializedName("TemperatureSensor3")
    public double TemperatureSensor3;

    @SerializedName("TemperatureSensor4")
    public double TemperatureSensor4;

    @SerializedName("DriverIdentification")
    public int DriverIdentification;

    @SerializedName("ClientID")
    public String ClientID;

    @SerializedName("IMEINo")
    public String IMEINo;

    @SerializedName("DriverID")
    public String DriverID;

    @SerializedName("Latitude")
    public double Latitude;

    @SerializedName("Longitude")
    public double Longitude;

    @SerializedName("DriverName")
    public String DriverName;

    @SerializedName("PartnerID")
    public String PartnerID;

    @SerializedName("VehicleID")
    public String VehicleID;

    @SerializedName("VehicleNo")
    public String VehicleNo;

    @SerializedName("Name")
    public String Name;

    @SerializedName("RFID")
    public String RFID;

    @SerializedName("Color")
    public String Color;

    @SerializedName("MobileNo")
    public String MobileNo;

    /**
     * Gson reads this with an integer parser, so a JSON value such as 12345 is accepted while
     * 12345.6 makes parsing throw; VehicleAssignment keeps its odometers as doubles.
     */
    @SerializedName("Odometer")
    public int Odometer;

    @SerializedName("Horometer")
    public String Horometer;

    @SerializedName("Year")
    public String Year;

    @SerializedName("VehicleDevice")
    public int VehicleDevice;

    @SerializedName("Driver")
    public Driver Driver;

    @SerializedName("VehicleModel")
    public VehicleModel VehicleModel;

    @SerializedName("VehicleType")
    public int VehicleType;

    @SerializedName("AdditionalInfo")
    public AdditionalInfo AdditionalInfo;

    @SerializedName("SubscriptionType")
    public int SubscriptionType;

    @SerializedName("SubscriptionExpiryOn")
    public String SubscriptionExpiryOn;

    @SerializedName("RemoteImmobilization")
    public boolean RemoteImmobilization;

    @SerializedName("VehicleStatus")
    public int vehicleStatus;

    /**
     * Bound to the JSON key Note, not to a key named after the field.
     */
    @SerializedName("Note")
    public String updateStatusNote;

    @SerializedName("GroupName")
    public String GroupName;

    @SerializedName("GroupID")
    public String GroupID;

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument one; Gson uses a no-argument constructor when one exists, and callers can build
     * an empty Vehicle with it.
     */
    public Vehicle() {
    }

    public String getGroupName() {
        // Passes GroupName through AppUtils.orDefault with null as the fallback, so the result
        // depends on that helper rather than on the field alone.
        return AppUtils.orDefault(GroupName, null);
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public String getVehicleNo() {
        // Unlike most getters here, the raw field is passed through AppUtils.textOrEmpty before it
        // is returned; toString uses the same call.
        return AppUtils.textOrEmpty(VehicleNo);
    }

    public String getName() {
        return Name;
    }

    public String getRFID() {
        return RFID;
    }

    public String getColor() {
        return Color;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public int getOdometer() {
        return Odometer;
    }

    public String getHorometer() {
        return Horometer;
    }

    public String getYear() {
        // A null Year becomes the empty string, so callers can concatenate or display it without a
        // null check.
        return Year == null ? "" : Year;
    }

    public int getVehicleDevice() {
        return VehicleDevice;
    }

    public com.oblavia.fleetroot.model.Driver getDriver() {
        return Driver;
    }

    public com.oblavia.fleetroot.model.VehicleModel getVehicleModel() {
        return VehicleModel;
    }

    public int getVehicleType() {
        return VehicleType;
    }

    public com.oblavia.fleetroot.model.AdditionalInfo getAdditionalInfo() {
        return AdditionalInfo;
    }

    public int getSubscriptionType() {
        return SubscriptionType;
    }

    public boolean isRemoteImmobilization() {
        return RemoteImmobilization;
    }

    // Sorts the stored list in place before returning it
    public List<VehicleStatus> getVehicleStatusList() {
        // vehicleStatusList is not carried through the parcel, so on a Vehicle rebuilt from a
        // Parcel it is null here and an empty list is returned. The elements must be
        // mutually Comparable.
        if (vehicleStatusList == null) {
            // The fresh list is not stored in the field, so anything a caller adds to it is lost
            // and the next call returns another new list.
            return new ArrayList<>();
        }
        // Sorting rearranges the very list held in the field, so anyone else holding that
        // reference sees the new order, and each call sorts again. A list that refuses
        // modification, such as one from Collections.unmodifiableList, makes this throw
        // UnsupportedOperationException.
        Collections.sort(vehicleStatusList);
        return vehicleStatusList;
    }

    public int getVehicleStatus() {
        return vehicleStatus;
    }

    public String getUpdateStatusNote() {
        return updateStatusNote;
    }

    @Override
    public String toString() {
        // Any code that renders a Vehicle through toString, such as string concatenation, gets the
        // same text as getVehicleNo.
        return AppUtils.textOrEmpty(VehicleNo);
    }

    public String getSubscriptionExpiryOn() {
        return SubscriptionExpiryOn;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRFID(String RFID) {
        this.RFID = RFID;
    }

    public void setColor(String color) {
        Color = color;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setOdometer(int odometer) {
        Odometer = odometer;
    }

    public void setHorometer(String horometer) {
        Horometer = horometer;
    }

    public void setYear(String year) {
        Year = year;
    }

    public void setVehicleDevice(int vehicleDevice) {
        VehicleDevice = vehicleDevice;
    }

    public void setDriver(com.oblavia.fleetroot.model.Driver driver) {
        Driver = driver;
    }

    public void setVehicleModel(com.oblavia.fleetroot.model.VehicleModel vehicleModel) {
        VehicleModel = vehicleModel;
    }

    public void setVehicleType(int vehicleType) {
        VehicleType = vehicleType;
    }

    public void setAdditionalInfo(com.oblavia.fleetroot.model.AdditionalInfo additionalInfo) {
        AdditionalInfo = additionalInfo;
    }

    public void setRemoteImmobilization(boolean remoteImmobilization) {
        RemoteImmobilization = remoteImmobilization;
    }

    public void setVehicleStatusList(List<VehicleStatus> vehicleStatusList) {
        this.vehicleStatusList = vehicleStatusList;
    }

    public void setVehicleStatus(int vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setUpdateStatusNote(String updateStatusNote) {
        this.updateStatusNote = updateStatusNote;
    }

    public void setVehicleGroup(VehicleGroup vehicleGroup) {
        this.vehicleGroup = vehicleGroup;
    }

    public VehicleGroup getVehicleGroup() {
        return vehicleGroup;
    }

    public Insurance getInsurance() {
        return insurance;
    }

    public void setInsurance(Insurance insurance) {
        this.insurance = insurance;
    }

    public void setGroupID(String groupID) {
        this.GroupID = groupID;

    }

    public void setGroupName(String groupName) {
        this.GroupName = groupName;
    }

    /**
     * Each read takes the next value from the Parcel's current position, so these reads must match
     * writeToParcel one for one in order and type; reading a string where a double was written
     * misaligns every value after it.
     */
    public Vehicle(Parcel in) {
        ClientID = in.readString();
        IMEINo = in.readString();
        DriverID = in.readString();
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        DriverName = in.readString();
        PartnerID = in.readString();
        VehicleID = in.readString();
        VehicleNo = in.readString();
        Name = in.readString();
        RFID = in.readString();
        Color = in.readString();
        MobileNo = in.readString();
        Odometer = in.readInt();
        Horometer = in.readString();
        Year = in.readString();
        VehicleDevice = in.readInt();
        // readParcelable finds the nested type's CREATOR through the given class loader; a null
        // Driver written by writeParcelable comes back as null.
        Driver = in.readParcelable(Driver.class.getClassLoader());
        VehicleModel = in.readParcelable(VehicleModel.class.getClassLoader());
        VehicleType = in.readInt();
        AdditionalInfo = in.readParcelable(AdditionalInfo.class.getClassLoader());
        SubscriptionType = in.readInt();
        SubscriptionExpiryOn = in.readString();
        // writeToParcel stores this flag as a byte of 1 or 0, and any nonzero byte reads back as
        // true.
        RemoteImmobilization = in.readByte() != 0;
        DriverIdentification = in.readInt();
        vehicleStatus = in.readInt();
        updateStatusNote = in.readString();
        GroupName = in.readString();
        GroupID = in.readString();
    }

    /**
     * Android locates this public static field by the name CREATOR when it unparcels a Vehicle,
     * including as a nested value inside VehicleAssignment.
     */
    public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            // Supplies a typed array of the requested size, with every slot null, for unparcelling
            // arrays of Vehicle.
            return new Vehicle[size];
        }
    };

    public HashMap<String, Boolean> getAlerts() {
        // Returns the stored map itself, so changes made through it show up in this Vehicle.
        return alerts;
    }

    public void setAlerts(HashMap<String, Boolean> alerts) {
        this.alerts = alerts;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public int getFuelType() {
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
    }


    public String getPurchaseDate() {
        return PurchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        PurchaseDate = purchaseDate;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }


    public void setIMEINo(String IMEINo) {
        this.IMEINo = IMEINo;
    }

    public String getIMEINo() {
        return IMEINo;
    }

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public String getGroupID() {
        return GroupID;
    }

    public int getFuelTankCapacity() {
        return FuelTankCapacity;
    }

    public void setFuelTankCapacity(int fuelTankCapacity) {
        FuelTankCapacity = fuelTankCapacity;
    }

    public ArrayList<String> getLinkedVehicles() {
        return LinkedVehicles;
    }

    public void setLinkedVehicles(ArrayList<String> linkedVehicles) {
        LinkedVehicles = linkedVehicles;
    }

    public double getTemperatureSensor1() {
        return TemperatureSensor1;
    }

    public void setTemperatureSensor1(double temperatureSensor1) {
        TemperatureSensor1 = temperatureSensor1;
    }

    public double getTemperatureSensor2() {
        return TemperatureSensor2;
    }

    public void setTemperatureSensor2(double temperatureSensor2) {
        TemperatureSensor2 = temperatureSensor2;
    }

    public double getTemperatureSensor3() {
        return TemperatureSensor3;
    }

    public void setTemperatureSensor3(double temperatureSensor3) {
        TemperatureSensor3 = temperatureSensor3;
    }

    public double getTemperatureSensor4() {
        return TemperatureSensor4;
    }

    public void setTemperatureSensor4(double temperatureSensor4) {
        TemperatureSensor4 = temperatureSensor4;
    }

    public int getFuelSensorType() {
        return FuelSensorType;
    }

    public void setFuelSensorType(int fuelSensorType) {
        FuelSensorType = fuelSensorType;
    }

    public Registration getRegistration() {
        return Registration;
    }

    public void setRegistration(Registration registration) {
        Registration = registration;
    }

    public String getCountryOfOrigin() {
        return CountryOfOrigin;
    }

    public void setCountryOfOrigin(String countryOfOrigin) {
        CountryOfOrigin = countryOfOrigin;
    }

    public int getDriverIdentification() {
        return DriverIdentification;
    }

    public void setDriverIdentification(int driverIdentification) {
        DriverIdentification = driverIdentification;
    }

    public void setSubscriptionType(int subscriptionType) {
        SubscriptionType = subscriptionType;
    }

    public void setSubscriptionExpiryOn(String subscriptionExpiryOn) {
        SubscriptionExpiryOn = subscriptionExpiryOn;
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes 29 values in the order the Parcel constructor reads them. Example: if a string
        // were written before Latitude without a matching read there, the constructor would take
        // that string's bytes as the double Latitude and every later field would be shifted.
        parcel.writeString(ClientID);
        parcel.writeString(IMEINo);
        parcel.writeString(DriverID);
        parcel.writeDouble(Latitude);
        parcel.writeDouble(Longitude);
        parcel.writeString(DriverName);
        parcel.writeString(PartnerID);
        parcel.writeString(VehicleID);
        parcel.writeString(VehicleNo);
        parcel.writeString(Name);
        parcel.writeString(RFID);
        parcel.writeString(Color);
        parcel.writeString(MobileNo);
        parcel.writeInt(Odometer);
        parcel.writeString(Horometer);
        parcel.writeString(Year);
        parcel.writeInt(VehicleDevice);
        // The flags argument is handed down to each nested writeParcelable; Driver, VehicleModel
        // and AdditionalInfo must themselves be Parcelable for these calls to compile.
        parcel.writeParcelable(Driver, i);
        parcel.writeParcelable(VehicleModel, i);
        parcel.writeInt(VehicleType);
        parcel.writeParcelable(AdditionalInfo, i);
        parcel.writeInt(SubscriptionType);
        parcel.writeString(SubscriptionExpiryOn);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (RemoteImmobilization ? 1 : 0));
        parcel.writeInt(DriverIdentification);
        parcel.writeInt(vehicleStatus);
        parcel.writeString(updateStatusNote);
        parcel.writeString(GroupName);
        // A parcelled field has to sit at the same position here and in the constructor; a Vehicle
        // written with one order of fields can't be read back with another.
        parcel.writeString(GroupID);
    }
}
