// Stand-in for MPAndroidChart's BarLineChartBase (MPAndroidChart is not served here): a chart with an
// x axis and a y axis on each side. It maps values into the content area (x along the width, or
// along the height for horizontal charts; both y axes share the left axis' range) and draws the
// grid, axis lines and labels, the label texts coming from the axes' formatters.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    /**
     * The grid background is on by default here, while MPAndroidChart leaves it off until
     * setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true, pinchZoom, doubleTapToZoom = true;
    private int maxVisibleCount = 100;
    private float xLo, xHi, yLo, yHi;
    private RectF area = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Stored but never read, so no zooming happens; the same holds for double-tap zoom below,
     * which MPAndroidChart performs by default.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    /** Values are written only while the data hold at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    protected boolean horizontal() {
        return false;
    }

    /** Room added before the first and after the last x value. */
    protected float xPad() {
        return 0;
    }

    /** Whether the y range always takes in 0. */
    protected boolean fromZero() {
        return false;
    }

    protected boolean valuesShown() {
        return getData().getEntryCount() <= maxVisibleCount;
    }

    protected PointF px(float x, float y) {
        float fx = (x - xLo) / (xHi - xLo), fy = (y - yLo) / (yHi - yLo);
        return horizontal() ? new PointF(area.left + fy * area.width(), area.bottom - fx * area.height())
                : new PointF(area.left + fx * area.width(), area.bottom - fy * area.height());
    }

    protected float xAt(float x, float y) {
        return xLo + (horizontal() ? (area.bottom - y) / area.height() : (x - area.left) / area.width()) * (xHi - xLo);
    }

    /** The entry whose x is nearest the x under the pixel, if within maxDistance x units. */
    protected Entry nearest(float x, float y, float maxDistance, int[] dataSetIndex) {
        float xv = xAt(x, y);
        Entry best = null;
        for (int j = 0; j < getData().getDataSetCount(); j++)
            for (Entry e : getData().getDataSetByIndex(j).getValues())
                if (Math.abs(e.getX() - xv) <= maxDistance && (best == null || Math.abs(e.getX() - xv) < Math.abs(best.getX() - xv))) {
                    best = e;
                    dataSetIndex[0] = j;
                }
        return best;
    }

    @Override
    protected PointF position(Entry e, int dataSetIndex) {
        return px(e.getX(), e.getY());
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis) : DEFAULT_FORMAT.format(value);
    }

    /** Draws the entries once axes and ranges are set. */
    protected abstract void drawEntries(Canvas c);

    @Override
    protected void drawData(Canvas c, RectF content) {
        T d = getData();
        xLo = Float.isNaN(xAxis.getAxisMinimum()) ? d.getXMin() - xPad() : xAxis.getAxisMinimum();
        xHi = Float.isNaN(xAxis.getAxisMaximum()) ? d.getXMax() + xPad() : xAxis.getAxisMaximum();
        yLo = Float.isNaN(axisLeft.getAxisMinimum()) ? (fromZero() ? Math.min(0, d.getYMin()) : d.getYMin()) : axisLeft.getAxisMinimum();
        // Only the left axis' minimum, maximum and top space set the range, so limits given to the
        // right axis are ignored; MPAndroidChart sizes each y axis on its own.
        yHi = Float.isNaN(axisLeft.getAxisMaximum()) ? Math.max(yLo, d.getYMax()) : axisLeft.getAxisMaximum();
        if (Float.isNaN(axisLeft.getAxisMaximum())) yHi += (yHi - yLo) * axisLeft.getSpaceTop() / 100;
        if (xHi <= xLo) xHi = xLo + 1;
        if (yHi <= yLo) yHi = yLo + 1;

        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean leftLabels = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        boolean rightLabels = axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() && !horizontal();
        boolean xTop = xLabels && !horizontal() && xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
        boolean xBottom = xLabels && !horizontal() && xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float band = dp(14), side = dp(44), pad = dp(6);
        if (horizontal()) {
            area = new RectF(content.left + (xLabels ? side : pad), content.top + pad, content.right - pad, content.bottom - (leftLabels ? band : pad));
        } else {
            area = new RectF(content.left + (leftLabels ? side : pad), content.top + (xTop ? band : pad),
                    content.right - (rightLabels ? side : pad), content.bottom - (xBottom ? band : pad));
        }
        if (area.width() <= 0 || area.height() <= 0) return;
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(area, paint);
        }
        paint.setStrokeWidth(dp(0.5f));
        paint.setTextSize(dp(axisLeft.getTextSize()));

        // The labels split the range into equal steps from its ends, so they can fall on uneven
        // numbers; MPAndroidChart rounds the step and places the labels on multiples of it.
        int n = Math.max(2, axisLeft.getLabelCount());
        for (int k = 0; k < n; k++) {
            float v = yLo + k * (yHi - yLo) / (n - 1);
            PointF p = px(xLo, v);
            paint.setColor(Color.LTGRAY);
            if (axisLeft.isDrawGridLinesEnabled()) {
                if (horizontal()) c.drawLine(p.x, area.top, p.x, area.bottom, paint);
                else c.drawLine(area.left, p.y, area.right, p.y, paint);
            }
            paint.setColor(Color.DKGRAY);
            if (horizontal() && leftLabels) {
                paint.setTextAlign(Paint.Align.CENTER);
                c.drawText(label(axisLeft, v), p.x, area.bottom + band - dp(3), paint);
                continue;
            }
            paint.setTextAlign(Paint.Align.RIGHT);
            if (leftLabels) c.drawText(label(axisLeft, v), area.left - dp(4), p.y + dp(3), paint);
            paint.setTextAlign(Paint.Align.LEFT);
            if (rightLabels) c.drawText(label(axisRight, v), area.right + dp(4), p.y + dp(3), paint);
        }

        float step = (xHi - xLo) / Math.max(1, xAxis.getLabelCount()), g = xAxis.getGranularity();
        if (g > 0) step = Math.max(g, (float) Math.ceil(step / g) * g);
        float half = xAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0;
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(horizontal() ? Paint.Align.RIGHT : Paint.Align.CENTER);
        for (float v = (float) Math.ceil((xLo - half) / step) * step + half; v <= xHi; v += step) {
            if (v < xLo) continue;
            PointF p = px(v, yLo);
            paint.setColor(Color.LTGRAY);
            if (xAxis.isDrawGridLinesEnabled()) {
                if (horizontal()) c.drawLine(area.left, p.y, area.right, p.y, paint);
                else c.drawLine(p.x, area.top, p.x, area.bottom, paint);
            }
            paint.setColor(Color.DKGRAY);
            if (horizontal() && xLabels) c.drawText(label(xAxis, v), area.left - dp(4), p.y + dp(3), paint);
            if (xTop) c.drawText(label(xAxis, v), p.x, area.top - dp(4), paint);
            if (xBottom) c.drawText(label(xAxis, v), p.x, area.bottom + band - dp(3), paint);
        }

        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1));
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            if (horizontal()) c.drawLine(area.left, area.top, area.left, area.bottom, paint);
            else c.drawLine(area.left, xTop && !xBottom ? area.top : area.bottom, area.right, xTop && !xBottom ? area.top : area.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            if (horizontal()) c.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
            else c.drawLine(area.left, area.top, area.left, area.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled() && !horizontal())
            c.drawLine(area.right, area.top, area.right, area.bottom, paint);
        c.save();
        c.clipRect(area.left - dp(8), content.top, area.right + dp(8), content.bottom);
        drawEntries(c);
        c.restore();
    }

    /** Writes a value's text in the data set's value colour and size, centred on x. */
    protected void drawValue(Canvas c, DataSet<?> s, String text, float x, float y) {
        paint.setColor(s.getValueTextColor());
        paint.setTextSize(dp(s.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(text, x, y, paint);
    }
}
