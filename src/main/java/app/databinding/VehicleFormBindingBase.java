/*
 * Base binding for the vehicle edit form. It holds five autocomplete inputs for device, driver,
 * model, subscription and vehicle type, and four edit texts. It also holds three
 * driver-identification radio buttons, four spinners, and the VehicleEditViewModel set through
 * setForm. The constructor maps positional parameters to fields in order, so a subclass must pass
 * views in exactly that sequence; the five trailing text views are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.vehicle.detail.VehicleEditViewModel;

public abstract class VehicleFormBindingBase extends ViewDataBinding {
    public final AutoCompleteTextView deviceInput;
    public final AutoCompleteTextView driverInput;
    public final AutoCompleteTextView modelInput;
    public final AutoCompleteTextView subscriptionInput;
    public final AutoCompleteTextView vehicleTypeInput;
    public final EditText horometerInput;
    public final EditText imeiInput;
    public final EditText odometerInput;
    public final EditText mobileNoInput;
    public final RadioButton driverIdentificationFirstRadio;
    public final RadioButton driverIdentificationSecondRadio;
    public final RadioButton driverIdentificationThirdRadio;
    public final Spinner deviceSpinner;
    public final Spinner driverSpinner;
    public final Spinner modelSpinner;
    public final Spinner subscriptionSpinner;
    /**
     * Starts null and is never set by this class; setForm is left abstract for subclasses.
     */
    public VehicleEditViewModel mForm;

    public VehicleFormBindingBase(Object obj, View view, int i, AutoCompleteTextView autoCompleteTextView,
                                  AutoCompleteTextView autoCompleteTextView2, AutoCompleteTextView autoCompleteTextView3,
                                  AutoCompleteTextView autoCompleteTextView4, AutoCompleteTextView autoCompleteTextView5, EditText editText,
                                  EditText editText2, EditText editText3, EditText editText4, RadioButton radioButton,
                                  RadioButton radioButton2, RadioButton radioButton3, Spinner spinner, Spinner spinner22,
                                  Spinner spinner32, Spinner spinner42, TextView textView, TextView textView2, TextView textView3,
                                  TextView textView4, TextView textView5) {
        super(obj, view, i);
        // Mapping is purely by position. Swapping two arguments of the same type still compiles
        // but binds the wrong view, for example the driver input in place of the device input.
        this.deviceInput = autoCompleteTextView;
        this.driverInput = autoCompleteTextView2;
        this.modelInput = autoCompleteTextView3;
        this.subscriptionInput = autoCompleteTextView4;
        this.vehicleTypeInput = autoCompleteTextView5;
        // The four edit texts map in order to horometer, IMEI, odometer and mobile number.
        this.horometerInput = editText;
        this.imeiInput = editText2;
        this.odometerInput = editText3;
        this.mobileNoInput = editText4;
        // The three radio buttons map in order to the first, second and third identification
        // options.
        this.driverIdentificationFirstRadio = radioButton;
        this.driverIdentificationSecondRadio = radioButton2;
        this.driverIdentificationThirdRadio = radioButton3;
        // Spinners follow the autocomplete order of device, driver, model and subscription;
        // vehicle type has an autocomplete but no spinner.
        this.deviceSpinner = spinner;
        this.driverSpinner = spinner22;
        this.modelSpinner = spinner32;
        this.subscriptionSpinner = spinner42;
    }

    public abstract void setForm(VehicleEditViewModel form);
}
