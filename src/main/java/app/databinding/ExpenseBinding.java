/*
 * Binds a VehicleSelectViewModel filter to a searchable spinner above an expense list. setFilter
 * stores the filter, raises bit 2 in dirtyFlags and requests a rebind. executeBindings then
 * observes the filter's adapterLiveData through local slot 0 and puts its current ArrayAdapter
 * into the spinner. When that LiveData changes, onFieldChange raises bit 1 so the next pass swaps
 * in the new adapter. Spinner selections travel through onItemSelectedListener to
 * onItemSelectedAt, which passes the position to the filter's selectVehicle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

public class ExpenseBinding extends AbstractSpinnerFilterBinding implements CheckedChangeHandler.CheckedChangeCallback {

    /**
     * Lists the ids with no binding expression, in slots 2 to 8. Slot 0 is the root layout and
     * slot 1 the spinner, which are found without this table.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    // 1: adapter live data changed, 2: filter changed, 4: rebind everything
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public final AdapterViewBindingAdapter.OnItemSelected onItemSelectedListener;

    static {
        viewIdIndexes.put(R.id.tvDate, 2);
        viewIdIndexes.put(R.id.ivFilterDate, 3);
        viewIdIndexes.put(R.id.llViewTop, 4);
        viewIdIndexes.put(R.id.llExpenseType, 5);
        viewIdIndexes.put(R.id.spExpenseType, 6);
        viewIdIndexes.put(R.id.rvExpense, 7);
        viewIdIndexes.put(R.id.tvNoServiceData, 8);
    }

    public ExpenseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
    }

    private ExpenseBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The 1 reserves the single observed-field slot, the one updateLiveDataRegistration uses
        // with local id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[7]
                , (Spinner) bindings[6]
                , (SearchableSpinner) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The handler receives this binding as its callback with id 1, and selections come back
        // through onItemSelectedAt. It is created before invalidateAll, so the first pass can
        // attach it.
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

        // Mask 7 matches any of the three bits, so a new filter, a new LiveData value or a full
        // rebind each re-read the adapter.
        long dfk0 = dirtyFlags & 7;
        if (dfk0 != 0) {
            LiveData adapterReference;
            if (filterVo != null) {
                adapterReference = filterVo.adapterLiveData;
            } else adapterReference = null;

            {
                // Registering slot 0 replaces any earlier LiveData observation. With no filter,
                // null is registered and the spinner gets a null adapter.
                updateLiveDataRegistration(0, adapterReference);
                if (adapterReference != null)
                    spinnerAdapter = (ArrayAdapter) adapterReference.getValue();
                else spinnerAdapter = null;
            }
        } else spinnerAdapter = null;

        if ((dfk0) != 0)
            this.spinner.setAdapter(spinnerAdapter);

        // The listener is attached only under bit 4, which invalidateAll sets at construction.
        // Later filter changes need no new listener, because onItemSelectedAt reads mFilter at
        // selection time.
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
        // Field id 0 signals a new LiveData value. Bit 1 is raised, and returning true lets the
        // base class schedule the rebind.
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
        if (dbfilterNullLocalVariable0) {
            // The position is forwarded unchanged. With no filter set, the selection is dropped.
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
        // Only id 100, the id setFilter announces, is accepted. Every other id returns false
        // without a change.
        if (100 == variableId) {
            setFilter((VehicleSelectViewModel) variable);
            setVariableSuccessful = true;
        }
        return setVariableSuccessful;
    }

}
