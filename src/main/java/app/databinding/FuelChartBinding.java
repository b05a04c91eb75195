package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import app.valdanix.AttentionViewModel;
import f.f.a.d0.dashboard.DashboardViewModel2;

/**
 * Base type for a fuel chart card. It holds a nested HomeCardsBinding and two chart variables.
 */
public abstract class FuelChartBinding extends ViewDataBinding {

    public final PieChart pieChart;
    public final HomeCardsBinding rawVsOtpChart;
    public final TextView rawvsOtpCardTotal;
    public final TextView stopPointLitersValue;
    public final TextView stopPointsValue;
    public final TextView textView49;
    public final TextView textView51;
    public final TextView textView52;
    public final TextView textView55;
    // variables
    public DashboardViewModel2 mChartDetails;
    public AttentionViewModel mChartSummary;

    /**
     * The parameter order must match the subclass's casts. rawvsOtpCardTripsTotal, textView50 and
     * textView54 are accepted but not kept.
     */
    public FuelChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PieChart pieChart, HomeCardsBinding rawVsOtpChart, TextView rawvsOtpCardTotal
        , TextView rawvsOtpCardTripsTotal, TextView stopPointLitersValue, TextView stopPointsValue
        , TextView textView49, TextView textView50, TextView textView51
        , TextView textView52, TextView textView54, TextView textView55
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pieChart = pieChart;
        this.rawVsOtpChart = rawVsOtpChart;
        // Registers the nested binding with this one so the two are bound together. It must follow
        // the assignment above, because it reads the field.
        setContainedBinding(this.rawVsOtpChart);
        this.rawvsOtpCardTotal = rawvsOtpCardTotal;
        this.stopPointLitersValue = stopPointLitersValue;
        this.stopPointsValue = stopPointsValue;
        this.textView49 = textView49;
        this.textView51 = textView51;
        this.textView52 = textView52;
        this.textView55 = textView55;
    }
    /**
     * Both setters are implemented by the generated subclass.
     */
    public abstract void setChartDetails(DashboardViewModel2 ChartDetails);
    public abstract void setChartSummary(AttentionViewModel ChartSummary);
}
