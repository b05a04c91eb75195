/*
 * Describes one contact: phone number, email, contact person, name, mobile number, note and an
 * order ID. Gson fills it from JSON, and it travels between Android components as a Parcelable.
 * Three fields take their JSON keys from @SerializedName; the rest match by field name. contactNo,
 * email and OrderID are read through AppUtils.textOrEmpty and MobileNo through AppUtils.orDefault,
 * while the remaining getters return fields as stored. Parceling writes and reads all seven
 * strings in one shared order.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.util.AppUtils;

public class Contact implements Parcelable {
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
    public String MobileNo, OrderID;
    /**
     * The capitalised JSON keys ContactNo, Email and ContactPerson map onto lower-camel fields, so
     * these keys must not change.
     */
    @SerializedName("ContactNo")
    public String contactNo;
    
    @SerializedName("Email")
    public String email;
    @SerializedName("ContactPerson")
    public String contactPerson;
    
    
    public String Name;

    public String Note;




    /**
     * The read order contactNo, email, contactPerson, Name, MobileNo, Note, OrderID must stay
     * identical to writeToParcel, or values land in the wrong fields.
     */
    public Contact(Parcel in) {
        contactNo = in.readString();
        email = in.readString();
        contactPerson = in.readString();
        Name = in.readString();
        MobileNo = in.readString();
        Note = in.readString();
        OrderID = in.readString();
    }

    /**
     * Leaves every field null; Gson can use it when building instances, and code can use it when
     * filling a contact through setters.
     */
    public Contact() {

    }


    public String getContactNo() {
        return AppUtils.textOrEmpty(contactNo);
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getEmail() {
        return AppUtils.textOrEmpty(email);
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Unlike the other wrapped getters, this goes through AppUtils.orDefault with a second argument of null.
     */
    public String getMobileNo() {
        return AppUtils.orDefault(MobileNo, null);
    }

    public String getName() {
        return Name;
    }

    public String getNote() {
        return Note;
    }

    public String getOrderID() {
        return AppUtils.textOrEmpty(OrderID);
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    @Override
    public String toString() {
        // Only contactNo, email and contactPerson appear, read straight from the fields, so null
        // values print as the text "null".
        return "Contact{" +
                "contactNo = '" + contactNo + '\'' +
                ",email = '" + email + '\'' +
                ",contactPerson = '" + contactPerson + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor; adding a field means adding
        // it at the same position on both sides.
        dest.writeString(this.contactNo);
        dest.writeString(this.email);
        dest.writeString(this.contactPerson);
        dest.writeString(this.Name);
        dest.writeString(this.MobileNo);
        dest.writeString(this.Note);
        dest.writeString(this.OrderID);
    }
}
