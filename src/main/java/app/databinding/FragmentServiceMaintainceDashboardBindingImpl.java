/*
 * Binds the expense dashboard layout, which has one TextView fed by the percent variable and an
 * included tolls and traffic layout. The included layout's binding is handled as a child of this
 * one. setPercent and invalidateAll mark bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings clears the flags, sets the text when either bit is set, and then always runs the
 * child binding. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * child, so the two bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Expense summary screen. It shows the percent as text and drives the binding of the included
 * tolls and traffic layout.
 */
public class FragmentServiceMaintainceDashboardBindingImpl extends ChartTabsBinding {
    /**
     * Thirteen slots, matching the count passed to mapBindings; only the include at slot 2 is
     * registered.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Slots 4 to 12 are found by view id; slots 0 to 3 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    public final TextView mboundView1;
    public final LinearLayout mboundView2;
    public final TollTrafficBinding tollsTrafficBinding;
    /**
     * Shared by the setters and executeBindings, and read or written only inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // The include sits inside the LinearLayout at slot 2, and its binding fills slot 3, which
        // the constructor casts to TollTrafficBinding.
        sIncludes.setIncludes(2, new String[]{"layout_tolls_traffic"}, new int[]{3}, new int[]{R.layout.layout_tolls_traffic});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pieChart, 4);
        sViewsWithIds.put(R.id.rvExpense, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewPager1, 7);
        sViewsWithIds.put(R.id.tabTollsAndTraffic, 8);
        sViewsWithIds.put(R.id.viewPager2, 9);
        sViewsWithIds.put(R.id.cvExpenditure_6_month, 10);
        sViewsWithIds.put(R.id.fragment_expense, 11);
        sViewsWithIds.put(R.id.fabSetting, 12);
    }

    public FragmentServiceMaintainceDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, one more than the highest index 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }
    private FragmentServiceMaintainceDashboardBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Slots go in the superclass's parameter order, not numeric order. Both TabLayouts (slots
        // 6 and 8) and both ViewPagers (slots 7 and 9) share a type, so swapping them would
        // compile and bind the wrong view.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[10]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
                , (android.widget.FrameLayout) bindings[11]
                , (com.github.mikephil.charting.charts.PieChart) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (com.google.android.material.tabs.TabLayout) bindings[8]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
                , (androidx.viewpager.widget.ViewPager) bindings[9]
        );
        // The field has no initializer, so it is set to all ones here; invalidateAll below
        // replaces that with 0x2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tollsTrafficBinding = (TollTrafficBinding) bindings[3];
        // Registers the included binding as a child so that it is tracked with this one.
        setContainedBinding(this.tollsTrafficBinding);
        setRootTag(root);
        // Called only after the included binding is assigned, because invalidateAll invalidates it
        // too and would fail on a null reference.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 means the percent was set and 0x2 means a full rebind. The included
            // binding is invalidated as well so both redraw together.
            mDirtyFlags = 0x2L;
        }
        tollsTrafficBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding also counts as pending here.
        if (tollsTrafficBinding.hasPendingBindings()) {
            // The child's check is made outside this binding's lock.
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            // The cast unboxes a Double, so a null or non-Double value throws instead of returning
            // false.
            setPercent((double) variable);
        }
        else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPercent(double Percent) {
        // Stored before the flag is set, so the scheduled pass reads the new value.
        this.mPercent = Percent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData in the included layout observes the same lifecycle.
        tollsTrafficBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once outside the lock. A setPercent arriving after the flags were taken sets 0x1
        // again and gets its own pass.
        double percent = mPercent;
        java.lang.String stringAEDPercent = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // For example, a percent of 12.5 gives "AED", a line break, then "12.5".
                stringAEDPercent = "AED" + '\n'+percent;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stringAEDPercent);
        }
        // The included binding runs after this binding's own views, on every pass.
        executeBindingsOn(tollsTrafficBinding);
    }
}
