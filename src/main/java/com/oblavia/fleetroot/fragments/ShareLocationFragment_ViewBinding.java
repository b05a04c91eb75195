/*
 * Binds the share-location screen's views to its fragment. The constructor looks up each view by
 * id in the inflated layout and stores some of them in the fragment's fields. Clicks from the
 * duration, type, submit, link, copy and date-filter views all go to the fragment's single
 * onViewClicked handler. Each click-wired view is also kept in this object's own fields so unbind
 * can detach its listener later. unbind may run only once per instance, and after it the
 * fragment's bound fields are null again.
 */
package com.oblavia.fleetroot.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;

/**
 * Holds the fragment and every view that got a click listener, so unbind can clear these
 * references and let the fragment and its views be collected after the view is destroyed.
 */
public class ShareLocationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats a null value as a sign that it has
   * already run.
   */
  public ShareLocationFragment target;

  public View tv1hourView;

  public View tv1DayView;

  public View tv1WeekView;

  public View tvCustomView;

  public View etExpiryOnView;

  public View btnSubmitView;

  public View btnGenerateLinkView;

  public View ivCopyView;

  public View tv2DayView;

  public View tv4DayView;

  public View tvLiveView;

  public View tvHistoryView;

  public View ivFilterDateView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong class, and the
   * quoted string names the field in that error. A layout that drops one of these ids therefore
   * fails here at bind time rather than later with a null field.
   */
  public ShareLocationFragment_ViewBinding(final ShareLocationFragment target, View source) {
    this.target = target;

    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'tilEmail'", TextInputLayout.class);
    View view;
    Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'tietEmail'", TextInputEditText.class);
    // The found view stays in the local view so the same instance is both type-checked and given
    // the listener. The cast result is not stored in the fragment for this view.
    view = Utils.findRequiredView(source, R.id.tv1hour, "field 'tv1hour' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv1hour, "field 'tv1hour'", TextView.class);
    tv1hourView = view;
    // The debouncing listener lets one tap through and ignores further taps until the main thread
    // has run once more, so a quick double tap calls onViewClicked only once. The handler tells
    // the views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1Day, "field 'tv1Day' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv1Day, "field 'tv1Day'", TextView.class);
    tv1DayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1Week, "field 'tv1Week' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv1Week, "field 'tv1Week'", TextView.class);
    tv1WeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCustom, "field 'tvCustom' and method 'onViewClicked'");
    Utils.castView(view, R.id.tvCustom, "field 'tvCustom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id etExpiryOn goes into the fragment's tvExpiryOn field, typed as TextView,
    // and it also reacts to taps through onViewClicked.
    view = Utils.findRequiredView(source, R.id.etExpiryOn, "field 'tvExpiryOn' and method 'onViewClicked'");
    target.tvExpiryOn = Utils.castView(view, R.id.etExpiryOn, "field 'tvExpiryOn'", TextView.class);
    etExpiryOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rgSelectType = Utils.findRequiredViewAsType(source, R.id.rgSelectType, "field 'rgSelectType'", RadioGroup.class);
    target.etCustom = Utils.findRequiredViewAsType(source, R.id.etCustom, "field 'etCustom'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.tilCustomDate, "field 'tilCustomDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnGenerateLink, "field 'btnGenerateLink' and method 'onViewClicked'");
    Utils.castView(view, R.id.btnGenerateLink, "field 'btnGenerateLink'", MaterialButton.class);
    btnGenerateLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCopy, "field 'ivCopy' and method 'onViewClicked'");
    target.ivCopy = Utils.castView(view, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2Day, "field 'tv2Day' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv2Day, "field 'tv2Day'", TextView.class);
    tv2DayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4Day, "field 'tv4Day' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv4Day, "field 'tv4Day'", TextView.class);
    tv4DayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLive, "field 'tvLive' and method 'onViewClicked'");
    Utils.castView(view, R.id.tvLive, "field 'tvLive'", TextView.class);
    tvLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'onViewClicked'");
    Utils.castView(view, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two date labels are bound only as fields and get no listener; of this group, only the
    // filter icon below reaches onViewClicked.
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFilterDate, "field 'ivFilterDate' and method 'onViewClicked'");
    Utils.castView(view, R.id.ivFilterDate, "field 'ivFilterDate'", ImageView.class);
    ivFilterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Copies target into a local before nulling the field so the rest of the method can still reach
   * the fragment. A second call finds the field null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ShareLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the fields that the constructor assigned, so the fragment must not use them
    // after unbind.
    target.tvExpiryOn = null;
    target.etNote = null;
    target.rgSelectType = null;
    target.etCustom = null;
    target.ivCopy = null;
    target.tvFromDate = null;
    target.tvToDate = null;

    // Removing each listener before dropping the reference stops a later tap on a still-attached
    // view from calling onViewClicked on a fragment whose view is gone.
    tv1hourView.setOnClickListener(null);
    tv1hourView = null;
    tv1DayView.setOnClickListener(null);
    tv1DayView = null;
    tv1WeekView.setOnClickListener(null);
    tv1WeekView = null;
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
    etExpiryOnView.setOnClickListener(null);
    etExpiryOnView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnGenerateLinkView.setOnClickListener(null);
    btnGenerateLinkView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    tv2DayView.setOnClickListener(null);
    tv2DayView = null;
    tv4DayView.setOnClickListener(null);
    tv4DayView = null;
    tvLiveView.setOnClickListener(null);
    tvLiveView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    ivFilterDateView.setOnClickListener(null);
    ivFilterDateView = null;
  }
}
