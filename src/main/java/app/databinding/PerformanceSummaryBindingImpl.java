/*
 * Locates twelve views of a dashboard layout, including a pie chart and a horizontal bar chart,
 * and passes all of them to the base constructor, with a SwipeRefreshLayout in slot 0. No data is
 * bound: setVariable accepts any id, and executeBindings only clears the dirty bits set by
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import com.oblavia.fleetroot.R;

public class PerformanceSummaryBindingImpl extends DashboardBindingBase  {

    /**
     * Ids for slots 1 to 11; the slot 0 refresh layout has no entry.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPerformanceIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.piechart, 3);
        sViewsWithIds.put(R.id.tvRunningDuration, 4);
        sViewsWithIds.put(R.id.tvIdleDuration, 5);
        sViewsWithIds.put(R.id.tvStoppedDuration, 6);
        sViewsWithIds.put(R.id.linearFooter, 7);
        sViewsWithIds.put(R.id.tvTripCount, 8);
        sViewsWithIds.put(R.id.tvDrivenKms, 9);
        sViewsWithIds.put(R.id.tvLastDaysReportIcon, 10);
        sViewsWithIds.put(R.id.horizontalBarChart, 11);
    }

    public long mDirtyFlags = -1L;

    public PerformanceSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private PerformanceSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, so slot 11, the bar chart,
        // comes first and the refresh layout from slot 0 is fourth.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.github.mikephil.charting.charts.PieChart) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Uses the base's refreshLayout field, so it can only run after the super call has stored
        // the views.
        this.refreshLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, which executeBindings clears.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always true; the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the bits under the lock is the only effect of a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
