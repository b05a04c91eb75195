/*
 * Holds references to the views of a vehicle card layout and exposes them through the superclass,
 * without binding any data to them. viewIdIndexes maps layout view ids to slots 1 to 30 of the
 * array that mapBindings fills, with slot 0 being the root card. The private constructor then
 * hands the slots to the superclass in the order its constructor takes them. The dirty-flag
 * methods keep the binding lifecycle running, but executeBindings has no expressions to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;

public class VehicleListBinding extends AbstractDashboardCardsBinding  {

    /**
     * Slot numbers must stay below the 31 slots the public constructor requests; adding a view to
     * the layout means adding its id here, raising that count and passing the new slot to the
     * superclass.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.rlLayout, 1);
        viewIdIndexes.put(R.id.llLive, 2);
        viewIdIndexes.put(R.id.rlVehicleType, 3);
        viewIdIndexes.put(R.id.ivVehicleType, 4);
        viewIdIndexes.put(R.id.ivOdometer, 5);
        viewIdIndexes.put(R.id.ivTemperature, 6);
        viewIdIndexes.put(R.id.tvVehicleNumber, 7);
        viewIdIndexes.put(R.id.tvVehicleLocation, 8);
        viewIdIndexes.put(R.id.ivAllVehicleStatus, 9);
        viewIdIndexes.put(R.id.ivMenu, 10);
        viewIdIndexes.put(R.id.tvAllTimeStamp, 11);
        viewIdIndexes.put(R.id.llOdeometer, 12);
        viewIdIndexes.put(R.id.tvVehicleOdometer, 13);
        viewIdIndexes.put(R.id.tvVehicleSpeed, 14);
        viewIdIndexes.put(R.id.tvFuel, 15);
        viewIdIndexes.put(R.id.llTemperatureSensor, 16);
        viewIdIndexes.put(R.id.llTemp1, 17);
        viewIdIndexes.put(R.id.tvTemperature1, 18);
        viewIdIndexes.put(R.id.tvTemperature1L, 19);
        viewIdIndexes.put(R.id.llTemp2, 20);
        viewIdIndexes.put(R.id.tvTemperature2, 21);
        viewIdIndexes.put(R.id.tvTemperature2L, 22);
        viewIdIndexes.put(R.id.llTemp3, 23);
        viewIdIndexes.put(R.id.tvTemperature3, 24);
        viewIdIndexes.put(R.id.tvTemperature3L, 25);
        viewIdIndexes.put(R.id.llIoTSensors, 26);
        viewIdIndexes.put(R.id.ivAirCon, 27);
        viewIdIndexes.put(R.id.ivSeatBelt, 28);
        viewIdIndexes.put(R.id.ivDoorOpen, 29);
        viewIdIndexes.put(R.id.view, 30);
    }

    public VehicleListBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 31 slots, one for the root plus one per id in viewIdIndexes; views are
        // located by id through that table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, viewIdIndexes));
    }
    private VehicleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 27 (ivAirCon)
        // comes second and slot 30 (view) comes last, so changes to the id table need matching
        // changes here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[30]
            );
        // Only the root card has its tag reset; the other views were found through their ids.
        this.card.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // No variable id is checked; the argument is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass, since no view here takes a bound
        // value; the field's all-ones start is replaced by invalidateAll in the constructor.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // bits of the bindings that still have to be re-evaluated
    public long dirtyFlags = 0xffffffffffffffffL;
}
