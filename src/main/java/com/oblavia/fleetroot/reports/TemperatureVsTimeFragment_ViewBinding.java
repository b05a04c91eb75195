/*
 * Binds the fragment's chart field to the chart view in its layout and throws if that view is
 * missing or is not a LineChart. unbind nulls the field and throws on any call after the first.
 */
package com.oblavia.fleetroot.reports;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.oblavia.fleetroot.R;

public class TemperatureVsTimeFragment_ViewBinding implements Unbinder {
  public TemperatureVsTimeFragment target;

  public TemperatureVsTimeFragment_ViewBinding(TemperatureVsTimeFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
  }

  @Override
  public void unbind() {
    TemperatureVsTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
