/*
 * Unbinder for the edit adapter's view holder. The constructor stores the target and looks up a
 * required ivFail ImageView in the source view, and unbind throws IllegalStateException on every
 * call.
 */
package com.oblavia.fleetroot.fms.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.oblavia.fleetroot.R;

import butterknife.internal.Utils;

public class InspectionItemEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InspectionItemEditAdapter$ViewHolder target;

  public InspectionItemEditAdapter$ViewHolder_ViewBinding(InspectionItemEditAdapter$ViewHolder target,
      View source) {
    this.target = target;

    Utils.findRequiredViewAsType(source, R.id.ivFail, "field 'ivFail'", ImageView.class);
    // The view holder declares no bound fields, so binding cannot complete.
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
