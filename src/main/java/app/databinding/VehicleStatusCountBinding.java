/*
 * Concrete binding for a row of five vehicle status filters, each a layout with a count text view.
 * It declares no variables and observes no fields. Its binding pass only clears the dirty flags,
 * so the counts and rows are set by whatever code holds the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;

public class VehicleStatusCountBinding extends MultiLayoutBinding {

    /**
     * Maps each status layout and count view id to its slot. Slot 0 is left to the root content
     * layout, which mapBindings finds through its binding tag, giving 11 slots in all.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llAll, 1);
        sViewsWithIds.put(R.id.tvAllCount, 2);
        sViewsWithIds.put(R.id.llRunning, 3);
        sViewsWithIds.put(R.id.tvRunning, 4);
        sViewsWithIds.put(R.id.llIdle, 5);
        sViewsWithIds.put(R.id.tvIdle, 6);
        sViewsWithIds.put(R.id.llStopped, 7);
        sViewsWithIds.put(R.id.tvStopped, 8);
        sViewsWithIds.put(R.id.llDisconnected, 9);
        sViewsWithIds.put(R.id.tvDisconnected, 10);
    }
    public long mDirtyFlags = -1L;

    public VehicleStatusCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views collected by mapBindings
    private VehicleStatusCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Passes the all-layout, the root, then the disconnected, idle, running and stopped
        // layouts, followed by their count texts in the order all, disconnected, idle, running,
        // stopped. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1], (LinearLayout) bindings[0], (LinearLayout) bindings[9],
                (LinearLayout) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[7],
                (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[6],
                (TextView) bindings[4], (TextView) bindings[8]);

        // Clears the binding tag that mapBindings used, then tags the root with this binding so it
        // can be found from the view.
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so the pass only clears the flags that invalidateAll set.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled without storing anything.
        return true;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here; hasPendingBindings stays true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
