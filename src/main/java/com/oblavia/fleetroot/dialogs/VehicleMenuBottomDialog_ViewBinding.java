/*
 * Wires a VehicleMenuBottomDialog to its inflated sheet. For each of the seven action views, the
 * constructor finds the required view, casts it into the matching dialog field, keeps the raw
 * view, and attaches a debouncing listener that calls the dialog's onViewClicked. unbind may run
 * once: it clears the dialog's view fields and removes every listener, and a second call throws
 * IllegalStateException.
 */
package com.oblavia.fleetroot.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.oblavia.fleetroot.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicleMenuBottomDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  public VehicleMenuBottomDialog target;

  /**
   * Each raw view is kept apart from the dialog's typed field so unbind can detach its listener
   * after those fields are cleared.
   */
  public View llHistoryView;
  public View llShareView;
  public View llDirectionView;
  public View llNearByView;
  public View llGeoFenceView;
  public View llLiveView;
  public View tvVehicleNumberView;

  public VehicleMenuBottomDialog_ViewBinding(final VehicleMenuBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent, so
    // the sheet's layout must contain all seven ids.
    view = Utils.findRequiredView(source, R.id.llHistory, "field 'llHistory' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws with a similar message if
    // it is not.
    target.llHistory = Utils.castView(view, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    llHistoryView = view;
    // DebouncingOnClickListener runs doClick for the first click and drops further clicks until
    // its posted re-enable runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked( view);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.llShare, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked( view);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDirection, "field 'llDirection' and method 'onViewClicked'");
    target.llDirection = Utils.castView(view, R.id.llDirection, "field 'llDirection'", LinearLayout.class);
    llDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked( view);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNearBy, "field 'llNearBy' and method 'onViewClicked'");
    target.llNearBy = Utils.castView(view, R.id.llNearBy, "field 'llNearBy'", LinearLayout.class);
    llNearByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked( view);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGeoFence, "field 'llGeoFence' and method 'onViewClicked'");
    target.llGeoFence = Utils.castView(view, R.id.llGeoFence, "field 'llGeoFence'", LinearLayout.class);
    llGeoFenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked( view);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLive, "field 'llLive' and method 'onViewClicked'");
    target.llLive = Utils.castView(view, R.id.llLive, "field 'llLive'", LinearLayout.class);
    llLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked( view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVehicleNumber, "field 'tvVehicleNumber' and method 'onViewClicked'");
    // tvVehicleNumber is bound as a TextView and sends its clicks to the same handler as the
    // action rows.
    target.tvVehicleNumber = Utils.castView(view, R.id.tvVehicleNumber, "field 'tvVehicleNumber'", TextView.class);
    tvVehicleNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onViewClicked( view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleMenuBottomDialog target = this.target;
    // Reading the field into a local first lets the method clear this.target before it clears the
    // dialog's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHistory = null;
    target.llShare = null;
    target.llDirection = null;
    target.llNearBy = null;
    target.llGeoFence = null;
    target.llLive = null;
    target.tvVehicleNumber = null;

    // Removing the listeners detaches the anonymous listeners, which hold the dialog, from the
    // views.
    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llDirectionView.setOnClickListener(null);
    llDirectionView = null;
    llNearByView.setOnClickListener(null);
    llNearByView = null;
    llGeoFenceView.setOnClickListener(null);
    llGeoFenceView = null;
    llLiveView.setOnClickListener(null);
    llLiveView = null;
    tvVehicleNumberView.setOnClickListener(null);
    tvVehicleNumberView = null;
  }
}
