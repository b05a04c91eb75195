/*
 * Chart label formatter for both data values and axis labels. Axis labels always show one decimal
 * and " %". Value labels show an integer and add " %" only when showPercent is set, and they are
 * blank when shouldDraw is false.
 */
package app.util;

import java.text.DecimalFormat;

public class PercentValueFormatter implements com.github.mikephil.charting.formatter.IValueFormatter, com.github.mikephil.charting.formatter.IAxisValueFormatter
{
    public boolean showPercent;
    public boolean shouldDraw;
    public DecimalFormat percentFormat = new DecimalFormat("###,###,##0.0");
    public DecimalFormat integerFormat = new DecimalFormat("###,###,##0");

    public PercentValueFormatter()
    {
        showPercent = true;
        shouldDraw = true;
    }

    /**
     * Ignores both flags: 12.46 on an axis becomes "12.5 %".
     */
    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase entry)
    {
        return percentFormat.format(value) + " %";
    }

    public PercentValueFormatter(boolean showPercent)
    {
        this.showPercent = showPercent;
        this.shouldDraw = true;
    }

    public PercentValueFormatter(boolean showPercent, boolean shouldDraw)
    {
        this.showPercent = showPercent;
        this.shouldDraw = shouldDraw;
    }

    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.data.Entry axis, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler)
    {

        // 12.46 gives "12", plus " %" when showPercent is true; DecimalFormat rounds half-even, so
        // 2.5 gives "2".
        return shouldDraw ? integerFormat.format(value) + (showPercent ? " %" : "") : "";
    }
}
