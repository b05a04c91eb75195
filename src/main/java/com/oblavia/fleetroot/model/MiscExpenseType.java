package com.oblavia.fleetroot.model;

import app.util.AppUtils;

public class MiscExpenseType {
    public String ClientID;
    public String Name;
    public String MiscExpenseTypeID;

    public MiscExpenseType() {
    }

    public String getClientID() {
        return ClientID;
    }

    public String getMiscExpenseTypeID() {
        return MiscExpenseTypeID;
    }

    public String getName() {
        return AppUtils.textOrEmpty(Name);
    }

    public void setClientID(String clientId) {
        this.ClientID = clientId;
    }

    public void setMiscExpenseTypeID(String miscExpenseTypeId) {
        this.MiscExpenseTypeID = miscExpenseTypeId;
    }

    public void setName(String miscExpenseType) {
        this.Name = miscExpenseType;
    }

    /**
     * Returns the raw Name, not the AppUtils.textOrEmpty result that getName gives, so the two can differ.
     * Returns null when Name was never set.
     */
    @Override
    public String toString() {
        return Name;
    }
}
