/*
 * Connects NewMiscExpenseFragment's view fields and click handling to its layout when
 * ButterKnife.bind builds it with the fragment and its root view. Every required lookup throws
 * when an id is missing or of another view type, so the layout must hold all listed ids. Three
 * views route taps to the fragment's onViewClicked, which tells them apart by view id. unbind
 * reverses all of it and may run once.
 */
package com.oblavia.fleetroot.service_and_maintenance.adding_new;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;

public class NewMiscExpenseFragment_ViewBinding implements Unbinder {
  public NewMiscExpenseFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  public View ivAddExpenseTypeView;

  public View etDateView;

  public View btnAddView;

  public NewMiscExpenseFragment_ViewBinding(final NewMiscExpenseFragment target, View source) {
    this.target = target;

    View view;
    target.etVehicleNumber = Utils.findRequiredViewAsType(source, R.id.etVehicleNumber, "field 'etVehicleNumber'", AutoCompleteTextView.class);
    // Looked up to require the view and check its type; the result is not stored anywhere.
    Spinner spExpenseType = Utils.findRequiredViewAsType(source, R.id.spExpenseType, "field 'spExpenseType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.ivAddExpenseType, "field 'ivAddExpenseType' and method 'onViewClicked'");
    ImageView ivAddExpenseType = Utils.castView(view, R.id.ivAddExpenseType, "field 'ivAddExpenseType'", ImageView.class);
    ivAddExpenseTypeView = view;
    // DebouncingOnClickListener ignores further clicks until its pending reset runs on the main
    // thread, so a double tap yields one onViewClicked call, for example one expense post from
    // btnAdd.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // etDate gets a click listener too, but onViewClicked's switch has no case for this id.
    view = Utils.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'onViewClicked'");
    target.etDate = Utils.castView(view, R.id.etDate, "field 'etDate'", EditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etKm = Utils.findRequiredViewAsType(source, R.id.etKm, "field 'etKm'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    Button btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etExpenseType = Utils.findRequiredViewAsType(source, R.id.etExpenseType, "field 'etExpenseType'", AutoCompleteTextView.class);
    target.ilDate = Utils.findRequiredViewAsType(source, R.id.ilDate, "field 'ilDate'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    NewMiscExpenseFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVehicleNumber = null;
    target.etDate = null;
    target.etKm = null;
    target.etAmount = null;
    target.etNote = null;
    target.etExpenseType = null;
    target.ilDate = null;

    // Detaching the listeners drops their references to the fragment from views that may outlive
    // it.
    ivAddExpenseTypeView.setOnClickListener(null);
    ivAddExpenseTypeView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
