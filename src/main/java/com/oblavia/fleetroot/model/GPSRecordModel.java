/*
 * Carries one vehicle tracking record. Gson fills the public fields from the JSON keys named in
 * each @SerializedName, and Parcelable lets the record be passed between Android components
 * through writeToParcel and the Parcel constructor. ClusterItem lets a map clusterer place the
 * record by its position. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, because a Parcel holds bare values with no names. position is a
 * LatLng kept apart from Latitude and Longitude, and records sort by TrackingStatus through
 * compareTo.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

public class GPSRecordModel implements ClusterItem, Parcelable, Comparable<GPSRecordModel> {

    /**
     * Gson fills these public fields directly by reflection, so the getters and setters below are
     * for other callers and are not needed for JSON parsing.
     */
    @SerializedName("IMEINo")
    public String IMEINo;

    @SerializedName("TimeStamp")
    public String TimeStamp;

    @SerializedName("Latitude")
    public double Latitude;

    @SerializedName("Longitude")
    public double Longitude;

    @SerializedName("Angle")
    public int Angle;

    @SerializedName("Speed")
    public int Speed;

    @SerializedName("IsEngineOn")
    public boolean IsEngineOn;

    @SerializedName("TotalMilage")
    public double TotalMilage;

    @SerializedName("Odometer")
    public double Odometer;

    @SerializedName("VirtualOdometer")
    public double VirtualOdometer;

    @SerializedName("VehicleID")
    public String VehicleID;

    @SerializedName("VehicleName")
    public String VehicleName;

    @SerializedName("VehicleGroupID")
    public String VehicleGroupID;

    @SerializedName("VehicleGroupName")
    public String VehicleGroupName;

    @SerializedName("VehicleType")
    public int VehicleType;

    @SerializedName("InStatusFrom")
    public String InStatusFrom;

    @SerializedName("DistanceCovered")
    public double DistanceCovered;

    @SerializedName("LastEngineOn")
    public String LastEngineOn;

    @SerializedName("LastRunningOn")
    public String LastRunningOn;

    @SerializedName("TrackingStatus")
    public int TrackingStatus;

    @SerializedName("RFID")
    public String RFID;

    /**
     * This is a nested model, and it must itself be Parcelable because writeToParcel passes it to
     * writeParcelable.
     */
    @SerializedName("Driver")
    public Driver Driver;

    @SerializedName("DriverMobileNo")
    public String DriverMobileNo;

    @SerializedName("SimMobileNo")
    public String SimMobileNo;

    /**
     * Gson matches on the annotation key rather than on the field name, so the field can be
     * renamed freely but the key string must stay LocationName.
     */
    @SerializedName("LocationName")
    public String CurrentLocation;

    /**
     * This is read from the FuelLevelInLit key, while the getter and setter use the shorter
     * FuelLevel name.
     */
    @SerializedName("FuelLevelInLit")
    public double FuelLevel;

    @SerializedName("TemperatureSensor1")
    public double TemperatureSensor1;

    @SerializedName("TemperatureSensor2")
    public double TemperatureSensor2;

    @SerializedName("TemperatureSensor3")
    public double TemperatureSensor3;

    @SerializedName("TemperatureSensor4")
    public double TemperatureSensor4;

    @SerializedName("HumiditySensor")
    public double HumiditySensor;

    /**
     * This is mapped from the key GPSSatelitte, which is capitalised differently from the field.
     */
    @SerializedName("GPSSatelitte")
    public double GpsSatelitte;

    @SerializedName("BatteryVoltage")
    public double BatteryVoltage;

    @SerializedName("GsmSignalLevel")
    public int GsmSignalLevel;

    /**
     * IsAcOn, isDoorOpen, isSeatBeltOn and IsEquipmentOn are held as int rather than boolean, so
     * callers compare them against numbers. Like Horometer, they are not part of the parcel
     * sequence, so a record rebuilt from a Parcel holds 0 or null for them.
     */
    @SerializedName("IsAcOn")
    public int IsAcOn;

    @SerializedName("EngineTemp")
    public int EngineTemp;

    @SerializedName("EngineRpm")
    public int EngineRpm;

    @SerializedName("IsDoorOpen")
    public int isDoorOpen;

    @SerializedName("IsSeatBeltOn")
    public int isSeatBeltOn;

    @SerializedName("IsEquipmentOn")
    public int IsEquipmentOn;

    public String getInStatusFrom() {
        return InStatusFrom;
    }

    public void setInStatusFrom(String inStatusFrom) {
        InStatusFrom = inStatusFrom;
    }


    @SerializedName("Horometer")
    public String Horometer;


    public String getHorometer() {
        return Horometer;
    }

    public void setHorometer(String horometer) {
        Horometer = horometer;
    }

    public int getIsAcOn() {
        return IsAcOn;
    }

    public void setIsAcOn(int isAcOn) {
        IsAcOn = isAcOn;
    }

    public int getIsDoorOpen() {
        return isDoorOpen;
    }

    public void setIsDoorOpen(int isDoorOpen) {
        this.isDoorOpen = isDoorOpen;
    }

    public int getIsSeatBeltOn() {
        return isSeatBeltOn;
    }

    public void setIsSeatBeltOn(int isSeatBeltOn) {
        this.isSeatBeltOn = isSeatBeltOn;
    }

    public int getIsEquipmentOn() {
        return IsEquipmentOn;
    }

    public void setIsEquipmentOn(int isEquipmentOn) {
        IsEquipmentOn = isEquipmentOn;
    }

    /**
     * This is the map position used for clustering, and it is not computed from Latitude or
     * Longitude. It stays null after the no-argument constructor until setPosition is called, and
     * setLatitude and setLongitude never change it.
     */
    public LatLng position;

    /**
     * This is a selection flag that travels through the parcel as a single byte, 1 for true and 0
     * for false.
     */
    public boolean clicked = false;

    /**
     * Gson can use this constructor before it fills the fields, and other callers can fill the
     * fields through the setters afterwards.
     */
    public GPSRecordModel(){

    }

    /**
     * Rebuilds a record by reading values in the same order that writeToParcel wrote them. Each
     * read consumes the next value, so one mismatched type or position shifts every later field.
     * Strings and parcelables come back as null where null was written.
     */
    public GPSRecordModel(Parcel in) {
        IMEINo = in.readString();
        TimeStamp = in.readString();
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        Angle = in.readInt();
        Speed = in.readInt();
        // A boolean travels as a byte, and any nonzero byte reads back as true.
        IsEngineOn = in.readByte() != 0;
        TotalMilage = in.readDouble();
        Odometer = in.readDouble();
        VirtualOdometer = in.readDouble();
        VehicleID = in.readString();
        VehicleName = in.readString();
        VehicleGroupID = in.readString();
        VehicleGroupName = in.readString();
        VehicleType = in.readInt();
        InStatusFrom=in.readString();
        DistanceCovered=in.readDouble();
        LastEngineOn = in.readString();
        LastRunningOn = in.readString();
        TrackingStatus = in.readInt();
        RFID = in.readString();
        // The class loader of Driver is passed so that the nested object can be recreated, and a
        // Driver written as null reads back as null.
        Driver = in.readParcelable(Driver.class.getClassLoader());
        DriverMobileNo = in.readString();
        SimMobileNo = in.readString();
        CurrentLocation = in.readString();
        FuelLevel = in.readDouble();
        TemperatureSensor1 = in.readDouble();
        TemperatureSensor2 = in.readDouble();
        TemperatureSensor3 = in.readDouble();
        TemperatureSensor4 = in.readDouble();
        HumiditySensor = in.readDouble();
        GpsSatelitte = in.readDouble();
        BatteryVoltage = in.readDouble();
        GsmSignalLevel = in.readInt();
        EngineTemp = in.readInt();
        EngineRpm = in.readInt();
        position = in.readParcelable(LatLng.class.getClassLoader());
        clicked = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild records from a Parcel and to allocate typed arrays. newArray
     * returns an array of the requested size in which every slot is null.
     */
    public static final Parcelable.Creator<GPSRecordModel> CREATOR = new Parcelable.Creator<GPSRecordModel>() {
        @Override
        public GPSRecordModel createFromParcel(Parcel in) {
            return new GPSRecordModel(in);
        }

        @Override
        public GPSRecordModel[] newArray(int size) {
            return new GPSRecordModel[size];
        }
    };

    public String getDriverMobileNo() {
        return DriverMobileNo;
    }

    public void setDriverMobileNo(String driverMobileNo) {
        DriverMobileNo = driverMobileNo;
    }

    public String getSimMobileNo() {
        return SimMobileNo;
    }

    public void setSimMobileNo(String simMobileNo) {
        SimMobileNo = simMobileNo;
    }

    public String getCurrentLocation() {
        return CurrentLocation;
    }

    public void setCurrentLocation(String currentLocation) {
        CurrentLocation = currentLocation;
    }

    public double getDistanceCovered(){return DistanceCovered;}

    public void setDistanceCovered(double distanceCovered){DistanceCovered=distanceCovered;}
    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isClicked() {
        return clicked;
    }

    /**
     * Builds a lightweight record for map display that sets only the ten given fields. IMEINo,
     * TimeStamp, the sensor values and also Latitude and Longitude keep their defaults of null or
     * 0, even though position carries the real coordinate.
     */
    public GPSRecordModel(boolean IsEngineOn, String InStatusFrom, int TrackingStatus, String CurrentLocation,
                          LatLng position, int angle, int speed, String vehicleName, int vehicleType, String vehicleID) {
        this.IsEngineOn = IsEngineOn;
        this.InStatusFrom=InStatusFrom;
        this.TrackingStatus = TrackingStatus;
        this.CurrentLocation = CurrentLocation;
        this.position = position;
        this.Angle = angle;
        this.Speed = speed;
        this.VehicleName = vehicleName;
        this.VehicleType = vehicleType;
        this.VehicleID=vehicleID;
    }

    public double getFuelLevel() {
        return FuelLevel;
    }

    public void setFuelLevel(double FuelLevel) {
        this.FuelLevel = FuelLevel;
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

    public double getHumiditySensor() {
        return HumiditySensor;
    }

    public void setHumiditySensor(double Humidity) {
        this.HumiditySensor = Humidity;
    }

    public double getGpsSatelitte() {
        return GpsSatelitte;
    }

    public void setGpsSatelitte(double gpsSatelitte) {
        GpsSatelitte = gpsSatelitte;
    }

    public double getBatteryVoltage() {
        return BatteryVoltage;
    }

    public void setBatteryVoltage(double batteryVoltage) {
        BatteryVoltage = batteryVoltage;
    }

    public int getGsmSignalLevel() {
        return GsmSignalLevel;
    }

    public void setGsmSignalLevel(int gsmSignalLevel) {
        GsmSignalLevel = gsmSignalLevel;
    }

    /**
     * This is the only method that changes the clustering position after construction.
     */
    public void setPosition(LatLng pos){
        position = pos;
    }

    public int getEngineRpm() {
        return EngineRpm;
    }

    public void setEngineRpm(int engineRpm) {
        EngineRpm = engineRpm;
    }

    public int getEngineTemp() {
        return EngineTemp;
    }

    public void setEngineTemp(int engineTemp) {
        EngineTemp = engineTemp;
    }

    public Driver getDriver() {
        return Driver;
    }

    public void setDriver(Driver driver) {
        Driver = driver;
    }

    public String getVehicleGroupID() {
        return VehicleGroupID;
    }

    public void setVehicleGroupID(String vehicleGroupID) {
        VehicleGroupID = vehicleGroupID;
    }

    public String getVehicleGroupName() {
        return VehicleGroupName;
    }

    public void setVehicleGroupName(String vehicleGroupName) {
        VehicleGroupName = vehicleGroupName;
    }

    public int getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(int vehicleType) {
        VehicleType = vehicleType;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public String getRFID() {
        return RFID;
    }

    public void setRFID(String RFID) {
        this.RFID = RFID;
    }

    public String getLastEngineOn() {
        return LastEngineOn;
    }

    public void setLastEngineOn(String lastEngineOn) {
        LastEngineOn = lastEngineOn;
    }

    public String getLastRunningOn() {
        return LastRunningOn;
    }

    public void setLastRunningOn(String lastRunningOn) {
        LastRunningOn = lastRunningOn;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

    public double getTotalMilage() {
        return TotalMilage;
    }

    public void setTotalMilage(double totalMilage) {
        TotalMilage = totalMilage;
    }


    public double getVirtualOdometer() {
        return VirtualOdometer;
    }

    public void setVirtualOdometer(double virtualOdometer) {
        VirtualOdometer = virtualOdometer;
    }

    public double getOdometer() {
        return Odometer;
    }

    public void setOdometer(double odometer) {
        Odometer = odometer;
    }

    public boolean isEngineOn() {
        return IsEngineOn;
    }

    public void setEngineOn(boolean engineOn) {
        IsEngineOn = engineOn;
    }

    public String getIMEINo() {
        return IMEINo;
    }

    public void setIMEINo(String IMEINo) {
        this.IMEINo = IMEINo;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public int getAngle() {
        return Angle;
    }

    public void setAngle(int angle) {
        Angle = angle;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }

    public int getTrackingStatus() {
        return TrackingStatus;
    }

    public void setTrackingStatus(int trackingStatus) {
        TrackingStatus = trackingStatus;
    }

    /**
     * Returns position exactly as stored, so the result is null until it is set, whatever Latitude
     * and Longitude hold.
     */
    @Override
    public LatLng getPosition() {
        return position;
    }

    /**
     * No title or snippet is supplied for clustered records, so both getters return null.
     */
    public String getTitle() {
        return null;
    }

    public String getSnippet() {
        return null;
    }

    /**
     * A result of 0 declares that the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parcelled fields in a fixed order that the Parcel constructor mirrors line for
     * line. A field added here must be read at the same position there, or every later value is
     * misread. writeString and writeParcelable both accept null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IMEINo);
        dest.writeString(TimeStamp);
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeInt(Angle);
        dest.writeInt(Speed);
        // For example, when IsEngineOn is true this writes byte 1, and the reader turns it back
        // into true through the != 0 test.
        dest.writeByte((byte) (IsEngineOn ? 1 : 0));
        dest.writeDouble(TotalMilage);
        dest.writeDouble(Odometer);
        dest.writeDouble(VirtualOdometer);
        dest.writeString(VehicleID);
        dest.writeString(VehicleName);
        dest.writeString(VehicleGroupID);
        dest.writeString(VehicleGroupName);
        dest.writeInt(VehicleType);
        dest.writeString(InStatusFrom);
        dest.writeDouble(DistanceCovered);
        dest.writeString(LastEngineOn);
        dest.writeString(LastRunningOn);
        dest.writeInt(TrackingStatus);
        dest.writeString(RFID);
        dest.writeParcelable(Driver, flags);
        dest.writeString(DriverMobileNo);
        dest.writeString(SimMobileNo);
        dest.writeString(CurrentLocation);
        dest.writeDouble(FuelLevel);
        dest.writeDouble(TemperatureSensor1);
        dest.writeDouble(TemperatureSensor2);
        dest.writeDouble(TemperatureSensor3);
        dest.writeDouble(TemperatureSensor4);
        dest.writeDouble(HumiditySensor);
        dest.writeDouble(GpsSatelitte);
        dest.writeDouble(BatteryVoltage);
        dest.writeInt(GsmSignalLevel);
        dest.writeInt(EngineTemp);
        dest.writeInt(EngineRpm);
        // position is written through LatLng's own Parcelable support, and the flags are passed
        // unchanged to both Driver and position.
        dest.writeParcelable(position, flags);
        dest.writeByte((byte) (clicked ? 1 : 0));
    }

    /**
     * Orders records by TrackingStatus in ascending order. For example, status 1 against status 3
     * gives a negative result, so status 1 sorts first, and equal statuses compare as 0 whatever
     * the other fields hold. Integer.compare avoids the overflow that subtracting two ints could
     * cause.
     */
    @Override
    public int compareTo(GPSRecordModel gpsRecord) {
        return Integer.compare(this.TrackingStatus, gpsRecord.getTrackingStatus());
    }

}
