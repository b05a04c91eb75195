/*
 * Connects a layout holding a TabLayout and a ViewPager to the TabLayoutBinding base class, and
 * keeps only a dirty flag because the layout declares no variables or expressions. The constructor
 * maps views by id into a three-slot array, hands slots 1 and 2 to the superclass and keeps slot 0
 * as the root. It then schedules one pass, and that pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;

public class DashboardTabsBinding extends TabLayoutBinding {

    /**
     * Only the tab layout and the pager are located by id, at slots 1 and 2; slot 0 holds the root
     * RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout_dashboard, 1);
        sViewsWithIds.put(R.id.viewpager_dashboard, 2);
    }

    public final RelativeLayout mboundViewLoadingRoot;

    /**
     * Any nonzero value means a pass is pending. The constructor's invalidateAll sets it to 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public DashboardTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DashboardTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
                , (ViewPager) bindings[2]
        );

        this.mboundViewLoadingRoot = (RelativeLayout) bindings[0];
        this.mboundViewLoadingRoot.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag so it can be
        // fetched back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is reported as set without anything being stored.
        boolean variableSet = true;
        return variableSet;
    }
}
