/*
 * Data binding for a dashboard layout whose only bound behaviour is the bottom navigation
 * listener. The constructor maps twelve views, hands them to FragmentMapViewBinding, and then
 * invalidateAll marks a full rebind. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the flags, points one cached listener at the
 * current view model and attaches it, or attaches null when there is no model. The flags are
 * always touched while holding this object's monitor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dashboard.DashboardViewModel;

/**
 * Wires the bottom navigation to the view model's onItemSelected.
 */
public class FragmentMapViewBindingImpl extends FragmentMapViewBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 11 are found by id. Slot 0 (the root) and slot 1 (bottomNavigation) have no
        // entry and are found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectMap, 2);
        sViewsWithIds.put(R.id.lineartMapType, 3);
        sViewsWithIds.put(R.id.cardViewMapType, 4);
        sViewsWithIds.put(R.id.ivMapType, 5);
        sViewsWithIds.put(R.id.layers_spinner, 6);
        sViewsWithIds.put(R.id.rlbottom, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.hsvChips, 9);
        sViewsWithIds.put(R.id.chipGroup, 10);
        sViewsWithIds.put(R.id.fabRefresh, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * One listener instance is kept for the binding's lifetime. A new view model only replaces its
     * value field.
     */
    private DashboardViewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener mViewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener;

    public FragmentMapViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, bottomNavigation and the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMapViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match what the id table put in that slot. For example, chipGroup maps to
        // 10, so bindings[10] is cast to ChipGroup. 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Clears the layout tag now that the view has been mapped.
        this.bottomNavigation.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it discards a pending 0x1.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 100 is the view model. Other ids return false, so the caller knows they were
        // not taken.
        if (100 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        // The field is written outside the lock. Only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the work lets a change made during the pass set new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        DashboardViewModel viewModel = mViewModel;
        DashboardViewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener viewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener = null;

        // 0x3 is viewModel (0x1) or invalidate all (0x2). With a null view model the local stays
        // null, and the navigation listener is cleared below.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // reuse the cached listener, creating it on first use
            viewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener = mViewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener;
            if (viewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener == null) {
                viewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener = new DashboardViewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener();
                mViewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener = viewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener;
            }
            // This points the cached listener at the current model. Its value is always set before
            // it is attached to the view.
            viewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener.value = viewModel;
        }
        // This also runs with a null model, so the listener from an earlier model is replaced by
        // null rather than left in place.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bottomNavigation.setOnNavigationItemSelectedListener(viewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener);
        }
    }
    /**
     * Forwards navigation selection to the held view model.
     */
    public static class DashboardViewModelOnItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        private DashboardViewModel value;
        @Override
        public boolean onNavigationItemSelected(android.view.MenuItem arg0) {
            this.value.onNavigationItemSelected(arg0); 
            // Returning true lets the bottom navigation show the item as selected, whatever the
            // view model does.
            return true;
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
