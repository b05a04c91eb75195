/*
 * Connects a SelectVehicleDialog to its inflated layout. The constructor looks up required views,
 * stores the results text and vehicle list in the dialog's fields, and routes clicks on the close
 * and submit views to the dialog's single onViewClicked method. unbind reverses this once,
 * clearing those fields and listeners; a second call throws.
 */
package com.oblavia.fleetroot.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.oblavia.fleetroot.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectVehicleDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public SelectVehicleDialog target;

    public View ivCloseView;
    public View btnSubmitView;

    public SelectVehicleDialog_ViewBinding(final SelectVehicleDialog target, View source) {
        this.target = target;

        View view;
        target.tvResults = Utils.findRequiredViewAsType(source, R.id.tvResults, "field 'tvResults'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        // The cast only checks that ivClose is an ImageView; the result is not stored on the
        // dialog, and only the raw view is kept here so its listener can be cleared later.
        Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked( view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked( view);
            }
        });
        target.rvVehicles = Utils.findRequiredViewAsType(source, R.id.rvVehicles, "field 'rvVehicles'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectVehicleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResults = null;
        target.rvVehicles = null;

        // Removing the listeners detaches the anonymous listeners, which refer to the dialog, from
        // the views.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
