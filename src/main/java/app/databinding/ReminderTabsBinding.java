/*
 * Ties a reminder screen's tab strip and pager to the ViewPagerTabBinding superclass; no variables
 * are bound, so the only state is a dirty flag. mapBindings fills three slots: the TabLayout and
 * ViewPager from slots 1 and 2 go to the superclass, and slot 0 becomes tabContainer.
 * invalidateAll then queues a pass whose only work is resetting the flag.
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

public class ReminderTabsBinding extends ViewPagerTabBinding {

    /**
     * The tab layout and pager found by these ids fill slots 1 and 2; the root fills slot 0.
     */
    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.tabLayoutReminder, 1);
        idIndexMap.put(R.id.vpReminder, 2);
    }

    public final RelativeLayout tabContainer;

    /**
     * Nonzero means a pass is pending: invalidateAll sets it to 1, and executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public ReminderTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idIndexMap));
    }

    private ReminderTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
                , (ViewPager) bindings[2]
        );

        this.tabContainer = (RelativeLayout) bindings[0];
        this.tabContainer.setTag(null);
        // Registers the binding on the root view under the dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, every field change is ignored and no rebind follows.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
