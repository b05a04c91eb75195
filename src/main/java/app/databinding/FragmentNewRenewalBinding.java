/*
 * Abstract base for the new renewal form binding. It declares no variables or setters, so any
 * binding behaviour comes from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentNewRenewalBinding extends ViewDataBinding {

    /**
     * None of the buttons, fields or layouts passed in are stored; only the component, root and
     * field count reach ViewDataBinding.
     */
    public FragmentNewRenewalBinding(Object bindingComponent, View root, int localFieldCount,
            Button applyAction, AutoCompleteTextView actv, AutoCompleteTextView actvTwo,
            EditText cetOne, EditText cetTwo, TextInputLayout officeTil, TextInputLayout officerTil,
            TextInputLayout reasonTil) {
        // Only these three values reach ViewDataBinding. localFieldCount sets its observer slots.
        super(bindingComponent, root, localFieldCount);
    }
}
