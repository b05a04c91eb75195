/*
 * Holds one category's distance total, daily average and count of report days, and builds from the
 * category name a shortened label that toString returns.
 */
package com.oblavia.fleetroot.model;

public class DistanceCovered {

    public String CategoryName;
    public float Distance;
    public float AvgPerDay ;
    public int ReportDays;

    public DistanceCovered() {
    }

    public float getAvgPerDay() {
        return AvgPerDay;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public float getDistance() {
        return Distance;
    }


    /**
     * Splits on single spaces. With two or more words it keeps the first three letters of the
     * first word, a space and the second word, dropping the rest, so "Monthly Fleet Total" gives
     * "Mon Fleet". A first word under three characters, including the empty one a leading space
     * produces, makes substring throw. That throw and a null CategoryName are caught and printed,
     * and the full CategoryName (possibly null) is returned.
     */
    public String getFilterName() {
        try {
            String[] split = CategoryName.split(" ");
            if (split.length>1){
                return   split[0].substring(0,3).concat(" ").concat(split[1]);
            }else {
                return  CategoryName;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  CategoryName;
    }

    public int getReportDays() {
        return ReportDays;
    }

    public void setAvgPerDay(float avgPerDay) {
        AvgPerDay = avgPerDay;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setDistance(float distance) {
        Distance = distance;
    }

    public void setReportDays(int reportDays) {
        ReportDays = reportDays;
    }

    @Override
    public String toString() {
        return getFilterName();
    }
}
