/*
 * Declares a RecyclerView view holder type for the edit adapter, with no fields.
 */
package com.oblavia.fleetroot.fms.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class InspectionItemEditAdapter$ViewHolder extends RecyclerView.ViewHolder {
  protected InspectionItemEditAdapter$ViewHolder() {
    super(null);
  }
}
