/*
 * Binds the tvItemStatus text view of an InspectionItemAdapter view holder from its item view;
 * unbind only clears the stored target and throws if called again.
 */
package com.oblavia.fleetroot.fms.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.oblavia.fleetroot.R;

import butterknife.internal.Utils;

public class InspectionItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InspectionItemAdapter.ViewHolder target;

  public InspectionItemAdapter$ViewHolder_ViewBinding(InspectionItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no tvItemStatus or if it is not a TextView.
    target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tvItemStatus, "field 'tvItemStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
