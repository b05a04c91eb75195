/*
 * Base binding for a dashboard with a bar chart, a pie chart, a linear layout and eight text views
 * under a swipe-refresh container. Of all the views the constructor receives, only the
 * swipe-refresh layout is kept, in refreshLayout. The rest are accepted for the signature but not
 * stored, so a subclass must hold any it needs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class DashboardBindingBase extends ViewDataBinding {

    public final SwipeRefreshLayout refreshLayout;

    public DashboardBindingBase(Object obj, View view, int i, HorizontalBarChart barChart, LinearLayout linearLayout,
                                PieChart pieChart, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2,
                                TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
                                TextView textView8) {
        super(obj, view, i);
        this.refreshLayout = swipeRefreshLayout;
    }
}
