/*
 * Connects DateFilterBottomDialog to its inflated layout in the ButterKnife pattern. The
 * constructor looks up each required view, stores it in the dialog's matching field, and routes
 * clicks on the seven clickable views to the dialog's single onViewClicked, which tells them apart
 * by id. ButterKnife.bind in the dialog's onCreateView creates this object, and the dialog's
 * onDestroyView calls unbind, which undoes the wiring; the binding cannot be used again after
 * that.
 */
package com.oblavia.fleetroot.dialogs;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblavia.fleetroot.R;

public class DateFilterBottomDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public DateFilterBottomDialog target;

    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    public View viewClose;

    public View viewSubmit;

    public View viewYesterday;

    public View viewCustom;

    public View viewToday;

    public View viewFromDate;

    public View viewToDate;

    public DateFilterBottomDialog_ViewBinding(DateFilterBottomDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, using this text to name the
        // field and method in the error.
        view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
        this.viewClose = view;
        // The debouncing listener ignores further clicks until a reset posted to the main thread
        // runs, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        // tvSubmit has no field in the dialog, so the cast only checks that the view is a
        // TextView.
        Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        this.viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.tvYesterday, "field 'tvYesterday' and method 'onViewClicked'");
        target.tvYesterday = Utils.castView(view, R.id.tvYesterday, "field 'tvYesterday'", TextView.class);
        this.viewYesterday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.tvCustom, "field 'tvCustom' and method 'onViewClicked'");
        target.tvCustom = Utils.castView(view, R.id.tvCustom, "field 'tvCustom'", TextView.class);
        this.viewCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.tvToday, "field 'tvToday' and method 'onViewClicked'");
        target.tvToday = Utils.castView(view, R.id.tvToday, "field 'tvToday'", TextView.class);
        this.viewToday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFromDate, "field 'tvFromDate' and method 'onViewClicked'");
        target.tvFromDate = Utils.castView(view, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
        this.viewFromDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.tvToDate, "field 'tvToDate' and method 'onViewClicked'");
        target.tvToDate = Utils.castView(view, R.id.tvToDate, "field 'tvToDate'", TextView.class);
        this.viewToDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The date rows take no clicks, so they are only looked up and type-checked.
        target.rlfromDate = Utils.findRequiredViewAsType(source, R.id.rlfromDate, "field 'rlfromDate'", RelativeLayout.class);
        target.rlToDate = Utils.findRequiredViewAsType(source, R.id.rlToDate, "field 'rlToDate'", RelativeLayout.class);
    }

    /**
     * Throws on a second call. Otherwise it clears the dialog's view fields and detaches all seven
     * listeners, so the views can be released once the dialog's view is destroyed.
     */
    @Override
    public void unbind() {
        DateFilterBottomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYesterday = null;
        target.tvCustom = null;
        target.tvToday = null;
        target.tvFromDate = null;
        target.tvToDate = null;
        target.rlfromDate = null;
        target.rlToDate = null;

        this.viewClose.setOnClickListener(null);
        this.viewClose = null;
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
        this.viewYesterday.setOnClickListener(null);
        this.viewYesterday = null;
        this.viewCustom.setOnClickListener(null);
        this.viewCustom = null;
        this.viewToday.setOnClickListener(null);
        this.viewToday = null;
        this.viewFromDate.setOnClickListener(null);
        this.viewFromDate = null;
        this.viewToDate.setOnClickListener(null);
        this.viewToDate = null;
    }
}
