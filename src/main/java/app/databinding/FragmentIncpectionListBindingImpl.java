/*
 * Data binding for the inspection list. It reads the adapter from the view model's
 * adapterLiveData, puts it on the RecyclerView and uses the adapter's item count to choose whether
 * the list or emptyText is visible. Changes arrive three ways, and each then asks for a rebind:
 * setViewModel sets bit 2, a LiveData update reaches onFieldChange and sets bit 1, and
 * invalidateAll sets bit 4. executeBindings takes and clears pendingFlags under the monitor,
 * registers the LiveData observer again and applies all three view updates together.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.fms.adapter.InspectionsListAdapter;
import com.oblavia.fleetroot.fms.inspection.InspectionListViewModel;

/**
 * Shows the inspection list, or emptyText when it is empty. The bits are 1 for an adapter LiveData
 * change, 2 for a replaced view model and 4 for a full invalidate; mask 7 covers all three.
 */
public class FragmentIncpectionListBindingImpl extends InspectionListBinding {

    public final FrameLayout container;
    public final TextView emptyText;
    /**
     * Written only inside synchronized blocks. executeBindings swaps it to 0 before doing any
     * work.
     */
    public long pendingFlags;

    public FragmentIncpectionListBindingImpl(DataBindingComponent component, @NonNull View rootView) {
        // No id table is given, so all three slots are found through layout tags.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, null, null));
    }

    private FragmentIncpectionListBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // 1 reserves one observer slot, which is used for adapterLiveData.
        super(component, rootView, 1, (RecyclerView) bindings[1]);
        // The invalidateAll call below replaces this with 4, so the first pass runs the whole
        // body.
        pendingFlags = -1L;
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        emptyText = (TextView) bindings[2];
        emptyText.setTag(null);
        recyclerView.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            // Clearing before the work means a change arriving mid-pass sets new bits and
            // schedules another pass instead of being lost.
            this.pendingFlags = 0L;
        }
        InspectionListViewModel viewModel = this.viewModel;
        InspectionsListAdapter adapter = null;
        int linearVisibility = 0;
        int textVisibility = 0;

        boolean adapterFlag = (dirtyFlags & 7L) != 0;
        if (adapterFlag) {
            // With no view model the LiveData is null, and registering null in slot 0 drops any
            // earlier observer.
            final LiveData adapterLiveData = viewModel != null ? viewModel.adapterLiveData : null;
            // Slot 0 observes adapterLiveData, so a new value sets bit 1 through onFieldChange.
            updateLiveDataRegistration(0, adapterLiveData);

            if (adapterLiveData != null) {
                adapter = (InspectionsListAdapter) adapterLiveData.getValue();
            }

            // A null adapter counts as zero items. The count is read only during this pass, so
            // later changes inside the same adapter do not switch visibility.
            int adapterCount = adapter != null ? adapter.getItemCount() : 0;
            boolean countFlag = adapterCount != 0;

            if (adapterFlag) {
                if (countFlag) {
                    // Bits 8 to 64 only record which branch was taken. The later test uses mask 7
                    // alone.
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            // A non-zero count shows the list and hides emptyText; zero does the reverse.
            linearVisibility = countFlag ? View.VISIBLE : View.GONE;
            textVisibility = countFlag ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 7L) != 0) {
            emptyText.setVisibility(textVisibility);
            // For example, an adapter with 3 items gives a count of 3, so the list is VISIBLE and
            // emptyText GONE. A null adapter gives 0 and the reverse.
            recyclerView.setVisibility(linearVisibility);
            // The adapter is null when there is no view model or no value, which clears the list.
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the observer slot, and only slot 0 is ever registered.
        if (localFieldId != 0) {
            return false;
        }
        // Only field 0 of slot 0 triggers a rebind.
        MutableLiveData adapterLiveData = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1L;
            }

            // Returning true tells ViewDataBinding the change matters, so it requests a rebind.
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnValue = true;
        // Only variable id 100 is accepted; other ids return false.
        if (100 == variableId) {
            this.setViewModel((InspectionListViewModel) variable);
        } else {
            returnValue = false;
        }

        return returnValue;
    }

    @Override
    public void setViewModel(@Nullable InspectionListViewModel viewModel) {
        // The field is set before the flag, so the pass that follows reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 2L;
        }
        // Reports variable 100 as changed to listeners on this binding.
        this.notifyPropertyChanged(100);
        super.requestRebind();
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
            // Assigning drops bits 1 and 2. This is harmless because bit 4 alone passes mask 7.
            this.pendingFlags = 4L;
        }

        requestRebind();
    }
}
