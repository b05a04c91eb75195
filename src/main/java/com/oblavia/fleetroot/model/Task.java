/*
 * Represents one task as received from JSON through Gson, with its vehicle, driver, ordered route
 * points and tracking status, and as a Parcelable for moving between components. A status of 3
 * makes isDelay and getTimeLine look at the last route point to report whether the task finished
 * early or late. Some getters replace missing nested objects with defaults: driver and vehicle are
 * created and stored, while tracking status and route points are created fresh on each call. Tasks
 * can be sorted by tracking status in either direction, through compareTo or through an instance
 * used as a Comparator.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.oblavia.fleetroot.R;

import app.util.DateUtils;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements both orderings: compareTo sorts by status ascending, while compare, used through an
 * instance passed as a Comparator, sorts descending.
 */
public class Task implements Parcelable, Comparator<Task>, Comparable<Task> {

    public String TaskID;
    public String Name;
    public String Description;
    @SerializedName("Vehicle")
    public Vehicle vehicle;
    @SerializedName("Driver")
    public Driver driver;
    public String TaskOn;
    @SerializedName("RoutePoint")
    public List<RoutePoint> routePoints =new ArrayList<>();
    public int TaskType;
    public String ExpectedStartOn;
    public String ExpectedEndOn;
    @SerializedName("TaskTracking")
    public TaskTrackingStatus trackingStatus;
    public String ScheduleFrom;
    public String ScheduleTo;
    public String Id;
    public String UserID;
    public String CreatedBy = null;
    public String CreatedOn;
    public String ClientID;
    public String ClientName = null;
    public String PartnerID;
    public String PartnerName = null;
    public String FcmToken = null;

    /**
     * Defaults to 1 for tasks built here or by Gson when the key is absent. Its value is not
     * parcelled, so a parcel-built task also gets 1.
     */
    public int isSync = 1;

