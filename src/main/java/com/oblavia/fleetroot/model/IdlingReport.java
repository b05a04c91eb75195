/*
 * Holds one idling event for a vehicle: its driver, group, start and end text, place and a
 * readable duration. A shared comparator orders such events by that duration. The comparator turns
 * each Duration string into whole minutes through getTotalMin and compares the two counts in
 * reverse. Every other member is a plain accessor over a public field that starts null or 0.
 */
package com.oblavia.fleetroot.model;

import java.util.Comparator;

public class IdlingReport {

    public String Duration = null;
    public String VehicleName = null;
    public String StartOn = null;
    public double Latitude;
    public String GroupID = null;
    public String DriverName = null;
    public double Longitude;
    public String VehicleGroupName = null;
    public String VehicleID = null;
    public String DurationTimeStamp = null;
    public String DriverID = null;
    public String EndOn = null;
    public String ReportOn = null;
    public String LocationName = null;
    public String ClientID = null;


      // Sorts by idling duration, longest first
      public static Comparator<IdlingReport> duration = new Comparator<IdlingReport>() {
        // A null or unparsable duration is swallowed. Each side is parsed on its own, so either
        // one that fails counts as 0 minutes and sorts after every parsed entry.
        public int compare(IdlingReport ip1, IdlingReport ip2) {
            int p1 = 0, p2 = 0;
            try {
                p1 = getTotalMin(ip1.getDuration());
            } catch (Exception e) {
            }
            try {
                p2 = getTotalMin(ip2.getDuration());
            } catch (Exception e) {
            }
            // The arguments are swapped so larger minute counts come first. For example, 90
            // against 45 becomes Integer.compare(45, 90), a negative value, which places the
            // 90-minute entry before the 45-minute one.
            return Integer.compare(p2, p1);
        }

        // Parses "H x M ..." into minutes, or a single leading number as minutes
        public int getTotalMin(String duration) {
            // Splits on single spaces each time. More than two tokens means token 0 is hours and
            // token 2 is minutes, with token 1 skipped. For example, "1 hr 30 min" gives 1 * 60 +
            // 30 = 90. A null string throws NullPointerException, and a non-numeric or empty
            // token, as from a double space, throws NumberFormatException; compare catches both.
            if (duration.split(" ").length > 2) {
                return Integer.parseInt(duration.split(" ")[0]) * 60 + Integer.parseInt(duration.split(" ")[2]);
            } else {
                // With one or two tokens only the first is read, as minutes, so both "45 min" and
                // "45" give 45.
                return Integer.parseInt(duration.split(" ")[0]);
            }
        }

    };

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }


    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }



    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public String getReportOn() {
        return ReportOn;
    }

    public void setReportOn(String reportOn) {
        ReportOn = reportOn;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

    public String getVehicleGroupName() {
        return VehicleGroupName;
    }

    public void setVehicleGroupName(String vehicleGroupName) {
        VehicleGroupName = vehicleGroupName;
    }


    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getStartOn() {
        return StartOn;
    }

    public void setStartOn(String startOn) {
        StartOn = startOn;
    }

    public String getEndOn() {
        return EndOn;
    }

    public void setEndOn(String endOn) {
        EndOn = endOn;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getDurationTimeStamp() {
        return DurationTimeStamp;
    }

    public void setDurationTimeStamp(String durationTimeStamp) {
        DurationTimeStamp = durationTimeStamp;
    }


}
