// Stand-in for MPAndroidChart's Chart (MPAndroidChart is not served here): a view that keeps its data
// and draws it plainly (the subclasses draw the data), with a legend and the marker at the value
// picked. A tap reports the value under it to the OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    static final DecimalFormat DEFAULT_FORMAT = new DecimalFormat("###,###,##0.#");
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private T data;
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    private boolean touchEnabled = true;
    private Entry picked;
    private Highlight highlight;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        picked = null;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        setData(null);
    }

    public Description getDescription() {
        return description;
    }

    /**
     * The description is stored but never drawn here, whereas MPAndroidChart writes its text in
     * the lower right corner of the chart.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** The stand-in draws the final picture at once instead of animating. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /**
     * The duration is ignored here; MPAndroidChart grows the y values in over it.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected String format(IValueFormatter formatter, float value, Entry e, int dataSetIndex) {
        return formatter != null ? formatter.getFormattedValue(value, e, dataSetIndex, viewPortHandler) : DEFAULT_FORMAT.format(value);
    }

    /** Draws the data into the content area. */
    protected abstract void drawData(Canvas c, RectF content);

    /** The entry under the pixel, its data set index put in dataSetIndex[0]; null for none. */
    protected abstract Entry entryAt(float x, float y, int[] dataSetIndex);

    /** The pixel of an entry, where the marker goes. */
    protected abstract PointF position(Entry e, int dataSetIndex);

    @Override
    protected void onDraw(Canvas c) {
        paint.setStyle(Paint.Style.FILL);
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            c.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float legendHeight = legend.isEnabled() ? dp(legend.getTextSize() + 8) : 0;
        boolean legendOnTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft(), getPaddingTop() + (legendOnTop ? legendHeight : 0),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - (legendOnTop ? 0 : legendHeight));
        drawData(c, content);
        paint.setStyle(Paint.Style.FILL);
        if (legend.isEnabled()) drawLegend(c, legendOnTop ? getPaddingTop() : content.bottom, legendHeight);
        if (marker != null && picked != null) {
            PointF p = position(picked, highlight.getDataSetIndex());
            marker.draw(c, p.x, p.y);
        }
    }

    private void drawLegend(Canvas c, float top, float height) {
        List<LegendEntry> entries = legend.getCustom() != null ? Arrays.asList(legend.getCustom()) : legendEntries();
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float gap = dp(legend.getFormToTextSpace()), space = dp(legend.getXEntrySpace()), width = 0;
        for (LegendEntry e : entries) width += formSize(e) + gap + paint.measureText(String.valueOf(e.label)) + space;
        Legend.LegendHorizontalAlignment align = legend.getHorizontalAlignment();
        float x = align == Legend.LegendHorizontalAlignment.LEFT ? getPaddingLeft()
                : align == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - width) / 2 : getWidth() - getPaddingRight() - width;
        float cy = top + height / 2;
        for (LegendEntry e : entries) {
            float form = formSize(e);
            paint.setColor(e.formColor);
            c.drawRect(x, cy - form / 2, x + form, cy + form / 2, paint);
            x += form + gap;
            paint.setColor(Color.BLACK);
            c.drawText(String.valueOf(e.label), x, cy + paint.getTextSize() / 3, paint);
            x += paint.measureText(String.valueOf(e.label)) + space;
        }
    }

    private float formSize(LegendEntry e) {
        return dp(Float.isNaN(e.formSize) ? legend.getFormSize() : e.formSize);
    }

    /** One entry per data set, or one per stack part for a bar data set with stack labels. */
    private List<LegendEntry> legendEntries() {
        List<LegendEntry> list = new ArrayList<>();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<?> s = data.getDataSetByIndex(i);
            String[] stack = s instanceof BarDataSet ? ((BarDataSet) s).getStackLabels() : new String[0];
            for (int k = 0; k < stack.length; k++)
                list.add(new LegendEntry(stack[k], Legend.LegendForm.SQUARE, Float.NaN, Float.NaN, null, s.getColor(k)));
            if (stack.length == 0)
                list.add(new LegendEntry(s.getLabel(), Legend.LegendForm.SQUARE, Float.NaN, Float.NaN, null, s.getColor(0)));
        }
        return list;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        // Only a finger lift is handled, so there is no dragging or zooming; tapping the value
        // already picked also keeps it picked, where MPAndroidChart clears the highlight on such a
        // second tap and calls onNothingSelected.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int[] set = new int[1];
            Entry e = entryAt(event.getX(), event.getY(), set);
            if (e == null || !data.getDataSetByIndex(set[0]).isHighlightEnabled()) {
                picked = null;
                highlight = null;
                if (listener != null) listener.onNothingSelected();
            } else {
                picked = e;
                highlight = new Highlight(e.getX(), e.getY(), set[0]);
                if (marker != null) marker.refreshContent(e, highlight);
                if (listener != null) listener.onValueSelected(e, highlight);
            }
            invalidate();
        }
        return true;
    }
}
