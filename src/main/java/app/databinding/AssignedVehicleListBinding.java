/*
 * Shows assigned vehicles through an adapter held in the view model's adapterLiveData, switching
 * between the recycler view and an empty-text view. setViewModel or a LiveData change sets dirty
 * bits and requests a rebind. executeBindings then reads the adapter, registers this binding as
 * the observer of that LiveData at local field 0, and applies visibility and the adapter. Dirty
 * bit 1 marks a LiveData change, 2 a new view model and 4 invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblavia.fleetroot.fms.assign_vehicle.AssignedVehicleViewModel;

import ixdabex.adapters.AssignedVehicleAdapter;

public class AssignedVehicleListBinding extends AssignVehicleBindingBase {
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public long dirtyFlags = -1L;


    public AssignedVehicleListBinding(DataBindingComponent bindingComponent, View view) {
        // No id map is passed, so mapBindings fills slots 0 to 2 with the swipe layout, recycler
        // view and empty text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private AssignedVehicleListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one observed local field, used for adapterLiveData at id 0.
        super(bindingComponent, view, 1, (SwipeRefreshLayout) bindings[0]);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.emptyView = (TextView) bindings[2];
        this.emptyView.setTag(null);
        this.swipeRefreshLayout.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        AssignedVehicleAdapter adapter = null;
        boolean hasItems;
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives mid-binding
            // sets fresh bits and causes another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AssignedVehicleViewModel viewModel = this.viewModel;
        int localRecyclerViewVisibility = 0;
        int emptyViewVisibility = 0;
        // Mask 7 covers bits 1, 2 and 4, and any of them means the adapter may have changed.
        if ((flags & 7L) != 0L) {
            LiveData adapterLiveData;
            if (viewModel != null) {
                // The LiveData is created on the view model when absent, so once a view model is
                // set there is always something to observe.
                if (viewModel.adapterLiveData == null) {
                    viewModel.adapterLiveData = new MutableLiveData<>();
                }
                adapterLiveData = viewModel.adapterLiveData;
            } else {
                adapterLiveData = null;
            }
            // Registers the LiveData at local id 0, or drops the registration when it is null; its
            // changes come back through onFieldChange.
            updateLiveDataRegistration(0, adapterLiveData);
            if (adapterLiveData != null) {
                adapter = (AssignedVehicleAdapter) adapterLiveData.getValue();
            }
            // A null adapter counts as zero items. Example: an adapter with 5 items gives hasItems
            // true, so the recycler gets 0 (VISIBLE) and the empty view gets 8 (GONE).
            hasItems = (adapter != null ? adapter.getItemCount() : 0) != 0;
            if ((flags & 7L) != 0L) {
                if (hasItems) {
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
                if (hasItems) {
                    flags |= 64L;
                } else {
                    flags |= 32L;
                }
            }
            localRecyclerViewVisibility = hasItems ? 0 : 8;
            emptyViewVisibility = hasItems ? 8 : 0;
        }
        // With no relevant dirty bit set, the views are left untouched.
        if ((7L & flags) != 0) {
            this.recyclerView.setVisibility(localRecyclerViewVisibility);
            this.recyclerView.setAdapter(adapter);
            this.emptyView.setVisibility(emptyViewVisibility);
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the adapter LiveData, is observed, and only fieldId 0 sets bit 1.
        // Returning true tells the library a rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData adapterLiveData = (MutableLiveData) object;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(AssignedVehicleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 100 is the same variable id that setVariable routes to setViewModel.
        notifyPropertyChanged(100);
        super.requestRebind();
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
            // Overwrites the flags with bit 4 alone; that bit lies inside mask 7, so the next pass
            // rebinds everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean handled;
        // Only id 100 is handled; any other id returns false.
        if (100 != variableId) {
            handled = false;
        } else {
            setViewModel((AssignedVehicleViewModel) obj);
            handled = true;
        }
        return handled;
    }
}
