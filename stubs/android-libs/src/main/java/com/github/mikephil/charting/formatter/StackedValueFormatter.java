// Stand-in for MPAndroidChart's StackedValueFormatter (MPAndroidChart is not served here): each part of a stacked bar gets its own
// value, or, when drawing the whole stack, only the top part gets the bar's total.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class StackedValueFormatter implements IValueFormatter {
    private final boolean drawWholeStack;
    private final String suffix;
    private final int decimals;

    public StackedValueFormatter(boolean drawWholeStack, String suffix, int decimals) {
        this.drawWholeStack = drawWholeStack;
        this.suffix = suffix;
        this.decimals = decimals;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (drawWholeStack && entry instanceof BarEntry && ((BarEntry) entry).getYVals() != null) {
            float[] parts = ((BarEntry) entry).getYVals();
            if (value != parts[parts.length - 1]) return "";
            value = entry.getY();
        }
        return Utils.formatNumber(value, decimals, true) + suffix;
    }
}
