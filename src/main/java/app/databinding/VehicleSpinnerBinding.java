/*
 * Abstract data-binding base for a labelled vehicle spinner. The constructor keeps the spinner and
 * the label, and concrete subclasses implement setVehicle and setOnClickListener. getVehicle
 * returns whatever mVehicle holds, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.Vehicle;

public abstract class VehicleSpinnerBinding extends ViewDataBinding {

    public Vehicle mVehicle;
    public View.OnClickListener mOnClickListener;
    public final Spinner spinner;
    public final TextView label;

    public VehicleSpinnerBinding(Object bindingComponent, View root, int localFieldCount, Spinner spinner, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.spinner = spinner;
        this.label = label;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public abstract void setVehicle(Vehicle vehicle);

    public Vehicle getVehicle() {
        return mVehicle;
    }

}
