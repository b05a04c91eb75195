package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.vehicle.detail.VehicleEditViewModel;

/**
 * Keeps the form inputs in constructor order. autoCompleteText1 to 5, editText1 to 4, radioButton1
 * to 3 and spinner1 to 4 follow the argument order, and the five trailing text views are not
 * stored.
 */
public abstract class VehicleFormBindingBase extends ViewDataBinding {
    public final AutoCompleteTextView autoCompleteText1;
    public final AutoCompleteTextView autoCompleteText2;
    public final AutoCompleteTextView autoCompleteText3;
    public final AutoCompleteTextView autoCompleteText4;
    public final AutoCompleteTextView autoCompleteText5;
    public final EditText editText1;
    public final EditText editText2;
    public final EditText editText3;
    public final EditText editText4;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final Spinner spinner1;
    public final Spinner spinner2;
    public final Spinner spinner3;
    public final Spinner spinner4;
    /**
     * form starts null until setForm runs.
     */
    public VehicleEditViewModel form;

    public VehicleFormBindingBase(Object obj, View view, int i, AutoCompleteTextView autoCompleteTextView,
                                  AutoCompleteTextView autoCompleteTextView2, AutoCompleteTextView autoCompleteTextView3,
                                  AutoCompleteTextView autoCompleteTextView4, AutoCompleteTextView autoCompleteTextView5, EditText editText,
                                  EditText editText2, EditText editText3, EditText editText4, RadioButton radioButton,
                                  RadioButton radioButton2, RadioButton radioButton3, Spinner spinner, Spinner spinner22,
                                  Spinner spinner32, Spinner spinner42, TextView textView, TextView textView2, TextView textView3,
                                  TextView textView4, TextView textView5) {
        // Most arguments share a type, so reordering them would silently move views between fields
        // without any compile error.
        super(obj, view, i);
        this.autoCompleteText1 = autoCompleteTextView;
        this.autoCompleteText2 = autoCompleteTextView2;
        this.autoCompleteText3 = autoCompleteTextView3;
        this.autoCompleteText4 = autoCompleteTextView4;
        this.autoCompleteText5 = autoCompleteTextView5;
        this.editText1 = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.radioButton1 = radioButton;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.spinner1 = spinner;
        this.spinner2 = spinner22;
        this.spinner3 = spinner32;
        this.spinner4 = spinner42;
    }

    public abstract void setForm(VehicleEditViewModel form);
}
