/*
 * Binds AlertsFragment's date filter icon and date label from its view and gives the icon a click
 * handler that opens the date filter dialog. unbind clears the label and the click listener and
 * can run only once.
 */
package com.oblavia.fleetroot.alerts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;

public class AlertsFragment_ViewBinding implements Unbinder {
  public AlertsFragment target;

  public View filterDateView;

  public AlertsFragment_ViewBinding(final AlertsFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails at once if the view is missing, naming the field it was meant for.
    view = Utils.findRequiredView(source, R.id.tvFilterDate, "field 'ivFilterDate' and method 'onViewClicked'");
    target.ivFilterDate = Utils.castView(view, R.id.tvFilterDate, "field 'ivFilterDate'", ImageView.class);
    filterDateView = view;
    // The debouncing listener skips rapid repeat taps, which keeps duplicate dialogs from opening.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        FragmentManager fragmentManager = target.getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // An earlier dialog with the same tag is hidden before a new one is shown in the same
        // transaction.
        Fragment prev = target.getChildFragmentManager().findFragmentByTag("FilterDate");
        if (prev != null) {
          ft.hide(prev);
        }

        ft.addToBackStack(null);
        // The dialog starts from the fragment's current filter type and range. The fragment
        // becomes its callback, so restoreState receives the chosen range.
        target.filterDialog = DateFilterBottomDialog.newInstance(target.dateFilterType, target.fromDate, target.toDate);
        target.filterDialog.show(ft, "FilterDate");
        target.filterDialog.callback = target;

      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;

    filterDateView.setOnClickListener(null);
    filterDateView = null;
  }
}
