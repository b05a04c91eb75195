/*
 * Binds a ServiceFragment's count label, vehicle button, reminder list and empty-state label from
 * an inflated layout. Each id must be present with the expected type, and unbind clears the same
 * four fields.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oblavia.fleetroot.R;

import butterknife.internal.Utils;

public class ServiceFragment_ViewBinding implements Unbinder {
  public ServiceFragment target;

  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tvServiceCount, "field 'tvServiceCount'", TextView.class);
    target.btnSelectVehicle = Utils.findRequiredViewAsType(source, R.id.btnSelectVehicle, "field 'btnSelectVehicle'", Button.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rvService'", RecyclerView.class);
    target.tvNoServiceData = Utils.findRequiredViewAsType(source, R.id.tvNoServiceData, "field 'tvNoServiceData'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceCount = null;
    target.btnSelectVehicle = null;
    target.rvService = null;
    target.tvNoServiceData = null;
  }
}
