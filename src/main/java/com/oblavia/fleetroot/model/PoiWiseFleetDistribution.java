/*
 * Describes one point of interest (POI) in a fleet breakdown: its id, name, count, percent, type
 * and the GpsRecord list of vehicles there. Gson fills it from JSON and it travels as a
 * Parcelable. The Parcel constructor and writeToParcel share one field order, and the vehicle list
 * goes through the typed-list helpers that use GpsRecord.CREATOR. Sorting a list of these puts the
 * entries with the most vehicles first. That ordering is based on the size of the vehicle list,
 * not on Count.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class PoiWiseFleetDistribution implements Parcelable, Comparable<PoiWiseFleetDistribution> {
    @SerializedName("PoiID")
    public String PoiID;

    @SerializedName("Name")
    public String Name;

    /**
     * Supplied by the JSON independently of the vehicles list; compareTo never reads it.
     */
    @SerializedName("Count")
    public int Count;

    @SerializedName("Percent")
    public float Percent;

    @SerializedName("POIType")
    public int poiType;

    @SerializedName("Vehicles")
    public List<GpsRecord> vehicles;

    /**
     * Reads in the same order that writeToParcel writes: strings, then int, float and int, then
     * the typed vehicle list.
     */
    public PoiWiseFleetDistribution(Parcel in) {
        PoiID = in.readString();
        Name = in.readString();
        Count = in.readInt();
        Percent = in.readFloat();
        poiType = in.readInt();
        // Pairs with writeTypedList in writeToParcel and rebuilds each element through
        // GpsRecord.CREATOR.
        vehicles = in.createTypedArrayList(GpsRecord.CREATOR);
    }

    public static final Creator<PoiWiseFleetDistribution> CREATOR = new Creator<PoiWiseFleetDistribution>() {
        @Override
        public PoiWiseFleetDistribution createFromParcel(Parcel in) {
            return new PoiWiseFleetDistribution(in);
        }

        @Override
        public PoiWiseFleetDistribution[] newArray(int size) {
            return new PoiWiseFleetDistribution[size];
        }
    };

    public int getCount() {
        return Count;
    }

    public String getName() {
        return Name;
    }

    public float getPercent() {
        return Percent;
    }

    public String getPoiID() {
        return PoiID;
    }

    public int getPoiType() {
        return poiType;
    }

    // Returns the vehicle list sorted in place.
    public List<GpsRecord> getVehicles() {
        if (vehicles != null) {
            // Needs GpsRecord to have a natural ordering. The stored list itself is reordered, so
            // any other code that holds the same list sees the new order.
            Collections.sort(vehicles);
        }
        return vehicles;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPercent(float percent) {
        Percent = percent;
    }

    public void setPoiID(String poiID) {
        PoiID = poiID;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    public void setVehicles(List<GpsRecord> vehicles) {
        this.vehicles = vehicles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PoiID);
        dest.writeString(Name);
        dest.writeInt(Count);
        dest.writeFloat(Percent);
        dest.writeInt(poiType);
        dest.writeTypedList(vehicles);
    }

    // Orders by vehicle count, largest first.
    @Override
    public int compareTo(PoiWiseFleetDistribution poiWiseFleetDistribution) {
        // Calling getVehicles on the other entry also sorts that entry's list as a side effect. A
        // null list counts as zero vehicles.
        int entityCount = poiWiseFleetDistribution.getVehicles() != null ? poiWiseFleetDistribution.getVehicles().size() : 0;
        int count = vehicles != null ? vehicles.size() : 0;

        // The arguments are reversed, which gives a descending order. For example, if this entry
        // has 3 vehicles and the other has 5, compare(5, 3) returns 1, so this entry sorts after
        // the one with 5.
        return Integer.compare(entityCount, count);
    }
}
