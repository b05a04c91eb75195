/*
 * Shows one vehicle number on a card. setAllVehicles, or setVariable with id 92, stores the
 * AllVehicles item, sets bit 0x1 and requests a rebind. executeBindings copies and clears the
 * dirty bits under the lock and writes the number into countText. No object is observed, so a
 * changed vehicle number appears only after the item is set again or invalidateAll runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.AllVehicles;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the vehicle number of an AllVehicles item to vehicleNoText on a card.
 */
public class IndividualSelectedVehiclesBindingImpl extends AllVehiclesBinding  {

    /**
     * Starts with all bits set until the constructor's invalidateAll sets 0x2. It is accessed only
     * under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public IndividualSelectedVehiclesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the card root at 0 and the text at 1. No views are mapped by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private IndividualSelectedVehiclesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared. The card and the text go to the superclass, which
        // exposes them as cardRoot and countText.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            );
        this.cardRoot.setTag(null);
        this.countText.setTag(null);
        // Links the root view back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything; the 0x3 mask in executeBindings covers it together
                // with the allVehicles bit 0x1.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 92 is accepted. Any other id returns false.
        if (92 == variableId) {
            setAllVehicles((AllVehicles) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllVehicles(AllVehicles AllVehicles) {
        this.allVehicles = AllVehicles;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost when an item
            // is set right after.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter called during the pass queues
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when allVehicles is null, so the text is set from null in that case.
        java.lang.String allVehiclesVehicleNo = null;
        AllVehicles allVehicles = this.allVehicles;


        if ((dirtyFlags & 0x3L) != 0) {


                if (allVehicles != null) {
                    // read allVehicles.getVehicleNo()
                    allVehiclesVehicleNo = allVehicles.getVehicleNo();
                }
        }
        // Both bits lead to the same write, so a full rebind and a new item both refresh the text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countText, allVehiclesVehicleNo);
        }
    }
}
