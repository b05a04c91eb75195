/*
 * Base binding for a card holding a horizontal bar chart, an icon and a title. The constructor
 * stores those four views in final fields, while checked is left for the subclass's setChecked to
 * assign and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public abstract class ChartCardBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final HorizontalBarChart chart;
    public final ImageView iconView;
    /**
     * A Boolean rather than a boolean, so it is null until setChecked runs.
     */
    public Boolean checked;
    public final TextView titleView;

    public abstract void setChecked(Boolean checked);

    public ChartCardBindingBase(Object obj, View view, int i, CardView cardView2,
                                HorizontalBarChart chart2, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.cardView = cardView2;
        this.chart = chart2;
        this.iconView = imageView;
        this.titleView = textView;
    }
}
