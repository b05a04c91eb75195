/*
 * Abstract binding base for the vehicle issue form. The constructor hands the binding component,
 * root and local field count to ViewDataBinding and stores ten views: four dropdowns, three edit
 * fields, the attachment image, the vehicle spinner and the submit button. adapter and formModel
 * are public nullable fields with abstract setters, so how they reach those views is decided by
 * the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.issue.IssueVehicleViewModel;

/**
 * Holds the vehicle issue form views plus an adapter and the form view model. Subclasses implement
 * the setters.
 */
public abstract class IssueVehicleEditFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView driverDropdown;
    @NonNull
    public final EditText amountField;
    @NonNull
    public final ImageView attachmentImage;
    @NonNull
    public final EditText descriptionField;
    @NonNull
    public final EditText notesField;
    @NonNull
    public final AutoCompleteTextView statusDropdown;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final AutoCompleteTextView typeDropdown;
    @NonNull
    public final AutoCompleteTextView vehicleDropdown;
    @NonNull
    public final Spinner vehicleSpinner;
    /**
     * A raw ArrayAdapter, so any element type can be passed. Nothing in this class ties it to one
     * particular dropdown.
     */
    @Nullable
    public ArrayAdapter adapter;
    @Nullable
    public IssueVehicleViewModel formModel;

    /**
     * Parameters come in a different order from the fields. Several share a type: four
     * AutoCompleteTextViews and three EditTexts. Passing two of the same type in swapped positions
     * still compiles but wires the wrong view.
     */
    public IssueVehicleEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton2, EditText descriptionField2, EditText amountField2, ImageView attachmentImage2, AutoCompleteTextView typeDropdown2, Spinner vehicleSpinner2, AutoCompleteTextView vehicleDropdown2, AutoCompleteTextView driverDropdown2, AutoCompleteTextView statusDropdown2, EditText notesField2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton2;
        this.descriptionField = descriptionField2;
        this.amountField = amountField2;
        this.attachmentImage = attachmentImage2;
        this.typeDropdown = typeDropdown2;
        this.vehicleSpinner = vehicleSpinner2;
        this.vehicleDropdown = vehicleDropdown2;
        this.driverDropdown = driverDropdown2;
        this.statusDropdown = statusDropdown2;
        this.notesField = notesField2;
    }

    public abstract void setAdapter(@Nullable ArrayAdapter arrayAdapter);

    /**
     * Like setAdapter, this accepts null. Whether a null model clears the form depends entirely on
     * the subclass's implementation.
     */
    public abstract void setFormModel(@Nullable IssueVehicleViewModel issueVehicleViewModel);
}
