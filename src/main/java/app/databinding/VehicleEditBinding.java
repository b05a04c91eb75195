/*
 * Binds a vehicle edit form to the Vehicle held in the VehicleEditViewModel's LiveData. Binding is
 * one-way for the two dropdowns and the purchase date, and two-way for five text fields. The
 * LiveData is registered as observable slot 2 and its current Vehicle as slot 0, so replacing the
 * value or changing a tracked field ORs bits into mDirtyFlags and requests a rebind.
 * executeBindings takes those bits, recomputes each value whose mask intersects them and writes
 * only those views. Text edits flow back through the InverseBindingListener fields into the same
 * Vehicle, while date-field taps and dropdown choices go to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.listener.BindingClickListener;
import app.ui.listener.ItemClickHandler;
import app.util.AppUtils;
import app.util.FleetDisplayUtils;
import app.vehicle.detail.VehicleEditFragment;
import app.vehicle.detail.VehicleEditViewModel;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AdditionalInfo;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleGroup;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;
import androidx.lifecycle.MutableLiveData;

public class VehicleEditBinding extends FormBinding implements BindingClickListener.ClickHandler, ItemClickHandler.ItemClickCallback {
    /**
     * Slots 9 and 10 of the bindings array, for the two layout views that have no binding
     * expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Two-way bindings: write the edited text back into the view model's vehicle.
    public InverseBindingListener fuelTankCapacityAttrChanged = new InverseBindingListener() {
        // Runs on each text change of inputFirst; the text is converted with AppUtils.parseIntSafe
        // and stored as the vehicle's fuel tank capacity. If the view model, its LiveData or the
        // current vehicle is null, the edit is dropped.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputFirst);
            VehicleEditViewModel viewModel = VehicleEditBinding.this.viewModel;
            if (viewModel != null) {
                LiveData viewModelVehicleLiveData = viewModel.getVehicleLiveData();
                if (viewModelVehicleLiveData != null) {
                    Vehicle vehicle = (Vehicle) viewModelVehicleLiveData.getValue();
                    if (vehicle != null) {
                        AppUtils.parseIntSafe(text);
                        vehicle.setFuelTankCapacity(AppUtils.parseIntSafe(text));
                    }
                }
            }
        }
    };
    /**
     * Writes the text of mboundView2 into the vehicle's AdditionalInfo. A vehicle without
     * AdditionalInfo keeps no engine number, because nothing here creates one.
     */
    public InverseBindingListener engineNumberAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            VehicleEditViewModel viewModel = VehicleEditBinding.this.viewModel;
            if (viewModel != null) {
                LiveData viewModelVehicleLiveData = viewModel.getVehicleLiveData();
                if (viewModelVehicleLiveData != null) {
                    Vehicle vehicle = (Vehicle) viewModelVehicleLiveData.getValue();
                    if (vehicle != null) {
                        AdditionalInfo additionalInfo = vehicle.getAdditionalInfo();
                        if (additionalInfo != null) {
                            additionalInfo.setEngineNumber(text);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same path as the engine number, but from mboundView3 into the chassis number, and it is
     * dropped in the same way when any link is null.
     */
    public InverseBindingListener chassisNumberAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            VehicleEditViewModel viewModel = VehicleEditBinding.this.viewModel;
            if (viewModel != null) {
                LiveData viewModelVehicleLiveData = viewModel.getVehicleLiveData();
                if (viewModelVehicleLiveData != null) {
                    Vehicle vehicle = (Vehicle) viewModelVehicleLiveData.getValue();
                    if (vehicle != null) {
                        AdditionalInfo additionalInfo = vehicle.getAdditionalInfo();
                        if (additionalInfo != null) {
                            additionalInfo.setChassisNumber(text);
                        }
                    }
                }
            }
        }
    };
    /**
     * Stores the raw text of mboundView4 as the year, without parsing.
     */
    public InverseBindingListener yearAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView4);
            VehicleEditViewModel viewModel = VehicleEditBinding.this.viewModel;
            if (viewModel != null) {
                LiveData viewModelVehicleLiveData = viewModel.getVehicleLiveData();
                if (viewModelVehicleLiveData != null) {
                    Vehicle vehicle = (Vehicle) viewModelVehicleLiveData.getValue();
                    if (vehicle != null) {
                        vehicle.setYear(text);
                    }
                }
            }
        }
    };
    /**
     * Copies the text of mboundView8 into the vehicle's country of origin, under the same null
     * checks.
     */
    public InverseBindingListener countryOfOriginAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView8);
            VehicleEditViewModel viewModel = VehicleEditBinding.this.viewModel;
            if (viewModel != null) {
                LiveData viewModelVehicleLiveData = viewModel.getVehicleLiveData();
                if (viewModelVehicleLiveData != null) {
                    Vehicle vehicle = (Vehicle) viewModelVehicleLiveData.getValue();
                    if (vehicle != null) {
                        vehicle.setCountryOfOrigin(text);
                    }
                }
            }
        }
    };

    /**
     * mCallback1 (source 3) opens the date picker from inputSecond; mCallback3 (source 1) and
     * mCallback2 (source 2) serve dropdownFirst and dropdownSecond.
     */
    public final View.OnClickListener mCallback1;
    public final AdapterView.OnItemClickListener mCallback2;
    public final AdapterView.OnItemClickListener mCallback3;
    /**
     * Bits: 0x1 whole vehicle, 0x2 slot 1, 0x4 LiveData value, 0x8 view model, 0x10 to 0x400
     * vehicle field ids 2, 103, 31, 95, 30, 67 and 17 in that order, and 0x800 full invalidate.
     * Every value mask includes 0xd, so a new view model, a new LiveData value or a whole-vehicle
     * change refreshes every field.
     */
    public long mDirtyFlags = -1L;
    /**
     * The numeric suffixes do not match the array slots: mboundView2, 3 and 4 come from slots 1, 2
     * and 3, and mboundView8 from slot 8.
     */
    public final RelativeLayout mboundView0;
    public final EditText mboundView2;
    public final EditText mboundView3;
    public final EditText mboundView4;
    public final EditText mboundView8;

    static {
        sViewsWithIds.put(R.id.tvPhoto, 9);
        sViewsWithIds.put(R.id.ivVehicle, 10);
    }

    public VehicleEditBinding(DataBindingComponent component, View root) {
        // Maps the layout into 11 slots; slots 9 and 10 come from sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private VehicleEditBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Declares three observable slots: 0 for the vehicle, 1 for the vehicle variable and 2 for
        // the LiveData, as dispatched in onFieldChange.
        super(component, root, 3, (AutoCompleteTextView) bindings[4], (AutoCompleteTextView) bindings[5], (EditText) bindings[6],
                (ImageView) bindings[10], (TextView) bindings[9], (EditText) bindings[7]);
        this.dropdownFirst.setTag((Object) null);
        this.dropdownSecond.setTag((Object) null);
        this.inputFirst.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (EditText) bindings[1];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (EditText) bindings[2];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (EditText) bindings[3];
        this.mboundView4.setTag((Object) null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.inputSecond.setTag((Object) null);
        // Storing this binding on the root lets the framework return it for this view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new BindingClickListener(this, 3);
        this.mCallback2 = new ItemClickHandler(this, 2);
        this.mCallback3 = new ItemClickHandler(this, 1);
        // Sets 0x800 so the first pass attaches listeners and text watchers and fills every field.
        invalidateAll();
    }

    /**
     * Routes change notices by observable slot; a true result schedules a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVehicle((Vehicle) object, fieldId);
            case 1:
                return onChangeVehicle((Vehicle) object, fieldId);
            case 2:
                return onChangeViewModelVehicleLiveData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each recognised field id sets one bit, so only the views that use that field are rewritten.
     * For example, id 67 sets 0x200, which only the purchase date mask 0xa0d contains.
     * Unrecognised ids return false.
     */
    private boolean onChangeViewModelVehicle(Vehicle viewModelVehicle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 103) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 31) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 95) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
        } else if (fieldId == 30) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
        } else if (fieldId == 67) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
        } else if (fieldId != 17) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
        }
        return true;
    }

    /**
     * fieldId 0 means a new LiveData value and sets 0x4, which is in every mask. Ids 2 and 95
     * reuse the vehicle bits 0x10 and 0x80, which drive engine/chassis and the group name.
     */
    private boolean onChangeViewModelVehicleLiveData(MutableLiveData viewModelVehicleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
        } else if (fieldId != 95) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
        }
        return true;
    }

    /**
     * Only a whole-object change (fieldId 0) counts here; it sets 0x2.
     */
    private boolean onChangeVehicle(Vehicle object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Only stores the field; executeBindings reads the vehicle from the view model's LiveData
     * instead.
     */
    @Override
    public void setVehicle(Vehicle vehicle) {
        this.mVehicle = vehicle;
    }

    @Override
    public void setViewModel(VehicleEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags under the lock keeps changes made during binding for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VehicleEditViewModel viewModel = this.viewModel;
        // 0xa0d covers invalidate, field 67, view model, LiveData value and whole vehicle; the
        // date pattern is only built when the purchase date will be written.
        long purchaseDateDirty = 0xa0dL & dirtyFlags;
        String datePattern = purchaseDateDirty != 0L ? "yyyy-MM-dd" : null;
        String vehicleGroupName;
        String countryOfOrigin;
        String year;
        String fuelTypeName;
        String purchaseDate;
        String engineNumber;
        String chassisNumber;
        String fuelTankCapacity;
        // 0xffd is every bit except 0x2, so the LiveData and vehicle are looked up whenever any
        // bound value may change.
        if ((0xffdL & dirtyFlags) != 0L) {
            LiveData viewModelVehicleLiveData;
            if (viewModel != null) {
                viewModelVehicleLiveData = viewModel.getVehicleLiveData();
            } else {
                viewModelVehicleLiveData = null;
            }
            // Registering on each pass tracks the current view model's LiveData; LiveData updates
            // reach a binding only while a lifecycle owner is set on it.
            updateLiveDataRegistration(2, viewModelVehicleLiveData);
            Vehicle vehicle;
            if (viewModelVehicleLiveData != null) {
                vehicle = (Vehicle) viewModelVehicleLiveData.getValue();
            } else {
                vehicle = null;
            }
            // Slot 0 follows the current Vehicle, so a replacement value is observed and the
            // previous one stops being observed.
            updateRegistration(0, vehicle);
            purchaseDate = purchaseDateDirty != 0L
                    ? FleetDisplayUtils.formatDateWithPattern(vehicle != null ? vehicle.getPurchaseDate() : null, datePattern)
                    : null;
            if ((dirtyFlags & 0x84dL) != 0L) {
                // A null vehicle looks up index 0 of the fuel type list, the same as a vehicle
                // whose fuel type is 0.
                int fuelType = vehicle != null ? vehicle.getFuelType() : 0;
                fuelTypeName = (String) AppUtils.getFuelTypes().get(fuelType);
            } else {
                fuelTypeName = null;
            }
            if ((dirtyFlags & 0x81dL) != 0L) {
                AdditionalInfo additionalInfo;
                if (vehicle != null) {
                    additionalInfo = vehicle.getAdditionalInfo();
                } else {
                    additionalInfo = null;
                }
                // Without AdditionalInfo, both the engine and chassis fields are bound to null.
                if (additionalInfo != null) {
                    engineNumber = additionalInfo.getEngineNumber();
                    chassisNumber = additionalInfo.getChassisNumber();
                } else {
                    chassisNumber = null;
                    engineNumber = null;
                }
            } else {
                chassisNumber = null;
                engineNumber = null;
            }
            if ((dirtyFlags & 0x90dL) != 0L) {
                // A null vehicle is shown as AppUtils.intToString of 0.
                fuelTankCapacity = AppUtils.intToString(vehicle != null ? vehicle.getFuelTankCapacity() : 0);
            } else {
                fuelTankCapacity = null;
            }
            // Looks up the display name of the vehicle's group in the view model's group list.
            groupLookup:
            {
                // Takes the name of the first entry in viewModel.groupList whose id equals the
                // vehicle's group id, and leaves the labelled block on that match. For example,
                // with id "g2" and the list [g1, g2], the loop stops at index 1. A missing id, a
                // null or empty list, or no match gives "", while a null view model gives null.
                if ((dirtyFlags & 0x88dL) != 0L) {
                    VehicleGroup vehicleGroup;
                    if (vehicle != null) {
                        vehicleGroup = vehicle.getVehicleGroup();
                    } else {
                        vehicleGroup = null;
                    }
                    String vehicleGroupId;
                    if (vehicleGroup != null) {
                        vehicleGroupId = vehicleGroup.getVehicleGroupID();
                    } else {
                        vehicleGroupId = null;
                    }
                    if (viewModel != null) {
                        if (vehicleGroupId != null) {
                            List<VehicleGroup> vehicleGroups = viewModel.groupList;
                            if (vehicleGroups != null && vehicleGroups.size() != 0) {
                                for (int i = 0; i < viewModel.groupList.size(); i++) {
                                    if (vehicleGroupId.equals(viewModel.groupList.get(i).getVehicleGroupID())) {
                                        vehicleGroupName = viewModel.groupList.get(i).getName();
                                        break groupLookup;
                                    }
                                }
                                vehicleGroupName = "";
                            } else {
                                vehicleGroupName = "";
                            }
                        } else {
                            vehicleGroupName = "";
                        }
                    } else {
                        vehicleGroupName = null;
                    }
                } else {
                    vehicleGroupName = null;
                }
            }
            // Country and year fall back to null when the vehicle is missing or their masks are
            // clear.
            countryOfOrigin = (dirtyFlags & 0xc0dL) != 0L && vehicle != null ? vehicle.getCountryOfOrigin() : null;
            if ((dirtyFlags & 0x82dL) != 0L && vehicle != null) {
                year = vehicle.getYear();
            } else {
                year = null;
            }
        } else {
            vehicleGroupName = null;
            countryOfOrigin = null;
            year = null;
            fuelTypeName = null;
            purchaseDate = null;
            engineNumber = null;
            chassisNumber = null;
            fuelTankCapacity = null;
        }
        if ((dirtyFlags & 0x84dL) != 0L) {
            VehicleEditFragment.setTextNoFilter(this.dropdownFirst, fuelTypeName);
        }
        if ((dirtyFlags & 0x88dL) != 0L) {
            VehicleEditFragment.setTextNoFilter(this.dropdownSecond, vehicleGroupName);
        }
        // Listeners and text watchers are attached once, on the full invalidate from the
        // constructor. The last watcher argument is the inverse listener that pushes edits back
        // into the vehicle.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.dropdownFirst.setOnItemClickListener(this.mCallback3);
            this.dropdownSecond.setOnItemClickListener(this.mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.inputFirst, null, null, null, this.fuelTankCapacityAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, this.engineNumberAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, this.chassisNumberAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, this.yearAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, this.countryOfOriginAttrChanged);
            this.inputSecond.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x90dL) != 0L) {
            TextViewBindingAdapter.setText(this.inputFirst, fuelTankCapacity);
        }
        if ((dirtyFlags & 0x81dL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, engineNumber);
            TextViewBindingAdapter.setText(this.mboundView3, chassisNumber);
        }
        if ((0x82dL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, year);
        }
        if ((dirtyFlags & 0xc0dL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, countryOfOrigin);
        }
        if (purchaseDateDirty != 0L) {
            TextViewBindingAdapter.setText(this.inputSecond, purchaseDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x800, which every mask includes, so all views, listeners and watchers are
            // bound again.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    /**
     * Only mCallback1 reaches here, so the source id is not checked; the view model attaches its
     * date picker to inputSecond. Nothing happens without a view model.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        VehicleEditViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.attachDatePicker(this.inputSecond);
        }
    }

    /**
     * Sources 1 and 2 call the same onItemSelected, so the view model tells a fuel type choice
     * from a group choice by the parent AdapterView. Other ids and a null view model are ignored.
     */
    @Override
    public final void onItemClicked(int sourceId, AdapterView parent, View view, int position, long id) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                VehicleEditViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onItemSelected(parent, position);
                    return;
                }
                return;
            }
            return;
        }
        VehicleEditViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            viewModel2.onItemSelected(parent, position);
        }
    }

    /**
     * Ids 92 and 100 map to the vehicle and the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (92 == variableId) {
            setVehicle((Vehicle) variable);
        } else if (100 != variableId) {
            return false;
        } else {
            setViewModel((VehicleEditViewModel) variable);
        }
        return true;
    }
}
