/*
 * Links one student to one trip, with trip and boarding statuses, bus in and bus out details, and
 * a note, as received from JSON. Nested objects travel as Parcelables inside this one's parcel.
 * The class also orders rows alphabetically by student name through compareTo. The clicked flag is
 * held only in memory and is never written to or read from the parcel.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudentsByTripModel implements Parcelable, Comparable<StudentsByTripModel> {

    @SerializedName("StudentTripStatus")
    public int StudentTripStatus;
    @SerializedName("BoardedStatus")
    public int BoardedStatus;
    @SerializedName("Trip")
    public TripModel Trip;
    @SerializedName("Student")
    public StudentModel Student;
    @SerializedName("BusInDetail")
    public BusDetail BusInDetail;
    @SerializedName("BusOutDetail")
    public BusDetail BusOutDetail;
    @SerializedName("Note")
    public String Note;

    /**
     * UI selection state. It is not in writeToParcel, so an instance rebuilt from a parcel always
     * starts with clicked false. It has no SerializedName, but Gson still maps it by its field
     * name.
     */
    public boolean clicked;

    /**
     * Private, so CREATOR is the only way to build an instance from a parcel. Each nested object
     * is read with its own class loader, and the order must match writeToParcel.
     */
    private StudentsByTripModel(Parcel in) {
        StudentTripStatus = in.readInt();
        BoardedStatus = in.readInt();
        Trip = in.readParcelable(TripModel.class.getClassLoader());
        Student = in.readParcelable(StudentModel.class.getClassLoader());
        BusInDetail = in.readParcelable(BusDetail.class.getClassLoader());
        BusOutDetail = in.readParcelable(BusDetail.class.getClassLoader());
        Note = in.readString();
    }

    public static final Creator<StudentsByTripModel> CREATOR = new Creator<StudentsByTripModel>() {
        @Override
        public StudentsByTripModel createFromParcel(Parcel in) {
            return new StudentsByTripModel(in);
        }

        @Override
        public StudentsByTripModel[] newArray(int size) {
            return new StudentsByTripModel[size];
        }
    };

    public int getBoardedStatus() {
        return BoardedStatus;
    }

    public BusDetail getBusInDetail() {
        return BusInDetail;
    }

    public BusDetail getBusOutDetail() {
        return BusOutDetail;
    }

    public String getNote() {
        return Note;
    }

    public StudentModel getStudent() {
        return Student;
    }

    public int getStudentTripStatus() {
        return StudentTripStatus;
    }

    public TripModel getTrip() {
        return Trip;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setBoardedStatus(int boardedStatus) {
        BoardedStatus = boardedStatus;
    }

    public void setBusInDetail(BusDetail busInDetail) {
        BusInDetail = busInDetail;
    }

    public void setBusOutDetail(BusDetail busOutDetail) {
        BusOutDetail = busOutDetail;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setStudent(StudentModel student) {
        Student = student;
    }

    public void setStudentTripStatus(int studentTripStatus) {
        StudentTripStatus = studentTripStatus;
    }

    public void setTrip(TripModel trip) {
        Trip = trip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(StudentTripStatus);
        dest.writeInt(BoardedStatus);
        // writeParcelable accepts null, and readParcelable then returns null, so a missing Trip,
        // Student or bus detail survives the round trip as null.
        dest.writeParcelable(Trip, flags);
        dest.writeParcelable(Student, flags);
        dest.writeParcelable(BusInDetail, flags);
        dest.writeParcelable(BusOutDetail, flags);
        dest.writeString(Note);
    }

    /**
     * Orders by student name with case-sensitive String.compareTo, so "Zoe" sorts before "adam".
     * Both rows need a non-null Student and a non-null name on this side, or a
     * NullPointerException is thrown.
     */
    @Override
    public int compareTo(StudentsByTripModel o) {
        return Student.getName().compareTo(o.getStudent().getName());
    }
}
