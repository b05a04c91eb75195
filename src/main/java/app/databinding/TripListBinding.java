/*
 * Concrete binding for a trip list layout whose root is a SwipeRefreshLayout. It locates the views
 * by id, hands them to RefreshListBinding in that constructor's parameter order, and tags the root
 * with itself. It declares no variables and observes nothing, so its dirty flag only tracks
 * whether a rebind is pending: invalidateAll sets bit 0x1 and executeBindings clears it without
 * writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblavia.fleetroot.R;

public class TripListBinding extends RefreshListBinding {

    /**
     * These ids fill slots 1 to 9 of the mapBindings array. Slot 0 has no id entry and holds the
     * root, which is cast to SwipeRefreshLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvDistanceTotalKms, 2);
        sViewsWithIds.put(R.id.llTrips, 3);
        sViewsWithIds.put(R.id.tvTotalTripsCount, 4);
        sViewsWithIds.put(R.id.tvTotalDuration, 5);
        sViewsWithIds.put(R.id.tvStoppedTime, 6);
        sViewsWithIds.put(R.id.tvIdleDuration, 7);
        sViewsWithIds.put(R.id.rvTrips, 8);
        sViewsWithIds.put(R.id.tvNoTripsData, 9);
    }
    public long mDirtyFlags = -1L;

    public TripListBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at slot 0 plus the nine id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private TripListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[8]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.refreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled and the value is not stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the pending bit is cleared here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
