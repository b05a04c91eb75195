/*
 * Binds a fuel chart card: a pie chart, an included card layout and seven total and statistic text
 * views. Two variables drive it, a dashboard view model and an attention view model, each set
 * through an abstract setter. The constructor stores the views it exposes and does not keep the
 * extra text views it is handed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import app.valdanix.AttentionViewModel;
import f.f.a.d0.dashboard.SchoolDashboardViewModel;

public abstract class FuelChartBinding extends ViewDataBinding {

    public final PieChart pieChart;
    public final HomeCardsBinding includedBinding;
    public final TextView totalView;
    public final TextView litresTotalView;
    public final TextView costTotalView;
    public final TextView avgView;
    public final TextView maxView;
    public final TextView minView;
    public final TextView rangeView;
    // variables
    public SchoolDashboardViewModel mChartDetails;
    public AttentionViewModel mChartSummary;

    public FuelChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PieChart pieChart, HomeCardsBinding includedBinding, TextView totalView
        , TextView rawvsOtpCardTripsTotal, TextView litresTotalView, TextView costTotalView
        , TextView avgView, TextView textView50, TextView maxView
        , TextView minView, TextView textView54, TextView rangeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pieChart = pieChart;
        this.includedBinding = includedBinding;
        // Registers the included layout's binding as contained in this one, which ViewDataBinding
        // uses to link the child binding to this parent. It must run after includedBinding is
        // assigned, because the call receives the field's value.
        setContainedBinding(this.includedBinding);
        this.totalView = totalView;
        this.litresTotalView = litresTotalView;
        this.costTotalView = costTotalView;
        this.avgView = avgView;
        this.maxView = maxView;
        this.minView = minView;
        this.rangeView = rangeView;
    }
    public abstract void setChartDetails(SchoolDashboardViewModel ChartDetails);
    public abstract void setChartSummary(AttentionViewModel ChartSummary);
}
