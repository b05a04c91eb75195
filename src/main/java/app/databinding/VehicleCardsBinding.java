/*
 * Connects a grid of four vehicle-related cards to its binding. The root LinearLayout fills slot
 * 0, and the static table places the vehicle, assign, issue and inspection cards, found by id, in
 * slots 1 to 4. setHandler stores a handler on the superclass field and schedules a rebind, but
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;

import ixdabex.FleetDashboardFragment;

public class VehicleCardsBinding extends CardGridBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.cvVehicle, 1);
        sViewsWithIds.put(R.id.cvAssign, 2);
        sViewsWithIds.put(R.id.cvIssue, 3);
        sViewsWithIds.put(R.id.cvInspection, 4);
    }

    public VehicleCardsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four card ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VehicleCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the cards in the order assign, inspection, issue, vehicle, which
        // is slots 2, 4, 3 and 1.
        super(bindingComponent, root, 0, (CardView) bindings[2], (CardView) bindings[4], (CardView) bindings[3], (CardView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is a full rebind; 0x2 marks the handler, which no view reads.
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
        // Only id 11 is acted on. Its value must be of the handler type, or the cast throws
        // ClassCastException.
        if (11 == variableId) {
            setHandler((FleetDashboardFragment) variable);
        }
        return true;
    }

    @Override
    public void setHandler(FleetDashboardFragment Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners registered on this binding that variable 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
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
