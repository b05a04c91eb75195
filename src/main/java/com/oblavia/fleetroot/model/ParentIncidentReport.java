/*
 * Holds one incident report that links parent, student, driver, trip schedule, school, client and
 * partner identifiers with subject, description, remark and response fields. Gson fills it, and
 * Android passes it as a Parcelable. The Parcel constructor and writeToParcel move thirty-three
 * fields in one fixed sequence, all as strings except IncidentNo, IncidentReportStatus and
 * TripType, which travel as ints. Sorting relies on compareTo, which hands the two raw ReportOn
 * strings to FleetDisplayUtils.compareDates. Getters return raw fields, except getCode.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;
import app.util.FleetDisplayUtils;

public class ParentIncidentReport implements Comparable<ParentIncidentReport> , Parcelable {
    /**
     * These nine strings take Parcel positions 1 to 9 in declaration order. None carries
     * SerializedName, so Gson matches them by field name.
     */
    public String ReportOn , IncidentDate , ParentID , ParentName , Subject , Description , StudentID ,
            StudentName , Student;
    /**
     * The annotation value equals the field name, so it only pins the JSON key if the field is
     * ever renamed.
     */
    @SerializedName("StudentNo")
    public String StudentNo;
    /**
     * Read as an int, so a JSON value with a fraction makes Gson's parse fail, and a missing key
     * leaves 0. In the Parcel it is the first int, at position 11.
     */
    @SerializedName("IncidentNo")
    public int IncidentNo;
    /**
     * Takes Parcel position 12, between the first two ints.
     */
    public String Code;
    /**
     * An int status code with no mapping in this class. It sits at Parcel position 13 and stays 0
     * when absent from the JSON.
     */
    public int IncidentReportStatus;
    /**
     * These seven strings fill Parcel positions 14 to 20, just before TripType.
     */
    public String SchoolRemarkForParent , SchoolRemarkForDriver , DriverID , DriverName , TripScheduleID ,
            TripScheduleName , SchoolID;
    /**
     * The third and last int in the Parcel, at position 21.
     */
    public int TripType;
    /**
     * The remaining twelve strings fill Parcel positions 22 to 33, ending with FcmToken.
     */
    public String RespondedOn , RespondedBy , RespondedByName , Id , UserID , CreatedBy , CreatedOn ,
            ClientID , ClientName , PartnerID , PartnerName , FcmToken;

    public ParentIncidentReport() {
    }

    /**
     * Must read in writeToParcel's order with the same types. Reading an int where a string was
     * written shifts every later field, so the rest of the object fills with wrong values instead
     * of failing at once.
     */
    public ParentIncidentReport(Parcel in) {
        ReportOn = in.readString();
        IncidentDate = in.readString();
        ParentID = in.readString();
        ParentName = in.readString();
        Subject = in.readString();
        Description = in.readString();
        StudentID = in.readString();
        StudentName = in.readString();
        Student = in.readString();
        StudentNo = in.readString();
        IncidentNo = in.readInt();
        Code = in.readString();
        IncidentReportStatus = in.readInt();
        SchoolRemarkForParent = in.readString();
        SchoolRemarkForDriver = in.readString();
        DriverID = in.readString();
        DriverName = in.readString();
        TripScheduleID = in.readString();
        TripScheduleName = in.readString();
        SchoolID = in.readString();
        TripType = in.readInt();
        RespondedOn = in.readString();
        RespondedBy = in.readString();
        RespondedByName = in.readString();
        Id = in.readString();
        UserID = in.readString();
        CreatedBy = in.readString();
        CreatedOn = in.readString();
        ClientID = in.readString();
        ClientName = in.readString();
        PartnerID = in.readString();
        PartnerName = in.readString();
        FcmToken = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object. newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<ParentIncidentReport> CREATOR = new Creator<ParentIncidentReport>() {
        @Override
        public ParentIncidentReport createFromParcel(Parcel in) {
            return new ParentIncidentReport(in);
        }

        @Override
        public ParentIncidentReport[] newArray(int size) {
            return new ParentIncidentReport[size];
        }
    };

    public String getClientID() {
        return ClientID;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getCode() {
        // Returns AppUtils.orDefault applied to Code with null as second argument. setCode and the Parcel deal
        // in the raw field.
        return AppUtils.orDefault(Code, null);
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getDescription() {
        return Description;
    }

    public String getDriverID() {
        return DriverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public String getId() {
        return Id;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public int getIncidentNo() {
        return IncidentNo;
    }

    public int getIncidentReportStatus() {
        return IncidentReportStatus;
    }

    public String getParentID() {
        return ParentID;
    }

    public String getParentName() {
        return ParentName;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    /**
     * Returns the raw field, possibly null; compareTo passes this value to
     * FleetDisplayUtils.compareDates unchanged.
     */
    public String getReportOn() {
        return ReportOn;
    }

    public String getRespondedBy() {
        return RespondedBy;
    }

    public String getRespondedByName() {
        return RespondedByName;
    }

    public String getRespondedOn() {
        return RespondedOn;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getSchoolRemarkForDriver() {
        return SchoolRemarkForDriver;
    }

    public String getSchoolRemarkForParent() {
        return SchoolRemarkForParent;
    }

    public String getStudent() {
        return Student;
    }

    public String getStudentID() {
        return StudentID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public String getSubject() {
        return Subject;
    }

    public String getTripScheduleID() {
        return TripScheduleID;
    }

    public String getTripScheduleName() {
        return TripScheduleName;
    }

    public int getTripType() {
        return TripType;
    }

    public String getUserID() {
        return UserID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public void setIncidentNo(int incidentNo) {
        IncidentNo = incidentNo;
    }

    public void setIncidentReportStatus(int incidentReportStatus) {
        IncidentReportStatus = incidentReportStatus;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public void setRespondedBy(String respondedBy) {
        RespondedBy = respondedBy;
    }

    public void setRespondedByName(String respondedByName) {
        RespondedByName = respondedByName;
    }

    public void setRespondedOn(String respondedOn) {
        RespondedOn = respondedOn;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setSchoolRemarkForDriver(String schoolRemarkForDriver) {
        SchoolRemarkForDriver = schoolRemarkForDriver;
    }

    public void setSchoolRemarkForParent(String schoolRemarkForParent) {
        SchoolRemarkForParent = schoolRemarkForParent;
    }

    public void setStudent(String student) {
        Student = student;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setTripScheduleID(String tripScheduleID) {
        TripScheduleID = tripScheduleID;
    }

    public void setTripScheduleName(String tripScheduleName) {
        TripScheduleName = tripScheduleName;
    }

    public void setTripType(int tripType) {
        TripType = tripType;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * Because this compareTo exists, Collections.sort on a list of these reports needs no
     * Comparator. The direction of the order is whatever compareDates returns.
     */
    @Override
    public int compareTo(ParentIncidentReport o) {
        // Delegates to FleetDisplayUtils.compareDates with both raw ReportOn strings and the same date pattern the report
        // comparators parse with.
        return FleetDisplayUtils.compareDates(getReportOn(), o.getReportOn());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the written values.
        return 0;
    }

    /**
     * Writes fields directly, not through getters, so Code is stored raw without the AppUtils.orDefault call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReportOn);
        dest.writeString(IncidentDate);
        dest.writeString(ParentID);
        dest.writeString(ParentName);
        dest.writeString(Subject);
        dest.writeString(Description);
        dest.writeString(StudentID);
        dest.writeString(StudentName);
        dest.writeString(Student);
        dest.writeString(StudentNo);
        // The first of three writeInt calls; the matching readInt in the constructor must sit at
        // the same step.
        dest.writeInt(IncidentNo);
        dest.writeString(Code);
        dest.writeInt(IncidentReportStatus);
        dest.writeString(SchoolRemarkForParent);
        dest.writeString(SchoolRemarkForDriver);
        dest.writeString(DriverID);
        dest.writeString(DriverName);
        dest.writeString(TripScheduleID);
        dest.writeString(TripScheduleName);
        dest.writeString(SchoolID);
        // Writes TripType, the third int, between SchoolID and RespondedOn. Both neighbours are
        // strings, so moving it breaks the string and int sequence the constructor expects.
        dest.writeInt(TripType);
        dest.writeString(RespondedOn);
        dest.writeString(RespondedBy);
        dest.writeString(RespondedByName);
        dest.writeString(Id);
        dest.writeString(UserID);
        dest.writeString(CreatedBy);
        dest.writeString(CreatedOn);
        dest.writeString(ClientID);
        dest.writeString(ClientName);
        dest.writeString(PartnerID);
        dest.writeString(PartnerName);
        // Last write. A new field must be added at the same position on both sides, here and after
        // FcmToken in the constructor.
        dest.writeString(FcmToken);
    }
}
