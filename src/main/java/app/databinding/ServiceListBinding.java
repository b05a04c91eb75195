/*
 * Binds the vehicle-selection spinner to a VehicleSelectViewModel. The model's adapter LiveData
 * supplies the spinner's adapter, and a selected position is passed back to the model's
 * selectVehicle. Replacing the model, a change of the observed LiveData and a full invalidation
 * each set their own dirty bit (0x2, 0x1 and 0x4), and executeBindings reads and clears them
 * together under the lock. Each pass that sees any bit re-reads the adapter and re-registers the
 * LiveData under local field id 0; that registration is how later LiveData changes arrive through
 * onFieldChange. The item-selected listener is attached only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;

import androidx.databinding.adapters.AdapterViewBindingAdapter;
import app.ui.listener.CheckedChangeHandler;
import app.fleet.reminders.VehicleSelectViewModel;
import androidx.lifecycle.MutableLiveData;

public class ServiceListBinding extends SpinnerDialogBinding implements
        CheckedChangeHandler.CheckedChangeCallback {

  /**
   * Holds slots 2 to 5 of the bindings array. Slot 0 is the root layout and slot 1 the spinner;
   * the constructor casts both without an entry here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvServiceCount, 2);
    sViewsWithIds.put(R.id.btnSelectVehicle, 3);
    sViewsWithIds.put(R.id.rvService, 4);
    sViewsWithIds.put(R.id.tvNoServiceData, 5);
  }

  public final LinearLayout rootLayout;
  // listeners
  public final AdapterViewBindingAdapter.OnItemSelected itemSelectListener;

  public ServiceListBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ServiceListBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the local field count: one observable, the adapter LiveData, tracked under id 0.
    super(bindingComponent, root, 1
        , (Button) bindings[3]
        , (RecyclerView) bindings[4]
        , (SearchableSpinner) bindings[1]
        , (TextView) bindings[5], (TextView) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The spinner's tag is cleared like the root's, and the binding itself is then stored on the
    // root under the dataBinding id.
    this.vehicleSpinner.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    itemSelectListener = new CheckedChangeHandler(this, 1);
    // The listener is created first so the first bind can attach it. Its id 1 is not read by
    // onItemSelectedAt, which is the only selection callback.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 100 is accepted. Any other id returns false and leaves the binding unchanged.
    if (100 == variableId) {
      setSpinnerModel((VehicleSelectViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSpinnerModel(VehicleSelectViewModel SpinnerModel) {
    this.spinnerModel = SpinnerModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(100);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeSpinnerModelAdapterLiveData((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSpinnerModelAdapterLiveData(
      MutableLiveData SpinnerModelAdapterLiveData, int fieldId) {
    // Only field id 0 marks the adapter dirty. Other ids return false, so the library schedules no
    // rebind for them.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ArrayAdapter> spinnerModelAdapterLiveData = null;
    ArrayAdapter spinnerModelAdapterLiveDataValue = null;
    VehicleSelectViewModel spinnerModel = this.spinnerModel;

    // If only setSpinnerModel ran, the flags are 0x2. Since 0x2 & 0x7 = 2, the adapter is re-read
    // and set, while 0x2 & 0x4 = 0 keeps the existing selection listener.
    if ((dirtyFlags & 0x7L) != 0) {


      if (spinnerModel != null) {
        // read spinnerModel.adapterLiveData
        spinnerModelAdapterLiveData = spinnerModel.adapterLiveData;
      }
      // Registering even a null LiveData matters, because it drops the observer on a previous
      // model's LiveData. A replaced model therefore no longer triggers rebinds here.
      updateLiveDataRegistration(0, spinnerModelAdapterLiveData);


      if (spinnerModelAdapterLiveData != null) {
        // read spinnerModel.adapterLiveData.getValue()
        spinnerModelAdapterLiveDataValue = spinnerModelAdapterLiveData.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null model or an empty LiveData leaves the value null, so the spinner is given a null
      // adapter rather than keeping the old one.
      this.vehicleSpinner.setAdapter(spinnerModelAdapterLiveDataValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      AdapterViewBindingAdapter
          .setOnItemSelectedListener(this.vehicleSpinner, itemSelectListener, null, null);
    }
  }

  // callback impls
  @Override
  public final void onItemSelectedAt(int sourceId, AdapterView callbackArg_0,
      View callbackArg_1, int callbackArg_2, long callbackArg_3) {
    VehicleSelectViewModel spinnerModel = this.spinnerModel;
    if (spinnerModel != null) {
      // callbackArg_2 is the selected position. With no model set, the selection is dropped.
      spinnerModel.selectVehicle(callbackArg_2);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;


}
