/*
 * Binds a searchable vehicle spinner to a VehicleSelectViewModel. executeBindings installs the
 * ArrayAdapter held in the view model's adapterLiveData on the spinner, and a selection forwards
 * the chosen position to selectVehicle. Bits in mDirtyFlags, set by invalidateAll, setViewModel
 * and onFieldChange, decide whether the adapter is read again and whether the selection listener
 * is attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;

import app.ui.listener.CheckedChangeHandler;
import app.fleet.reminders.VehicleSelectViewModel;
import androidx.lifecycle.MutableLiveData;

public class VehicleRenewalBinding extends SearchableSpinnerBinding implements CheckedChangeHandler.CheckedChangeCallback {

    /**
     * Maps ids of views that have no binding expressions to their binding indices, so mapBindings
     * fills bindings[2] through bindings[6] for the base class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCount, 2);
        sViewsWithIds.put(R.id.tvVehicleList, 3);
        sViewsWithIds.put(R.id.rvRenewal, 5);
        sViewsWithIds.put(R.id.btnSelectVehicle, 4);
        sViewsWithIds.put(R.id.tvNoRenewalData, 6);
    }

    public final AdapterViewBindingAdapter.OnItemSelected spinnerItemSelectedListener;

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bits are 1 for a new adapterLiveData value, 2 for a new view model and 4 for full
     * invalidation.
     */
    public long mDirtyFlags;

    public VehicleRenewalBinding(DataBindingComponent component, @NonNull View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 7, null, sViewsWithIds));
    }

    private VehicleRenewalBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // One observable slot is reserved, and it holds adapterLiveData.
        super(component, rootView, 1, (Button) bindings[4], (RecyclerView) bindings[5], (SearchableSpinner) bindings[1],
                (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[3]);
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        spinner.setTag((Object) null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // onItemSelectedAt receives id 1 back and ignores it, since only one spinner reports here.
        spinnerItemSelectedListener = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }

    /**
     * Mask 7 matches any bit: the LiveData is registered again in slot 0 and its current adapter
     * is set on the spinner, which is null when the view model or LiveData is missing. Bit 4 alone
     * attaches the selection listener, once after invalidateAll.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VehicleSelectViewModel viewModel = this.viewModel;
        ArrayAdapter vehicleAdapters = null;

        boolean adapterFlag = (dirtyFlags & 7L) != 0;
        if (adapterFlag) {
            final LiveData viewModelAdapterLiveData = viewModel != null ? viewModel.adapterLiveData : null;
            updateLiveDataRegistration(0, viewModelAdapterLiveData);

            if (viewModelAdapterLiveData != null) {
                vehicleAdapters = (ArrayAdapter) viewModelAdapterLiveData.getValue();
            }
        }

        if (adapterFlag) {
            spinner.setAdapter(vehicleAdapters);
        }

        if ((dirtyFlags & 4L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(spinner, spinnerItemSelectedListener, null, null);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns bit 4, which falls inside mask 7, so one pass both installs the adapter and attaches
     * the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Only a value change (field 0) in slot 0 sets bit 1, and anything else is reported as not
     * handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final MutableLiveData adapterLiveData = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnValue = true;
        if (100 == variableId) {
            this.setViewModel((VehicleSelectViewModel) variable);
        } else {
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * Bit 2 reads the adapter from the new view model but does not attach the listener again.
     */
    @Override
    public void setViewModel(@Nullable VehicleSelectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(100);
        super.requestRebind();
    }

    /**
     * The id, view and row id are ignored, only position reaches selectVehicle, and nothing
     * happens without a view model.
     */
    @Override
    public final void onItemSelectedAt(int id, @Nullable AdapterView adapterView, @Nullable View view, int position, long arg) {
        VehicleSelectViewModel viewModel = this.viewModel;
        if ((viewModel != null)) {
            viewModel.selectVehicle(position);
        }
    }
}
