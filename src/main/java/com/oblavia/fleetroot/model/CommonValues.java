/*
 * Carries a name with a numeric total, plus Text, Value and Selected strings and an optional
 * nested list of the same type, and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move exactly five fields in one fixed order. The nested
 * list is not written, so after a round trip it is null and getCommonValues hands back an empty
 * list.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommonValues implements Parcelable {
    /**
     * Android rebuilds instances through this static CREATOR; each entry delegates to the Parcel
     * constructor, whose read order must mirror writeToParcel.
     */
    public static final Parcelable.Creator<CommonValues> CREATOR = new Parcelable.Creator<CommonValues>() {
        @Override
        public CommonValues createFromParcel(Parcel source) {
            return new CommonValues(source);
        }

        @Override
        public CommonValues[] newArray(int size) {
            return new CommonValues[size];
        }
    };
    public List<CommonValues> commonValues;
    public String Text, Value, Selected;
    public String Name;
    public double Total;

    /**
     * Reads run in the order Name, Total, Text, Value, Selected to match writeToParcel; swapping
     * any two reads on either side shifts values into the wrong fields, or reads a string where a
     * double was written.
     */
    public CommonValues(Parcel in) {
        Name = in.readString();
        Total = in.readDouble();
        Text = in.readString();
        Value = in.readString();
        Selected = in.readString();
    }

    public CommonValues(String name, double total) {
        this.Name = name;
        this.Total = total;
    }

    public List<CommonValues> getCommonValues() {
        // A null list yields a new empty ArrayList on each call, so items added to that result are
        // not kept. A non-null list is returned itself, so changes to it show in this object.
        if (commonValues == null)
            return new ArrayList<>();
        else
            return commonValues;
    }

    public String getName() {
        // A null Name comes back as an empty string, so callers can use the result without a null
        // check.
        String name = Name;
        if (name == null) name = "";
        return name;
    }

    public String getSelected() {
        return Selected;
    }

    public String getText() {
        return Text;
    }

    public double getTotal() {
        return Total;
    }

    public String getValue() {
        return Value;
    }

    public void setCommonValues(List<CommonValues> commonValues) {
        this.commonValues = commonValues;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setSelected(String selected) {
        Selected = selected;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public void setTotal(double total) {
        this.Total = total;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeDouble(this.Total);
        dest.writeString(this.Text);
        dest.writeString(this.Value);
        dest.writeString(this.Selected);
    }
}
