/*
 * Exposes a swipe-refresh layout, recycler view, expandable list view and no-data text found by
 * id, with no bound values. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings
 * only clears the flags, so bindings count as pending just between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblavia.fleetroot.R;

public class StudentListBinding extends ExpandableListBinding {
    
    /**
     * Indexes 1 to 4 are the slots the private constructor reads back, with index 0 holding the
     * root layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.recycleView, 2);
        sViewsWithIds.put(R.id.expandableListView, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
    }
    
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    
    /**
     * Every bit starts set, so the binding reads as pending until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    
    public StudentListBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, 
                null, sViewsWithIds));
    }
    
    private StudentListBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ExpandableListView) bindings[3], (RecyclerView) bindings[2],
            (SwipeRefreshLayout) bindings[1], (TextView) bindings[4]);
        mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever asks for a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled while nothing is stored and no rebind is requested.
        boolean viewModelVariableSet = true;
        return viewModelVariableSet;
    }
}
