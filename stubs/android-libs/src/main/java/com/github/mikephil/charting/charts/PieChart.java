// Stand-in for MPAndroidChart's PieChart (MPAndroidChart is not served here): one slice per entry,
// clockwise from the top, each with its value text (as a percentage of the total when percent values
// are on), an optional hole, the centre text, and the slice under a tap picked.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues, drawHole = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12, radius, cx, cy;
    private int centerTextColor = Color.BLACK;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    private DataSet<?> set() {
        return getData().getDataSetByIndex(0);
    }

    private float total() {
        float t = 0;
        for (Entry e : set().getValues()) t += Math.abs(e.getY());
        return t;
    }

    /** The clockwise angle from the top at which slice i ends (i = -1 gives 0). */
    private float end(int i) {
        float t = total(), a = 0;
        for (int k = 0; k <= i && t > 0; k++) a += Math.abs(set().getEntryForIndex(k).getY()) / t * 360;
        return a;
    }

    @Override
    protected void drawData(Canvas c, RectF content) {
        DataSet<?> s = set();
        radius = Math.min(content.width(), content.height()) / 2 - dp(4);
        cx = content.centerX();
        cy = content.centerY();
        if (radius <= 0) return;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        for (int i = 0; i < s.getEntryCount(); i++) {
            paint.setColor(s.getColor(i));
            c.drawArc(oval, 270 + end(i - 1), end(i) - end(i - 1), true, paint);
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            // Only the hole is drawn here. MPAndroidChart by default also draws a translucent ring
            // around the hole, out to 55% of the radius.
            c.drawCircle(cx, cy, radius / 2, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float total = total();
        for (int i = 0; s.isDrawValuesEnabled() && i < s.getEntryCount(); i++) {
            Entry e = s.getEntryForIndex(i);
            if (e.getY() == 0) continue;
            PointF p = position(e, 0);
            paint.setColor(s.getValueTextColor());
            paint.setTextSize(dp(s.getValueTextSize()));
            c.drawText(format(s.getValueFormatter(), usePercentValues ? e.getY() / total * 100 : e.getY(), e, 0), p.x, p.y, paint);
        }
        paint.setColor(centerTextColor);
        paint.setTextSize(dp(centerTextSize));
        String[] lines = centerText.toString().split("\n");
        for (int i = 0; i < lines.length; i++)
            c.drawText(lines[i], cx, cy + (i - (lines.length - 1) / 2f) * paint.getFontSpacing() + paint.getTextSize() / 3, paint);
    }

    /** The middle of the slice, between the hole and the rim. */
    @Override
    protected PointF position(Entry e, int dataSetIndex) {
        int i = set().getValues().indexOf(e);
        double mid = Math.toRadians(270 + (end(i - 1) + end(i)) / 2);
        float r = radius * (drawHole ? 0.75f : 0.6f);
        return new PointF(cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r);
    }

    @Override
    protected Entry entryAt(float x, float y, int[] dataSetIndex) {
        double d = Math.hypot(x - cx, y - cy);
        // A tap inside the hole picks nothing in this stub. MPAndroidChart checks only the outer
        // radius, so there such a tap selects the slice at that angle.
        if (d > radius || drawHole && d < radius / 2) return null;
        double angle = (Math.toDegrees(Math.atan2(y - cy, x - cx)) - 270 + 720) % 360;
        for (int i = 0; i < set().getEntryCount(); i++)
            if (angle < end(i)) return set().getEntryForIndex(i);
        return null;
    }
}
