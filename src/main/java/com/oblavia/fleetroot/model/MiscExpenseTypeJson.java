/*
 * Wraps the list of type id strings that Gson reads from the JSON key MiscExpenseTypeID;
 * MiscExpense holds one such wrapper.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MiscExpenseTypeJson {
    @SerializedName("MiscExpenseTypeID")
    public List<String> miscExpenseTypeIds;

    public List<String> getMiscExpenseTypeIds() {
        return miscExpenseTypeIds;
    }

    public void setMiscExpenseTypeIds(List<String> miscExpenseTypeIds) {
        this.miscExpenseTypeIds = miscExpenseTypeIds;
    }
}
