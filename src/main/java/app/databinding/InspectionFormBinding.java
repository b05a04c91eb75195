/*
 * An abstract binding for an inspection form. It keeps the form's inputs, buttons, spinners, photo
 * view and pager. Three bindable fields hold the inspection model, its form view model and the
 * hosting fragment, and each is paired with an abstract setter. A concrete subclass supplies those
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.model.Inspection;

import app.inspection.InspectionCreateUpdateFragment;
import app.inspection.InspectionFormViewModel;

/**
 * Form binding that exposes selected views and three bindable variables.
 */
public abstract class InspectionFormBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView vehicleInput;

  @NonNull
  public final AutoCompleteTextView driverInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button photoButton;

  @NonNull
  public final EditText notesText;

  @NonNull
  public final EditText dateText;

  @NonNull
  public final EditText amountText;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final SearchableSpinner vehicleSpinner;

  @NonNull
  public final ViewPager pager;

  /**
   * This is the field behind setInspection, and it starts as null.
   */
  @Bindable
  public Inspection mInspection;

  /**
   * This is the field behind setInspectionState, and it holds the form view model rather than a
   * model object.
   */
  @Bindable
  public InspectionFormViewModel mInspectionState;

  /**
   * This is the field behind setFragment. It gives the layout access to the hosting fragment.
   */
  @Bindable
  public InspectionCreateUpdateFragment mFragment;

  /**
   * The recycler and the plain spinner parameters are accepted but not stored; only typeSpinner
   * and vehicleSpinner are kept.
   */
  public InspectionFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView vehicleInput, AutoCompleteTextView driverInput, Button submitButton,
      Button cancelButton, Button photoButton, EditText notesText, EditText dateText, EditText amountText,
      RecyclerView recycler, ImageView photo, Spinner spinner, Spinner typeSpinner,
      SearchableSpinner vehicleSpinner, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vehicleInput = vehicleInput;
    this.driverInput = driverInput;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.photoButton = photoButton;
    this.notesText = notesText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.photo = photo;
    this.typeSpinner = typeSpinner;
    this.vehicleSpinner = vehicleSpinner;
    this.pager = pager;
  }

  /**
   * Each of the three setters is abstract, and all accept null.
   */
  public abstract void setInspection(@Nullable Inspection inspection);

  public abstract void setInspectionState(@Nullable InspectionFormViewModel inspectionState);

  public abstract void setFragment(@Nullable InspectionCreateUpdateFragment fragment);
}
