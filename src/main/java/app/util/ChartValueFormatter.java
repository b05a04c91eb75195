/*
 * Formats chart axis labels: decimal mode adds grouping, one decimal place and the unit suffix,
 * while otherwise the value is truncated to an int with no suffix.
 */
package app.util;

import java.text.DecimalFormat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class ChartValueFormatter implements IAxisValueFormatter {

    public final DecimalFormat decimalFormat;
    public String unitSuffix;
    public boolean decimalMode;

    public ChartValueFormatter(String unitSuffix, boolean decimalMode) {
        this.decimalMode = decimalMode;
        decimalFormat = new DecimalFormat("###,###,###,##0.0");
        this.unitSuffix = unitSuffix;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // E.g. 1234.56 gives "1,234.6" plus the suffix in an English locale, or "1234" outside
        // decimal mode.
        return decimalMode ? decimalFormat.format(value) + unitSuffix : "" + (int) value;
    }
}
