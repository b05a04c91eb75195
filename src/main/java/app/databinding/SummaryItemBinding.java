/*
 * Binds a layout whose root is a LinearLayout and whose tvSubTitle and tvAmount text views are
 * handed to TitleValueBinding. It declares no variables or observables, so binding tracks a single
 * dirty bit. The constructor maps three view slots, clears the root's tag and calls invalidateAll.
 * The rebind that invalidateAll requests runs executeBindings, which only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.oblavia.fleetroot.R;

public class SummaryItemBinding extends TitleValueBinding {
    /**
     * Slots 1 and 2 of the mapped array; slot 0 is the root, hence the size of 3 passed to
     * mapBindings.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.tvSubTitle, 1);
        viewIdIndexes.put(R.id.tvAmount, 2);
    }

    public final android.widget.LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public SummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }

    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Accepts any id and reports it as set while keeping nothing, so callers never see false.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
