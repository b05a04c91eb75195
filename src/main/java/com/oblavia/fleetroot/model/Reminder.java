/*
 * Carries reminder totals, DueSoon and OverDue, with per-type breakdowns held as CommonValues
 * lists that Gson fills from the OverDueByType and DueSoonByType keys. Both lists start empty, and
 * the list getters never return null.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Reminder {
    public int DueSoon;
    @SerializedName("OverDueByType")
    public List<CommonValues> OverDueByType = new ArrayList<>();
    @SerializedName("DueSoonByType")
    public ArrayList<CommonValues> DueSoonByType=new ArrayList<>();

    public int OverDue;

    public int getDueSoon() {
        return DueSoon;
    }

    public ArrayList<CommonValues> getDueSoonByType() {
        // When the field is null, for example after setDueSoonByType(null), a new empty list is
        // made on every call, so items a caller adds to it are not kept.
        if (DueSoonByType==null)
            return new ArrayList<>();

        return DueSoonByType;
    }

    public int getOverDue() {
        return OverDue;
    }

    public List<CommonValues> getOverDueByType() {
        if (OverDueByType==null)
            return new ArrayList<>();
        return OverDueByType;
    }

    public void setDueSoon(int dueSoon) {
        DueSoon = dueSoon;
    }

    public void setDueSoonByType(ArrayList<CommonValues> dueSoonByType) {
        DueSoonByType = dueSoonByType;
    }

    public void setOverDue(int overDue) {
        OverDue = overDue;
    }

    public void setOverDueByType(List<CommonValues> overDueByType) {
        OverDueByType = overDueByType;
    }
}
