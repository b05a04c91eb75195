/*
 * Abstract base for a text-entry dialog binding. It keeps final references to the confirm and
 * cancel buttons and the message input, plus a public alertDialogModel field, and leaves
 * setAlertDialog to a subclass that binds the model to the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.oblavia.fleetroot.model.AlertDialogModel;

/**
 * Holds the dialog's confirm and cancel buttons and its message input. The model is set through
 * setAlertDialog.
 */
public abstract class DialogEnterTextBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final TextInputEditText messageInput;

    /**
     * Not assigned in this class, so it starts null until a subclass stores a model in it.
     */
    public AlertDialogModel alertDialogModel;

    /**
     * The views come in the order confirm, cancel, message. Swapping them at a call site swaps the
     * buttons without any error.
     */
    public DialogEnterTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MaterialButton confirmButton, MaterialButton cancelButton, TextInputEditText messageInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageInput = messageInput;
    }

    public abstract void setAlertDialog(AlertDialogModel alertDialogModel);

}
