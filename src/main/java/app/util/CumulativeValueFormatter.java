/*
 * Formats chart value labels in pairs, leaving the first value of each pair blank and labelling
 * the second with the sum of both.
 */
package app.util;

import android.content.Context;

import java.text.DecimalFormat;

public class CumulativeValueFormatter implements com.github.mikephil.charting.formatter.IValueFormatter {
    /**
     * Counts calls across every data set and entry, so the pairing depends only on call order.
     */
    public int entryCount = 0;
    public DecimalFormat valueFormat = new DecimalFormat("###,###,###,##0");
    public float runningSum = 0;

    public CumulativeValueFormatter(Context context) {
    }

    // Values come in pairs: the first is stored silently, the second shows the pair's sum
    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.data.Entry axis, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        // Worked example: calls with 1200 and then 350 return "" and then " 1,550"; the next call
        // starts a new pair.
        int currentEntry = entryCount % 2;
        entryCount++;
        if (currentEntry == 0) {
            runningSum = value;
            return "";
        } else {
            runningSum += value;
            return " " + valueFormat.format(runningSum);
        }
    }
}
