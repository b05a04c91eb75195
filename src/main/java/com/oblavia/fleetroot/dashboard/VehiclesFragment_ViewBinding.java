/*
 * Assigns the five @BindView view fields of a VehiclesFragment from its inflated root and clears
 * them again on unbind. The constructor runs through ButterKnife.bind after inflation, and unbind
 * may be called only once.
 */
package com.oblavia.fleetroot.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblavia.fleetroot.R;

public class VehiclesFragment_ViewBinding implements Unbinder {
    public VehiclesFragment target;

    public VehiclesFragment_ViewBinding(VehiclesFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different type; the quoted string names
        // the field in that error.
        target.svRunning = Utils.findRequiredViewAsType(source, R.id.svRunning, "field 'svRunning'", SearchView.class);
        target.tvFleetsCount = Utils.findRequiredViewAsType(source, R.id.tvRunningFleets, "field 'tvFleetsCount'", TextView.class);
        target.bnv = Utils.findRequiredViewAsType(source, R.id.bnvMap, "field 'bnv'", BottomNavigationView.class);
        target.rvVehicles = Utils.findRequiredViewAsType(source, R.id.rvVehicles, "field 'rvVehicles'", RecyclerView.class);
        target.tvNoVehicles = Utils.findRequiredViewAsType(source, R.id.tvNoVehicles, "field 'tvNoVehicles'", TextView.class);
    }

    @Override
    public void unbind() {
        VehiclesFragment target = this.target;
        // A second unbind fails here because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.svRunning = null;
        target.tvFleetsCount = null;
        target.bnv = null;
        target.rvVehicles = null;
        target.tvNoVehicles = null;
    }
}
