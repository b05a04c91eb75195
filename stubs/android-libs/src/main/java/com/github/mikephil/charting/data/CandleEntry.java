// Stand-in for MPAndroidChart's CandleEntry (MPAndroidChart is not served here): a candle whose y is
// the middle of its shadow.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        // Open and close are dropped here, while MPAndroidChart keeps all four values.
        super(x, (shadowH + shadowL) / 2);
    }
}
