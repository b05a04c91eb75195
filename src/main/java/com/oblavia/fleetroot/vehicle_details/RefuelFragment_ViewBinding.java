/*
 * Binds RefuelFragment's views by id into its public fields, and makes the filter-date icon open a
 * DateFilterBottomDialog. The dialog is seeded with the fragment's current filter type and range,
 * and its callback is the fragment, so the chosen filter comes back through restoreState. unbind
 * reverses the bindings. A second call to unbind throws.
 */
package com.oblavia.fleetroot.vehicle_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;

public class RefuelFragment_ViewBinding implements Unbinder {
  public RefuelFragment target;

  public View filterDateView;

  public RefuelFragment_ViewBinding(RefuelFragment target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // findRequiredView throws if the id is missing from the layout. castView only checks that the
    // view is an ImageView, and its result is not kept.
    View view = Utils.findRequiredView(source, R.id.tvFilterDate, "field 'tvFilterDate' and method 'onViewClicked'");
    Utils.castView(view, R.id.tvFilterDate, "field 'tvFilterDate'", ImageView.class);
    filterDateView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so one tap opens
    // one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        RefuelFragment fragment = target;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Drop a date filter dialog that is still attached before showing a new one
        Fragment previous = fragment.getChildFragmentManager().findFragmentByTag("FilterDate");
        // Removing any dialog still tagged "FilterDate" in the same transaction keeps two filter
        // dialogs from stacking.
        if (previous != null) {
          transaction.remove(previous);
        }
        // The back stack entry lets Back undo the dialog transaction.
        transaction.addToBackStack(null);
        (fragment.filterDialog = DateFilterBottomDialog.newInstance(fragment.dateFilterType, fragment.fromDate, fragment.toDate)).show(transaction, "FilterDate");
        // Set right after show. Without it, the dialog's result would not reach restoreState.
        fragment.filterDialog.callback = fragment;
      }
    });
    target.tvRefuel = Utils.findRequiredViewAsType(source, R.id.tvRefuelLiters, "field 'tvRefuel'", TextView.class);
    target.tvFuelCount = Utils.findRequiredViewAsType(source, R.id.tvFuelCount, "field 'tvFuelCount'", TextView.class);
    target.tvCurrentFuel = Utils.findRequiredViewAsType(source, R.id.tvCurrentFuel, "field 'tvCurrentFuel'", TextView.class);
    // The card view is only looked up so that its absence fails binding. No field keeps it.
    Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvRefuel, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoFuelData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    RefuelFragment target = this.target;
    // unbind may run only once, because the fields are already nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvRefuel = null;
    target.tvFuelCount = null;
    target.tvCurrentFuel = null;
    target.recyclerView = null;
    target.tvNoData = null;

    // Removing the listener drops the closure's hold on the fragment through target.
    filterDateView.setOnClickListener(null);
    filterDateView = null;
  }
}
