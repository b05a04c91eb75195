/*
 * Abstract base for a vehicle edit form binding. It holds two dropdowns, two text inputs, an icon
 * and a label as public final fields, plus the viewModel and mVehicle variables. Its abstract
 * setters setViewModel and setVehicle are the entry points that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.Vehicle;

import app.vehicle.detail.VehicleEditViewModel;

/**
 * Base for the form layout. All six view arguments are kept as fields, and viewModel is set only
 * through the subclass's setViewModel.
 */
public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView dropdownFirst;

  @NonNull
  public final AutoCompleteTextView dropdownSecond;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final EditText inputSecond;

  @Nullable
  public VehicleEditViewModel viewModel;

  /**
   * Unlike viewModel, this field has no mention in the class comment; its setter is named
   * setVehicle.
   */
  @Nullable
  public Vehicle mVehicle;

  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView dropdownFirst, AutoCompleteTextView dropdownSecond,
      EditText inputFirst, ImageView iconView, TextView labelView, EditText inputSecond) {
    // The local field count is passed to ViewDataBinding unchanged; this class observes nothing
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdownFirst = dropdownFirst;
    this.dropdownSecond = dropdownSecond;
    this.inputFirst = inputFirst;
    this.iconView = iconView;
    this.labelView = labelView;
    this.inputSecond = inputSecond;
  }

  public abstract void setViewModel(@Nullable VehicleEditViewModel viewModel);

  public abstract void setVehicle(@Nullable Vehicle vehicle);
}
