package app.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.oblavia.fleetroot.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
public class TemperatureMarkerView extends MarkerView {

    /**
     * Shows the highlighted value in the layout's tvContent view.
     */
    public final TextView contentText;
    public boolean useIntegerFormat = true;

    /**
     * Constructor. Sets up the TemperatureMarkerView with a specific layout.
     *
     * @param layoutResource the layout resource to use for the TemperatureMarkerView. The TextView inside the layout that displays the text should have the ID just "tvContent", eg. "<TextView android:id="@+id/tvContent /">"
     */
    public TemperatureMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = (TextView) findViewById(R.id.tvContent);
        this.useIntegerFormat = true;
    }

    /**
     * Constructor. Sets up the TemperatureMarkerView with a specific layout.
     * @param integerFormat whether values are shown through the number formatter
     */

    public TemperatureMarkerView(Context context, int layoutResource, boolean integerFormat) {
        super(context, layoutResource);
        this.useIntegerFormat = integerFormat;
        contentText = (TextView) findViewById(R.id.tvContent);
    }

    // callbacks every time the TemperatureMarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Candle entries always show zero rather than their own value. All other
        // entries show e.getY().
        if (e instanceof CandleEntry) {

            CandleEntry matchedEntry = (CandleEntry) e;
            // When true, the text goes through Utils.formatNumber with 0 as the second argument. Otherwise the
            // raw float is printed.
            if (useIntegerFormat) {
                contentText.setText(Utils.formatNumber(0, 0, true));
            } else {
                contentText.setText(String.valueOf(0.0F));
            }
        } else {
            if (useIntegerFormat) {
                contentText.setText(Utils.formatNumber(e.getY(), 0, true));
            } else {
                contentText.setText(String.valueOf(e.getY()));
            }
        }

        // The text is set before the superclass call, so it is in place by the time super.refreshContent runs.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker over the point and lifts it by its full height. Width 100 and height
        // 40 give (-50, -40). Odd widths round toward zero.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
