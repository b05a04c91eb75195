/*
 * Connects RenewalDoneFragment to its layout. The constructor finds each required view in the
 * source tree, stores the widgets in the fragment's fields, and routes both date fields and the
 * submit button to onViewClicked through debouncing click listeners. unbind reverses this by
 * clearing the fragment's fields and removing the listeners, and it may run only once.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblavia.fleetroot.R;

public class RenewalDoneFragment_ViewBinding implements Unbinder {
  public RenewalDoneFragment target;

  /**
   * The three view fields keep the clickable views so that unbind can detach their listeners after
   * the fragment's own fields are cleared.
   */
  public View etFromDateView;

  public View etToDateView;

  public View btnSubmitView;

  @UiThread
  public RenewalDoneFragment_ViewBinding(final RenewalDoneFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and appears in the failure message if
    // the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.etFromDate, "field 'etFromDate' and method 'onViewClicked'");
    target.etFromDate = Utils.castView(view, R.id.etFromDate, "field 'etFromDate'", EditText.class);
    etFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etToDate, "field 'etToDate' and method 'onViewClicked'");
    target.etToDate = Utils.castView(view, R.id.etToDate, "field 'etToDate'", EditText.class);
    etToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    // The submit button is cast only to check its type. The fragment has no field for it, so only
    // the view reference is kept, for unbind.
    Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalDoneFragment target = this.target;
    // The target field also serves as the bound flag. A second unbind finds it null and throws, so
    // unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFromDate = null;
    target.etToDate = null;
    target.etAmount = null;
    target.etNote = null;

    etFromDateView.setOnClickListener(null);
    etFromDateView = null;
    etToDateView.setOnClickListener(null);
    etToDateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
