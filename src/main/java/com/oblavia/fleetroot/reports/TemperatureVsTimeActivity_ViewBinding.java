/*
 * Links the activity's annotated fields to views under a given root and sends clicks on the date
 * and vehicle labels to onViewClicked. The constructor fills the fields and listeners, and unbind
 * clears them once and throws on any later call. The two clickable views are kept in fields so
 * unbind can remove their listeners.
 */
package com.oblavia.fleetroot.reports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;

public class TemperatureVsTimeActivity_ViewBinding implements Unbinder {
  public TemperatureVsTimeActivity target;

  public View fromDateView;

  public View vehicleNameView;

  public TemperatureVsTimeActivity_ViewBinding(final TemperatureVsTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and names the field and method in the message.
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvFromDate, "field 'tvFromDate' and method 'onViewClicked'");
    target.tvFromDate = Utils.castView(view, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
    fromDateView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap opens one picker or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVehicleName, "field 'tvVehicleName' and method 'onViewClicked'");
    target.tvVehicleName = Utils.castView(view, R.id.tvVehicleName, "field 'tvVehicleName'", TextView.class);
    vehicleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType finds and casts in one step and fails the same way when the view is
    // missing or of another type.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvBelow = Utils.findRequiredViewAsType(source, R.id.tvBelow, "field 'tvBelow'", TextView.class);
    target.tvAbove = Utils.findRequiredViewAsType(source, R.id.tvAbove, "field 'tvAbove'", TextView.class);
    // The bottom layout is looked up but not kept
    LinearLayout bottomLayout = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  public void unbind() {
    TemperatureVsTimeActivity target = this.target;
    // Nulling target right after this check turns any second unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFromDate = null;
    target.tvVehicleName = null;
    target.tabs = null;
    target.viewPager = null;
    target.tvBelow = null;
    target.tvAbove = null;
    target.chart = null;

    // Removes the listeners so the views no longer reach the activity through the anonymous click
    // classes.
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    vehicleNameView.setOnClickListener(null);
    vehicleNameView = null;
  }
}
