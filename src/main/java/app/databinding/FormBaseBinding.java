/*
 * Declares a binding base whose constructor accepts the form's inputs, input layouts, section
 * layouts and a label but keeps none of them. Only the component, root view and local field count
 * reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBaseBinding extends ViewDataBinding {

    public FormBaseBinding(Object bindingComponent, View view, int localFieldCount, AutoCompleteTextView input1, Button input2, EditText input3, EditText input4,
                              EditText input5, AutoCompleteTextView input6, EditText input7, EditText input8, EditText input9, TextInputLayout inputLayout3, TextInputLayout
                                      inputLayout5, LinearLayout section1Layout, LinearLayout section2Layout, LinearLayout section3Layout, LinearLayout section4Layout, LinearLayout
                                      section5Layout, LinearLayout ignore, TextView section6Label) {
        // The view arguments are dropped here, so a subclass that needs any of these views must
        // keep its own references.
        super(bindingComponent, view, localFieldCount);
    }
}
