/*
 * Binds HorizontalDatePicker's views in the ButterKnife pattern. tvClose is stored in the dialog,
 * and clicks on close and submit go to onViewClicked through debouncing listeners. unbind detaches
 * these listeners and works only once.
 */
package com.oblavia.fleetroot.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.oblavia.fleetroot.R;

public class HorizontalDatePicker_ViewBinding implements Unbinder {
    public HorizontalDatePicker target;

    public View viewClose;

    public View viewSubmit;

    public HorizontalDatePicker_ViewBinding(final HorizontalDatePicker target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
        this.viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        // Submit has no field; the cast only checks that it is a TextView.
        Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        this.viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        // The result is not stored, since the dialog finds the picker itself; the call still
        // throws if the layout lacks a HorizontalPicker with this id.
        Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", HorizontalPicker.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran.
        HorizontalDatePicker target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.viewClose.setOnClickListener(null);
        this.viewClose = null;
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;

    }
}
