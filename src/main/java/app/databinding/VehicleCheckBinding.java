package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.AllVehicles;

/**
 * Binds one vehicle row: a checkbox for the checked state and a text for the vehicle number.
 */
@SuppressWarnings("unchecked")
public class VehicleCheckBinding extends VehicleItemBinding5 {
    // Views
    public final RelativeLayout vehicleLayout;
    public final TextView vehicleNoText;
    // Dirty flags
    public long mDirtyFlags = -1L;

    public VehicleCheckBinding(d.k.e_2 component, View view) {
        this(component, view, ViewDataBinding.l(component, view, 3, null, null));
    }

    private VehicleCheckBinding(d.k.e_2 component, View view, Object[] bindings) {
        super(component, view, 0,
                (CheckBox) bindings[2]);
        this.vehicleCheckBox.setTag(null);
        this.vehicleLayout = (RelativeLayout)bindings[0];
        this.vehicleLayout.setTag(null);
        this.vehicleNoText = (TextView)bindings[1];
        this.vehicleNoText.setTag(null);
        view.setTag(d.k.l.a.dataBinding, this);
        i();
    }

    @Override
    public void setVehicle(AllVehicles vehicle) {
        mVehicle = vehicle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(92);
        super.p();
    }

    @Override
    public void d() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during the rebind sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vehicleSelect = false;
        String vehicleNo = null;
        AllVehicles vehicle = mVehicle;

        if ((dirtyFlags & 0b110) != 0) {
            if (vehicle != null) {
                vehicleNo = vehicle.getVehicleNo();
                vehicleSelect = vehicle.isChecked();
            }
        }
        // 0b110 is 6, bits 2 and 4, so a new vehicle or a full rebind refreshes both views. A null
        // vehicle shows unchecked with null text.
        if ((dirtyFlags & 0b110) != 0) {
            c.a.a.a.a.s0(this.vehicleCheckBox, vehicleSelect);
            c.a.a.a.a.F0(this.vehicleNoText, vehicleNo);
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        p();
    }

    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {
        // No fields are observed here, so no change is ever accepted.
        return false;
    }

    @Override
    public boolean w(int variableId, Object variable) {
        boolean bind = false;
        // Variable 65 is accepted but not stored. A non-Integer value throws ClassCastException
        // and null throws NullPointerException.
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
