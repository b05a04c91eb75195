/*
 * Abstract base for the new misc expense form binding. It takes the form's views, passes only the
 * root and field count on, and declares setHandler for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewMiscExpenseFragment;

/**
 * The constructor accepts every form view but keeps none of them. Only the root and the field
 * count reach the superclass, so these views can't be reached through this binding.
 */
public abstract class FragmentNewMiscExpenseBinding extends ViewDataBinding {
    /**
     * Public, and not assigned anywhere in this class. It is null until something sets it.
     */
    public NewMiscExpenseFragment mHandler;

    public FragmentNewMiscExpenseBinding(Object bindingComponent, View root, int localFieldCount,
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
        // localFieldCount reserves observer slots in ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Abstract. How the handler is stored and when a rebind follows is left to the concrete
     * binding.
     */
    public abstract void setHandler(NewMiscExpenseFragment handler);
}
