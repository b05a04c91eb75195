/*
 * Holds one vehicle's latest tracking snapshot, which Gson decodes from the JSON keys named in
 * each @SerializedName. The same object can be passed between Android components as a Parcelable,
 * shown on a map as a clustering item, and sorted. A Parcel has no field names, so writeToParcel
 * and the Parcel constructor must handle the same fields in the same order. The map marker uses
 * only the position field, not Latitude and Longitude. Sorting looks only at TrackingStatus, and
 * each of the three constructors starts clicked at false.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class GpsRecord implements ClusterItem, Parcelable, Comparable<GpsRecord> {

    /**
     * Gson matches each field to the JSON key in its annotation, so a Java field can be renamed
     * but the annotation text must still match the incoming key. A key missing from the JSON
     * leaves the Java default: 0, 0.0, false or null.
     */
    @SerializedName("EngineRpm")
    public int EngineRpm;
    @SerializedName("EngineTemp")
    public int EngineTemp;
    @SerializedName("GsmSignalLevel")
    public int GsmSignalLevel;
    @SerializedName("BatteryVoltage")
    public double BatteryVoltage;
    @SerializedName("GpsSatelitte")
    public double GpsSatelitte;
    @SerializedName("HumiditySensor")
    public double HumiditySensor;
    @SerializedName("TemperatureSensor4")
    public double TemperatureSensor4;
    @SerializedName("TemperatureSensor3")
    public double TemperatureSensor3;
    @SerializedName("TemperatureSensor2")
    public double TemperatureSensor2;
    @SerializedName("TemperatureSensor1")
    public double TemperatureSensor1;
    @SerializedName("FuelLevel")
    public double FuelLevel;
    @SerializedName("CurrentLocation")
    public String CurrentLocation;
    @SerializedName("SimMobileNo")
    public String SimMobileNo;
    @SerializedName("DriverMobileNo")
    public String DriverMobileNo;
    @SerializedName("DriverID")
    public String DriverID;
    @SerializedName("Driver")
    public String Driver;
    @SerializedName("RFID")
    public String RFID;
    @SerializedName("TrackingStatus")
    public int TrackingStatus;
    @SerializedName("LastRunningOn")
    public String LastRunningOn;
    @SerializedName("LastEngineOn")
    public String LastEngineOn;
    @SerializedName("DistanceCovered")
    public double DistanceCovered;
    @SerializedName("InStatusFrom")
    public String InStatusFrom;
    @SerializedName("VehicleType")
    public int VehicleType;
    @SerializedName("VehicleGroupName")
    public String VehicleGroupName;
    @SerializedName("VehicleName")
    public String VehicleName;
    @SerializedName("VehicleGroupID")
    public String VehicleGroupID;
    @SerializedName("VehicleID")
    public String VehicleID;
    @SerializedName("VirtualOdometer")
    public double VirtualOdometer;
    @SerializedName("Odometer")
    public double Odometer;
    @SerializedName("TotalMilage")
    public double TotalMilage;
    @SerializedName("IsEngineOn")
    public boolean IsEngineOn;
    @SerializedName("Speed")
    public int Speed;
    @SerializedName("Angle")
    public int Angle;
    @SerializedName("Longitude")
    public double Longitude;
    @SerializedName("Latitude")
    public double Latitude;
    @SerializedName("TimeStamp")
    public String TimeStamp;
    @SerializedName("IMEINo")
    public String IMEINo;
    @SerializedName("IsEquipmentOn")
    public int IsEquipmentOn;
    @SerializedName("IsSeatBeltOn")
    public int isSeatBeltOn;
    @SerializedName("IsAcOn")
    public int IsAcOn;

    /**
     * Selection flag kept beside the decoded data. The Parcel constructor resets it and then
     * restores the written byte, so it survives a Parcel round trip.
     */
    public boolean clicked;

    /**
     * Shared pattern for timestamps written as a date, a literal T, then 24-hour time with no zone
     * or fraction. The fixed US locale keeps formatting and parsing independent of the device's
     * default locale.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    @SerializedName("IsDoorOpen")
    public int isDoorOpen;

    @SerializedName("Horometer")
    public String Horometer;

    /**
     * Linked driver details held next to the record. This field is not written to the Parcel, so a
     * copy rebuilt from one has it null.
     */
    public Driver driverObject;

    public int getIsDoorOpen() {
        return isDoorOpen;
    }

    public int getIsEquipmentOn() {
        return IsEquipmentOn;
    }

    public void setIsEquipmentOn(int isEquipmentOn) {
        IsEquipmentOn = isEquipmentOn;
    }

    public int getIsSeatBeltOn() {
        return isSeatBeltOn;
    }

    public void setIsSeatBeltOn(int isSeatBeltOn) {
        this.isSeatBeltOn = isSeatBeltOn;
    }

    public int getGsmSignalLevel() {
        return GsmSignalLevel;
    }

    public void setGsmSignalLevel(int gsmSignalLevel) {
        GsmSignalLevel = gsmSignalLevel;
    }

    public int getEngineTemp() {
        return EngineTemp;
    }

    public void setEngineTemp(int engineTemp) {
        EngineTemp = engineTemp;
    }

    public int getEngineRpm() {
        return EngineRpm;
    }

    public void setEngineRpm(int engineRpm) {
        EngineRpm = engineRpm;
    }

    public double getBatteryVoltage() {
        return BatteryVoltage;
    }

    public void setBatteryVoltage(double batteryVoltage) {
        BatteryVoltage = batteryVoltage;
    }

    public double getGpsSatelitte() {
        return GpsSatelitte;
    }

    public void setGpsSatelitte(double gpsSatelitte) {
        GpsSatelitte = gpsSatelitte;
    }

    public double getHumiditySensor() {
        return HumiditySensor;
    }

    public void setHumiditySensor(double humiditySensor) {
        HumiditySensor = humiditySensor;
    }

    public double getTemperatureSensor4() {
        return TemperatureSensor4;
    }

    public void setTemperatureSensor4(double temperatureSensor4) {
        TemperatureSensor4 = temperatureSensor4;
    }

    public double getTemperatureSensor3() {
        return TemperatureSensor3;
    }

    public void setTemperatureSensor3(double temperatureSensor3) {
        TemperatureSensor3 = temperatureSensor3;
    }

    public double getTemperatureSensor2() {
        return TemperatureSensor2;
    }

    public void setTemperatureSensor2(double temperatureSensor2) {
        TemperatureSensor2 = temperatureSensor2;
    }

    public double getTemperatureSensor1() {
        return TemperatureSensor1;
    }

    public void setTemperatureSensor1(double temperatureSensor1) {
        TemperatureSensor1 = temperatureSensor1;
    }

    public double getFuelLevel() {
        return FuelLevel;
    }

    public void setFuelLevel(double fuelLevel) {
        FuelLevel = fuelLevel;
    }

    public String getHorometer() {
        return Horometer;
    }

    public void setHorometer(String horometer) {
        Horometer = horometer;
    }

    public String getCurrentLocation() {
        return CurrentLocation;
    }

    public void setCurrentLocation(String currentLocation) {
        this.CurrentLocation = currentLocation;
    }

    public String getSimMobileNo() {
        return SimMobileNo;
    }

    public void setSimMobileNo(String simMobileNo) {
        this.SimMobileNo = simMobileNo;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.TimeStamp = timeStamp;
    }

    public String getIMEINo() {
        return IMEINo;
    }

    public void setIMEINo(String imeI) {
        this.IMEINo = imeI;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        this.Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        this.Longitude = longitude;
    }

    public int getAngle() {
        return Angle;
    }

    public void setAngle(int angle) {
        this.Angle = angle;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setSpeed(int speed) {
        this.Speed = speed;
    }

    public boolean isEngineOn() {
        return IsEngineOn;
    }

    public void setEngineOn(boolean engineOn) {
        this.IsEngineOn = engineOn;
    }

    public double getTotalMilage() {
        return TotalMilage;
    }

    public void setTotalMilage(double totalMilage) {
        this.TotalMilage = totalMilage;
    }

    public double getOdometer() {
        return Odometer;
    }

    public void setOdometer(double odometer) {
        this.Odometer = odometer;
    }

    public double getVirtualOdometer() {
        return VirtualOdometer;
    }

    public void setVirtualOdometer(double virtualOdometer) {
        this.VirtualOdometer = virtualOdometer;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        this.VehicleID = vehicleID;
    }

    public String getVehicleGroupID() {
        return VehicleGroupID;
    }

    public void setVehicleGroupID(String vehicleGroupID) {
        this.VehicleGroupID = vehicleGroupID;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.VehicleName = vehicleName;
    }

    public String getVehicleGroupName() {
        return VehicleGroupName;
    }

    public void setVehicleGroupName(String vehicleGroupName) {
        this.VehicleGroupName = vehicleGroupName;
    }

    public int getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.VehicleType = vehicleType;
    }

    public String getInStatusFrom() {
        return InStatusFrom;
    }

    public void setInStatusFrom(String inStatusFrom) {
        this.InStatusFrom = inStatusFrom;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public double getDistanceCovered() {
        return DistanceCovered;
    }

    public void setDistanceCovered(double distanceCovered) {
        this.DistanceCovered = distanceCovered;
    }

    public String getLastEngineOn() {
        return LastEngineOn;
    }

    public void setLastEngineOn(String lastEngineOn) {
        this.LastEngineOn = lastEngineOn;
    }

    public String getLastRunningOn() {
        return LastRunningOn;
    }

    public void setLastRunningOn(String lastRunningOn) {
        this.LastRunningOn = lastRunningOn;
    }

    public int getIsAcOn() {
        return IsAcOn;
    }

    public void setIsAcOn(int isAcOn) {
        this.IsAcOn = isAcOn;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public int fav;


    public int getAlertCount() {
        return alertCount;
    }

    public void setAlertCount(int alertCount) {
        this.alertCount = alertCount;
    }

    @SerializedName("AlertCount")
    public int alertCount;

    public int getIconType() {
        return IconType;
    }

    public void setIconType(int iconType) {
        IconType = iconType;
    }

    public int IconType;


    public String getRFID() {
        return RFID;
    }

    public void setRFID(String RFID) {
        this.RFID = RFID;
    }

    public String getDriver() {
        return Driver;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public String getDriverMobileNo() {
        return DriverMobileNo;
    }

    public void setDriverMobileNo(String driverMobileNo) {
        DriverMobileNo = driverMobileNo;
    }

    public Driver getDriverObject() {
        return driverObject;
    }

    public void setDriverObject(Driver driverObject) {
        this.driverObject = driverObject;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding, removing or moving a
     * read without the matching write shifts every later value into the wrong field. Fields that
     * writeToParcel leaves out keep their Java defaults here, such as Odometer, Horometer,
     * isDoorOpen, isSeatBeltOn, IsEquipmentOn, IsAcOn, stoppedDuration and driverObject.
     */
    public GpsRecord(Parcel in) {
        clicked = false;
        IMEINo = in.readString();
        TimeStamp = in.readString();
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        Angle = in.readInt();
        Speed = in.readInt();
        // The boolean travels as one byte. Any non-zero byte reads back as true, matching the 1 or
        // 0 that writeToParcel writes.
        IsEngineOn = in.readByte() != 0;
        TotalMilage = in.readDouble();
        VirtualOdometer = in.readDouble();
        VehicleID = in.readString();
        VehicleName = in.readString();
        VehicleGroupID = in.readString();
        VehicleGroupName = in.readString();
        VehicleType = in.readInt();
        InStatusFrom = in.readString();
        DistanceCovered = in.readDouble();
        LastEngineOn = in.readString();
        LastRunningOn = in.readString();
        TrackingStatus = in.readInt();
        RFID=in.readString();
        Driver=in.readString();
        DriverID=in.readString();
        DriverMobileNo=in.readString();
        SimMobileNo=in.readString();
        CurrentLocation=in.readString();
        FuelLevel=in.readDouble();
        TemperatureSensor1=in.readDouble();
        TemperatureSensor2=in.readDouble();
        TemperatureSensor3=in.readDouble();
        TemperatureSensor4=in.readDouble();
        HumiditySensor=in.readDouble();
        GpsSatelitte=in.readDouble();
        BatteryVoltage=in.readDouble();
        GsmSignalLevel=in.readInt();
        EngineTemp=in.readInt();
        EngineRpm=in.readInt();
        // Passing LatLng's class loader lets the framework find that type's CREATOR. A position
        // written as null reads back as null.
        position=in.readParcelable(LatLng.class.getClassLoader());
        clicked = in.readByte() != 0;
        fav = in.readInt();
        alertCount = in.readInt();
        IconType = in.readInt();
        // IconTypeDetail has its own Parcel order, which this read depends on just as much as on
        // the order in this class.
        iconTypeDetail= in.readParcelable(IconTypeDetail.class.getClassLoader());

    }

    /**
     * Gson can call this no-argument constructor before filling fields, so decoded records also
     * start with clicked false.
     */
    public GpsRecord() {
        clicked = false;
    }



    public String getStoppedDuration() {
        return stoppedDuration;
    }

    public void setStoppedDuration(String stoppedDuration) {
        this.stoppedDuration = stoppedDuration;
    }

    public String stoppedDuration;

    /**
     * The clustering library places the marker from this value. It returns the stored position
     * field, not one built from Latitude and Longitude, so changing those alone does not move the
     * marker, and a null position is returned as is.
     */
    @Override
    public LatLng getPosition() {
        return position;
    }

    /**
     * Apart from the constructors and the Parcel, this is the only way to change the marker
     * location that getPosition reports.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }

    // Marker position for the map clustering
    public LatLng position;

    /**
     * Returns null, so the clustering item supplies no marker title.
     */
    public String getTitle() {
        return null;
    }

    /**
     * Likewise returns null, so no snippet text.
     */
    public String getSnippet() {
        return null;

    }

    /**
     * Hook the framework uses to rebuild records: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<GpsRecord> CREATOR = new Creator<GpsRecord>() {
        @Override
        public GpsRecord createFromParcel(Parcel in) {
            return new GpsRecord(in);
        }

        @Override
        public GpsRecord[] newArray(int size) {
            return new GpsRecord[size];
        }
    };

    public int getTrackingStatus() {
        return TrackingStatus;
    }

    public void setTrackingStatus(int trackingStatus) {
        TrackingStatus = trackingStatus;
    }

    /**
     * Orders by TrackingStatus ascending, and Integer.compare gives the sign without the overflow
     * a subtraction could cause. For example, status 1 against status 3 gives a negative value, so
     * the status-1 record sorts first. Records with equal status compare as 0 whatever their other
     * fields hold.
     */
    @Override
    public int compareTo(GpsRecord gpsRecord) {
        return Integer.compare(TrackingStatus, gpsRecord.getTrackingStatus());
    }

    public IconTypeDetail getIconTypeDetail() {
        return iconTypeDetail;
    }

    public void setIconTypeDetail(IconTypeDetail iconTypeDetail) {
        this.iconTypeDetail = iconTypeDetail;
    }

    @SerializedName("IconTypeDetail")
    public IconTypeDetail iconTypeDetail;

    /**
     * Builds a marker-ready record from the values a map view needs, with position given directly.
     * Every field not passed in, including Latitude, Longitude, TimeStamp and IMEINo, stays at its
     * default.
     */
    public GpsRecord(boolean IsEngineOn, String InStatusFrom, int TrackingStatus, String CurrentLocation, LatLng position, int Angle, int Speed, String VehicleName, int VehicleType, String VehicleID, int IconType, IconTypeDetail detail) {
        clicked = false;
        this.IsEngineOn = IsEngineOn;
        this.InStatusFrom = InStatusFrom;
        this.TrackingStatus = TrackingStatus;
        this.CurrentLocation = CurrentLocation;
        this.position = position;
        this.Angle = Angle;
        this.Speed = Speed;
        this.VehicleName = VehicleName;
        this.VehicleType = VehicleType;
        this.VehicleID = VehicleID;
        this.iconTypeDetail = detail;
        this.IconType = IconType;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, so keep both lists in step.
     * The two booleans become single bytes of 1 or 0. position and iconTypeDetail go through
     * writeParcelable, which also records a null value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IMEINo);
        dest.writeString(TimeStamp);
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeInt(Angle);
        dest.writeInt(Speed);
        dest.writeByte((byte) (IsEngineOn ? 1 : 0));
        dest.writeDouble(TotalMilage);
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
        dest.writeString(Driver);
        dest.writeString(DriverID);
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
        dest.writeParcelable(position,flags);
        dest.writeByte((byte) (clicked ? 1 : 0));
        dest.writeInt(fav);
        dest.writeInt(alertCount);
        dest.writeInt(IconType);
        dest.writeParcelable(iconTypeDetail,flags);

    }

    /**
     * Returns 0 because no file descriptors are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
