/*
 * Connects TripFragment to its inflated layout. The constructor finds each required view by id,
 * stores it in the fragment's public fields and routes tvDate clicks to onViewClicked. unbind
 * reverses this by nulling the fields and the click listener, and it may run only once per
 * binding. ButterKnife.bind in onCreateView creates the binding, and onDestroyView calls unbind.
 */
package com.oblavia.fleetroot.vehicle_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblavia.fleetroot.R;

public class TripFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the bindings as cleared.
   */
  public TripFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's tvDate field is
   * cleared.
   */
  public View viewTvDate;

  @UiThread
  public TripFragment_ViewBinding(final TripFragment target, View source) {
    this.target = target;

    View view;
    target.tvDistanceTotalKms = Utils.findRequiredViewAsType(source, R.id.tvDistanceTotalKms, "field 'tvDistanceTotalKms'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", TextView.class);
    target.tvTotalTripsCount = Utils.findRequiredViewAsType(source, R.id.tvTotalTripsCount, "field 'tvTotalTripsCount'", TextView.class);
    // Looked up only so that a missing view fails the binding; the result is not kept
    Utils.findRequiredViewAsType(source, R.id.llTrips, "field 'llTrips'", LinearLayout.class);
    target.tvStoppedTime = Utils.findRequiredViewAsType(source, R.id.tvStoppedTime, "field 'tvStoppedTime'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.tvIdleDuration, "field 'tvIdleDuration'", TextView.class);
    // Looked up once as a plain View because it serves both the field and the click method; the
    // description names both for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTrips = Utils.findRequiredViewAsType(source, R.id.rvTrips, "field 'rvTrips'", RecyclerView.class);
    target.tvNoTripsData = Utils.findRequiredViewAsType(source, R.id.tvNoTripsData, "field 'tvNoTripsData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.tvDistanceTotalKms = null;
    target.tvTotalDuration = null;
    target.tvTotalTripsCount = null;
    target.tvStoppedTime = null;
    target.tvDate = null;
    target.rvTrips = null;
    target.tvNoTripsData = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
  }
}
