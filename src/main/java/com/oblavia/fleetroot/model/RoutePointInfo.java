/*
 * Pairs the Order and the Contact behind a route point. Gson fills them from the Order and Contact
 * keys; they are parcelled as two nested Parcelables and can be converted to and from a JSON
 * string.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

public class RoutePointInfo implements Parcelable {
    @SerializedName("Order")
    public
    Order order;
    @SerializedName("Contact")
    public
    Contact contact;

    public static final Creator<RoutePointInfo> CREATOR = new Creator<RoutePointInfo>() {
        @Override
        public RoutePointInfo createFromParcel(Parcel in) {
            return new RoutePointInfo(in);
        }

        @Override
        public RoutePointInfo[] newArray(int size) {
            return new RoutePointInfo[size];
        }
    };


    /**
     * Reads order before contact, the same order writeToParcel writes them; either may read back
     * as null if it was null when written.
     */
    public RoutePointInfo(Parcel in) {
        order = in.readParcelable(Order.class.getClassLoader());
        contact=in.readParcelable(Contact.class.getClassLoader());
    }

    public RoutePointInfo() {
    }

    public Contact getContact() {
        return contact;
    }

    public Order getOrder() {
        return order;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(order, flags);
        dest.writeParcelable(contact, flags);

    }

    public static String convertObjectToString(RoutePointInfo routePointInfo){
        Gson parser = new Gson();
        return parser.toJson(routePointInfo);
    }

    /**
     * A null string gives a new instance with both fields null rather than null itself, unlike
     * RoutePoint's list reader, which gives an empty list. The JSON text null still makes Gson
     * return null.
     */
    public static RoutePointInfo convertStringToObject(String routePointInfo){
        Gson parser = new Gson();
        if(routePointInfo==null) return new RoutePointInfo();
        return parser.fromJson(routePointInfo,RoutePointInfo.class);
    }
}
