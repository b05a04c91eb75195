/*
 * Binds a RenewalHistoryFragment's views from an inflated layout and wires a debounced click on
 * the date-filter icon that opens a date filter dialog. The constructor looks up each required
 * view by id and stores it in the fragment's fields, keeping the icon view so that unbind can
 * detach its listener. unbind clears those fields and the listener, and it may run only once per
 * binding.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;


import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RenewalHistoryFragment_ViewBinding implements Unbinder {
  public RenewalHistoryFragment target;

  public View filterDateView;

  public RenewalHistoryFragment_ViewBinding(final RenewalHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFilterDate, "field 'ivFilterDate' and method 'onViewClicked'");
    // This call only checks that the view is an ImageView; the cast result is dropped and the
    // plain view is what gets kept.
    Utils.castView(view, R.id.ivFilterDate, "field 'ivFilterDate'", ImageView.class);
    filterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Shows the date filter dialog, removing any earlier one with the same tag.
        FragmentManager childFragmentManager = target.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Fragment previous = target.getChildFragmentManager().findFragmentByTag("FilterDate");
        if (previous != null) {
          transaction.remove(previous);
        }
        // Putting the transaction on the back stack lets a back press pop it, which removes the
        // dialog again.
        transaction.addToBackStack(null);
        // The fragment's current fromDate and toDate are passed to the dialog, and the new
        // instance is stored on the fragment.
        target.dateFilterDialog = DateFilterBottomDialog.newInstance(0, target.fromDate, target.toDate);
        target.dateFilterDialog.show(transaction, "FilterDate");
        // The fragment becomes the dialog's callback after show, so the dialog has a way to report
        // back to it.
        target.dateFilterDialog.callback = target;
      }
    });
    target.rvServiceHistory = Utils.findRequiredViewAsType(source, R.id.rvServiceHistory, "field 'rvServiceHistory'", RecyclerView.class);
    target.tvNoServiceData = Utils.findRequiredViewAsType(source, R.id.tvNoServiceData, "field 'tvNoServiceData'", TextView.class);
  }

  @Override
  public void unbind() {
    RenewalHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of touching a released fragment.
    this.target = null;

    target.tvDate = null;
    target.rvServiceHistory = null;
    target.tvNoServiceData = null;

    filterDateView.setOnClickListener(null);
    filterDateView = null;
  }
}
