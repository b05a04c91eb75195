/*
 * Binds the add-service form layout to view fields without any bound variables. The constructor
 * asks ViewDataBinding.mapBindings to collect the root and eighteen id-mapped views into a 19-slot
 * array, then hands the slots to the FormBaseBinding constructor in the order that constructor
 * takes them. Because nothing is bound, the dirty-flag methods only track whether a first pass has
 * run: invalidateAll marks bit 0x1, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;

public class AddServiceBinding extends FormBaseBinding {

    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is left for the
     * root, so slots 1 to 18 are used here and the array size passed to mapBindings is 19.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSelectVehicle, 1);
        sViewsWithIds.put(R.id.ilServiceType, 2);
        sViewsWithIds.put(R.id.aCServiceType, 3);
        sViewsWithIds.put(R.id.linearOdometer, 4);
        sViewsWithIds.put(R.id.etServiceOdometer, 5);
        sViewsWithIds.put(R.id.linearEngineHours, 6);
        sViewsWithIds.put(R.id.etServiceHours, 7);
        sViewsWithIds.put(R.id.linearDates, 8);
        sViewsWithIds.put(R.id.ilNextServiceOn, 9);
        sViewsWithIds.put(R.id.etServiceOn, 10);
        sViewsWithIds.put(R.id.tvRemindMe, 11);
        sViewsWithIds.put(R.id.linearDueOdometer, 12);
        sViewsWithIds.put(R.id.etDueServiceOdometer, 13);
        sViewsWithIds.put(R.id.linearDueEngineHours, 14);
        sViewsWithIds.put(R.id.etDueServiceHours, 15);
        sViewsWithIds.put(R.id.linearDueServiceDates, 16);
        sViewsWithIds.put(R.id.etDueServiceNextOn, 17);
        sViewsWithIds.put(R.id.btnAddService, 18);
    }
    public final RelativeLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll call then overwrites it with 0x1.
     */
    public long dirtyFlags = -1;

    public AddServiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private AddServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AutoCompleteTextView) bindings[3]
            , (Button) bindings[18]
            , (EditText) bindings[15]
            , (EditText) bindings[17]
            , (EditText) bindings[13]
            , (AutoCompleteTextView) bindings[1]
            , (EditText) bindings[7]
            , (EditText) bindings[5]
            , (EditText) bindings[10]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[11]
            );
        // Clears the tag on the root view; setRootTag then records this binding on root so it can
        // be looked up from the view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass only resets the flag that invalidateAll set.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public  void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and ignores the value, so a caller setting any variable gets
        // true back.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification reports false.
        switch (localFieldId) {
        }
        return false;
    }


}
