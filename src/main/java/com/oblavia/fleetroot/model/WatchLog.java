/*
 * Holds four counts that Gson fills from JSON: one per offline-duration bucket, plus one named Ok.
 * There are no SerializedName annotations, so under Gson's default naming each field name is its
 * JSON key, and renaming a field or changing its capitalization breaks the mapping.
 */
package com.oblavia.fleetroot.model;

public class WatchLog {

    public int Offline2to3Days;
    public int Offline4to21Days;
    public int OfflineMoreThan21Days;
    public int Ok;

    public int getOffline2to3Days() {
        return Offline2to3Days;
    }

    public void setOffline2to3Days(int offline2to3Days) {
        Offline2to3Days = offline2to3Days;
    }

    public int getOffline4to21Days() {
        return Offline4to21Days;
    }

    public void setOffline4to21Days(int offline4to21Days) {
        Offline4to21Days = offline4to21Days;
    }

    public int getOfflineMoreThan21Days() {
        return OfflineMoreThan21Days;
    }

    public void setOfflineMoreThan21Days(int offlineMoreThan21Days) {
        OfflineMoreThan21Days = offlineMoreThan21Days;
    }

    public int getOk() {
        return Ok;
    }

    public void setOk(int ok) {
        Ok = ok;
    }
}
