/*
 * Binds a filter card with a searchable spinner to a vehicle-selection view model. setVehicleModel
 * stores the model and requests a rebind; executeBindings then observes the model's adapter
 * LiveData and puts its current adapter on the spinner. When that LiveData emits, onFieldChange
 * sets a bit so the next pass re-reads the adapter. Item selections on the spinner come back
 * through onItemSelectedAt and are passed to the model as a position.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.listener.CheckedChangeHandler;
import app.fleet.reminders.VehicleSelectViewModel;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;

public class FilterDateBinding extends ExpandableSpinnerBinding
        implements CheckedChangeHandler.CheckedChangeCallback {
    /**
     * The ids fill slots 2 to 5; slot 0 is the root and slot 1 the spinner, which is found by its
     * binding tag rather than by an id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;
    public final AdapterViewBindingAdapter.OnItemSelected mCallback303;

    static {
        sViewsWithIds.put(R.id.cvFilter, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.tvFilterDate, 4);
        sViewsWithIds.put(R.id.expandableListView, 5);
    }

    public FilterDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                null, sViewsWithIds));
    }
    private FilterDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, index 0, for the adapter LiveData.
        super(bindingComponent, root, 1
                , (CardView) bindings[2]
                , (ExpandableListView) bindings[5]
                , (SearchableSpinner) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // item selections of the spinner are forwarded to onItemSelectedAt
        this.mCallback303 = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 means the adapter LiveData emitted, 0x2 means the view model was set, and
            // 0x4 means a full rebind; only 0x4 attaches the selection listener again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (100 == variableId) {
            setVehicleModel((VehicleSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVehicleModel(VehicleSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ArrayAdapter> viewModelAdapterLiveData = null;
        VehicleSelectViewModel viewModel = mViewModel;
        ArrayAdapter viewModelAdapterLiveDataGetValue = null;

        // Any of the three bits re-reads the LiveData from the current model and registers local
        // field 0 on it, which replaces the observation of an earlier model's LiveData; a null
        // model registers null and the spinner's adapter is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelAdapterLiveData = viewModel.adapterLiveData;
            }
            updateLiveDataRegistration(0, viewModelAdapterLiveData);

            if (viewModelAdapterLiveData != null) {
                viewModelAdapterLiveDataGetValue = viewModelAdapterLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.spinner.setAdapter(viewModelAdapterLiveDataGetValue);
        }
        // For example, after setVehicleModel the mask is 0x2: the adapter is refreshed, but the
        // listener attached in the first pass is left in place.
        if ((dirtyFlags & 0x4L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, mCallback303, null, null);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdapterLiveData((MutableLiveData<ArrayAdapter<String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdapterLiveData(MutableLiveData<ArrayAdapter<String>> ViewModelAdapterLiveData, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports; returning true makes the
        // library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onItemSelectedAt(int sourceId, AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // The model is read when the selection happens, so a model set later receives later
        // selections, and with no model the selection is dropped; callbackArg_2 is the selected
        // position, and sourceId is not checked.
        VehicleSelectViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectVehicle(callbackArg_2);
        }
    }
}
