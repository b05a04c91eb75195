/*
 * Connects a trip row's view holder to the child views of its inflated row layout, and later
 * releases those references. The constructor finds each view by resource id and stores it straight
 * into the holder's public fields, so the holder can use them as soon as construction returns.
 * unbind() undoes that work. It may run only once per binding: it drops the holder reference and
 * throws on any later call.
 */
package com.oblavia.fleetroot.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.oblavia.fleetroot.R;

import butterknife.internal.Utils;

public class TripsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder while the bindings are live. unbind() sets it to null, and that null
     * is how a repeated unbind() is detected.
     */
    public TripsAdapter.ViewHolder target;

    /**
     * Each lookup goes through Butter Knife's findRequiredViewAsType, which throws if the id is
     * absent from the given view's tree or the found view is not of the requested class. The
     * quoted field description is what appears in that error. The row layout therefore has to
     * contain every id looked up here, with matching widget types, or building the binding fails.
     */
    public TripsAdapter$ViewHolder_ViewBinding(TripsAdapter.ViewHolder viewHolder, View view) {

        this.target = viewHolder;

        viewHolder.tvA = Utils.findRequiredViewAsType(view, R.id.tvA, "field 'tvA'", ImageView.class);
        viewHolder.tvTripsStartLocation = Utils.findRequiredViewAsType(view, R.id.tvTripsStartLocation, "field 'tvTripsStartLocation'", TextView.class);
        viewHolder.tvIndex = Utils.findRequiredViewAsType(view, R.id.tvIndex, "field 'tvIndex'", TextView.class);
        viewHolder.tvStoppedDuration = Utils.findRequiredViewAsType(view, R.id.tvStoppedDuration, "field 'tvStoppedDuration'", TextView.class);
        viewHolder.tvStartStoppageDuration = Utils.findRequiredViewAsType(view, R.id.tvStartStoppageDuration, "field 'tvStartStoppageDuration'", TextView.class);
        viewHolder.tvStoppedStartTime = Utils.findRequiredViewAsType(view, R.id.tvStoppedStartTime, "field 'tvStoppedStartTime'", TextView.class);
        viewHolder.tvStoppedEndTime = Utils.findRequiredViewAsType(view, R.id.tvStoppedEndTime, "field 'tvStoppedEndTime'", TextView.class);
        // rlStartLocation is stored only in a local variable. Its presence and RelativeLayout type
        // are still enforced by the lookup, but the holder keeps no reference to it.
        RelativeLayout relativeLayout = Utils.findRequiredViewAsType(view, R.id.rlStartLocation, "field 'rlStartLocation'", RelativeLayout.class);
        viewHolder.llStartLocation = Utils.findRequiredViewAsType(view, R.id.llStartLocation, "field 'llStartLocation'", LinearLayout.class);
        viewHolder.tvDriverName = Utils.findRequiredViewAsType(view, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
        viewHolder.tvRunningFromTime = Utils.findRequiredViewAsType(view, R.id.tvRunningFromTime, "field 'tvRunningFromTime'", TextView.class);
        viewHolder.tvRunningToTime = Utils.findRequiredViewAsType(view, R.id.tvRunningToTime, "field 'tvRunningToTime'", TextView.class);
        viewHolder.tvTripsDistance = Utils.findRequiredViewAsType(view, R.id.tvTripsDistance, "field 'tvTripsDistance'", TextView.class);
        viewHolder.tvRunningDuration = Utils.findRequiredViewAsType(view, R.id.tvRunningDuration, "field 'tvRunningDuration'", TextView.class);
        viewHolder.tvRunningMileage = Utils.findRequiredViewAsType(view, R.id.tvRunningMileage, "field 'tvRunningMileage'", TextView.class);
        RelativeLayout relativeLayout2 = Utils.findRequiredViewAsType(view, R.id.rlRunning, "field 'rlRunning'", RelativeLayout.class);
        viewHolder.llRunning = Utils.findRequiredViewAsType(view, R.id.llRunning, "field 'llRunning'", LinearLayout.class);
        ImageView imageView2 = Utils.findRequiredViewAsType(view, R.id.tvB, "field 'tvB'", ImageView.class);
        viewHolder.tvTripsEndLocation = Utils.findRequiredViewAsType(view, R.id.tvTripsEndLocation, "field 'tvTripsEndLocation'", TextView.class);
        ImageView imageView3 = Utils.findRequiredViewAsType(view, R.id.ivMap, "field 'ivMap'", ImageView.class);
        viewHolder.tvStoppedFromTime = Utils.findRequiredViewAsType(view, R.id.tvStoppedFromTime, "field 'tvStoppedFromTime'", TextView.class);
        viewHolder.tvStoppedToTime = Utils.findRequiredViewAsType(view, R.id.tvStoppedToTime, "field 'tvStoppedToTime'", TextView.class);
        RelativeLayout relativeLayout3 = Utils.findRequiredViewAsType(view, R.id.rlEndLocation, "field 'rlEndLocation'", RelativeLayout.class);
        viewHolder.llEndLocation = Utils.findRequiredViewAsType(view, R.id.llEndLocation, "field 'llEndLocation'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        // Copies target into a local first, so the field can be cleared before the holder's view
        // fields are set to null.
        TripsAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.tvTripsStartLocation = null;
            viewHolder.tvIndex = null;
            viewHolder.tvStoppedDuration = null;
            viewHolder.tvStartStoppageDuration = null;
            viewHolder.tvStoppedStartTime = null;
            viewHolder.tvStoppedEndTime = null;
            viewHolder.llStartLocation = null;
            viewHolder.tvDriverName = null;
            viewHolder.tvRunningFromTime = null;
            viewHolder.tvRunningToTime = null;
            viewHolder.tvTripsDistance = null;
            viewHolder.tvRunningDuration = null;
            viewHolder.tvRunningMileage = null;
            viewHolder.llRunning = null;
            viewHolder.tvTripsEndLocation = null;
            viewHolder.tvStoppedFromTime = null;
            viewHolder.tvStoppedToTime = null;
            viewHolder.llEndLocation = null;
            return;
        }
        // Reached on a second unbind(), because the first call already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
