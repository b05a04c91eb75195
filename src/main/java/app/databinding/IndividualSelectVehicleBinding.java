/*
 * Declares the base for a selectable vehicle row. It keeps the row's checkbox and an AllVehicles
 * value, and leaves setVehicle to a subclass, which decides how the value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.AllVehicles;

/**
 * Row binding for a vehicle with a checkbox. The checkbox is nullable, so check it before use.
 */
public abstract class IndividualSelectVehicleBinding extends ViewDataBinding {
    @Nullable
    public final CheckBox checkBox;
    @Nullable
    public AllVehicles vehicle;

    public IndividualSelectVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox2;
    }

    /**
     * Callers may pass null, so implementations have to handle a missing vehicle.
     */
    public abstract void setVehicle(@Nullable AllVehicles allVehicles);
}
