/*
 * Declares the typed handle for a signature dialog. It exposes the signature box layout and the
 * clear, negative and positive buttons, and SignatureDialogBinding fills them from its mapped
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractSignatureDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialButton clearButton;
    @NonNull
    public final MaterialButton negativeButton;
    @NonNull
    public final MaterialButton positiveButton;

    public AbstractSignatureDialogBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull LinearLayout signatureBox, @NonNull MaterialButton tvClear, @NonNull MaterialButton tvNegative, @NonNull MaterialButton tvPositive
    ) {
        super(bindingComponent, root, localFieldCount);
        // The constructor parameters are named after the layout ids (signatureBox, tvClear,
        // tvNegative, tvPositive), while the fields are named rootLayout and after the button
        // roles.
        this.rootLayout = signatureBox;
        this.clearButton = tvClear;
        this.negativeButton = tvNegative;
        this.positiveButton = tvPositive;
    }
}
