/*
 * Binds the vehicle dashboard layout, wiring the bottom navigation to the DashboardViewModel
 * through a reusable NavigationListener. setViewModel stores the model in mViewModel and sets bit
 * 0x1 of dirtyFlags, and invalidateAll sets 0x2; both request a rebind. executeBindings takes and
 * clears the flags under the lock. On the first pass that has a model it creates the listener. It
 * then points the listener at the current model and installs it, or null when there is no model,
 * on the bottom navigation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dashboard.DashboardViewModel;

/**
 * Binds the dashboard layout to a DashboardViewModel. Only the bottom navigation listener depends
 * on the view model; the other views are just looked up.
 */
public class FragmentVehiclesBindingImpl extends AbstractDashboardBinding  {

    /**
     * Maps layout ids to slots in the bindings array. Slots 0 and 1 are not listed here; the
     * coordinator layout and the bottom navigation are found through their view tags instead.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.swipeRefresh, 2);
        viewIdIndexes.put(R.id.relativeLayout2, 3);
        viewIdIndexes.put(R.id.topLinearLayout, 4);
        viewIdIndexes.put(R.id.svRunning, 5);
        viewIdIndexes.put(R.id.tvRunningFleets, 6);
        viewIdIndexes.put(R.id.rvVehicles, 7);
        viewIdIndexes.put(R.id.tvNoVehicles, 8);
    }
    // views
    public final CoordinatorLayout coordinatorLayout;
    // variables
    public NavigationListener navigationListener;

    public FragmentVehiclesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, one more than the highest index 8 in viewIdIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
    }
    private FragmentVehiclesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order. The two TextViews in slots 8 and 6
        // share a type, so swapping them would compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // The tag was only needed to locate the view during mapBindings, so it is cleared once the
        // view is resolved.
        this.bottomNavigation.setTag(null);
        // Slot 0 is kept only in this subclass and is not passed to the superclass.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Registering this binding on the root lets the library find the same instance again from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the root tag is set, so the first rebind is scheduled only once the binding
        // is fully built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind. Together with the view-model bit 0x1 it forms
                // the 0x3 mask tested in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 100 is the id setViewModel reports through notifyPropertyChanged; any other id returns
        // false.
        if (100 == variableId) {
            setViewModel((com.oblavia.fleetroot.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.oblavia.fleetroot.dashboard.DashboardViewModel ViewModel) {
        // Stored before the flag is set, so the scheduled pass reads this view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The local has the same name as the field, which is why the field is read and cleared
        // through this.
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change that arrives during binding
            // sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavigationListener viewModelAndroidxDatabindingViewDataBindingNullableObjectViewModelNavigationListener = null;
        DashboardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the listener stays null, so the bottom navigation ends up
                // with no listener.
                if (viewModel != null) {
                    viewModelAndroidxDatabindingViewDataBindingNullableObjectViewModelNavigationListener = navigationListener;

                    // The listener object is created once and kept; later passes only swap its
                    // target view model.
                    if (viewModelAndroidxDatabindingViewDataBindingNullableObjectViewModelNavigationListener == null) {
                        viewModelAndroidxDatabindingViewDataBindingNullableObjectViewModelNavigationListener = new NavigationListener();
                        navigationListener = viewModelAndroidxDatabindingViewDataBindingNullableObjectViewModelNavigationListener;
                    }
                    viewModelAndroidxDatabindingViewDataBindingNullableObjectViewModelNavigationListener.value = viewModel;
                }
        }
            // Runs on every pass with bit 0x1 or 0x2, so the same listener object is installed
            // again after each view model change.
            if ((dirtyFlags & 0x3L) != 0) {

                this.bottomNavigation.setOnNavigationItemSelectedListener(viewModelAndroidxDatabindingViewDataBindingNullableObjectViewModelNavigationListener);
            }
    }
    // bits of the bindings that still have to be re-evaluated
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards bottom navigation selection to the view model. It always returns true, so the
     * tapped item is shown as selected.
     */
    public static class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        /**
         * When executeBindings attaches the listener, this has already been set to a non-null view
         * model.
         */
        public DashboardViewModel value;
        @Override
        public boolean onNavigationItemSelected(MenuItem arg0) {
            this.value.onNavigationItemSelected( arg0);
            return true;
        }
    }
}
