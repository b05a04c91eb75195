package com.oblavia.fleetroot.model;

public class TotalAlertCount {
    public int Total;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
