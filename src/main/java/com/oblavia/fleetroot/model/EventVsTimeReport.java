/*
 * Plain Gson data holder for one event-versus-time report: a driver id, a report kind string, a
 * single timestamp, a list of timestamps and a list of values.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventVsTimeReport {
    @SerializedName("DriverID")
    public String driverId;

    /**
     * The raw string from JSON is kept as is. Nothing here converts it to an enum or checks it.
     */
    @SerializedName("ReportVsTimeEnm")
    public String reportVsTimeEnm;

    @SerializedName("TimeStamp")
    public String timeStamp;

    @SerializedName("TimeStamps")
    public List<String> timeStamps;

    /**
     * Because the type is List<Object>, Gson fills it with its generic types, such as Double for
     * JSON numbers, and callers must cast each element. Nothing here checks that values and
     * timeStamps have the same length.
     */
    @SerializedName("Values")
    public List<Object> values;


    public String getDriverId() {
        return driverId;
    }

    public String getReportVsTimeEnm() {
        return reportVsTimeEnm;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public List<String> getTimeStamps() {
        return timeStamps;
    }

    public List<Object> getValues() {
        return values;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setReportVsTimeEnm(String reportVsTimeEnm) {
        this.reportVsTimeEnm = reportVsTimeEnm;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTimeStamps(List<String> timeStamps) {
        this.timeStamps = timeStamps;
    }

    public void setValues(List<Object> values) {
        this.values = values;
    }


}
