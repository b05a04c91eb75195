/*
 * Carries task settings read from JSON: allocation, delivery and task types, offline mode,
 * delivery-proof options and driver duty mode. Most fields rely on Gson matching their capitalised
 * names to the keys, and only deliveryProof and driverDutyMode declare keys.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class TaskConfiguration {

    /**
     * Mapped by field name, so renaming a field breaks deserialization of that key. A missing key
     * leaves 0.
     */
    public int AutoAllocation,DeliveryType,TaskType;

    public boolean OfflineMode;

    /**
     * Stays null when the key is missing, so getDeliveryProof can return null.
     */
    @SerializedName("DeliveryProof")
    public DeliveryProof deliveryProof;

    public int getAutoAllocation() {
        return AutoAllocation;
    }

    public DeliveryProof getDeliveryProof() {
        return deliveryProof;
    }

    public int getDeliveryType() {
        return DeliveryType;
    }

    public int getTaskType() {
        return TaskType;
    }

    public boolean isOfflineMode() {
        return OfflineMode;
    }

    public void setAutoAllocation(int autoAllocation) {
        AutoAllocation = autoAllocation;
    }

    public void setDeliveryProof(DeliveryProof deliveryProof) {
        this.deliveryProof = deliveryProof;
    }

    public void setDeliveryType(int deliveryType) {
        DeliveryType = deliveryType;
    }
    /**
     * Lower-case field name, so the annotation is what maps the capitalised key.
     */
    @SerializedName("DriverDutyMode")
    public int driverDutyMode;

    public int getDriverDutyMode() {
        return driverDutyMode;
    }

    public void setDriverDutyMode(int driverDutyMode) {
        this.driverDutyMode = driverDutyMode;
    }

    public void setOfflineMode(boolean offlineMode) {
        OfflineMode = offlineMode;
    }

    public void setTaskType(int taskType) {
        TaskType = taskType;
    }

}
