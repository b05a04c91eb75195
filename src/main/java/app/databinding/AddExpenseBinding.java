/*
 * Binds the add-expense form layout: the public constructor collects the root and ten form views
 * into an eleven-slot array, and the private one passes the ten form views to the superclass and
 * keeps the root itself. Pending work is a bit mask read and written while synchronized on this
 * binding. invalidateAll and setHandler set bits and request a rebind, and executeBindings resets
 * the mask to zero without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewMiscExpenseFragment;

/**
 * Add-expense form binding. It holds view references and a handler that no view reads, so a rebind
 * does nothing but clear the dirty state.
 */
public class AddExpenseBinding extends FragmentNewMiscExpenseBinding {
    /**
     * Maps each form view id to its slot in the bindings array; slot 0 is the root layout, so the
     * ids fill slots 1 to 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.etVehicleNumber, 1);
        sViewsWithIds.put(R.id.etExpenseType, 2);
        sViewsWithIds.put(R.id.spExpenseType, 3);
        sViewsWithIds.put(R.id.ivAddExpenseType, 4);
        sViewsWithIds.put(R.id.ilDate, 5);
        sViewsWithIds.put(R.id.etDate, 6);
        sViewsWithIds.put(R.id.etKm, 7);
        sViewsWithIds.put(R.id.etAmount, 8);
        sViewsWithIds.put(R.id.etNote, 9);
        sViewsWithIds.put(R.id.btnAdd, 10);
    }

    public AddExpenseBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the root slot plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                null, sViewsWithIds));
    }
    private AddExpenseBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle; the view slots are passed in the order the superclass expects, not in slot
        // order.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[6]
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[9]
                , (android.widget.AutoCompleteTextView) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.Spinner) bindings[3]
        );
        // -1L marks every bit dirty until invalidateAll replaces it with 0x1 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending handler bit 0x2 is replaced by the single
            // full-rebind bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x1 or the handler bit 0x2, counts as pending
            // until the next executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set; only the handler (11) is stored.
        boolean variableSet = true;
        if (11 == variableId) {
            setHandler((NewMiscExpenseFragment) variable);
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setHandler(NewMiscExpenseFragment Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
