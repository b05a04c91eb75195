package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor accepts every form view but keeps none of them. Only the root and the field
 * count reach the superclass, so these views can't be reached through this binding.
 */
public abstract class FormBinding2 extends ViewDataBinding {

    public FormBinding2(Object bindingComponent, View root, int localFieldCount,
                        Button back,
                        EditText editName,
                        EditText editDate,
                        AutoCompleteTextView catSpin,
                        EditText editNotes,
                        EditText editAmount,
                        AutoCompleteTextView statSpin,
                        TextInputLayout selPath,
                        ImageView expandables,
                        Spinner spinner
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
