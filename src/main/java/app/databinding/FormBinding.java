package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.vehicle.detail.VehicleEditViewModel;

/**
 * Base for the form layout. All six view arguments are kept as fields, and mViewModel is set only
 * through the subclass's setViewModel.
 */
public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView amOdoMeterStart;

  @NonNull
  public final AutoCompleteTextView amOdoMiterUnit;

  @NonNull
  public final EditText etOdoMeter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText tvValue;

  @Nullable
  public VehicleEditViewModel mViewModel;

  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView amOdoMeterStart, AutoCompleteTextView amOdoMiterUnit,
      EditText etOdoMeter, ImageView ivIcon, TextView tvTitle, EditText tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amOdoMeterStart = amOdoMeterStart;
    this.amOdoMiterUnit = amOdoMiterUnit;
    this.etOdoMeter = etOdoMeter;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * Nullable per the annotation; the subclass decides how the form views react to it.
   */
  public abstract void setViewModel(@Nullable VehicleEditViewModel viewModel);
}
