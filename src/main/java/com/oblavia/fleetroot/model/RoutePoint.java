/*
 * Models one stop on a route: its delivery location, the order and contact behind it, a geofence
 * radius, expected and actual times, status codes, driver note, signature, photo and a sync flag.
 * Gson fills it from JSON. Several fields have SerializedName keys, and the rest match by field
 * name. It moves between Android components as a Parcelable whose constructor mirrors
 * writeToParcel value for value. Two static helpers turn a whole list of stops to and from one
 * JSON string.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/************************************************************************************************
 Description			    	:
 Methods				 	    :	-  getRoutePointStatus()								            	- : RoutePointStatus

                                    - getDeliveryTimestamp()									: Time and date when delivery is made

                                    -> getDeliveryLocation()									:  Containing Location ID, Name and other details.

                                    -> getDeliveryMode()										: Type of delivery
                                    -> getRadius()												: Geofence radius of route point

                                    -> getServiceTime()											: Service time of the route point

                                    -> getExpStartTime()								        : Expected arrival time at the route point

                                    -> getExpEndTime()									    	: Expected departure time from route point

                                    -> getDriverNote()                                          : Driver Note added while doing POD

                                    -> getSignature()                                           :  Signature of the Contact who takes the delivery

                                    ->getPhoto()                                                : Photo added while proof of delivery
*************************************************************************************************/
public class RoutePoint implements Parcelable {

    /**
     * DeliveryMode, RoutePointStatus and TripStoppageStatus are integer codes; as primitives they
     * read 0 when their JSON key is absent.
     */
    @SerializedName("DeliveryMode")
    public
    int DeliveryMode;
    /**
     * ActualStartTime and ActualEndTime are null until set, and the Parcel round trip keeps them
     * null.
     */
    public String ActualStartTime = null;
    public String POIZoneID;
    public String TaskID;
    @SerializedName("DeliveryTimestamp")
    public
    String DeliveryTimestamp;
    public String ActualEndTime = null;
    /**
     * CurrentLat and CurrentLon default to 0.0 when never set, which is also a real coordinate, so
     * 0.0 alone does not show that no position was recorded.
     */
    public double CurrentLon;
    public int Radius;
    public double CurrentLat;
    public String ExpEndTime;
    public String ExpStartTime;
    @SerializedName("RoutePointStatus")
    public
    int RoutePointStatus;
    @SerializedName("DeliveryLocation")
    public
    AddressDetail deliveryLocation;
    @SerializedName("RoutePointInfo")
    public
    RoutePointInfo routePointInfo;
    @SerializedName("DriverNote")
    public
    String driverNote;
    @SerializedName("Signature")
    public
    Attachment signature;

    @SerializedName("Photo")
    public
    Attachment photo;
    /**
     * POIName has no SerializedName, so Gson matches the JSON key POIName by the field's exact
     * name.
     */
    public
    String POIName;
    /**
     * isSync starts at 1. Gson uses the no-argument constructor here, so a JSON object without an
     * isSync key also gives 1, while the Parcel constructor takes whatever value was written.
     */
    public int ServiceTime,isSync=1;
    /**
     * SequenceNo is neither checked nor used for sorting in this class and defaults to 0.
     */
    public int SequenceNo;
    @SerializedName("TripStoppageStatus")
    public int TripStoppageStatus;
    /**
     * status is parcelled as one byte rather than with a boolean call of its own.
     */
    public boolean status;

    /**
     * Android calls createFromParcel to rebuild a RoutePoint through the Parcel constructor and
     * newArray to size arrays of them.
     */
    public static final Parcelable.Creator<RoutePoint> CREATOR
            = new Parcelable.Creator<RoutePoint>() {
        public RoutePoint createFromParcel(Parcel in) {
            return new RoutePoint(in);
        }

        public RoutePoint[] newArray(int size) {
            return new RoutePoint[size];
        }
    };

    /**
     * Reads the 23 values in exactly the order writeToParcel writes them. Any insertion, removal
     * or swap on one side shifts every later read; for example, reversing the TripStoppageStatus
     * and RoutePointStatus reads would silently exchange those two values.
     */
    public RoutePoint(Parcel in) {
        DeliveryMode = in.readInt();
        DeliveryTimestamp = in.readString();
        // Passing the AddressDetail class loader lets Android find that type when unparcelling. A
        // null written with writeParcelable reads back as null here, as it does for
        // routePointInfo, signature and photo below.
        deliveryLocation =in.readParcelable(AddressDetail.class.getClassLoader());
        // TaskID may be null when written, and a null reads back as null.
        TaskID = in.readString();
        CurrentLat = in.readDouble();
        CurrentLon = in.readDouble();
        Radius = in.readInt();
        POIZoneID= in.readString();
        ServiceTime = in.readInt();
        ExpStartTime = in.readString();
        ExpEndTime = in.readString();
        ActualStartTime = in.readString();
        ActualEndTime = in.readString();
        TripStoppageStatus = in.readInt();
        RoutePointStatus = in.readInt();
        SequenceNo = in.readInt();
        routePointInfo= in.readParcelable(RoutePointInfo.class.getClassLoader());
        driverNote = in.readString();
        signature= in.readParcelable(Attachment.class.getClassLoader());
        photo= in.readParcelable(Attachment.class.getClassLoader());
        POIName=in.readString();
        isSync=in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        status=in.readByte() != 0;
    }

    public RoutePoint() {
    }

    /**
     * The time getters and getDriverNote pass the field through AppUtils.orDefault, while the setters
     * store raw values. The field and its getter may therefore differ.
     */
    public String getActualEndTime() {
        return AppUtils.orDefault(ActualEndTime, null);
    }

