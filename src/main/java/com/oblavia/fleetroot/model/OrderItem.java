/*
 * Holds one order line as an Android Parcelable: name, note, and price and quantity as doubles, so
 * a fractional quantity is kept. Order packs a list of these through CREATOR and writeToParcel.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderItem implements Parcelable {
    /**
     * When Gson fills Order's Items list, these fields are matched by their own capitalized names,
     * since none carries SerializedName.
     */
    public String ItemName , Note;
    public double Price , Qty;

    public OrderItem() {
    }

    /**
     * The reads must match writeToParcel exactly: string, double, double, string. Swapping the
     * Price and Qty reads would silently exchange the two values.
     */
    public OrderItem(Parcel in) {
        ItemName = in.readString();
        Price = in.readDouble();
        Qty = in.readDouble();
        Note = in.readString();
    }

    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    public String getItemName() {
        return ItemName;
    }

    public String getNote() {
        return Note;
    }

    public double getPrice() {
        return Price;
    }

    public double getQty() {
        return Qty;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setQty(double qty) {
        Qty = qty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ItemName);
        dest.writeDouble(Price);
        dest.writeDouble(Qty);
        dest.writeString(Note);
    }
}
