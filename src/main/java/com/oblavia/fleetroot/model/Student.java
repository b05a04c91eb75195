/*
 * Models a student with names, a gender code, a student number and links to a School, a Parent and
 * a profile-picture Attachment. Gson fills it through the SerializedName keys, and Parcelable lets
 * it pass between Android components. The Parcel constructor reads back exactly the sequence
 * writeToParcel writes, nested objects included.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Student implements Parcelable {

    @SerializedName("ClientID")
    public String ClientID;
    @SerializedName("StudentID")
    public String StudentID;
    @SerializedName("FirstName")
    public String FirstName;
    @SerializedName("LastName")
    public String LastName;
    @SerializedName("FullName")
    public String FullName;
    /**
     * An int code with no mapping defined here; if unset it stays 0.
     */
    @SerializedName("Gender")
    public int Gender;
    @SerializedName("StudentNo")
    public String StudentNo;

    @SerializedName("School")
    public School school;

    @SerializedName("Parent")
    public Parent parent;

    /**
     * The JSON key ProfilePictureAttachment is stored in a field named attachment, so searching by
     * the JSON name will not find the Java field.
     */
    @SerializedName("ProfilePictureAttachment")
    public Attachment attachment;

    public Student() {
    }

    /**
     * Reads StudentID first and attachment last, matching writeToParcel value for value. The three
     * nested Parcelables use their own class loaders so Android can locate their CREATORs, and any
     * one written as null reads back as null.
     */
    public Student(Parcel in) {
        StudentID = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        FullName = in.readString();
        Gender = in.readInt();
        StudentNo = in.readString();
        school = in.readParcelable(School.class.getClassLoader());
        parent = in.readParcelable(Parent.class.getClassLoader());
        attachment = in.readParcelable(Attachment.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR by name; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel in) {
            return new Student(in);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public School getSchool() {
        return school;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public String getFirstName() {
        return FirstName;
    }

    public int getGender() {
        return Gender;
    }

    public String getLastName() {
        return LastName;
    }

    public String getFullName() {
        return FullName;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public String getClientID() {
        return ClientID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setGender(int gender) {
        Gender = gender;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    /**
     * Returns only FirstName, not FullName, so list widgets that call toString show the first
     * name. A null FirstName gives null.
     */
    @Override
    public String toString() {
        return FirstName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StudentID);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(FullName);
        dest.writeInt(Gender);
        dest.writeString(StudentNo);
        dest.writeParcelable(school, flags);
        dest.writeParcelable(parent, flags);
        dest.writeParcelable(attachment, flags);
    }
}
