/*
 * Carries a task's tracking status (a note, modified-on text and an integer code) both as Gson
 * JSON text, through the two static converters, and as Android parcels, through CREATOR, the
 * Parcel constructor and writeToParcel.
 */
package com.oblavia.fleetroot.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class TaskTrackingStatus  implements Parcelable {

    public String Note = null;
    public String ModifiedOn;
    public int Status;

    public TaskTrackingStatus() {
    }

    /**
     * Reads in the same order writeToParcel writes: Note, ModifiedOn, then Status.
     */
    public TaskTrackingStatus(Parcel in) {
        Note = in.readString();
        ModifiedOn = in.readString();
        Status = in.readInt();
    }

    /**
     * A null input yields a fresh default instance with null texts and status 0, not null.
     * Otherwise Gson matches JSON keys to the field names Note, ModifiedOn and Status exactly, and
     * malformed JSON is not caught here.
     */
    public static TaskTrackingStatus convertStringToTaskTrackingStatus(String aString) {
        Gson jsonParser = new Gson();
        if (aString == null) {
            return new TaskTrackingStatus();
        } else {
            TaskTrackingStatus status = jsonParser.fromJson(aString, TaskTrackingStatus.class);
            return status;
        }
    }

    public static String convertTaskTrackingStatusToString(TaskTrackingStatus aTaskTrackingStatus) {
        Gson jsonParser = new Gson();
        return jsonParser.toJson(aTaskTrackingStatus);
    }

    public static final Creator<TaskTrackingStatus> CREATOR = new Creator<TaskTrackingStatus>() {
        @Override
        public TaskTrackingStatus createFromParcel(Parcel in) {
            return new TaskTrackingStatus(in);
        }

        @Override
        public TaskTrackingStatus[] newArray(int size) {
            return new TaskTrackingStatus[size];
        }
    };

    public String getNote() {
        return Note;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public int getStatus() {
        return Status;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Only codes 1 and 5 return true; the default 0 does not.
     */
    public boolean isStart() {
        return (Status == 1 || Status == 5);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Note);
        dest.writeString(ModifiedOn);
        dest.writeInt(Status);
    }
}
