/*
 * Holds one student as read from JSON through Gson and passed between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must handle the same six fields in the same
 * order, because a Parcel is read back purely by position.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util.AppUtils;

public class StudentModel implements Parcelable {

    @SerializedName("StudentID")
    public String StudentID;
    @SerializedName("Name")
    public String Name;
    @SerializedName("ParentContactNo")
    public String ParentContactNo;
    @SerializedName("Email")
    public String Email;
    @SerializedName("BoardingStatusID")
    public int BoardingStatusID;
    @SerializedName("StudentNo")
    public String StudentNo;

    /**
     * Reads fields in exactly the order writeToParcel writes them (four strings, the int, then
     * StudentNo). Adding, removing or reordering a field here without the same change there shifts
     * every later value.
     */
    public StudentModel(Parcel in) {
        StudentID = in.readString();
        Name = in.readString();
        ParentContactNo = in.readString();
        Email = in.readString();
        BoardingStatusID = in.readInt();
        StudentNo = in.readString();
    }

    /**
     * Lets Parcel and Intent code rebuild StudentModel instances, for example when
     * StudentsByTripModel reads its nested Student.
     */
    public static final Creator<StudentModel> CREATOR = new Creator<StudentModel>() {
        @Override
        public StudentModel createFromParcel(Parcel in) {
            return new StudentModel(in);
        }

        @Override
        public StudentModel[] newArray(int size) {
            return new StudentModel[size];
        }
    };

    public int getBoardingStatusID() {
        return BoardingStatusID;
    }

    public String getEmail() {
        return Email;
    }

    public String getName() {
        return Name;
    }

    public String getParentContactNo() {
        return ParentContactNo;
    }

    public String getStudentID() {
        return StudentID;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setBoardingStatusID(int boardingStatusID) {
        BoardingStatusID = boardingStatusID;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setParentContactNo(String parentContactNo) {
        ParentContactNo = parentContactNo;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the wire layout that the Parcel constructor relies on.
     * BoardingStatusID is the only int and sits between Email and StudentNo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StudentID);
        dest.writeString(Name);
        dest.writeString(ParentContactNo);
        dest.writeString(Email);
        dest.writeInt(BoardingStatusID);
        dest.writeString(StudentNo);
    }

    @Override
    public String toString() {
        return AppUtils.textOrEmpty(Name);
    }
}
