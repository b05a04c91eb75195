/*
 * Connects a VehicleSelectViewModel filter to the searchable spinner on a service history list.
 * setFilter keeps the filter, sets bit 2 of dirtyFlags and requests a rebind. On the next
 * executeBindings the filter's adapterLiveData is observed in local slot 0 and its ArrayAdapter is
 * placed in the spinner. A later change of that LiveData reaches onFieldChange, which sets bit 1
 * so the adapter is reapplied. A chosen spinner item goes through onItemSelectedListener to
 * onItemSelectedAt and then to the filter's selectVehicle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;

import app.ui.listener.CheckedChangeHandler;
import app.fleet.reminders.VehicleSelectViewModel;

public class ServiceHistoryBinding extends AbstractSpinnerListBinding implements CheckedChangeHandler.CheckedChangeCallback {

    /**
     * Holds slots 2 to 5 for ids without binding expressions. Slot 0, the root layout, and slot 1,
     * the spinner, are located without it.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    // 1: adapter live data changed, 2: filter changed, 4: rebind everything
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public final AdapterViewBindingAdapter.OnItemSelected onItemSelectedListener;

    static {
        viewIdIndexes.put(R.id.tvDate, 2);
        viewIdIndexes.put(R.id.ivFilterDate, 3);
        viewIdIndexes.put(R.id.rvServiceHistory, 4);
        viewIdIndexes.put(R.id.tvNoServiceData, 5);
    }

    public ServiceHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    private ServiceHistoryBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // A local field count of 1 gives room for the one LiveData observed under id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[4]
                , (SearchableSpinner) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Built with this binding as callback and id 1, so item selections end up in
        // onItemSelectedAt. It exists before invalidateAll, letting the first pass attach it.
        this.onItemSelectedListener = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ArrayAdapter spinnerAdapter;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VehicleSelectViewModel filterVo = this.mFilter;

        // Any of the three bits re-reads the adapter, since mask 7 covers a replaced filter, a
        // changed LiveData and a full rebind.
        long dfk0 = dirtyFlags & 7;
        if (dfk0 != 0) {
            LiveData adapterReference;
            if (filterVo != null) {
                adapterReference = filterVo.adapterLiveData;
            } else adapterReference = null;

            {
                // Re-registering slot 0 drops the previously observed LiveData. A null filter
                // leaves nothing observed and sets a null adapter.
                updateLiveDataRegistration(0, adapterReference);
                if (adapterReference != null)
                    spinnerAdapter = (ArrayAdapter) adapterReference.getValue();
                else spinnerAdapter = null;
            }
        } else spinnerAdapter = null;

        if ((dfk0) != 0)
            this.spinner.setAdapter(spinnerAdapter);

        // Only bit 4, from invalidateAll at construction, attaches the listener. It stays valid
        // across filter changes because mFilter is read when a selection happens.
        long dfk1 = dirtyFlags & 4;
        if (dfk1 != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(spinner, onItemSelectedListener, null, null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAdapter(object, fieldId);

        }
        return false;
    }

    private boolean onChangeAdapter(Object object, int fieldId) {
        // Field id 0 is how a LiveData value change arrives. Setting bit 1 and returning true
        // causes a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFilter(VehicleSelectViewModel filter) {
        this.mFilter = filter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void onItemSelectedAt(int localFieldId, AdapterView view, View adapterView, int position, long id) {
        VehicleSelectViewModel filter = this.mFilter;
        boolean dbfilterNullLocalVariable0 = (filter != null);
        // Without a filter the selected position is ignored, and otherwise it is handed over as
        // is.
        if (dbfilterNullLocalVariable0) {
            filter.selectVehicle(position);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean setVariableSuccessful = false;
        // Id 100 is the only variable this binding accepts, and it is the same id setFilter
        // announces.
        if (100 == variableId) {
            setFilter((VehicleSelectViewModel) variable);
            setVariableSuccessful = true;
        }
        return setVariableSuccessful;
    }

}
