/*
 * Binds the cardView of an InspectionsListAdapter view holder from its item view and clears it on
 * unbind, which may run only once.
 */
package com.oblavia.fleetroot.fms.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.oblavia.fleetroot.R;

import butterknife.internal.Utils;

public class InspectionsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InspectionsListAdapter.ViewHolder target;

  public InspectionsListAdapter$ViewHolder_ViewBinding(InspectionsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks a cardView or if it is not a CardView; the holder attaches
    // its click listener right after this.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
