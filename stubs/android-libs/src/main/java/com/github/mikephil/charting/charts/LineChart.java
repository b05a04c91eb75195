// Stand-in for MPAndroidChart's LineChart (MPAndroidChart is not served here): draws each data set as
// a line through its entries, with circles and value texts when enabled, and picks the entry nearest
// a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawEntries(Canvas c) {
        LineData d = getData();
        for (int j = 0; j < d.getDataSetCount(); j++) {
            LineDataSet s = (LineDataSet) d.getDataSetByIndex(j);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(s.getLineWidth()));
            paint.setColor(s.getColor(0));
            PointF prev = null;
            for (Entry e : s.getValues()) {
                PointF p = px(e.getX(), e.getY());
                if (prev != null) c.drawLine(prev.x, prev.y, p.x, p.y, paint);
                prev = p;
            }
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : s.getValues()) {
                PointF p = px(e.getX(), e.getY());
                if (s.isDrawCirclesEnabled()) {
                    paint.setColor(s.getCircleColor());
                    c.drawCircle(p.x, p.y, dp(4), paint);
                    paint.setColor(Color.WHITE);
                    if (s.isDrawCircleHoleEnabled()) c.drawCircle(p.x, p.y, dp(2), paint);
                }
                if (s.isDrawValuesEnabled() && valuesShown()) drawValue(c, s, format(s.getValueFormatter(), e.getY(), e, j), p.x, p.y - dp(6));
            }
        }
    }

    @Override
    protected Entry entryAt(float x, float y, int[] dataSetIndex) {
        // Any tap picks the entry nearest in x, however far away it is; MPAndroidChart ignores
        // taps farther than its maximum highlight distance, 500dp by default, from a value.
        return nearest(x, y, Float.MAX_VALUE, dataSetIndex);
    }
}
