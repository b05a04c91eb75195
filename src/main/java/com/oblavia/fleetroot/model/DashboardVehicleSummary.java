/*
 * Holds fleet dashboard averages, each given per day and per vehicle: mileage, trips, refuel
 * counts and refuel litres as doubles, and driving and idle time as preformatted strings. There
 * are no @SerializedName annotations, so any mapping by field name reads keys spelled exactly like
 * these fields. The accessors only read and write the fields and do no unit conversion or
 * formatting.
 */
package com.oblavia.fleetroot.model;

public class DashboardVehicleSummary {

    /**
     * Each metric comes as a pair, PerDay and PerVehicle, except mileage, where DailyMileage pairs
     * with DailyMileagePerVehicle. These are primitives, so an unset value reads as 0.0.
     */
    public double DailyMileage, TripsPerDay, RefuelPerDay, RefuelLtrPerDay, RefuelLtrPerVehicle, RefuelPerVehicle, TripsPerVehicle, DailyMileagePerVehicle;
    /**
     * Time values stay as strings and are returned unparsed, so any arithmetic on them needs
     * parsing elsewhere in a format this class does not define.
     */
    public String DrivingTimePerDay, IdleTimePerDay, DrivingTimePerVehicle, IdleTimePerVehicle;

    public double getDailyMileage() {
        return DailyMileage;
    }

    public void setDailyMileage(double dailyMileage) {
        DailyMileage = dailyMileage;
    }

    public double getDailyMileagePerVehicle() {
        return DailyMileagePerVehicle;
    }

    public void setDailyMileagePerVehicle(double dailyMileagePerVehicle) {
        DailyMileagePerVehicle = dailyMileagePerVehicle;
    }

    public String getDrivingTimePerDay() {
        return DrivingTimePerDay;
    }

    public void setDrivingTimePerDay(String drivingTimePerDay) {
        DrivingTimePerDay = drivingTimePerDay;
    }

    public String getDrivingTimePerVehicle() {
        return DrivingTimePerVehicle;
    }

    public void setDrivingTimePerVehicle(String drivingTimePerVehicle) {
        DrivingTimePerVehicle = drivingTimePerVehicle;
    }

    public String getIdleTimePerDay() {
        return IdleTimePerDay;
    }

    public void setIdleTimePerDay(String idleTimePerDay) {
        IdleTimePerDay = idleTimePerDay;
    }

    public String getIdleTimePerVehicle() {
        return IdleTimePerVehicle;
    }

    public void setIdleTimePerVehicle(String idleTimePerVehicle) {
        IdleTimePerVehicle = idleTimePerVehicle;
    }

    public double getRefuelLtrPerDay() {
        return RefuelLtrPerDay;
    }

    public void setRefuelLtrPerDay(double refuelLtrPerDay) {
        RefuelLtrPerDay = refuelLtrPerDay;
    }

    public double getRefuelLtrPerVehicle() {
        return RefuelLtrPerVehicle;
    }

    public void setRefuelLtrPerVehicle(double refuelLtrPerVehicle) {
        RefuelLtrPerVehicle = refuelLtrPerVehicle;
    }

    public double getRefuelPerDay() {
        return RefuelPerDay;
    }

    public void setRefuelPerDay(double refuelPerDay) {
        RefuelPerDay = refuelPerDay;
    }

    public double getRefuelPerVehicle() {
        return RefuelPerVehicle;
    }

    public void setRefuelPerVehicle(double refuelPerVehicle) {
        RefuelPerVehicle = refuelPerVehicle;
    }

    public double getTripsPerDay() {
        return TripsPerDay;
    }

    public void setTripsPerDay(double tripsPerDay) {
        TripsPerDay = tripsPerDay;
    }

    public double getTripsPerVehicle() {
        return TripsPerVehicle;
    }

    public void setTripsPerVehicle(double tripsPerVehicle) {
        TripsPerVehicle = tripsPerVehicle;
    }
}
