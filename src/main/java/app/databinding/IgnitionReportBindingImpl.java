/*
 * Locates the twenty-five views of a report card layout. A CardView root in slot 0 is kept here,
 * and the twenty-four views with ids in slots 1 to 24 go to the base constructor. Nothing is
 * data-bound, so the dirty bits only record whether an invalidation is pending: invalidateAll sets
 * 0x1, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import com.oblavia.fleetroot.R;

public class IgnitionReportBindingImpl extends DetailBindingBase  {

    /**
     * Each id maps to its slot index; the argument order in the constructor below, not the order
     * here, decides which base field receives each slot.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout1, 1);
        sViewsWithIds.put(R.id.tvIgsVehicleName, 2);
        sViewsWithIds.put(R.id.tvIgsDate, 3);
        sViewsWithIds.put(R.id.tvIgsDriverName, 4);
        sViewsWithIds.put(R.id.rlIgnitionReport, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.viewLeft, 7);
        sViewsWithIds.put(R.id.llStart, 8);
        sViewsWithIds.put(R.id.iv1, 9);
        sViewsWithIds.put(R.id.tvIgsLocationStart, 10);
        sViewsWithIds.put(R.id.tvIgsLatlngStart, 11);
        sViewsWithIds.put(R.id.tvKms, 12);
        sViewsWithIds.put(R.id.llEnd, 13);
        sViewsWithIds.put(R.id.iv2, 14);
        sViewsWithIds.put(R.id.tvIgsLocationEnd, 15);
        sViewsWithIds.put(R.id.tvDuration, 16);
        sViewsWithIds.put(R.id.tvIgsLatlngEnd, 17);
        sViewsWithIds.put(R.id.tvIgsIgnitionStartOn, 18);
        sViewsWithIds.put(R.id.tvIgsIgnitionEndOn, 19);
        sViewsWithIds.put(R.id.rlStoppageReport, 20);
        sViewsWithIds.put(R.id.ivStop, 21);
        sViewsWithIds.put(R.id.tvLocation, 22);
        sViewsWithIds.put(R.id.tvStartEndTime, 23);
        sViewsWithIds.put(R.id.tvDurationStopped, 24);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    // views
    public final androidx.cardview.widget.CardView cardRoot;

    public IgnitionReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 slots, indices 0 through 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private IgnitionReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Views are passed in the base constructor's parameter
        // order, so slot 9 comes first and slot 7, the plain View, comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[7]
            );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag once its slot is filled; the root is then tagged with this binding
        // so it can be looked up from the view.
        this.cardRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to act on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted and its value dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock so that a concurrent invalidateAll sets its bit again
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
