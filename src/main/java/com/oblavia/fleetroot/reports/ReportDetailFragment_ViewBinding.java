/*
 * Connects ReportDetailFragment to its layout and also holds the logic for filter-date taps. The
 * constructor fills the fragment's view fields from source and attaches one debounced listener to
 * the filter-date view. That listener opens either a single-day picker that feeds
 * fragment.onDateSet, or a DateFilterBottomDialog seeded from the fragment's current filter state
 * with the fragment as its callback. unbind clears the same fields and the listener, and it may
 * run only once.
 */
package com.oblavia.fleetroot.reports;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;

import java.util.Calendar;
import java.util.Date;

public class ReportDetailFragment_ViewBinding implements Unbinder {
  public ReportDetailFragment target;

  /**
   * Held so unbind can detach its listener.
   */
  public View filterDateView;

  public ReportDetailFragment_ViewBinding(final ReportDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFilterDate, "field 'ivFilterDate' and method 'onViewClicked'");
    // The view must be an ImageView, but only its click is used and the cast result is discarded.
    Utils.castView(view, R.id.tvFilterDate, "field 'ivFilterDate'", ImageView.class);
    filterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ReportDetailFragment fragment = target;
        // Report type 15 picks a single day, the others open the range filter
        if (fragment.reportType == 15) {
          // Any failure while building or showing the picker, such as a missing context, is
          // dropped and the tap does nothing.
          try {
            // The picker starts on today and is capped there below.
            Calendar instance = Calendar.getInstance();
            int day = instance.get(Calendar.DAY_OF_MONTH);
            int month = instance.get(Calendar.MONTH);
            int year = instance.get(Calendar.YEAR);
            // The picked year, zero-based month and day are passed to onDateSet unchanged.
            DatePickerDialog dialog = new DatePickerDialog(fragment.getContext(),
                (picker, selectedYear, selectedMonth, selectedDay) ->
                    fragment.onDateSet(picker, selectedYear, selectedMonth, selectedDay),
                year, month, day);
            dialog.getDatePicker().setMaxDate(new Date().getTime());
            dialog.show();
          } catch (Exception ignored) {
          }
        } else {
          FragmentManager childFragmentManager = fragment.getChildFragmentManager();
          FragmentTransaction transaction = childFragmentManager.beginTransaction();
          // An earlier dialog under the same tag is removed in this transaction, so only one
          // filter dialog is shown at a time.
          Fragment previous = fragment.getChildFragmentManager().findFragmentByTag("FilterDate");
          if (previous != null) {
            transaction.remove(previous);
          }
          // Back-stacked, so Back reverses this transaction.
          transaction.addToBackStack(null);
          // Seeded with the fragment's current option and from/to texts, so the dialog opens on
          // the active filter.
          fragment.dateFilterDialog = DateFilterBottomDialog.newInstance(fragment.dateFilterOption, fragment.fromDateText, fragment.toDateText);
          // show commits the transaction under the FilterDate tag looked up above.
          fragment.dateFilterDialog.show(transaction, "FilterDate");
          // Each new dialog instance gets the fragment as its callback.
          fragment.dateFilterDialog.callback = fragment;
        }
      }
    });
    target.spVehicle = Utils.findRequiredViewAsType(source, R.id.spVehicle, "field 'spVehicle'", SearchableSpinner.class);
    target.spIncidentTypes = Utils.findRequiredViewAsType(source, R.id.spIncidentTypes, "field 'spIncidentTypes'", SearchableSpinner.class);
    target.llincident = Utils.findRequiredViewAsType(source, R.id.llincident, "field 'llincident'", LinearLayout.class);
    target.rvReports = Utils.findRequiredViewAsType(source, R.id.rvReports, "field 'rvReports'", RecyclerView.class);
    // The bar chart lives under the viewBarChart1 id but is stored as mChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.viewBarChart1, "field 'mChart'", HorizontalBarChart.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.llSpinner = Utils.findRequiredViewAsType(source, R.id.llSpinner, "field 'llSpinner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportDetailFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.spVehicle = null;
    target.spIncidentTypes = null;
    target.llincident = null;
    target.rvReports = null;
    target.mChart = null;
    target.tvNoData = null;
    target.lineChart = null;
    target.llSpinner = null;

    // Detaching the listener drops the lambda's reference to the fragment.
    filterDateView.setOnClickListener(null);
    filterDateView = null;
  }
}
