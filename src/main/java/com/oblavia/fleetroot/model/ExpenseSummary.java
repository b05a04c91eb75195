/*
 * Summary of one expense category as Gson parses it: a bar series, a colour, a count, a type
 * number, the last transaction text, a name and the amount spent, with plain accessors.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;
import app.util.AppUtils;

import java.util.List;

public class ExpenseSummary {
    @SerializedName("BarSummary")
    public List<Double> barSummary;
    /**
     * These fields carry no SerializedName, so Gson matches each JSON key to the exact capitalised
     * field name. Renaming a field changes which key it reads.
     */
    public String Color;
    public int Count;
    public int ExpenseType;
    public String LastTransaction;
    public String Name;
    public double SpendAmt;

    /**
     * Returns the stored reference, which is null when the list was never set.
     */
    public List<Double> getBarSummary() {
        return this.barSummary;
    }

    public String getColor() {
        return this.Color;
    }

    public int getCount() {
        return this.Count;
    }

    public int getExpenseType() {
        return this.ExpenseType;
    }

    /**
     * Returns AppUtils.orDefault's result for the stored string, not the raw field. setLastTransaction stores
     * the value unchanged.
     */
    public String getLastTransaction() {
        return AppUtils.orDefault(this.LastTransaction, null);
    }

    public String getName() {
        return this.Name;
    }

    public double getSpendAmt() {
        return this.SpendAmt;
    }

    public void setBarSummary(List<Double> barSummary) {
        this.barSummary = barSummary;
    }

    public void setColor(String color) {
        this.Color = color;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public void setExpenseType(int expenseType) {
        this.ExpenseType = expenseType;
    }

    public void setLastTransaction(String lastTransaction) {
        this.LastTransaction = lastTransaction;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setSpendAmt(double spendAmt) {
        this.SpendAmt = spendAmt;
    }

}
