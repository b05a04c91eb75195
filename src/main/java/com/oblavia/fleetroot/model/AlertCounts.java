/*
 * Pairs a type label with a count and an int image value, and gives instances a natural order by
 * count.
 */
package com.oblavia.fleetroot.model;

public class AlertCounts implements Comparable<AlertCounts> {

    public String Type;
    public int Count,AlertImage;

    // Sorts by count, highest first
    @Override
    public int compareTo(AlertCounts another) {
        // Compares the other count against this one, so for counts 5 and 2 a sort yields 5 first;
        // equal counts return 0.
        return Integer.compare(another.getCount(),this.Count);
    }

    public int getAlertImage() {
        return AlertImage;
    }

    public int getCount() {
        return Count;
    }

    public String getType() {
        return Type;
    }

    public void setAlertImage(int alertImage) {
        AlertImage = alertImage;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setType(String type) {
        Type = type;
    }
}
