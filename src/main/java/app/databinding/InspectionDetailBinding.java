/*
 * Binds an inspection record and its form view model to the inspection detail layout, and sends
 * picks and clicks back to the view model. The setters and the observed vehicle and LiveData
 * sources each set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and writes only the views whose masks match. Listener objects built in
 * the constructor carry numeric source ids, and those ids pick the branch in handleClick,
 * onItemSelectedAt and onItemClicked. Views change only when executeBindings runs, not when a
 * setter is called.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Inspection;
import com.oblavia.fleetroot.model.InspectionForm;
import com.oblavia.fleetroot.model.Signature;
import com.oblavia.fleetroot.model.Vehicle;

import java.util.List;

import app.delivery.dialog.DatePickerDialogFragment;
import app.ui.listener.BindingClickListener;
import app.ui.listener.CheckedChangeHandler;
import app.ui.listener.ItemClickHandler;
import app.inspection.InspectionCreateUpdateFragment;
import app.inspection.InspectionFormViewModel;
import app.util.AppUtils;
import app.util.FleetDisplayUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InspectionDetailBinding extends InspectionFormBinding implements CheckedChangeHandler.CheckedChangeCallback, BindingClickListener.ClickHandler, ItemClickHandler.ItemClickCallback {

    /**
     * Maps view IDs that have no binding expression to slots 12 to 17, so mapBindings puts those
     * views at those indices of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x200. The bits are: 0x1 vehicle
     * replaced, 0x2 vehicle adapter, 0x4 form adapter, 0x10 setInspection, 0x20
     * setInspectionState, 0x40/0x80/0x100 single vehicle fields, 0x200 full rebind, and 0x10000
     * setFragment (no view reads the fragment).
     */
    public long mDirtyFlags = -1L;
    /**
     * Root view taken from slot 0 of the bindings array. The other mboundView fields come from
     * slots 2, 3 and 7.
     */
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextInputLayout mboundView3;
    @NonNull
    public final TextView mboundView7;
    /**
     * Each callback wraps this binding with a source id: 1 and 4 reach onItemSelectedAt, 2 reaches
     * handleClick, and 3 and 5 reach onItemClicked. They are attached only when the 0x200 bit is
     * set.
     */
    public final AdapterViewBindingAdapter.OnItemSelected mCallback5;
    public final AdapterViewBindingAdapter.OnItemSelected mCallback1;
    public final View.OnClickListener mCallback2;
    public final AdapterView.OnItemClickListener mCallback6;
    public final AdapterView.OnItemClickListener mCallback4;

    static {
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.spInspectionFinalStatus, 13);
        sViewsWithIds.put(R.id.rvInspectionItems, 14);
        sViewsWithIds.put(R.id.btnClear, 15);
        sViewsWithIds.put(R.id.btnAdd, 16);
        sViewsWithIds.put(R.id.btnSubmit, 17);
    }

    public InspectionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the layout into an 18-entry array (indices 0 to 17), which the private constructor
        // then casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private InspectionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots: 0 for the vehicle and 1 and 2 for the two
        // LiveData sources. These match the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (AutoCompleteTextView) bindings[6], (AutoCompleteTextView) bindings[9], (Button) bindings[16], (Button) bindings[15]
                , (Button) bindings[17], (EditText) bindings[4], (EditText) bindings[10], (EditText) bindings[5], (RecyclerView) bindings[14]
                , (ImageView) bindings[11], (Spinner) bindings[13], (Spinner) bindings[8], (SearchableSpinner) bindings[1]
                , (ViewPager) bindings[12]);
        // Clears the tags that mapBindings used to find each view, so they no longer hold layout
        // markers.
        this.vehicleInput.setTag(null);
        this.driverInput.setTag(null);
        this.dateText.setTag(null);
        this.notesText.setTag(null);
        this.amountText.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.photo.setTag(null);
        this.typeSpinner.setTag(null);
        this.vehicleSpinner.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The source ids here must match the case labels in the callback methods. Changing one
        // without the other silently drops that event.
        mCallback5 = new CheckedChangeHandler(this, 4);
        mCallback1 = new CheckedChangeHandler(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback6 = new ItemClickHandler(this, 5);
        mCallback4 = new ItemClickHandler(this, 3);
        // Sets only the 0x200 bit. Every mask in executeBindings includes it, so the first pass
        // fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        InspectionFormViewModel inspectionState = mInspectionState;
        // dates can only be picked while the inspection has not been saved yet
        if (inspectionState != null && inspectionState.inspection.getInspectionID() == null) {
            // Records which field the picked date belongs to before the dialog opens.
            inspectionState.inspectionOnInput = (EditText) callbackArg_0;
            FragmentManager childFragmentManager = inspectionState.bottomSheet.getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            Fragment previous = inspectionState.bottomSheet.getChildFragmentManager().findFragmentByTag("datePicker");
            // Removes an earlier "datePicker" dialog in the same transaction, so repeated taps
            // leave one dialog.
            if (previous != null) {
                transaction.remove(previous);
            }
            transaction.addToBackStack(null);
            DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
            datePicker.show(transaction, "datePicker");
            // The view model becomes the dialog's listener. This is set right after show, which
            // commits the transaction.
            datePicker.listener = inspectionState;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and resets to zero under the lock. A setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Inspection inspection = this.mInspection;
        InspectionFormViewModel inspectionState = this.mInspectionState;
        // 0x230 is full rebind, view model or inspection. When none is set, the pattern stays null
        // and the date branch below is skipped.
        long dateFlags = dirtyFlags & 0x230L;
        String datePattern = dateFlags != 0L ? "MM/dd/yyyy" : null;
        String inspectionVehicleVehicleID = null;
        String inspectionOn = null;
        int inspectionFinalStatus = 0;
        String vehicleVehicleNo = null;
        String vehicleOdometer = null;
        String inspectionFormFormName = null;
        String inspectionInspectionFormFormID = null;
        Bitmap signatureBitmap = null;
        String inspectionNote = null;
        boolean isNewInspection = false;
        int viewModeVisibility = 0;
        int editModeVisibility = 0;

        // 0x3f7 covers every bit that any view depends on. The inner 0x3f3 drops 0x4, because a
        // form adapter change needs no vehicle data.
        if ((dirtyFlags & 0x3f7L) != 0L) {
            if ((dirtyFlags & 0x3f3L) != 0L) {
                Vehicle inspectionVehicle = null;
                if (inspection != null) {
                    inspectionVehicle = inspection.getVehicle();
                }
                // Points observed slot 0 at the current vehicle, so field changes on a replaced
                // vehicle stop arriving and the new one's start. A null vehicle clears the slot.
                updateRegistration(0, inspectionVehicle);
                // 0x291 = 0x200|0x80|0x10|0x1, so a change flagged 0x80 on the vehicle refreshes
                // only its number.
                if ((dirtyFlags & 0x291L) != 0L && inspectionVehicle != null) {
                    vehicleVehicleNo = inspectionVehicle.getVehicleNo();
                }
                if ((dirtyFlags & 0x311L) != 0L) {
                    // 0x311 adds 0x100. With no vehicle the odometer text becomes "0", not empty.
                    vehicleOdometer = String.valueOf(inspectionVehicle != null ? inspectionVehicle.getOdometer() : 0);
                }
                // 0x273 includes 0x20 and 0x2, because the spinner position also depends on the
                // view model's list and adapter, not just the vehicle.
                if ((dirtyFlags & 0x273L) != 0L && inspectionVehicle != null) {
                    inspectionVehicleVehicleID = inspectionVehicle.getVehicleID();
                }
            }
            if (dateFlags != 0L && inspection != null) {
                inspectionOn = inspection.getInspectionOn();
                // Stays 0 when there is no inspection, which then selects the first status option
                // below.
                inspectionFinalStatus = inspection.getInspectionFinalStatus();
            }
            // 0x234 reads the form ID for the type spinner position. The name is read only under
            // 0x210, since only text views show it.
            if ((dirtyFlags & 0x234L) != 0L) {
                InspectionForm inspectionInspectionForm = null;
                if (inspection != null) {
                    inspectionInspectionForm = inspection.getInspectionForm();
                }
                if (inspectionInspectionForm != null) {
                    inspectionInspectionFormFormID = inspectionInspectionForm.getFormID();
                }
                if ((dirtyFlags & 0x210L) != 0L && inspectionInspectionForm != null) {
                    inspectionFormFormName = inspectionInspectionForm.getName();
                }
            }
            long inspectionFlags = dirtyFlags & 0x210L;
            if (inspectionFlags != 0L) {
                Signature inspectionSignature = null;
                String inspectionID = null;
                if (inspection != null) {
                    inspectionNote = inspection.getNote();
                    inspectionID = inspection.getInspectionID();
                    inspectionSignature = inspection.getSignatureObject();
                }
                // A null inspection also counts as new, because inspectionID stays null. That
                // enables the inputs and shows the spinners.
                isNewInspection = inspectionID == null;
                if (inspectionFlags != 0L) {
                    if (isNewInspection) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                String inspectionSignatureSignatureAttachmentData = inspectionSignature != null ? inspectionSignature.getAttachmentData() : null;
                // spinners are shown for a new inspection, read-only texts for a saved one
                editModeVisibility = isNewInspection ? 0 : 8;
                viewModeVisibility = !isNewInspection ? 0 : 8;
                // Runs only in this 0x210 branch. When there is no signature, a null attachment
                // string is passed along with the photo view.
                signatureBitmap = AppUtils.decodeImage(inspectionSignatureSignatureAttachmentData, this.photo);
            }
        }

        ArrayAdapter vehicleAdapter = null;
        ArrayAdapter formAdapter = null;
        int vehicleIndex = 0;
        int formIndex = 0;
        String finalStatusText = null;
        String inspectionOnText = null;
        // 0x277 joins the vehicle spinner mask 0x273 and the form mask 0x234 (plus 0x230). Each
        // block below checks its own mask.
        if ((dirtyFlags & 0x277L) != 0L) {
            if ((dirtyFlags & 0x273L) != 0L) {
                LiveData inspectionStateVehicleSource = null;
                if (inspectionState != null) {
                    inspectionStateVehicleSource = inspectionState.vehicleSource;
                    // position of the inspection's vehicle in the vehicle list
                    if (inspectionVehicleVehicleID != null) {
                        List<Vehicle> vehicles = inspectionState.vehicles;
                        if (vehicles != null && vehicles.size() != 0) {
                            for (int index = 0; index < inspectionState.vehicles.size(); index++) {
                                // Matching is by exact ID and the last matching entry wins. With
                                // no match the spinner stays at position 0. Every listed vehicle
                                // needs a non-null ID here.
                                if (inspectionState.vehicles.get(index).getVehicleID().equals(inspectionVehicleVehicleID)) {
                                    vehicleIndex = index;
                                }
                            }
                        }
                    }
                }
                // Observes the LiveData in slot 1, so a new value sets 0x2 through
                // onChangeInspectionStateVehicleSource and rebinds the spinner.
                updateLiveDataRegistration(1, inspectionStateVehicleSource);
                // The LiveData's current value is cast to ArrayAdapter. It stays null if the view
                // model or source is missing.
                vehicleAdapter = inspectionStateVehicleSource != null ? (ArrayAdapter) inspectionStateVehicleSource.getValue() : null;
            }
            if ((dirtyFlags & 0x234L) != 0L) {
                LiveData inspectionStateFormSource = null;
                if (inspectionState != null) {
                    inspectionStateFormSource = inspectionState.formSource;
                    // position of the inspection's form in the form list
                    if (inspectionInspectionFormFormID != null) {
                        List<InspectionForm> inspectionForms = inspectionState.inspectionForms;
                        if (inspectionForms != null && inspectionForms.size() != 0) {
                            for (int index = 0; index < inspectionState.inspectionForms.size(); index++) {
                                // Same rule for forms: exact ID match, last match wins, and 0
                                // when none matches.
                                if (inspectionState.inspectionForms.get(index).getFormID().equals(inspectionInspectionFormFormID)) {
                                    formIndex = index;
                                }
                            }
                        }
                    }
                }
                // Slot 2 plays the same role for forms and sets 0x4 on change.
                updateLiveDataRegistration(2, inspectionStateFormSource);
                formAdapter = inspectionStateFormSource != null ? (ArrayAdapter) inspectionStateFormSource.getValue() : null;
            }
            if ((dirtyFlags & 0x230L) != 0L) {
                List<String> inspectionStateStatusOptions = null;
                if (inspectionState != null) {
                    inspectionStateStatusOptions = inspectionState.statusOptions;
                }
                // The final status is used as a list index, for example 2 selects the third
                // option. It must lie within statusOptions, or get throws
                // IndexOutOfBoundsException.
                finalStatusText = inspectionStateStatusOptions != null ? inspectionStateStatusOptions.get(inspectionFinalStatus) : null;
                // Uses the same 0x230 mask as datePattern, so the pattern is non-null whenever
                // this line runs.
                inspectionOnText = FleetDisplayUtils.formatDateWithPattern(inspectionOn, datePattern);
            }
        }

        // These writes depend only on the inspection (0x10) or a full rebind. Inputs are enabled
        // and the spinners shown only for a new inspection.
        if ((dirtyFlags & 0x210L) != 0L) {
            this.vehicleInput.setEnabled(isNewInspection);
            // The form name goes to vehicleInput here and to mboundView7 below.
            TextViewBindingAdapter.setText(this.vehicleInput, inspectionFormFormName);
            this.dateText.setEnabled(isNewInspection);
            TextViewBindingAdapter.setText(this.notesText, inspectionNote);
            this.mboundView2.setVisibility(viewModeVisibility);
            this.mboundView3.setClickable(isNewInspection);
            TextViewBindingAdapter.setText(this.mboundView7, inspectionFormFormName);
            this.mboundView7.setVisibility(viewModeVisibility);
            this.photo.setImageBitmap(signatureBitmap);
            this.typeSpinner.setVisibility(editModeVisibility);
            this.vehicleSpinner.setVisibility(editModeVisibility);
        }
        // The listener objects never change after construction, so they are attached only on a
        // full rebind.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.vehicleInput.setOnItemClickListener(mCallback4);
            this.driverInput.setOnItemClickListener(mCallback6);
            this.dateText.setOnClickListener(mCallback2);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.typeSpinner, mCallback5, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.vehicleSpinner, mCallback1, null, null);
        }
        if ((dirtyFlags & 0x230L) != 0L) {
            // driverInput shows the status option text, and dateText shows the formatted
            // inspection date.
            TextViewBindingAdapter.setText(this.driverInput, finalStatusText);
            TextViewBindingAdapter.setText(this.dateText, inspectionOnText);
        }
        if ((dirtyFlags & 0x311L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, vehicleOdometer);
        }
        if ((dirtyFlags & 0x291L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, vehicleVehicleNo);
        }
        if ((dirtyFlags & 0x234L) != 0L) {
            // The adapter is passed with the index, so a new form adapter and its selection are
            // applied together. Index 0 is used when no form matched.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.typeSpinner, formIndex, formAdapter);
        }
        if ((dirtyFlags & 0x273L) != 0L) {
            // The vehicle spinner receives its adapter and matched position the same way.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.vehicleSpinner, vehicleIndex, vehicleAdapter);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true makes the framework schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInspectionVehicle((Vehicle) object, fieldId);
            case 1 :
                return onChangeInspectionStateVehicleSource((LiveData<?>) object, fieldId);
            case 2 :
                return onChangeInspectionStateFormSource((LiveData<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInspectionVehicle(Vehicle InspectionVehicle, int fieldId) {
        // fieldId 0 means the whole object changed and sets 0x1, which every vehicle-dependent
        // mask includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInspectionStateVehicleSource(LiveData<?> InspectionStateVehicleSource, int fieldId) {
        // A LiveData value change arrives as fieldId 0 and sets 0x2, so the vehicle spinner gets
        // the new adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInspectionStateFormSource(LiveData<?> InspectionStateFormSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setInspection(@Nullable Inspection Inspection) {
        // The reference is stored at once, but views change only on the next executeBindings. Bit
        // 0x10 is part of every inspection-dependent mask.
        this.mInspection = Inspection;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setInspectionState(@Nullable InspectionFormViewModel InspectionState) {
        // 0x20 refreshes spinner positions, adapters, status text and date, but not the
        // inspection's own texts or visibility.
        this.mInspectionState = InspectionState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable InspectionCreateUpdateFragment Fragment) {
        // 0x10000 still makes hasPendingBindings return true until the next pass clears it.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void onItemSelectedAt(int sourceId , AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // Ids 1 and 4 come from vehicleSpinner and typeSpinner and share one handler. Only the
        // AdapterView argument tells them apart, and the row view and id are dropped.
        InspectionFormViewModel inspectionState;
        switch (sourceId) {
            case 1:
            case 4:
                inspectionState = mInspectionState;
                if (inspectionState != null) {
                    inspectionState.onItemSelected(callbackArg_0, callbackArg_2);
                }
                break;
        }
    }

    @Override
    public final void onItemClicked(int sourceId , AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        InspectionFormViewModel inspectionState;
        // 3 and 5 come from vehicleInput and driverInput and share that same handler.
        switch (sourceId) {
            case 3:
            case 5:
                inspectionState = mInspectionState;
                // Only the adapter view and position are passed on. With no view model set, the
                // click is ignored.
                if (inspectionState != null) {
                    inspectionState.onItemSelected(callbackArg_0, callbackArg_2);
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including 0x10000 from setFragment.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing, so pending bits are folded into one full rebind.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 6, 39, 100 and 30 are accepted. Any other id returns false, which tells the caller
        // this layout has no such variable.
        boolean variableSet = true;
        if (6 == variableId) {
            // the context variable is accepted but not stored
            Context context = (Context) variable;
        }
        else if (39 == variableId) {
            setInspection((Inspection) variable);
        }
        else if (100 == variableId) {
            setInspectionState((InspectionFormViewModel) variable);
        }
        else if (30 == variableId) {
            setFragment((InspectionCreateUpdateFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
