// Stand-in for MPAndroidChart's BarChart (MPAndroidChart is not served here): draws each entry as a
// bar (a stacked entry as its parts on top of each other, coloured by part) with its value text, and
// picks the bar under a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow, drawValueAboveBar = true, highlightFullBar, fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored but never drawn; MPAndroidChart paints a grey backdrop behind each bar.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * Never read: a tap always picks the whole entry and never a single stack part.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    /** With fitBars the x range takes in the outer halves of the first and last bars. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float xPad() {
        return fitBars ? getData().getBarWidth() / 2 : 0;
    }

    @Override
    protected boolean fromZero() {
        return true;
    }

    private RectF bar(float x, float y0, float y1) {
        float w = getData().getBarWidth() / 2;
        PointF a = px(x - w, y0), b = px(x + w, y1);
        return new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
    }

    @Override
    protected void drawEntries(Canvas c) {
        BarData d = getData();
        for (int j = 0; j < d.getDataSetCount(); j++) {
            BarDataSet s = (BarDataSet) d.getDataSetByIndex(j);
            boolean values = s.isDrawValuesEnabled() && valuesShown();
            for (int i = 0; i < s.getEntryCount(); i++) {
                BarEntry e = s.getEntryForIndex(i);
                float[] parts = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                // All parts pile upward from 0 in turn, negative ones included; MPAndroidChart
                // stacks negative parts below zero apart from the positive ones.
                float base = 0;
                for (int k = 0; k < parts.length; k++) {
                    RectF r = bar(e.getX(), base, base + parts[k]);
                    base += parts[k];
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(s.getColor(e.getYVals() != null ? k : i));
                    c.drawRect(r, paint);
                    if (!values) continue;
                    String text = format(s.getValueFormatter(), parts[k], e, j);
                    float gap = dp(3), t = dp(s.getValueTextSize());
                    paint.setTextSize(t);
                    if (parts.length > 1) drawValue(c, s, text, r.centerX(), r.centerY() + t / 3);
                    else if (horizontal()) drawValue(c, s, text, drawValueAboveBar ? r.right + gap + paint.measureText(text) : r.right - gap - paint.measureText(text) / 2, r.centerY() + t / 3);
                    else drawValue(c, s, text, r.centerX(), drawValueAboveBar ? r.top - gap : r.top + gap + t);
                }
            }
        }
    }

    @Override
    protected Entry entryAt(float x, float y, int[] dataSetIndex) {
        return nearest(x, y, getData().getBarWidth() / 2, dataSetIndex);
    }
}
