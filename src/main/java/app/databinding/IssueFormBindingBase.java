/*
 * Base binding for an issue entry form made of a button, plain and material text inputs, two
 * autocomplete fields and two input layouts. It forwards only the component, the root view and the
 * local field count to ViewDataBinding, and stores none of the form views.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class IssueFormBindingBase extends ViewDataBinding {

    public IssueFormBindingBase(Object obj, View view, int i, Button button, EditText editText, EditText editText2,
                                AutoCompleteTextView autoCompleteTextView, EditText editText3, EditText editText4, EditText editText5,
                                TextInputEditText textInputEditText, EditText editText6, AutoCompleteTextView autoCompleteTextView2,
                                TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {
        super(obj, view, i);
    }
}
