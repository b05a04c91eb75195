/*
 * Connects the refuel fragment's view fields to the shared layout and wires up its date filter
 * icon. The constructor looks up each required view by ID, throws if one is missing, and stores
 * the text views, the list and the type row on the fragment. A click on the icon replaces any open
 * "FilterDate" dialog with a new DateFilterBottomDialog seeded with the fragment's filter, then
 * sets the fragment as its callback. unbind clears those fields and the listener, and throws if
 * called again.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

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

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;

public class RefuelLogFragment_ViewBinding implements Unbinder {
  public RefuelLogFragment target;

  /**
   * Kept so unbind can detach the click listener; the fragment itself holds no reference to the
   * icon.
   */
  public View filterDateView;

  public RefuelLogFragment_ViewBinding(final RefuelLogFragment target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFilterDate, "field 'ivFilterDate' and method 'onViewClicked'");
    // A type check only; the icon is not stored.
    Utils.castView(view, R.id.ivFilterDate, "field 'ivFilterDate'", ImageView.class);
    filterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        FragmentManager manager = target.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment prev = target.getChildFragmentManager().findFragmentByTag(
            "FilterDate");
        // A dialog still under the tag is removed in the same transaction before the new one is
        // shown.
        if (prev != null) {
          transaction.remove(prev);
        }
        // The back stack entry lets Back close the dialog.
        transaction.addToBackStack(null);
        // Seeded with the current filter type and the request-format dates.
        target.dateFilterDialog = DateFilterBottomDialog.newInstance(target.dateFilterType, target.fromDate, target.toDate);
        target.dateFilterDialog.show(transaction, "FilterDate");
        // Registering the fragment here is how a chosen range reaches its restoreState.
        target.dateFilterDialog.callback = target;
      }
    });
    // The vehicle spinner must exist, so a missing view throws, but the lookup result is not
    // stored on the fragment.
    Utils.findRequiredViewAsType(source, R.id.spVehicle, "field 'spVehicles'", SearchableSpinner.class);
    target.rvExpense = Utils.findRequiredViewAsType(source, R.id.rvExpense, "field 'rvExpense'", RecyclerView.class);
    target.tvNoServiceData = Utils.findRequiredViewAsType(source, R.id.tvNoServiceData, "field 'tvNoServiceData'", TextView.class);
    // The type row is bound so the fragment can hide it in onCreateView.
    target.llExpenseType = Utils.findRequiredViewAsType(source, R.id.llExpenseType, "field 'llExpenseType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefuelLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call fails the check above.
    this.target = null;

    target.tvDate = null;
    target.rvExpense = null;
    target.tvNoServiceData = null;
    target.llExpenseType = null;

    filterDateView.setOnClickListener(null);
    filterDateView = null;
  }
}
