/*
 * Models an order as an Android Parcelable whose JSON form Gson can fill. The keys OrderType,
 * TotalAmount, Items and PaymentMode map onto camel-case fields by SerializedName. OrderID and
 * Note carry no annotation, so under Gson's default naming they match keys spelled exactly like
 * the fields. Parcel transfer moves only OrderID, Note and the item list, and each item goes
 * through OrderItem's own CREATOR and writeToParcel.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order implements Parcelable {
    public String OrderID=null,Note=null;
    @SerializedName("OrderType")
    public String orderType;
    @SerializedName("TotalAmount")
    public double totalAmount;
    @SerializedName("Items")
    public List<OrderItem> orderItems;
    @SerializedName("PaymentMode")
    public String paymentMode;

    public Order() {
    }

    /**
     * Reads in writeToParcel's order. orderType, totalAmount and paymentMode are not read, so an
     * Order built from a Parcel holds null, 0.0 and null for them.
     */
    public Order(Parcel in) {
        OrderID = in.readString();
        Note = in.readString();
        orderItems = in.createTypedArrayList(OrderItem.CREATOR);
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public String getNote() {
        return Note;
    }

    public String getOrderID() {
        return OrderID;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderID);
        dest.writeString(Note);
        // writeTypedList calls writeToParcel on each OrderItem. A null list is written as a marker
        // that createTypedArrayList reads back as null.
        dest.writeTypedList(orderItems);
    }
}
