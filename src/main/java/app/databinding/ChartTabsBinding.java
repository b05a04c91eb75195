/*
 * Abstract data-binding base for a screen with a pie chart, an expense list, tabs, a pager and a
 * reminders button. The constructor passes the root to ViewDataBinding and exposes the chosen
 * views as public final fields. Binding the percentage is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ChartTabsBinding extends ViewDataBinding {

    public double mPercent;
    public final FloatingActionButton btnReminders;
    public final PieChart pieChart;
    public final RecyclerView expenseList;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ChartTabsBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, FloatingActionButton fab, FrameLayout chart1Main, PieChart chart, RecyclerView recyclerView, TabLayout tabs, TabLayout chartLayout, ViewPager tabMain, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.btnReminders = fab;

        this.pieChart = chart;
        this.expenseList = recyclerView;
        this.tabLayout = tabs;
        this.viewPager = tabMain;
    }

    /**
     * Abstract, so the percentage is bound entirely in a concrete subclass. Nothing in this class
     * reads or writes mPercent.
     */
    public abstract void setPercent(double percent);

}
