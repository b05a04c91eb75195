/*
 * Supplies the concrete signature dialog binding. It maps the four dialog views by id, exposes
 * them through the fields of AbstractSignatureDialogBinding, and holds no variables or observed
 * values. Because no view is bound by an expression, the dirty flags only record that a pass is
 * due, and executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.oblavia.fleetroot.R;

public class SignatureDialogBinding extends AbstractSignatureDialogBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 1 to 4 are located by id, and index 0 is the root LinearLayout held in
        // mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvClear, 1);
        sViewsWithIds.put(R.id.signatureBox, 2);
        sViewsWithIds.put(R.id.tvNegative, 3);
        sViewsWithIds.put(R.id.tvPositive, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public SignatureDialogBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // 5 slots cover indexes 0 through 4, and null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    private SignatureDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed, so onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (MaterialButton) bindings[1],
                (MaterialButton) bindings[3], (MaterialButton) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses, and it keeps hasPendingBindings true until
            // the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags without touching any view, since there are no bound expressions to
        // evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
