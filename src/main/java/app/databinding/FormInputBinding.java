/*
 * Declares the views and view-model variable for a form with two text inputs, two drop-down
 * pickers and a submit button, bound to a VehicleAssignmentViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import fleet.vehicle.assignment.VehicleAssignmentViewModel;

public abstract class FormInputBinding extends ViewDataBinding {
    /**
     * Parameters are stored by position: btnSubmit becomes saveButton, the two EditTexts become
     * firstInput and secondInput, dropdownVehicle becomes firstDropdown, and dropdownAssignTo
     * becomes secondDropdown.
     */
    public FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText editText, EditText editText2, AutoCompleteTextView dropdownVehicle, AutoCompleteTextView dropdownAssignTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = btnSubmit;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.firstDropdown = dropdownVehicle;
        this.secondDropdown = dropdownAssignTo;
    }

    public abstract void setViewModel(VehicleAssignmentViewModel vehicleAssignmentViewModel);

    public final AutoCompleteTextView firstDropdown;

    public final AutoCompleteTextView secondDropdown;

    public final Button saveButton;

    public final EditText firstInput;

    public final EditText secondInput;

    public VehicleAssignmentViewModel viewModel;
}
