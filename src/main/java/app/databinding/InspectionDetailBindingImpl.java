/*
 * Binds an inspection detail screen from an InspectionDetailViewModel and a Context: the item list
 * adapter, a safety status label, two formatted dates, the form name and the vehicle number.
 * Setters and change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and recomputes only the groups whose masks match. It observes three
 * sources by slot: 0 is the view model's item adapter LiveData, 1 the inspection's Vehicle, and 2
 * the view model's inspection LiveData, and each is re-registered on the passes that read it.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.adapter.InspectionItemAdapter;
import com.oblavia.fleetroot.fms.inspection.InspectionDetailViewModel;
import com.oblavia.fleetroot.model.Inspection;
import com.oblavia.fleetroot.model.InspectionForm;
import com.oblavia.fleetroot.model.Vehicle;

import app.util.FleetDisplayUtils;

public class InspectionDetailBindingImpl extends FragmentInspectionDetailViewBinding {

    /**
     * Ids of the views without bound expressions, mapped to their slots 7 to 9 in the bindings
     * array.
     */
    public static final @Nullable
    SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlInspection, 7);
        sViewsWithIds.put(R.id.tvCurrentOdometerL, 8);
        sViewsWithIds.put(R.id.tvOdometer, 9);
    }

    /**
     * Bits of pending work: 0x1 means the adapter LiveData changed, 0x2 that the vehicle reported
     * a change to all its properties, 0x4 that the inspection LiveData changed, 0x8 that the
     * context was set, 0x20 that the view model was set, 0x40 that vehicle property 98 changed,
     * and 0x80 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    // views
    public final @NonNull
    ScrollView rootLayout;
    public final @NonNull
    TextView statusText;
    public final @NonNull
    RecyclerView itemsRecycler;

    public InspectionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the views under root in 10 slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private InspectionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots, 0 to 2, that onFieldChange dispatches on.
        super(bindingComponent, root, 3
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.itemsRecycler = (RecyclerView) bindings[6];
        this.itemsRecycler.setTag(null);
        // The four superclass text views are bound too, so their tags are cleared like the ones
        // above.
        this.tvInspectionId.setTag(null);
        this.tvInspectionType.setTag(null);
        this.tvInspectionStatus.setTag(null);
        this.tvInspectionDate.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask tested in executeBindings, so this bit alone refreshes all
            // views.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setContext((Context) variable);
        } else if (39 == variableId) {
            // accepted by the layout but not bound here
            Inspection inspection = (Inspection) variable;
        } else if (100 == variableId) {
            setViewModel((InspectionDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized (this) {
            // The context only feeds the safety label. Its bit 0x8 is in the date mask 0xac, so
            // setting it reruns the dates and the label.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable InspectionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in every mask, so a new view model re-reads both LiveData objects and
            // refreshes all views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Context context = this.mContext;
        InspectionDetailViewModel viewModel = this.mViewModel;
        // 0xac covers the inspection LiveData (0x4), the context (0x8), the view model (0x20) and
        // a full invalidation (0x80), which are the inputs of the two dates and the safety label.
        long dateFlags = 0xacL & dirtyFlags;
        // The pattern is used only inside the 0xac branch, where it is never null.
        String createdOnPattern = dateFlags != 0L ? "dd MMM yy HH:mm" : null;
        InspectionItemAdapter adapter;
        String formName;
        String inspectionDate;
        String createdDate;
        String safetyLabel;
        String vehicleNo;
        // 0xef is every bit except 0x10, which no setter or callback sets.
        if ((dirtyFlags & 0xefL) != 0) {
            // 0xa1 matches an adapter LiveData change, a new view model or a full invalidation.
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData itemAdapterLiveData;
                if (viewModel != null) {
                    itemAdapterLiveData = viewModel.itemAdapterLiveData;
                } else {
                    itemAdapterLiveData = null;
                }
                // Moves slot 0 to the current model's adapter LiveData. A null model clears the
                // slot.
                updateLiveDataRegistration(0, itemAdapterLiveData);
                if (itemAdapterLiveData != null) {
                    adapter = (InspectionItemAdapter) itemAdapterLiveData.getValue();
                } else {
                    adapter = null;
                }
            } else {
                adapter = null;
            }

            // 0xee holds every bit that can change what the inspection yields, including the
            // vehicle bits, since the vehicle is reached through the inspection.
            if ((dirtyFlags & 0xeeL) != 0) {
                LiveData inspectionLiveData;
                if (viewModel != null) {
                    inspectionLiveData = viewModel.inspectionLiveData;
                } else {
                    inspectionLiveData = null;
                }
                updateLiveDataRegistration(2, inspectionLiveData);
                Inspection inspection;
                if (inspectionLiveData != null) {
                    inspection = (Inspection) inspectionLiveData.getValue();
                } else {
                    inspection = null;
                }

                // 0xa4 leaves out the vehicle and context bits, because the form name depends only
                // on the inspection.
                if ((dirtyFlags & 0xa4L) != 0) {
                    InspectionForm inspectionForm;
                    if (inspection != null) {
                        inspectionForm = inspection.getInspectionForm();
                    } else {
                        inspectionForm = null;
                    }
                    if (inspectionForm != null) {
                        formName = inspectionForm.getName();
                    } else {
                        formName = null;
                    }
                } else {
                    formName = null;
                }

                if (dateFlags != 0L) {
                    String inspectionOn;
                    String createdOn;
                    int inspectionFinalStatus;
                    // A null inspection passes null dates and status 0 to the formatting helpers.
                    if (inspection != null) {
                        inspectionOn = inspection.getInspectionOn();
                        createdOn = inspection.getCreatedOn();
                        inspectionFinalStatus = inspection.getInspectionFinalStatus();
                    } else {
                        createdOn = null;
                        inspectionOn = null;
                        inspectionFinalStatus = 0;
                    }
                    inspectionDate = FleetDisplayUtils.formatDateWithPattern(inspectionOn, "EEEE, dd MMM yyyy");
                    createdDate = FleetDisplayUtils.formatDateWithPattern(createdOn, createdOnPattern);
                    safetyLabel = FleetDisplayUtils.getSafetyLabel(inspectionFinalStatus, context);
                } else {
                    safetyLabel = null;
                    createdDate = null;
                    inspectionDate = null;
                }

                // 0xe6 adds the vehicle changes (0x2 and 0x40) to the inspection, model and
                // full-invalidation bits.
                if ((dirtyFlags & 0xe6L) != 0) {
                    Vehicle vehicle;
                    if (inspection != null) {
                        vehicle = inspection.getVehicle();
                    } else {
                        vehicle = null;
                    }
                    // Observes the inspection's current vehicle in slot 1, so edits to the vehicle
                    // reach onChangeInspectionVehicle without the inspection LiveData changing.
                    updateRegistration(1, vehicle);
                    if (vehicle != null) {
                        vehicleNo = vehicle.getVehicleNo();
                    } else {
                        vehicleNo = null;
                    }
                } else {
                    vehicleNo = null;
                }
            } else {
                vehicleNo = null;
                createdDate = null;
                inspectionDate = null;
                safetyLabel = null;
                formName = null;
            }
        } else {
            vehicleNo = null;
            createdDate = null;
            inspectionDate = null;
            safetyLabel = null;
            adapter = null;
            formName = null;
        }

        // statusText gets the safety label, tvInspectionId the created-on date and
        // tvInspectionType the inspection date.
        if (dateFlags != 0L) {
            TextViewBindingAdapter.setText(this.statusText, safetyLabel);
            TextViewBindingAdapter.setText(this.tvInspectionId, createdDate);
            TextViewBindingAdapter.setText(this.tvInspectionType, inspectionDate);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // A missing model or LiveData value passes a null adapter.
            itemsRecycler.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.tvInspectionStatus, formName);
        }
        // tvInspectionDate shows the vehicle number, and tvInspectionStatus above shows the form
        // name.
        if ((dirtyFlags & 0xe6L) != 0) {
            TextViewBindingAdapter.setText(this.tvInspectionDate, vehicleNo);
        }
    }

    /**
     * Dispatches by observed slot: 0 is the adapter LiveData, 1 the vehicle and 2 the inspection
     * LiveData. Returning true marks the binding for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItemAdapterLiveData(fieldId);
            case 1:
                return onChangeInspectionVehicle(fieldId);
            case 2:
                return onChangeViewModelInspectionLiveData(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItemAdapterLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 sets 0x2 and property 98 sets 0x40. Both bits fall only in the inspection and
     * vehicle masks, so only the vehicle number refreshes. Any other property returns false.
     */
    private boolean onChangeInspectionVehicle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 is in the date, form-name and vehicle masks, so a new inspection value refreshes all the
     * inspection text but not the adapter.
     */
    private boolean onChangeViewModelInspectionLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
