/*
 * Shows one vehicle as a row with its number and a check box that mirrors the vehicle's checked
 * flag. setVehicle() stores the vehicle, sets dirty bit 2 and requests a rebind, and
 * invalidateAll() sets bit 4. executeBindings() takes and clears the bits under the lock and, when
 * either bit is set, copies the number and checked state into the views. Data flows one way only:
 * no listener here writes check box changes back, and no vehicle property is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.AllVehicles;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class VehicleCheckBinding extends IndividualSelectVehicleBinding {
    // Views
    public final RelativeLayout vehicleLayout;
    public final TextView vehicleNoText;
    // Dirty flags
    public long mDirtyFlags = -1L;

    public VehicleCheckBinding(DataBindingComponent component, View view) {
        // mapBindings fills three slots from tagged views only, since no id map is passed: slot 0
        // is the root layout, 1 the number text and 2 the check box.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private VehicleCheckBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange() always returns
        // false.
        super(component, view, 0,
                (CheckBox) bindings[2]);
        this.checkBox.setTag(null);
        this.vehicleLayout = (RelativeLayout)bindings[0];
        this.vehicleLayout.setTag(null);
        this.vehicleNoText = (TextView)bindings[1];
        this.vehicleNoText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setVehicle(AllVehicles vehicle) {
        this.vehicle = vehicle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vehicleSelect = false;
        String vehicleNo = null;
        AllVehicles vehicle = this.vehicle;

        // 0b110 passes on bit 2 or bit 4. With a null vehicle the number stays null and the box is
        // unchecked.
        if ((dirtyFlags & 0b110) != 0) {
            if (vehicle != null) {
                vehicleNo = vehicle.getVehicleNo();
                vehicleSelect = vehicle.isChecked();
            }
        }
        if ((dirtyFlags & 0b110) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, vehicleSelect);
            TextViewBindingAdapter.setText(this.vehicleNoText, vehicleNo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; 4 alone still passes the 0b110 mask, so a full pass
            // rewrites both views.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean bind = false;
        // Id 65 is accepted and its value unboxed, so it must be a non-null Integer, but nothing
        // is stored and no rebind is requested.
        if (65 == variableId) {
            ((Integer) variable).intValue();
            bind = true;
        } else if (92 == variableId){
            setVehicle((AllVehicles) variable);
            bind = true;
        }
        return bind;
    }
}