    public String getActualStartTime() {
        return AppUtils.orDefault(ActualStartTime, null);
    }

    public double getCurrentLat() {
        return CurrentLat;
    }

    public double getCurrentLon() {
        return CurrentLon;
    }

    public AddressDetail getDeliveryLocation() {
        return deliveryLocation;
    }

    public int getDeliveryMode() {
        return DeliveryMode;
    }

    public String getDeliveryTimestamp() {
        return AppUtils.orDefault(DeliveryTimestamp, null);
    }

    public String getDriverNote() {
        return AppUtils.orDefault(driverNote,null);
    }

    public String getExpEndTime() {
        return AppUtils.orDefault(ExpEndTime, null);
    }

    public String getExpStartTime() {
        return AppUtils.orDefault(ExpStartTime, null);
    }

    public String getPOIName() {
        return POIName;
    }

    public String getPOIZoneID() {
        return POIZoneID;
    }

    public Attachment getPhoto() {
        return photo;
    }

    public int getRadius() {
        return Radius;
    }

    public RoutePointInfo getRoutePointInfo() {
        return routePointInfo;
    }

    public int getRoutePointStatus() {
        return RoutePointStatus;
    }

    public int getSequenceNo() {
        return SequenceNo;
    }

    public int getServiceTime() {
        return ServiceTime;
    }

    public Attachment getSignature() {
        return signature;
    }

    public String getTaskID() {
        return TaskID;
    }

    public int getTripStoppageStatus() {
        return TripStoppageStatus;
    }

    public boolean isStatus() {
        return status;
    }

    public void setActualEndTime(String actualEndTime) {
        ActualEndTime = actualEndTime;
    }

    public void setActualStartTime(String actualStartTime) {
        ActualStartTime = actualStartTime;
    }

    public void setCurrentLat(double currentLat) {
        CurrentLat = currentLat;
    }

    public void setCurrentLon(double currentLon) {
        CurrentLon = currentLon;
    }

    public void setDeliveryLocation(AddressDetail deliveryLocation) {
        this.deliveryLocation= deliveryLocation;
    }

    public void setDeliveryMode(int deliveryMode) {
        DeliveryMode = deliveryMode;
    }

    public void setDeliveryTimestamp(String deliveryTimestamp) {
        DeliveryTimestamp = deliveryTimestamp;
    }

    public void setDriverNote(String driverNote) {
        this.driverNote = driverNote;
    }

    public void setExpEndTime(String expEndTime) {
        ExpEndTime = expEndTime;
    }

    public void setExpStartTime(String expStartTime) {
        ExpStartTime = expStartTime;
    }

    public void setPOIName(String POIName) {
        this.POIName = POIName;
    }

    public void setPOIZoneID(String POIZoneID) {
        this.POIZoneID = POIZoneID;
    }

    public void setPhoto(Attachment photo) {
        this.photo = photo;
    }

    public void setRadius(int radius) {
        Radius = radius;
    }

    public void setRoutePointInfo(RoutePointInfo routePointInfo) {
        this.routePointInfo = routePointInfo;
    }

    public void setRoutePointStatus(int routePointStatus) {
        RoutePointStatus = routePointStatus;
    }

    public void setSequenceNo(int sequenceNo) {
        SequenceNo = sequenceNo;
    }

    public void setServiceTime(int serviceTime) {
        ServiceTime = serviceTime;
    }

    public void setSignature(Attachment signature) {
        this.signature = signature;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public void setTripStoppageStatus(int tripStoppageStatus) {
        TripStoppageStatus = tripStoppageStatus;
    }


    /**
     * Returns an immutable empty list for null input, so a caller that adds to that result gets an
     * UnsupportedOperationException. Otherwise the TypeToken keeps the element type, so Gson
     * builds RoutePoint objects rather than generic maps. The JSON text null yields null, not an
     * empty list.
     */
    public static List<RoutePoint> convertStringToRoutPointList(String routePointString){
        Gson parser = new Gson();
        if(routePointString==null) return Collections.emptyList();
        return parser.fromJson(routePointString,new TypeToken<List<RoutePoint>>(){}.getType());
    }

    /**
     * Gson writes every non-static, non-transient field, including isSync and status, and leaves
     * out null fields; CREATOR is static and is skipped. A null list gives the text null.
     */
    public static String convertRoutePointListToString(List<RoutePoint> routePointList){
        Gson parser = new Gson();
        return parser.toJson(routePointList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags value i is passed on to each nested Parcelable, and the boolean goes out as byte 1
     * or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(DeliveryMode);
        parcel.writeString(DeliveryTimestamp);
        parcel.writeParcelable(deliveryLocation,i);
        parcel.writeString(TaskID);
        parcel.writeDouble(CurrentLat);
        parcel.writeDouble(CurrentLon);
        parcel.writeInt(Radius);
        parcel.writeString(POIZoneID);
        parcel.writeInt(ServiceTime);
        parcel.writeString(ExpStartTime);
        parcel.writeString(ExpEndTime);
        parcel.writeString(ActualStartTime);
        parcel.writeString(ActualEndTime);
        parcel.writeInt(TripStoppageStatus);
        parcel.writeInt(RoutePointStatus);
        parcel.writeInt(SequenceNo);
        parcel.writeParcelable(routePointInfo,i);
        parcel.writeString(driverNote);
        parcel.writeParcelable(signature,i);
        parcel.writeParcelable(photo,i);
        parcel.writeString(POIName);
        parcel.writeInt(isSync);
        parcel.writeByte((byte) (status ? 1 : 0));
    }

    /**
     * The value is stored and parcelled exactly as given, with no range check.
     */
    public void setIsSync(int isSync){
        this.isSync=isSync;
    }
    public int getIsSync(){
        return isSync;
    }
}
