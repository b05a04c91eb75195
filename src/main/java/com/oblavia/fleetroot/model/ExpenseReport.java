/*
 * Gathers expense records by category as Gson parses them, and turns each category into a total
 * plus one text line per record. Each category has a getter that swaps a null list for a new empty
 * ArrayList and stores it. It also has a total method that walks that getter, adds each record's
 * amount and appends a CommonValues line to a list passed in by the caller. Passing the same list
 * to several total methods collects every category's lines in call order. A setter replaces a list
 * outright, and a null set becomes an empty list on the next get.
 */
package com.oblavia.fleetroot.model;

import app.util.FleetDisplayUtils;
import com.google.gson.annotations.SerializedName;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpenseReport {
    /**
     * JSON keys differ from the field names here: for example, RefuelReport maps to refuelReports
     * and VehicleRenewal to renewalReminders. Renaming a field leaves parsing unchanged, but
     * changing a key string stops that list from being read.
     */
    @SerializedName("MiscExpense")
    public List<MiscExpense> miscExpenses;
    @SerializedName("RefuelReport")
    public List<RefuelLog> refuelReports;
    @SerializedName("VehicleRenewal")
    public List<RenewalReminder> renewalReminders;
    @SerializedName("TollEntry")
    public List<Tolls> tolls;
    @SerializedName("TrafficFine")
    public List<TrafficFine> trafficFines;
    @SerializedName("VehicleService")
    public List<VehicleService> vehicleServices;
    @SerializedName("WorkOrder")
    public List<WorkOrder> workOrders;
    
    public List<MiscExpense> getMiscExpenses() {
        // The new empty list is stored in the field, so later calls and the total method see the
        // same instance, and items added through the returned list are kept.
        if (this.miscExpenses == null) {
            this.miscExpenses = new ArrayList();
        }
        return this.miscExpenses;
    }

    /**
     * Adds every entry's price and appends one text line per entry to report, in list order. Each
     * call appends again, so reusing the same report list repeats the lines. report must be
     * non-null whenever there are entries; with none, nothing is appended. The return value is the
     * sum run through AppUtils.roundOff and read back by Double.parseDouble, not the raw sum. A string that is
     * not a number makes parseDouble throw NumberFormatException. Example: prices 10.5 and 4.25
     * give a raw sum of 14.75 before that step.
     */
    public double getMiscExpensesTotal(List<CommonValues> report) {
        double total = 0.0d;
        for (MiscExpense expense : getMiscExpenses()) {
            total += expense.getPrice();
            report.add(new CommonValues("Expenses done on " + FleetDisplayUtils.formatDateTime(expense.getDate()) + " amount spent " + expense.getPrice(), expense.getPrice()));
        }
        return Double.parseDouble(AppUtils.roundOff(total));
    }

    public List<RefuelLog> getRefuelReports() {
        if (this.refuelReports == null) {
            this.refuelReports = new ArrayList();
        }
        return this.refuelReports;
    }

    /**
     * Sums getAmount; the line text also shows getFuelFilled and getLocation, but the CommonValues
     * value is the amount. Like the other totals, it appends on every call and returns the
     * roundOff result parsed back to a double.
     */
    public double getRefuelReportsTotal(List<CommonValues> report) {
        double total = 0.0d;
        for (RefuelLog refuelLog : getRefuelReports()) {
            total += refuelLog.getAmount();
            report.add(new CommonValues(refuelLog.getFuelFilled() + " lit fuel filled at " + refuelLog.getLocation() + " on " + FleetDisplayUtils.formatDateTime(refuelLog.getFilledOn()) + " amount spent " + refuelLog.getAmount(), refuelLog.getAmount()));
        }
        return Double.parseDouble(AppUtils.roundOff(total));
    }

    public List<RenewalReminder> getRenewalReminders() {
        if (this.renewalReminders == null) {
            this.renewalReminders = new ArrayList();
        }
        return this.renewalReminders;
    }

    /**
     * Follows the same pattern, using getAmount and getRenewalDoneOn. With no reminders, report is
     * left untouched and the result is the parsed roundOff of 0.0.
     */
    public double getRenewalRemindersTotal(List<CommonValues> report) {
        double total = 0.0d;
        for (RenewalReminder renewalReminder : getRenewalReminders()) {
            total += renewalReminder.getAmount();
            report.add(new CommonValues("Renewal done on " + FleetDisplayUtils.formatDateTime(renewalReminder.getRenewalDoneOn()) + " amount spent " + renewalReminder.getAmount(), renewalReminder.getAmount()));
        }
        return Double.parseDouble(AppUtils.roundOff(total));
    }

    public List<Tolls> getTolls() {
        if (this.tolls == null) {
            this.tolls = new ArrayList();
        }
        return this.tolls;
    }

    public double getTollsTotal(List<CommonValues> report) {
        double total = 0.0d;
        // The loop variable has the same name as the tolls field and shadows it, so inside the
        // loop tolls means one record, not the list.
        for (Tolls tolls : getTolls()) {
            total += tolls.getAmount();
            report.add(new CommonValues("Toll crossing at " + tolls.getTollGateLocation() + " on " + FleetDisplayUtils.formatDateTime(tolls.getTollRecordedOn()) + " amount spent " + tolls.getAmount(), tolls.getAmount()));
        }
        return Double.parseDouble(AppUtils.roundOff(total));
    }

    public List<TrafficFine> getTrafficFines() {
        if (this.trafficFines == null) {
            this.trafficFines = new ArrayList();
        }
        return this.trafficFines;
    }

    /**
     * Totals getFees; the text joins the fine number, location, date and reason. Example: fees of
     * 500 and 250 append two lines and give a raw total of 750.
     */
    public double getTrafficFinesTotal(List<CommonValues> report) {
        double total = 0.0d;
        for (TrafficFine trafficFine : getTrafficFines()) {
            total += trafficFine.getFees();
            report.add(new CommonValues("Fine No " + trafficFine.getFineNo() + " at Location " + trafficFine.getLocation() + " on " + FleetDisplayUtils.formatDateTime(trafficFine.getFineRecordedOn()) + " due to " + trafficFine.getReason() + " amount spent " + trafficFine.getFees(), trafficFine.getFees()));
        }
        return Double.parseDouble(AppUtils.roundOff(total));
    }

    /**
     * Each line is dated with getDueDate, and the value summed and attached is getAmountSpent.
     */
    public double getVehicleServiceTotal(List<CommonValues> report) {
        double total = 0.0d;
        for (VehicleService vehicleService : getVehicleServices()) {
            total += vehicleService.getAmountSpent();
            report.add(new CommonValues("Asset service done on " + FleetDisplayUtils.formatDateTime(vehicleService.getDueDate()) + " amount spent " + vehicleService.getAmountSpent(), vehicleService.getAmountSpent()));
        }

        return Double.parseDouble(AppUtils.roundOff(total));
    }

    public List<VehicleService> getVehicleServices() {
        if (this.vehicleServices == null) {
            this.vehicleServices = new ArrayList();
        }
        return this.vehicleServices;
    }

    public List<WorkOrder> getWorkOrders() {
        if (this.workOrders == null) {
            this.workOrders = new ArrayList();
        }
        return this.workOrders;
    }

    public double getWorkOrdersTotal(List<CommonValues> report) {
        double total = 0.0d;
        for (WorkOrder workOrder : getWorkOrders()) {
            total += workOrder.getPrice();
            // Each work order needs a non-null getVehicle(), otherwise building the text throws
            // NullPointerException. If that happens, the method returns no total, and lines
            // appended earlier in this loop stay in report.
            report.add(new CommonValues("Work Order done for " + workOrder.getVehicle().getVehicleNo() + " on " + FleetDisplayUtils.formatDateTime(workOrder.getWorkOrderOn()) + " amount spent " + workOrder.getPrice(), workOrder.getPrice()));
        }
        return Double.parseDouble(AppUtils.roundOff(total));
    }

    /**
     * Stores the reference as given. A null here is replaced by an empty list on the next
     * getMiscExpenses call.
     */
    public void setMiscExpenses(List<MiscExpense> miscExpenses) {
        this.miscExpenses = miscExpenses;
    }

    public void setRefuelReports(List<RefuelLog> refuelReports) {
        this.refuelReports = refuelReports;
    }

    public void setRenewalReminders(List<RenewalReminder> renewalReminders) {
        this.renewalReminders = renewalReminders;
    }

    public void setTolls(List<Tolls> tolls) {
        this.tolls = tolls;
    }

    public void setTrafficFines(List<TrafficFine> trafficFines) {
        this.trafficFines = trafficFines;
    }

    public void setVehicleServices(List<VehicleService> vehicleServices) {
        this.vehicleServices = vehicleServices;
    }

    public void setWorkOrders(List<WorkOrder> workOrders) {
        this.workOrders = workOrders;
    }

}
