/*
 * Binds a layout holding an app bar, a toolbar and a tab strip, with no variables and no observed
 * data, so rebinding only clears the dirty flag. The public constructor asks
 * ViewDataBinding.mapBindings to collect three views into an array, with the toolbar and tabs at
 * the slots given in SPARSE_INT_IDS and the app bar at slot 0. The private constructor casts them
 * and hands the tabs and toolbar to TabToolbarBinding. Construction ends with invalidateAll, so
 * one rebind is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;

public class AppBarTabsBinding extends TabToolbarBinding {

    /**
     * Maps view ids to slots in the bindings array: toolbar to 1, tabs to 2.
     */
    public static final SparseIntArray SPARSE_INT_IDS = new SparseIntArray();
    /**
     * Starts at -1 (every bit set), so the binding counts as pending until executeBindings clears
     * it; invalidateAll resets it to 1.
     */
    public long dirtyFlags = -1L;
    public final AppBarLayout appBarLayout;

    static {
        SPARSE_INT_IDS.put(R.id.toolbar, 1);
        SPARSE_INT_IDS.put(R.id.tabs, 2);
    }

    public AppBarTabsBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, null, SPARSE_INT_IDS));
    }

    private AppBarTabsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (TabLayout) bindings[2], (Toolbar) bindings[1]);
        this.appBarLayout = (AppBarLayout) bindings[0];
        this.appBarLayout.setTag((Object) null);
        // Storing the binding under the dataBinding id lets the library find this binding from its
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables to apply, executing only clears the flags under the same lock the
        // other methods use.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything, because this layout declares
        // no variables.
        return true;
    }
}
