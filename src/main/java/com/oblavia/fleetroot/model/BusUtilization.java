/*
 * Holds bus counts (available, on service, on work order and total) with a nested NeedAttention
 * object, and turns three of the counts into whole-number percentage strings of Total.
 */
package com.oblavia.fleetroot.model;

import com.google.gson.annotations.SerializedName;

public class BusUtilization {

    /**
     * These four ints have no SerializedName keys, unlike needAttention.
     */
    public int Available, OnService,OnWorkOrder, Total;
    @SerializedName("NeedAttention")
    public NeedAttention needAttention;

    public int getAvailable() {
        return Available;
    }

    public void setAvailable(int available) {
        Available = available;
    }
    /**
     * Truncates rather than rounds: Available 3 of Total 8 gives 37.5, cast to 37 and returned as
     * "37%"; a zero count skips the division and returns "0%". getOnServicePer and getWorkOrderPer
     * follow the same steps.
     */
    public String getAvailablePer() {
        float number = 0;
        if(Available != 0)
             number =  (float)100.0 * ((float)Available/(float)Total);
        return String.valueOf((int)number)+"%";
    }


    public NeedAttention getNeedAttention() {
        return needAttention;
    }

    public void setNeedAttention(NeedAttention needAttention) {
        this.needAttention = needAttention;
    }


    public int getOnService() {
        return OnService;
    }

    public void setOnService(int onService) {
        OnService = onService;
    }
    public String getOnServicePer() {
        float number = 0;
        if(OnService != 0)
             number =  (float)100.0 * ((float)OnService/(float)Total);
        return String.valueOf((int)number)+"%";
    }


    public int getOnWorkOrder() {
        return OnWorkOrder;
    }

    public void setOnWorkOrder(int onWorkOrder) {
        OnWorkOrder = onWorkOrder;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getWorkOrderPer() {
        float number = 0;
        if(OnWorkOrder != 0)
             number =  (float)100.0 * ((float)OnWorkOrder/(float)Total);
        return String.valueOf((int)number)+"%";
    }
}
