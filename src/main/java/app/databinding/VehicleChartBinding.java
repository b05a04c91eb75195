/*
 * Abstract base for a vehicle chart card with a pie chart, a period spinner, an icon and several
 * text rows. It carries two variables: an ItemClickCallback held as viewModel and a
 * DeliveryViewModel held as filterModel. Both are filled by a concrete binding's setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputLayout;

import app.callbacks2.ItemClickCallback;
import app.delivery.DeliveryViewModel;

public abstract class VehicleChartBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    // views
    @NonNull
    public final PieChart chartView;
    @NonNull
    public final Spinner periodSpinner;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView rowSubTitle2;
    @NonNull
    public final TextView percentView;
    @NonNull
    public final TextView periodText;
    @NonNull
    public final TextView summaryLabelView;
    @NonNull
    public final TextView footnoteView;
    // variables
    @Nullable
    public ItemClickCallback viewModel;
    @Nullable
    public DeliveryViewModel filterModel;

    public VehicleChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView filterTitleView, ImageView chevronView, ImageView ivInfo, LinearLayout filterLabel
        , TextInputLayout chartListView, PieChart filterView, RelativeLayout chart, Spinner filterSpinner
        , TextView titleView, TextView tvDate, TextView rowSubTitle2, TextView labelText, TextView percentText
        , TextView resetFilterText, TextView periodText, TextView summaryLabelView, TextView summaryValueView, TextView footnoteView
    ) {
        // The constructor takes eighteen view arguments and keeps ten of them, by position. The
        // second image argument becomes iconView, the PieChart becomes chartView, the Spinner
        // becomes periodSpinner, and the labelText argument becomes percentView.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = chevronView;
        this.chartView = filterView;
        this.periodSpinner = filterSpinner;
        // The remaining text fields each take the argument of the same name.
        this.titleView = titleView;
        this.tvDate = tvDate;
        this.rowSubTitle2 = rowSubTitle2;
        this.percentView = labelText;
        this.periodText = periodText;
        this.summaryLabelView = summaryLabelView;
        this.footnoteView = footnoteView;
    }


    public abstract void setViewModel(@Nullable ItemClickCallback ViewModel);

    public abstract void setFilterModel(@Nullable DeliveryViewModel FilterModel);

}
