/*
 * Holds one temperature report: four sensor readings, a position, a place name, a timestamp string
 * and an alert flag. Reports cross Android component boundaries as parcels, and the Parcel
 * constructor and writeToParcel share one field order. The static timeSort comparator orders
 * report lists newest first. The SerializedName annotations fix the JSON keys to the field names
 * exactly as written.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class TemperatureSensorReport implements Parcelable {
    @SerializedName("TempSensor1")
    public double TempSensor1;

    @SerializedName("TempSensor2")
    public double TempSensor2;

    @SerializedName("TempSensor3")
    public double TempSensor3;

    @SerializedName("TempSensor4")
    public double TempSensor4;

    @SerializedName("Latitude")
    public double Latitude;

    @SerializedName("Longitude")
    public double Longitude;

    @SerializedName("LocationName")
    public String LocationName;

    @SerializedName("Timestamp")
    public String Timestamp;

    /**
     * Starts true for instances built in Java; an instance rebuilt from a parcel takes whatever
     * byte the parcel carries.
     */
    public boolean Alert = true;


    /**
     * Reads fields in exactly writeToParcel's order: six doubles, two strings, then the alert
     * byte. A new field must go in at the same position on both sides, or every later value lands
     * in the wrong field.
     */
    public TemperatureSensorReport(Parcel in) {
        TempSensor1 = in.readDouble();
        TempSensor2 = in.readDouble();
        TempSensor3 = in.readDouble();
        TempSensor4 = in.readDouble();
        Latitude = in.readDouble();
        Longitude = in.readDouble();
        LocationName = in.readString();
        Timestamp = in.readString();
        // Any nonzero byte counts as true; writeToParcel writes only 1 or 0.
        Alert = in.readByte() != 0;
    }

    public static final Creator<TemperatureSensorReport> CREATOR = new Creator<TemperatureSensorReport>() {
        @Override
        public TemperatureSensorReport createFromParcel(Parcel in) {
            return new TemperatureSensorReport(in);
        }

        @Override
        public TemperatureSensorReport[] newArray(int size) {
            return new TemperatureSensorReport[size];
        }
    };

    public double getLatitude() {
        return Latitude;
    }

    public String getLocationName() {
        return LocationName;
    }

    public double getTempSensor1() {
        return TempSensor1;
    }

    public double getTempSensor2() {
        return TempSensor2;
    }

    public double getTempSensor3() {
        return TempSensor3;
    }

    public double getTempSensor4() {
        return TempSensor4;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public boolean isAlert() {
        return Alert;
    }

    public void setTempSensor1(double tempSensor1) {
        TempSensor1 = tempSensor1;
    }

    public void setTempSensor2(double tempSensor2) {
        TempSensor2 = tempSensor2;
    }

    public void setTempSensor3(double tempSensor3) {
        TempSensor3 = tempSensor3;
    }

    public void setTempSensor4(double tempSensor4) {
        TempSensor4 = tempSensor4;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public void setAlert(boolean alert) {
        Alert = alert;
    }

    /**
     * Sorts newest first, because date2.compareTo(date1) reverses the natural order. Timestamps
     * must start with yyyy-MM-dd'T'HH:mm:ss, and parse ignores trailing text such as fractional
     * seconds. Each timestamp is parsed on its own. Any unparsed date keeps the current time
     * taken at the start of the call, so that record sorts as if just recorded.
     */
    public static Comparator<TemperatureSensorReport> timeSort = new Comparator<TemperatureSensorReport>() {
        @Override
        public int compare(TemperatureSensorReport o1, TemperatureSensorReport o2) {
            // One instant serves both fallbacks, so two reports whose timestamps both fail to
            // parse compare as 0 rather than by two slightly different clock readings.
            Date now = new Date();
            Date date1 = now;
            Date date2 = now;
            try {
                // A null timestamp throws as well and falls back to now. With no zone set, the
                // text is read in the device's default time zone.
                date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o1.getTimestamp());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                date2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(o2.getTimestamp());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reversed arguments give descending order: if o1 is later than o2, then date2 is
            // earlier, the result is negative, and o1 comes first.
            return date2.compareTo(date1);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(TempSensor1);
        dest.writeDouble(TempSensor2);
        dest.writeDouble(TempSensor3);
        dest.writeDouble(TempSensor4);
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
        dest.writeString(LocationName);
        dest.writeString(Timestamp);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (Alert ? 1 : 0));
    }


}
