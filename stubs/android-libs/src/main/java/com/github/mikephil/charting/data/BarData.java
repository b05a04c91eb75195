// Stand-in for MPAndroidChart's BarData (MPAndroidChart is not served here): bar data sets, their bar width (in x units) and their
// grouping side by side.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    /**
     * Moves the i-th entry of every data set into group i, which starts at fromX + i * group width;
     * inside a group the sets' bars follow each other, barSpace apart, with groupSpace shared
     * between the group's two ends.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Any number of data sets is grouped here, unlike MPAndroidChart, which throws when fewer
        // than two are held.
        int sets = getDataSetCount();
        float groupWidth = (barWidth + barSpace) * sets + groupSpace;
        for (int j = 0; j < sets; j++) {
            List<? extends Entry> values = getDataSetByIndex(j).getValues();
            for (int i = 0; i < values.size(); i++)
                values.get(i).setX(fromX + i * groupWidth + groupSpace / 2 + j * (barWidth + barSpace) + barSpace / 2 + barWidth / 2);
        }
    }
}
