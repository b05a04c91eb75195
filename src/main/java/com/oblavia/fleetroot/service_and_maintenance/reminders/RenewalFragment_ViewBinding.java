/*
 * Connects RenewalFragment to its layout. The constructor looks up each required view, fills the
 * fragment's widget fields, and sends clicks on the vehicle button through a debouncing listener
 * to onViewClicked. unbind clears those fields, detaches the listener, and throws if it is called
 * a second time.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblavia.fleetroot.R;

public class RenewalFragment_ViewBinding implements Unbinder {
  public RenewalFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's button field has been
   * nulled.
   */
  public View btnSelectVehicleView;

  @UiThread
  public RenewalFragment_ViewBinding(final RenewalFragment target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // tvVehicleList is looked up and type-checked but stored nowhere, so the layout must still
    // contain it or binding fails.
    Utils.findRequiredViewAsType(source, R.id.tvVehicleList, "field 'tvVehicleList'", TextView.class);
    target.rvRenewal = Utils.findRequiredViewAsType(source, R.id.rvRenewal, "field 'rvRenewal'", RecyclerView.class);
    target.tvNoRenewalData = Utils.findRequiredViewAsType(source, R.id.tvNoRenewalData, "field 'tvNoRenewalData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSelectVehicle, "field 'btnSelectVehicle' and method 'onViewClicked'");
    target.btnSelectVehicle = Utils.castView(view, R.id.btnSelectVehicle, "field 'btnSelectVehicle'", Button.class);
    btnSelectVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalFragment target = this.target;
    // A null target means unbind has already run, so it doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.rvRenewal = null;
    target.tvNoRenewalData = null;
    target.btnSelectVehicle = null;

    btnSelectVehicleView.setOnClickListener(null);
    btnSelectVehicleView = null;
  }
}
