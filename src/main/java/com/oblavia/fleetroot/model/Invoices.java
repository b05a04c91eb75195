/*
 * Carries one invoice for a student: school, client, student and parent ids and names; invoice,
 * due, start and end dates as strings; an integer amount, status, day count and payment method;
 * and a payment reference and note. It implements Parcelable by writing its nineteen fields in a
 * fixed order that the Parcel constructor reads back. It implements Comparable so a list of
 * invoices can be sorted by invoice date through FleetDisplayUtils.compareDates. Three getters
 * pass their field through AppUtils helpers, so they can return something other than the raw
 * public field, which is what the parcel carries.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppUtils;
import app.util.FleetDisplayUtils;

/**
 * The only constructor takes a Parcel, so instances come from CREATOR or from a caller that
 * already holds a parcel; there is no no-arg constructor.
 */
public class Invoices implements Parcelable, Comparable<Invoices> {
    /**
     * Field names are capitalised and carry no SerializedName. Every field is public, so code can
     * read or write them directly and bypass the getters' AppUtils handling.
     */
    public String SchoolID;
    public String ClientID;
    public String SchoolName;
    public String StudentID;
    public String StudentName;
    public String StudentNo;
    public String InvoiceOn;
    public String DueOn;
    public String StartOn;
    public String EndOn;
    public String Description;
    public String InvoiceNo;
    /**
     * The amount is a whole int; this class does no scaling or currency handling on it.
     */
    public int InvoiceAmt;
    public String ParentID;
    public int InvoiceStatus;
    public int Days;
    public int PaymentMethod;
    public String PaymentRef;
    public String Note;

    /**
     * Reads twelve strings, the amount int, ParentID, three ints for status, days and payment
     * method, then PaymentRef and Note. This must match writeToParcel value for value, or later
     * fields take their neighbours' data.
     */
    public Invoices(Parcel in) {
        SchoolID = in.readString();
        ClientID = in.readString();
        SchoolName = in.readString();
        StudentID = in.readString();
        StudentName = in.readString();
        StudentNo = in.readString();
        InvoiceOn = in.readString();
        DueOn = in.readString();
        StartOn = in.readString();
        EndOn = in.readString();
        Description = in.readString();
        InvoiceNo = in.readString();
        InvoiceAmt = in.readInt();
        ParentID = in.readString();
        InvoiceStatus = in.readInt();
        Days = in.readInt();
        PaymentMethod = in.readInt();
        PaymentRef = in.readString();
        Note = in.readString();
    }

    /**
     * Lets Android rebuild Invoices from a parcel and allocate typed arrays; the first delegates
     * to the Parcel constructor and the second is plain array creation.
     */
    public static final Creator<Invoices> CREATOR = new Creator<Invoices>() {
        @Override
        public Invoices createFromParcel(Parcel in) {
            return new Invoices(in);
        }

        @Override
        public Invoices[] newArray(int size) {
            return new Invoices[size];
        }
    };

    // Orders invoices by their invoice date
    @Override
    public int compareTo(Invoices invoices) {
        // The argument must be non-null, since its getter is called directly. The pattern has no
        // zone and no fractional seconds, and InvoiceOn is passed unchanged to FleetDisplayUtils.compareDates with it.
        return FleetDisplayUtils.compareDates(InvoiceOn, invoices.getInvoiceOn());
    }

    public String getClientID() {
        return ClientID;
    }

    public int getDays() {
        return Days;
    }

    public String getDescription() {
        return Description;
    }

    public String getDueOn() {
        return DueOn;
    }

    public String getEndOn() {
        return EndOn;
    }

    public int getInvoiceAmt() {
        return InvoiceAmt;
    }

    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public String getInvoiceOn() {
        return InvoiceOn;
    }

    public int getInvoiceStatus() {
        return InvoiceStatus;
    }

    public String getNote() {
        // Returns the field passed through AppUtils.textOrEmpty, so the getter can differ from the public Note
        // field. writeToParcel writes the raw field.
        return AppUtils.textOrEmpty(Note);
    }

    public String getParentID() {
        return ParentID;
    }

    public int getPaymentMethod() {
        return PaymentMethod;
    }

    public String getPaymentRef() {
        // Passes PaymentRef to AppUtils.orDefault with a null second argument. The parcel keeps the raw
        // PaymentRef.
        return AppUtils.orDefault(PaymentRef, null);
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getStartOn() {
        return StartOn;
    }

    public String getStudentID() {
        return StudentID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentNo() {
        // Passes the stored number through AppUtils.textOrEmpty. Direct field access and the parcel see the raw
        // value.
        return AppUtils.textOrEmpty(StudentNo);
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setDays(int days) {
        Days = days;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDueOn(String dueOn) {
        DueOn = dueOn;
    }

    public void setEndOn(String endOn) {
        EndOn = endOn;
    }

    public void setInvoiceAmt(int invoiceAmt) {
        InvoiceAmt = invoiceAmt;
    }

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    /**
     * Changing InvoiceOn changes where this invoice falls when a list is sorted through compareTo.
     */
    public void setInvoiceOn(String invoiceOn) {
        InvoiceOn = invoiceOn;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        InvoiceStatus = invoiceStatus;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public void setPaymentMethod(int paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public void setPaymentRef(String paymentRef) {
        PaymentRef = paymentRef;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public void setStartOn(String startOn) {
        StartOn = startOn;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SchoolID);
        dest.writeString(ClientID);
        dest.writeString(SchoolName);
        dest.writeString(StudentID);
        dest.writeString(StudentName);
        dest.writeString(StudentNo);
        dest.writeString(InvoiceOn);
        dest.writeString(DueOn);
        dest.writeString(StartOn);
        dest.writeString(EndOn);
        dest.writeString(Description);
        dest.writeString(InvoiceNo);
        // The ints sit among the strings at fixed positions: InvoiceAmt after InvoiceNo, then
        // ParentID, then InvoiceStatus, Days and PaymentMethod. Moving any of them breaks reading
        // in the constructor.
        dest.writeInt(InvoiceAmt);
        dest.writeString(ParentID);
        dest.writeInt(InvoiceStatus);
        dest.writeInt(Days);
        dest.writeInt(PaymentMethod);
        dest.writeString(PaymentRef);
        dest.writeString(Note);
    }
}
