/*
 * Connects ShareLocationViaEmail to its inflated layout. The constructor finds each view by id,
 * stores the input views and ivCopy on the fragment, and gives every clickable view a debounced
 * listener that forwards to the fragment's onViewClicked. It keeps its own references to the
 * clickable views so that unbind can detach their listeners. unbind can run only once per binding,
 * because it clears target first and throws when target is already null.
 */
package com.oblavia.fleetroot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareLocationViaEmail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public ShareLocationViaEmail target;

  /**
   * These click-only views are not stored on the fragment; they are held here so unbind can remove
   * their listeners.
   */
  public View tv1hour;

  public View tv1Day;

  public View tv1Week;

  public View tvCustom;

  public View btnSubmit;

  public View btnGenerateLink;

  public View ivCopy;

  public View tv2Day;

  public View tv4Day;

  @UiThread
  public ShareLocationViaEmail_ViewBinding(final ShareLocationViaEmail target, View source) {
    this.target = target;

    // A view missing from the layout or of the wrong type throws, and the quoted text names the
    // field in the error message.
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.tietEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'tietEmail'", TextInputEditText.class);
    View view;
    // findRequiredView fails if the id is absent, and castView only checks that the view is a
    // TextView, without keeping the cast result.
    view = Utils.findRequiredView(source, R.id.tv1hour, "field 'tv1hour' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv1hour, "field 'tv1hour'", TextView.class);
    tv1hour = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1Day, "field 'tv1Day' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv1Day, "field 'tv1Day'", TextView.class);
    tv1Day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1Week, "field 'tv1Week' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv1Week, "field 'tv1Week'", TextView.class);
    tv1Week = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCustom, "field 'tvCustom' and method 'onViewClicked'");
    Utils.castView(view, R.id.tvCustom, "field 'tvCustom'", TextView.class);
    tvCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpiryOn = Utils.findRequiredViewAsType(source, R.id.etExpiryOn, "field 'tvExpiryOn'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgSelectType = Utils.findRequiredViewAsType(source, R.id.rgSelectType, "field 'rgSelectType'", RadioGroup.class);
    target.etCustom = Utils.findRequiredViewAsType(source, R.id.etCustom, "field 'etCustom'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.tilCustomDate, "field 'tilCustomDate'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnGenerateLink, "field 'btnGenerateLink' and method 'onViewClicked'");
    Utils.castView(view, R.id.btnGenerateLink, "field 'btnGenerateLink'", MaterialButton.class);
    btnGenerateLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCopy, "field 'ivCopy' and method 'onViewClicked'");
    // ivCopy is the only clickable view also stored on the fragment, because the fragment changes
    // its tint when a link arrives.
    target.ivCopy = Utils.castView(view, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
    ivCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2Day, "field 'tv2Day' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv2Day, "field 'tv2Day'", TextView.class);
    tv2Day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4Day, "field 'tv4Day' and method 'onViewClicked'");
    Utils.castView(view, R.id.tv4Day, "field 'tv4Day'", TextView.class);
    tv4Day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared before any other work, so a repeated call fails immediately with
   * IllegalStateException instead of clearing the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareLocationViaEmail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tietEmail = null;
    target.tvExpiryOn = null;
    target.etNote = null;
    target.rgSelectType = null;
    target.etCustom = null;
    target.ivCopy = null;

    // Removing each listener stops the views from keeping a reference back to the fragment after
    // the binding has been released.
    tv1hour.setOnClickListener(null);
    tv1hour = null;
    tv1Day.setOnClickListener(null);
    tv1Day = null;
    tv1Week.setOnClickListener(null);
    tv1Week = null;
    tvCustom.setOnClickListener(null);
    tvCustom = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
    btnGenerateLink.setOnClickListener(null);
    btnGenerateLink = null;
    ivCopy.setOnClickListener(null);
    ivCopy = null;
    tv2Day.setOnClickListener(null);
    tv2Day = null;
    tv4Day.setOnClickListener(null);
    tv4Day = null;
  }
}
