/*
 * Abstract binding base for a chart layout that keeps only its included toolbar binding, exposed
 * as chartHandler; the container, chart, spinner, image and text views passed to the constructor
 * are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class LineChartBinding extends ViewDataBinding {

    @NonNull
    public final AbstractToolbarBinding chartHandler;

    public LineChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout chartContainer, LineChart emptyChart, Spinner progressBar,
                               AbstractToolbarBinding toolbarHeader, TextView sideValueTextView,
                               ImageView spinnerImageView, TextView headerTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is assigned even when toolbarHeader is null, so chartHandler can be null
        // despite its annotation.
        this.chartHandler = toolbarHeader;
        // Links the included binding back to this one.
        if (toolbarHeader != null) {
            setContainedBinding(toolbarHeader);
        }
    }
}