    /**
     * Returns the sign of comparing the last route point's actual end with its expected end:
     * positive when late, negative when early, 0 when on time. It also returns 0 when the status
     * is not 3, the route is empty (get(-1) throws and is caught), or either time fails to parse.
     * For example, actual 10:05:00 against expected 10:00:00 gives a positive value. The view
     * argument is not used.
     */
    public int isDelay(View view) {
        int compareTime = 0;
        try {
            // getTrackingStatus never returns null, so this line is safe when trackingStatus is
            // missing, and a default status simply fails the check.
            if (getTrackingStatus().getStatus() == 3) {
                RoutePoint routePoint = getRoutePoints().get(getRoutePoints().size() - 1);
                String actualEnd = routePoint.getActualEndTime();
                String expectedEnd = routePoint.getExpEndTime();
                // Both timestamps must match this exact pattern with no zone. A string with a zone
                // or milliseconds still parses if it starts with that layout, but a shorter string
                // throws and leaves compareTime at 0.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                try {
                    Date ae = dateFormat.parse(actualEnd);
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    Date ee = dateFormat1.parse(expectedEnd);
                    assert ae != null;
                    assert ee != null;
                    compareTime = ae.compareTo(ee);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compareTime;
    }

    /**
     * For a status-3 task, builds text from DateUtils.formatTimeDifference between the last
     * point's actual start and expected end, then appends the early, delay or null_ label picked
     * by the sign of isDelay. Any other status or any exception gives an empty string. isDelay may
     * run twice, which parses the dates again.
     */
    public String getTimeLine(View view) {
        try {
            if (getTrackingStatus().getStatus() == 3) {
                RoutePoint routePoint = getRoutePoints().get(getRoutePoints().size() - 1);
                String timeLine = DateUtils.formatTimeDifference(routePoint.getActualStartTime(), routePoint.getExpEndTime(), "yyyy-MM-dd'T'HH:mm:ss", view.getContext());
                return timeLine.concat(" " + view.getContext().getString(isDelay(view) < 0 ? R.string.early : isDelay(view) > 0 ? R.string.delay : R.string.null_));
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Reads in the same order writeToParcel writes. requireNonNull makes unparcelling throw when
     * the written TaskID was null.
     */
    public Task(Parcel in) {
        TaskID = Objects.requireNonNull(in.readString());
        Name = in.readString();
        Description = in.readString();
        vehicle = in.readParcelable(Vehicle.class.getClassLoader());
        driver = in.readParcelable(Driver.class.getClassLoader());
        TaskOn = in.readString();
        // A null list written by writeTypedList comes back as null here, not empty. This is why
        // getRoutePoints guards for null.
        routePoints = in.createTypedArrayList(RoutePoint.CREATOR);
        TaskType = in.readInt();
        ExpectedStartOn = in.readString();
        ExpectedEndOn = in.readString();
        trackingStatus = in.readParcelable(TaskTrackingStatus.class.getClassLoader());
        ScheduleFrom = in.readString();
        ScheduleTo = in.readString();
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
     * Maps 2 and 3 to their labels. Every other value, including 1, 0 or negatives, falls to
     * "Pickup & Delivery".
     */
    public static String getTaskType(int type) {
        switch (type) {
            case 2:
                return "Appointment";
            case 3:
                return "Field Workforce";
            default:
                return "Pickup & Delivery";
        }
    }

    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    /**
     * Needed so that Gson and callers can build an empty task. Fields then keep their declared
     * defaults, such as an empty route list and isSync 1.
     */
    public Task(){}

    public String getClientID() {
        return ClientID;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getDescription() {
        return AppUtils.textOrEmpty(Description);
    }

    public Driver getDriver() {
        // The fallback Driver is stored, so changes made to it are kept; getVehicle does the same.
        // getTrackingStatus hands out a new one on each call.
        return driver == null ? driver = new Driver() : driver;
    }

    public String getExpectedEndOn() {
        return ExpectedEndOn;
    }

    public String getExpectedStartOn() {
        return ExpectedStartOn;
    }

    public String getFcmToken() {
        return FcmToken;
    }


    /**
     * Recomputed on each getHaltTime call whenever routePoints is non-null, so a value from
     * setHaltTime only survives while routePoints is null. It is not parcelled.
     */
    public int haltTime;

    /**
     * Sums the service time of every route point. For example, points with 5 and 10 give 15, and
     * an empty list gives 0.
     */
    public int getHaltTime() {
        if (routePoints != null) {
            haltTime = 0;
            for (RoutePoint point : routePoints) {
                haltTime = haltTime + point.getServiceTime();
            }
        }
        return haltTime;
    }

    public String getId() {
        return Id;
    }

    public int getIsSync() {
        return isSync;
    }

    public String getName() {
        return Name;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public List<RoutePoint> getRoutePoints() {
        // The empty list returned for null is not stored, so items added to it are lost.
        return routePoints == null ? new ArrayList<>() : routePoints;
    }

    public String getScheduleFrom() {
        return ScheduleFrom;
    }

    public String getScheduleTo() {
        return ScheduleTo;
    }

    public String getTaskID() {
        return TaskID;
    }

    public String getTaskOn() {
        return TaskOn;
    }

    public int getTaskType() {
        return TaskType;
    }

    public TaskTrackingStatus getTrackingStatus() {
        return trackingStatus == null ? new TaskTrackingStatus() : trackingStatus;
    }

    public String getUserID() {
        return UserID;
    }

    public Vehicle getVehicle() {
        return vehicle == null ? vehicle = new Vehicle() : vehicle;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public void setExpectedEndOn(String expectedEndOn) {
        ExpectedEndOn = expectedEndOn;
    }

    public void setExpectedStartOn(String expectedStartOn) {
        ExpectedStartOn = expectedStartOn;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public void setHaltTime(int haltTime) {
        this.haltTime = haltTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public void setRoutePoints(List<RoutePoint> routePoints) {
        this.routePoints = routePoints;
    }

    public void setScheduleFrom(String scheduleFrom) {
        ScheduleFrom = scheduleFrom;
    }

    public void setScheduleTo(String scheduleTo) {
        ScheduleTo = scheduleTo;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public void setTaskOn(String taskOn) {
        TaskOn = taskOn;
    }

    public void setTaskType(int taskType) {
        TaskType = taskType;
    }

    public void setTrackingStatus(TaskTrackingStatus trackingStatus) {
        this.trackingStatus = trackingStatus;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TaskID);
        dest.writeString(Name);
        dest.writeString(Description);
        // Null driver or vehicle is written as null even though the getters would create defaults.
        // The getters are bypassed here.
        dest.writeParcelable(vehicle, flags);
        dest.writeParcelable(driver, flags);
        dest.writeString(TaskOn);
        dest.writeTypedList(routePoints);
        dest.writeInt(TaskType);
        dest.writeString(ExpectedStartOn);
        dest.writeString(ExpectedEndOn);
        dest.writeParcelable(trackingStatus, flags);
        dest.writeString(ScheduleFrom);
        dest.writeString(ScheduleTo);
        dest.writeString(Id);
        dest.writeString(UserID);
        dest.writeString(CreatedBy);
        dest.writeString(CreatedOn);
        dest.writeString(ClientID);
        dest.writeString(ClientName);
        dest.writeString(PartnerID);
        dest.writeString(PartnerName);
        dest.writeString(FcmToken);
    }

    /**
     * Descending by status: a status-3 task comes before a status-1 task. A null task or another
     * exception makes the pair count as equal.
     */
    @Override
    public int compare(Task t1, Task t2) {
        try {
            return Integer.compare(t2.getTrackingStatus().getStatus(), t1.getTrackingStatus().getStatus());
        } catch (Exception ignore) {
        }
        return 0;
    }

    @Override
    public int compareTo(Task task) {
        try {
            return Integer.compare(this.getTrackingStatus().getStatus(), task.getTrackingStatus().getStatus());
        } catch (Exception ignore) {
        }
        return 0;
    }
}
