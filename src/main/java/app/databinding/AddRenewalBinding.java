/*
 * Connects a renewal form layout to its binding object. A static id table tells the view mapper
 * which of nine slots each of eight id-only views lands in, with slot 0 being the root layout, and
 * the private constructor hands those slots to the superclass fields. The binding has no
 * variables, so a rebind only clears its single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;

public class AddRenewalBinding extends FragmentNewRenewalBinding {
    /**
     * Maps a view id to its slot in the array built by mapBindings; the slot numbers must match
     * the array indexes cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.etSelectVehicle, 1);
        sViewsWithIds.put(R.id.ilRenewalType, 2);
        sViewsWithIds.put(R.id.etRenewalType, 3);
        sViewsWithIds.put(R.id.ilValidFrom, 4);
        sViewsWithIds.put(R.id.etValidFrom, 5);
        sViewsWithIds.put(R.id.ilValidUpto, 6);
        sViewsWithIds.put(R.id.etValidUpto, 7);
        sViewsWithIds.put(R.id.btnAddRenewal, 8);
    }

    public AddRenewalBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the largest slot number, 8, plus one. A slot number above 8 would need this
        // count raised, or the array would be too short for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AddRenewalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[8], (AutoCompleteTextView) bindings[3], (AutoCompleteTextView) bindings[1], (EditText) bindings[5], (EditText) bindings[7], (TextInputLayout) bindings[2], (TextInputLayout) bindings[4], (TextInputLayout) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's binding tag is cleared because it has now been mapped. The binding object is
        // then stored on the root under the library's dataBinding key, so it can be looked up from
        // the view.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit. executeBindings resets it to zero, and
            // hasPendingBindings checks for exactly that.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
