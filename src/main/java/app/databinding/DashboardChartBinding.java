/*
 * Declares the views and variable for a dashboard chart layout: a bar chart, a line chart, and
 * seven chips inside a chip group that sits in a horizontal scroll view under a header text.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

public abstract class DashboardChartBinding extends ViewDataBinding {
    /**
     * Views are matched to fields by position. The seven chips become firstChip through
     * seventhChip in order, the horizontal scroll view becomes chipScroll, and the text view
     * becomes headerText.
     */
    public DashboardChartBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart barChart, Chip chip, Chip chip2, Chip chip3, Chip chip4, Chip chip5, Chip chip6, Chip chip7, LineChart lineChart, ChipGroup chipGroup, HorizontalScrollView horizontalScrollView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.firstChip = chip;
        this.secondChip = chip2;
        this.thirdChip = chip3;
        this.fourthChip = chip4;
        this.fifthChip = chip5;
        this.sixthChip = chip6;
        this.seventhChip = chip7;
        this.lineChart = lineChart;
        this.chipGroup = chipGroup;
        this.chipScroll = horizontalScrollView;
        this.headerText = textView;
    }

    /**
     * Subclasses implement this setter for the selectedChipIds variable. It takes a list of
     * Integer ids rather than a single selection.
     */
    public abstract void setSelectedChipIds(List<Integer> list);

    public final BarChart barChart;

    public final Chip firstChip;

    public final Chip fourthChip;

    public final Chip secondChip;

    public final Chip seventhChip;

    public final TextView headerText;

    public final LineChart lineChart;

    public final Chip sixthChip;

    public final ChipGroup chipGroup;

    public final Chip fifthChip;

    public final HorizontalScrollView chipScroll;

    public List<Integer> selectedChipIds;

    public final Chip thirdChip;
}
