/*
 * Holds one holiday record for a client: a holiday name, a from/to date pair kept as raw strings,
 * and an untyped list of per-school entries. It only stores and returns values and never parses or
 * checks them.
 */
package com.oblavia.fleetroot.model;

import java.util.ArrayList;
import java.util.List;

public class SchoolHoliday {

    public String ClientID, FromDate, HolidayName, ToDate;

    /**
     * A new instance starts with an empty list, so the getter returns non-null until the setter
     * replaces it. The setter stores the caller's list itself, so later changes the caller makes
     * to that list show up here.
     */
    public List<Object> SchoolWiseHolidayList = new ArrayList<>();

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String ClientID) {
        this.ClientID = ClientID;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String FromDate) {
        this.FromDate = FromDate;
    }

    public String getHolidayName() {
        return HolidayName;
    }

    public void setHolidayName(String HolidayName) {
        this.HolidayName = HolidayName;
    }

    public List<Object> getSchoolWiseHolidayList() {
        return SchoolWiseHolidayList;
    }

    public void setSchoolWiseHolidayList(List<Object> SchoolWiseHolidayList) {
        this.SchoolWiseHolidayList = SchoolWiseHolidayList;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String ToDate) {
        this.ToDate = ToDate;
    }
}
