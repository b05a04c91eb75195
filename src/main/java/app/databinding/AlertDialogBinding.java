/*
 * Exposes the dialog's views to calling code through public final fields that the constructor
 * fills once, and carries an AlertDialogModel for the layout's bindings. The constructor forwards
 * the binding component, root view and field count to ViewDataBinding before it stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.model.AlertDialogModel;

/**
 * Base for dialog bindings with positive and negative buttons and two text inputs, each inside its
 * own TextInputLayout. A subclass supplies the views.
 */
public abstract class AlertDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button positiveButton, negativeButton;

    @NonNull
    public final EditText inputField, secondInputField;

    @NonNull
    public final TextInputLayout inputLayout, secondInputLayout;

    @Bindable
    public AlertDialogModel alertDialogModel;

    public AlertDialogBinding(Object bindingComponent, View root, int localFieldCount,
                              Button positiveButton, Button negativeButton,
                              EditText inputField, EditText secondInputField,
                              TextInputLayout inputLayout, TextInputLayout secondInputLayout) {
        super(bindingComponent, root, localFieldCount);

        // The views arrive already resolved from the caller and are stored exactly as given.
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.inputField = inputField;
        this.secondInputField = secondInputField;
        this.inputLayout = inputLayout;
        this.secondInputLayout = secondInputLayout;
    }

    public abstract void setAlertDialog(@Nullable AlertDialogModel alertDialog);
}
