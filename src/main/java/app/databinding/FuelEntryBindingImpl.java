/*
 * Finds the views of a form layout, thirteen slots in all, and passes twelve of them to the base
 * class while keeping the root RelativeLayout here. No variables are bound: setVariable accepts
 * every id without storing anything, and executeBindings only clears the dirty bits. The binding
 * therefore does nothing beyond locating views.
 */
package app.databinding;

import android.view.View;

import com.oblavia.fleetroot.R;

public class FuelEntryBindingImpl extends IssueFormBindingBase  {

    /**
     * Slots 1 to 12 come from these ids; slot 0, the root, has no entry.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etVehicleNumber, 1);
        sViewsWithIds.put(R.id.etDriver, 2);
        sViewsWithIds.put(R.id.ilFuelFillOn, 3);
        sViewsWithIds.put(R.id.etFuelFilledOn, 4);
        sViewsWithIds.put(R.id.ilEnterLocation, 5);
        sViewsWithIds.put(R.id.etLocation, 6);
        sViewsWithIds.put(R.id.etBeforeFuel, 7);
        sViewsWithIds.put(R.id.etFuelFilled, 8);
        sViewsWithIds.put(R.id.etKm, 9);
        sViewsWithIds.put(R.id.etAmount, 10);
        sViewsWithIds.put(R.id.etNote, 11);
        sViewsWithIds.put(R.id.btnAdd, 12);
    }

    public long mDirtyFlags = -1L;

    // views
    public final android.widget.RelativeLayout rootLayout;

    public FuelEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count and must cover the highest index used below, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FuelEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // Slot 0 is kept in this class rather than passed to the base.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x1 so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id, including ones the layout does not declare, and ignores the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits is the whole pass; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
