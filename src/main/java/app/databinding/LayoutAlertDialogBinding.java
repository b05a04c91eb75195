/*
 * Declares the abstract binding for a two-button alert dialog layout. A subclass locates the views
 * and passes both buttons to the constructor, which first hands the binding component, root view
 * and local field count to ViewDataBinding. The model reaches the binding only through the
 * abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.oblavia.fleetroot.model.AlertDialogModel;

/**
 * Exposes the dialog's two buttons as final fields. The dialog model is supplied through
 * setAlertDialog, which a subclass implements.
 */
public abstract class LayoutAlertDialogBinding extends ViewDataBinding {

    public final MaterialButton positiveButton;

    public final MaterialButton negativeButton;

    /**
     * Public and non-final. The concrete setter writes it, and each binding pass reads it once.
     */
    public AlertDialogModel alertDialog;

    public LayoutAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton positiveButton, MaterialButton negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setAlertDialog(AlertDialogModel alertDialog);
}
