package app.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.oblavia.fleetroot.R;

import f.b.b.a.d.h_2;
import f.b.b.a.e.k_2;
import f.b.b.a.g.c_2;
import f.b.b.a.k.e_2;
import f.b.b.a.k.i_2;

/**
 * Custom implementation of the MarkerView.
 */
@SuppressLint("ViewConstructor")
public class TemperatureMarkerView extends h_2 {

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
    public void a(k_2 e, c_2 highlight) {

        // Entries of type f.b.b.a.e.h_2 always show zero rather than their own value. All other
        // entries show e.a().
        if (e instanceof f.b.b.a.e.h_2) {

            f.b.b.a.e.h_2 matchedEntry = (f.b.b.a.e.h_2) e;
            // When true, the text goes through i_2.f with 0 as the second argument. Otherwise the
            // raw float is printed.
            if (useIntegerFormat) {
                contentText.setText(i_2.f(0, 0, true));
            } else {
                contentText.setText(String.valueOf(0.0F));
            }
        } else {
            if (useIntegerFormat) {
                contentText.setText(i_2.f(e.a(), 0, true));
            } else {
                contentText.setText(String.valueOf(e.a()));
            }
        }

        // The text is set before the superclass call, so it is in place by the time super.a runs.
        super.a(e, highlight);
    }

    @Override
    public e_2 getOffset() {
        // Centers the marker over the point and lifts it by its full height. Width 100 and height
        // 40 give (-50, -40). Odd widths round toward zero.
        return new e_2(-(getWidth() / 2), -getHeight());
    }
}
