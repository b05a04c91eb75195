/*
 * Binds a dashboard view model to a swipe-refresh layout, a RecyclerView and an empty-state
 * layout. setViewModel stores the model and sets bit 2. executeBindings then fetches the model's
 * adapter LiveData, registers it as observed slot 0 and reads its current adapter. The list and
 * emptyView get opposite visibilities based on that adapter's item count, and the adapter is set
 * on the RecyclerView on every pass. When the observed LiveData changes, onFieldChange sets bit 1
 * and the same pass runs again with the new value.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblavia.fleetroot.fms.dashboard.FMSDashboardViewModel;

import ixdabex.adapters.VehicleListAdapter;

/**
 * Shows the vehicle list, or emptyView when there is nothing to show. The bits are 1 for an
 * adapter LiveData change, 2 for a replaced view model and 4 for a full invalidate, and mask 7
 * covers all three.
 */
public class FragmentDashboardFmsBindingImpl extends FmsDashboardBinding {

    @NonNull
    public final LinearLayout emptyView;
    /**
     * Outside the constructor, this is always read and written under the instance lock.
     */
    public long pendingFlags;

    public FragmentDashboardFmsBindingImpl(DataBindingComponent component, @NonNull View rootView) {
        // Three slots: 0 is the refresh layout, 1 the RecyclerView and 2 the empty-state layout.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, null, null));
    }

    private FragmentDashboardFmsBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the adapter LiveData.
        super(component, rootView, 1, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        // The invalidateAll call below replaces this with 4, so the first pass runs the whole
        // body.
        pendingFlags = -1L;
        emptyView = (LinearLayout) bindings[2];
        emptyView.setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Read once so one pass uses a single view model. A null model yields no LiveData and
        // therefore the empty state.
        FMSDashboardViewModel viewModel = this.viewModel;
        VehicleListAdapter vehicleAdapter = null;
        int recyclerVisibility = 0;
        int linearVisibility = 0;

        boolean adapterFlag = (dirtyFlags & 7L) != 0;
        if (adapterFlag) {
            // With a null view model this is null, and registering null below stops observing any
            // earlier LiveData.
            LiveData viewModeladapterLiveData = viewModel != null ? viewModel.getAdapterLiveData() : null;
            // Slot 0 observes the adapter LiveData, so posting a new adapter sets bit 1 through
            // onFieldChange.
            updateLiveDataRegistration(0, viewModeladapterLiveData);

            if (viewModeladapterLiveData != null) {
                // The unchecked cast throws if the LiveData holds another type. A null value
                // leaves vehicleAdapter null.
                vehicleAdapter = (VehicleListAdapter) viewModeladapterLiveData.getValue();
            }

            // A missing adapter counts as empty. The count is read only during this pass, so items
            // added to the same adapter later do not switch the visibility.
            int adapterCount = vehicleAdapter != null ? vehicleAdapter.getItemCount() : 0;
            boolean emptyFlag = adapterCount == 0;

            if (adapterFlag) {
                if (emptyFlag) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            recyclerVisibility = emptyFlag ? View.GONE : View.VISIBLE;
            // The two views are always opposite: with 0 items emptyView is VISIBLE and the list is
            // GONE.
            linearVisibility = emptyFlag ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 7L) != 0) {
            this.emptyView.setVisibility(linearVisibility);
            // Runs on every pass that has a bit in 7 set, so a null adapter clears the list.
            recyclerView.setAdapter(vehicleAdapter);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops bits 1 and 2. Bit 4 alone already makes executeBindings redo
            // everything, because all of its work depends only on mask 7.
            this.pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only field 0 of slot 0 triggers a rebind.
        MutableLiveData adapterLiveData = (MutableLiveData) object;
        // Example: a new value on the observed LiveData arrives with fieldId 0 and sets bit 1, and
        // the next pass re-reads the adapter and its count.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnValue = true;
        // Only variable id 100 is accepted; other ids return false.
        if (100 == variableId) {
            // A value that is not an FMSDashboardViewModel throws ClassCastException here.
            setViewModel((FMSDashboardViewModel) variable);
        } else {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    public void setViewModel(@Nullable FMSDashboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read the adapter and re-register the LiveData of the
            // new view model.
            this.pendingFlags |= 2L;
        }
        // Notifies with 100, the same id setVariable accepts.
        notifyPropertyChanged(100);
        super.requestRebind();
    }
}
