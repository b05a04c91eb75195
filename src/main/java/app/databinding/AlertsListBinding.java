/*
 * Connects an alert list layout to its binding. The swipe-refresh container fills slot 0, and the
 * static table places five id-only views (two date views, the vehicle spinner, the list and the
 * empty-state text) in slots 1 to 5; the constructor then passes them to the superclass fields. No
 * variables exist, so binding work reduces to clearing one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;

public class AlertsListBinding extends SwipeListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvFilterDate, 2);
        sViewsWithIds.put(R.id.spVehicle, 3);
        sViewsWithIds.put(R.id.rvAlerts, 4);
        sViewsWithIds.put(R.id.tvNoAlerts, 5);
    }

    public AlertsListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AlertsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (SearchableSpinner) bindings[3], (SwipeRefreshLayout) bindings[0], (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[5]);
        // The root's binding tag is cleared because it has been mapped. The binding object is then
        // stored on the root under the library's dataBinding key.
        this.swipeRefresh.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to views, so a rebind only resets the flag that hasPendingBindings
        // reads.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
