/*
 * Groups three lists of CommonValues that Gson fills from the JSON keys Last3MonthFuelTrend,
 * Last3MonthIdlingTrend and Last3MonthMovingTrend; the getters and setters hand back and replace
 * the list references held in the fields.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No field has a default value, so a list whose key is absent from the JSON stays null and callers
 * must check for that.
 */
public class Last3MonthTread {
    @SerializedName("Last3MonthFuelTrend")
    public List<CommonValues> las3MonthFuelTrend;
    @SerializedName("Last3MonthIdlingTrend")
    public List<CommonValues> las3MonthIdlingTrend;
    @SerializedName("Last3MonthMovingTrend")
    public List<CommonValues> las3MonthMovingTrend;

    public List<CommonValues> getLas3MonthFuelTrend() {
        return las3MonthFuelTrend;
    }

    public List<CommonValues> getLas3MonthIdlingTrend() {
        return las3MonthIdlingTrend;
    }

    public List<CommonValues> getLas3MonthMovingTrend() {
        return las3MonthMovingTrend;
    }

    public void setLas3MonthFuelTrend(List<CommonValues> las3MonthFuelTrend) {
        this.las3MonthFuelTrend = las3MonthFuelTrend;
    }

    public void setLas3MonthIdlingTrend(List<CommonValues> las3MonthIdlingTrend) {
        this.las3MonthIdlingTrend = las3MonthIdlingTrend;
    }

    public void setLas3MonthMovingTrend(List<CommonValues> las3MonthMovingTrend) {
        this.las3MonthMovingTrend = las3MonthMovingTrend;
    }
}
