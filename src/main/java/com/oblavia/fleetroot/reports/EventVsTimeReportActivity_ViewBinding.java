/*
 * Connects EventVsTimeReportActivity to its layout. The constructor finds each required view in
 * source, stores it in the activity's fields and sends taps on the date, filter-date and vehicles
 * views to onViewClicked. unbind undoes this once, clearing the activity's view fields and the
 * three click listeners; a second call throws.
 */
package com.oblavia.fleetroot.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.oblavia.fleetroot.R;

public class EventVsTimeReportActivity_ViewBinding implements Unbinder {
  public EventVsTimeReportActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  public View tvDateView;

  public View tvFilterDateView;

  public View tvVehiclesView;

  public EventVsTimeReportActivity_ViewBinding(final EventVsTimeReportActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the layout lacks the view; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // A debounced listener, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFilterDate, "field 'tvFilterDate' and method 'onViewClicked'");
    // Checked to be an ImageView but not stored on the activity; only its click is used.
    Utils.castView(view, R.id.tvFilterDate, "field 'tvFilterDate'", ImageView.class);
    tvFilterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVehicles, "field 'tvVehicles' and method 'onViewClicked'");
    target.tvVehicles = Utils.castView(view, R.id.tvVehicles, "field 'tvVehicles'", TextView.class);
    tvVehiclesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spEventType = Utils.findRequiredViewAsType(source, R.id.spEventType, "field 'spEventType'", Spinner.class);
    // The card view is only checked for presence and type.
    Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", LinearLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  public void unbind() {
    EventVsTimeReportActivity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvVehicles = null;
    target.spEventType = null;
    target.chart = null;

    // Listeners are removed so the views stop holding the activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvFilterDateView.setOnClickListener(null);
    tvFilterDateView = null;
    tvVehiclesView.setOnClickListener(null);
    tvVehiclesView = null;
  }
}
