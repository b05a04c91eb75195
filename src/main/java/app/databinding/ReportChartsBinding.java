/*
 * Abstract binding base for a reports screen with a bar chart, a pie chart, eight option chips, a
 * list and two tab layouts. It holds a DeliveryViewModel and the index of the selected tab.
 * Subclasses implement the two abstract setters and the binding logic. The constructor keeps the
 * charts, chips, list and tabs as fields but drops the ChipGroup and ViewPager it is handed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import app.delivery.DeliveryViewModel;

public abstract class ReportChartsBinding extends ViewDataBinding {
    /**
     * Set through setViewModel(), which subclasses implement; null until then.
     */
    public DeliveryViewModel mViewModel;
    /**
     * Selected tab index, set through setSelectedTab(); as an int field it starts at 0.
     */
    public int mSelectedTab;
    @NonNull
    public final BarChart barChart;
    /**
     * The eight option chips are kept one per field rather than in an array, so code reaches each
     * by its own name.
     */
    @NonNull
    public final Chip chipOption1;
    @NonNull
    public final Chip chipOption2;
    @NonNull
    public final Chip chipOption3;
    @NonNull
    public final Chip chipOption4;
    @NonNull
    public final Chip chipOption5;
    @NonNull
    public final Chip chipOption6;
    @NonNull
    public final Chip chipOption7;
    @NonNull
    public final Chip chipOption8;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TabLayout secondaryTabLayout;

    public ReportChartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  BarChart barChart, Chip chipOption1, Chip chipOption2, Chip chipOption3,
                                  Chip chipOption4, Chip chipOption5, Chip chipOption6, Chip chipOption7,
                                  Chip chipOption8, ChipGroup fabPrimary, PieChart pieChart,
                                  RecyclerView recyclerView, TabLayout tabLayout, TabLayout secondaryTabLayout, ViewPager viewPager) {
        // fabPrimary and viewPager are not assigned to any field.
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.chipOption1 = chipOption1;
        this.chipOption2 = chipOption2;
        this.chipOption3 = chipOption3;
        this.chipOption4 = chipOption4;
        this.chipOption5 = chipOption5;
        this.chipOption6 = chipOption6;
        this.chipOption7 = chipOption7;
        this.chipOption8 = chipOption8;
        this.pieChart = pieChart;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.secondaryTabLayout = secondaryTabLayout;
    }

    /**
     * A subclass implementation is expected to store the model in mViewModel; null is allowed.
     */
    public abstract void setViewModel(@Nullable DeliveryViewModel viewModel);

    /**
     * Takes a plain int, so no null case exists.
     */
    public abstract void setSelectedTab(int selectedTab);
}
