/*
 * Holds a record of 27 string fields and two int codes, and moves between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel copy all 29 values in one fixed order, and
 * a few getters return AppUtils-adjusted text instead of the raw field. Lists of cards are ordered
 * through compareTo, which parses a date string with the shared static dateFormat. The static
 * isHistory flag, shared by every instance, decides whether RequestOn or RespondedOn is the date
 * compared, so it must be set before a sort starts.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewIDCard implements Comparable<NewIDCard>, Parcelable {
    /**
     * The pattern has no fraction or zone part and no time zone is set, so both sides of a
     * comparison are read in the device's default zone. DateFormat.parse(String) ignores any text
     * after the pattern's last field, and Locale.US keeps number parsing independent of the device
     * language.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    /**
     * Because the flag is static and can be reassigned, one assignment changes the ordering for
     * every card; changing it during a sort would compare some pairs by RequestOn and others by
     * RespondedOn and break the sort's consistency.
     */
    public static boolean isHistory = false;
    public String SchoolID;
    public String SchoolName;
    public String ParentID;
    public String ParentName;
    public String StudentID;
    public String StudentNo;
    public String StudentName;
    public String Note;
    /**
     * Status and KeyCode are the only int fields; everything else is kept as text, including the
     * date strings RequestOn and RespondedOn that compareTo parses.
     */
    public int Status;
    public String StatusNote;
    public String RequestOn;
    public String Code;
    public int KeyCode;
    public String RespondedOn, RespondedBy, RespondedByName, FromDate, ToDate;
    public String OldRFID, NewRFID, Id, UserID, CreatedBy, CreatedOn, ClientID, ClientName, PartnerID, PartnerName, FcmToken;

    public NewIDCard() {
    }

    /**
     * Reads 29 values in the same order writeToParcel writes them, with readInt at the ninth and
     * thirteenth positions for Status and KeyCode; any shift in either list puts values into the
     * wrong fields.
     */
    public NewIDCard(Parcel in) {
        SchoolID = in.readString();
        SchoolName = in.readString();
        ParentID = in.readString();
        ParentName = in.readString();
        StudentID = in.readString();
        StudentNo = in.readString();
        StudentName = in.readString();
        Note = in.readString();
        Status = in.readInt();
        StatusNote = in.readString();
        RequestOn = in.readString();
        Code = in.readString();
        KeyCode = in.readInt();
        RespondedOn = in.readString();
        RespondedBy = in.readString();
        RespondedByName = in.readString();
        FromDate = in.readString();
        ToDate = in.readString();
        OldRFID = in.readString();
        NewRFID = in.readString();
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
     * Android looks up this static field by name to rebuild cards from a Parcel; newArray returns
     * an array of nulls of the given size.
     */
    public static final Creator<NewIDCard> CREATOR = new Creator<NewIDCard>() {
        @Override
        public NewIDCard createFromParcel(Parcel in) {
            return new NewIDCard(in);
        }

        @Override
        public NewIDCard[] newArray(int size) {
            return new NewIDCard[size];
        }
    };

    /**
     * Returns 0 because none of the parceled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getClientName() {
        return ClientName;
    }

    /**
     * getCode, getStatusNote and getSchoolID return AppUtils results, not the raw fields. writeToParcel
     * and the Parcel constructor use the raw fields.
     */
    public String getCode() {
        return AppUtils.textOrEmpty(Code);
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getId() {
        return Id;
    }

    public int getKeyCode() {
        return KeyCode;
    }

    public String getNewRFID() {
        return NewRFID;
    }

    public String getNote() {
        return Note;
    }

    public String getOldRFID() {
        return OldRFID;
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

    public String getRequestOn() {
        return RequestOn;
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
        return AppUtils.orDefault(SchoolID, "00000000-0000-0000-0000-000000000000");
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusNote() {
        return AppUtils.textOrEmpty(StatusNote);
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

    public String getToDate() {
        return ToDate;
    }

    public String getUserID() {
        return UserID;
    }

    public void setClientID(String clientId) {
        this.ClientID = clientId;
    }

    public void setClientName(String clientName) {
        this.ClientName = clientName;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setCreatedBy(String createdBy) {
        this.CreatedBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.CreatedOn = createdOn;
    }

    public void setFcmToken(String fcmToken) {
        this.FcmToken = fcmToken;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setKeyCode(int keyCode) {
        this.KeyCode = keyCode;
    }

    public void setNewRFID(String newRfid) {
        this.NewRFID = newRfid;
    }

    public void setNote(String note) {
        this.Note = note;
    }

    public void setOldRFID(String oldRfid) {
        this.OldRFID = oldRfid;
    }

    public void setParentID(String parentId) {
        this.ParentID = parentId;
    }

    public void setParentName(String parentName) {
        this.ParentName = parentName;
    }

    public void setPartnerID(String partnerId) {
        this.PartnerID = partnerId;
    }

    public void setPartnerName(String partnerName) {
        this.PartnerName = partnerName;
    }

    public void setRequestOn(String requestOn) {
        this.RequestOn = requestOn;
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

    public void setSchoolID(String schoolId) {
        this.SchoolID = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.SchoolName = schoolName;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public void setStatusNote(String statusNote) {
        this.StatusNote = statusNote;
    }

    public void setStudentID(String studentId) {
        this.StudentID = studentId;
    }

    public void setStudentName(String studentName) {
        this.StudentName = studentName;
    }

    public void setStudentNo(String studentNo) {
        this.StudentNo = studentNo;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public void setUserID(String userId) {
        this.UserID = userId;
    }

    /**
     * A null string field is written as null and reads back as null, so a round trip keeps unset
     * fields unset.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(SchoolID);
        parcel.writeString(SchoolName);
        parcel.writeString(ParentID);
        parcel.writeString(ParentName);
        parcel.writeString(StudentID);
        parcel.writeString(StudentNo);
        parcel.writeString(StudentName);
        parcel.writeString(Note);
        parcel.writeInt(Status);
        parcel.writeString(StatusNote);
        parcel.writeString(RequestOn);
        parcel.writeString(Code);
        parcel.writeInt(KeyCode);
        parcel.writeString(RespondedOn);
        parcel.writeString(RespondedBy);
        parcel.writeString(RespondedByName);
        parcel.writeString(FromDate);
        parcel.writeString(ToDate);
        parcel.writeString(OldRFID);
        parcel.writeString(NewRFID);
        parcel.writeString(Id);
        parcel.writeString(UserID);
        parcel.writeString(CreatedBy);
        parcel.writeString(CreatedOn);
        parcel.writeString(ClientID);
        parcel.writeString(ClientName);
        parcel.writeString(PartnerID);
        parcel.writeString(PartnerName);
        parcel.writeString(FcmToken);
    }

    /**
     * Sorts newest first: it compares the other card's date to this one, so a card with a later
     * date is ordered before one with an earlier date. A card whose value is null or fails to
     * parse sorts after cards with a date, two such cards count as equal, and the exception is
     * only printed.
     */
    @Override
    public int compareTo(NewIDCard o) {
        // date holds this card's parsed value and date1 the other card's; both start as null, so a
        // failed parse leaves null for the checks below.
        Date date = null;
        Date date1 = null;
        try {
            // Parses the other card's date first. Each date is parsed on its own, so a card
            // without a date still sorts consistently against one that has a date.
            date1 = dateFormat.parse(isHistory ? o.getRequestOn() : o.getRespondedOn());
        } catch (Exception e) {
            // Any exception from parse, such as a ParseException for text that does not begin with
            // the pattern's fields, leaves date1 null, and the comparison still goes on.
            e.printStackTrace();
        }
        try {
            // Uses the same isHistory choice as the other card's parse, so both sides always come
            // from the same field.
            date = dateFormat.parse(isHistory ? getRequestOn() : getRespondedOn());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // At least one side is null on the first branch, so date1 == date holds only when both are
        // null. Otherwise date1.compareTo(date) runs: with the other card at 10:00 and this one at
        // 09:00 on the same day the result is positive, so the other card sorts first.
        if (date1 == null || date == null)
            return date1 == date ? 0 : (date1 == null ? -1 : 1);
        else
            return date1.compareTo(date);
    }
}
