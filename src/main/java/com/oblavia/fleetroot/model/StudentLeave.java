/*
 * Records one leave request for a student: the leave period and day, a reason, the creation time,
 * a status code and the Student it belongs to. It extends BaseObservable so data-binding layouts
 * can bind to it. The static sortDate comparator orders leaves by their LeaveFrom timestamp.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class StudentLeave extends androidx.databinding.BaseObservable {

    @SerializedName("LeaveFrom")
    public String LeaveFrom;
    @SerializedName("LeaveTo")
    public String LeaveTo;
    @SerializedName("LeaveOn")
    public String LeaveOn;
    @SerializedName("LeaveReason")
    public String LeaveReason;
    @SerializedName("ClientID")
    public String ClientID;
    @SerializedName("CreatedOn")
    public String CreatedOn;
    /**
     * Status has no SerializedName, so Gson matches it by field name under whatever naming policy
     * the Gson instance uses.
     */
    public int Status;
    @SerializedName("Student")
    public Student student;

    public String getLeaveFrom() {
        return LeaveFrom;
    }

    public void setLeaveFrom(String leaveFrom) {
        LeaveFrom = leaveFrom;
    }

    public String getLeaveTo() {
        return LeaveTo;
    }

    public void setLeaveTo(String leaveTo) {
        LeaveTo = leaveTo;
    }

    public String getLeaveOn() {
        return LeaveOn;
    }

    public void setLeaveOn(String leaveOn) {
        LeaveOn = leaveOn;
    }

    public String getLeaveReason() {
        return LeaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        LeaveReason = leaveReason;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public int isStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    // Newest LeaveFrom first; unparseable dates compare as equal
    public static Comparator<StudentLeave> sortDate = (leave, t1) -> {
        // Each call builds new SimpleDateFormat objects, because that class keeps mutable state
        // between parses and must not be shared across threads. A null LeaveFrom makes parse
        // throw, and the catch absorbs it.
        Date date1 = null, date2 = null;

        try {
            // The pattern has no zone, so the text is read in the device's default time zone.
            // DateFormat.parse(String) stops after the seconds and ignores trailing text such as
            // fractional seconds. If the first parse fails, the second is skipped and date2 stays
            // null.
            date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(leave.getLeaveFrom());
            date2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(t1.getLeaveFrom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date1 != null && date2 != null) {
            // The arguments are swapped to sort descending. When leave starts later than t1,
            // date2.compareTo(date1) is negative, so leave sorts ahead of t1.
            return date2.compareTo(date1);
        }
        return 0;
    };
}
