// Stand-in for MPAndroidChart's ChartData (MPAndroidChart is not served here): the data sets of a chart. Value text settings given
// here go to every data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class ChartData<T> {
    private final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /**
     * An index out of range throws here, unlike MPAndroidChart, which returns null.
     */
    public DataSet<?> getDataSetByIndex(int index) {
        return (DataSet<?>) dataSets.get(index);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (int i = 0; i < dataSets.size(); i++) getDataSetByIndex(i).setValueFormatter(formatter);
    }

    public void setValueTextColor(int color) {
        for (int i = 0; i < dataSets.size(); i++) getDataSetByIndex(i).setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (int i = 0; i < dataSets.size(); i++) getDataSetByIndex(i).setValueTextSize(size);
    }

    public int getEntryCount() {
        int n = 0;
        for (int i = 0; i < dataSets.size(); i++) n += getDataSetByIndex(i).getEntryCount();
        return n;
    }

    /** The smallest (which 0) or largest (which 1) x (axis 0) or y (axis 1) of all entries; 0 when empty. */
    private float extreme(int axis, int which) {
        float v = which == 0 ? Float.POSITIVE_INFINITY : Float.NEGATIVE_INFINITY;
        for (int i = 0; i < dataSets.size(); i++)
            for (Entry e : getDataSetByIndex(i).getValues()) {
                float f = axis == 0 ? e.getX() : e.getY();
                v = which == 0 ? Math.min(v, f) : Math.max(v, f);
            }
        return Float.isInfinite(v) ? 0 : v;
    }

    public float getXMin() {
        return extreme(0, 0);
    }

    public float getXMax() {
        return extreme(0, 1);
    }

    public float getYMin() {
        return extreme(1, 0);
    }

    public float getYMax() {
        return extreme(1, 1);
    }
}
