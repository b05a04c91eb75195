/*
 * Binds a vehicle assignment form to a VehicleAssignmentViewModel in both directions. Four inverse
 * listeners copy edited odometer and note text into viewModel.vehicleAssignment, and
 * executeBindings pushes the assignment's dates, odometers, notes, driver name, vehicle number and
 * save-enabled state back into the views. invalidateAll, setViewModel and onFieldChange set bits
 * in pendingFlags, and executeBindings later reads and clears those bits to choose which groups of
 * views to refresh. Clicks and dropdown selections arrive in handleClick or onItemClicked with a
 * numeric id that picks the view-model action. The save click checks the assignment and shows a
 * confirmation NoteDialog whose listener is the view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleAssignment;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.delivery.dialog.NoteDialog;
import app.ui.listener.BindingClickListener;
import app.ui.listener.ItemClickHandler;
import app.util.AppUtils;
import fleet.vehicle.assignment.VehicleAssignmentViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Observable slot 0 holds the assignment's Vehicle and slot 1 holds the view model's saveEnabled
 * LiveData, and executeBindings and onFieldChange must agree on these slot numbers.
 */
public class VehicleAssignmentFormBinding extends FormInputBinding implements ItemClickHandler.ItemClickCallback, BindingClickListener.ClickHandler {

    @NonNull
    public final EditText etEndingOdometer;
    @NonNull
    public final EditText etNote;
    @NonNull
    public final EditText etStartingOdometer;
    @NonNull
    public final EditText etUnassignNote;
    @NonNull
    public final TextInputLayout inputLayout;
    /**
     * Attached to saveButton, and it fires handleClick with id 5.
     */
    @NonNull
    public final View.OnClickListener deleteClickListener;
    @NonNull
    public final AdapterView.OnItemClickListener unassignItemClickListener;
    @NonNull
    public final AdapterView.OnItemClickListener driverItemClickListener;
    /**
     * Each watcher reads its EditText's current text and writes it to the matching setter on
     * viewModel.vehicleAssignment, and does nothing while the view model or assignment is null;
     * executeBindings attaches them when bit 32 is set.
     */
    public InverseBindingListener startingOdometerWatcher;
    public InverseBindingListener endingOdometerWatcher;
    public InverseBindingListener noteWatcher;
    public InverseBindingListener unassignNoteWatcher;
    @NonNull
    public final View.OnClickListener secondInputClickListener;
    @NonNull
    public final View.OnClickListener selectDriverClickListener;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Dirty bits are 1 for a whole Vehicle change, 2 for a saveEnabled change, 4 for a new view
     * model, 8 for Vehicle field 96, 16 for Vehicle field 22 and 32 for full invalidation; after
     * construction every method here touches them inside synchronized (this).
     */
    public long pendingFlags;

    public VehicleAssignmentFormBinding(DataBindingComponent component, @NonNull View rootView) {
        // Eleven views are collected by binding index, with no include layouts and no id-only view
        // map.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 11, null, null));
    }

    private VehicleAssignmentFormBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slot count 2 sizes the observable registrations, and indices 10, 4, 3, 2 and 1 become
        // saveButton, firstInput, secondInput, firstDropdown and secondDropdown in the base class.
        super(component, rootView, 2, (Button) bindings[10], (EditText) bindings[4], (EditText) bindings[3],
                (AutoCompleteTextView) bindings[2], (AutoCompleteTextView) bindings[1]);
        startingOdometerWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(VehicleAssignmentFormBinding.this.etStartingOdometer);
                VehicleAssignmentViewModel viewModel = VehicleAssignmentFormBinding.this.viewModel;
                if (viewModel != null) {
                    VehicleAssignment assignment = viewModel.vehicleAssignment;
                    if (assignment != null) {
                        AppUtils.parseDoubleSafe(text);
                        // Whatever parseDoubleSafe returns for the text, including blank text,
                        // replaces the stored starting odometer on each text change.
                        assignment.setStartingOdometer(AppUtils.parseDoubleSafe(text));
                    }
                }
            }
        };

        endingOdometerWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(VehicleAssignmentFormBinding.this.etEndingOdometer);
                VehicleAssignmentViewModel viewModel = VehicleAssignmentFormBinding.this.viewModel;
                if (viewModel != null) {
                    VehicleAssignment assignment = viewModel.vehicleAssignment;
                    if (assignment != null) {
                        AppUtils.parseDoubleSafe(text);
                        assignment.setEndingOdometer(AppUtils.parseDoubleSafe(text));
                    }
                }
            }
        };

        noteWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(VehicleAssignmentFormBinding.this.etNote);
                VehicleAssignmentViewModel viewModel = VehicleAssignmentFormBinding.this.viewModel;
                if (viewModel != null) {
                    VehicleAssignment assignment = viewModel.vehicleAssignment;
                    if (assignment != null) {
                        assignment.setNote(text);
                    }
                }
            }
        };

        unassignNoteWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(VehicleAssignmentFormBinding.this.etUnassignNote);
                VehicleAssignmentViewModel viewModel = VehicleAssignmentFormBinding.this.viewModel;
                if (viewModel != null) {
                    VehicleAssignment assignment = viewModel.vehicleAssignment;
                    if (assignment != null) {
                        assignment.setUnassignNote(text);
                    }
                }
            }
        };

        // -1 marks every bit dirty until invalidateAll below narrows the flags to 32.
        pendingFlags = -1L;
        // mapBindings has already used the layout tags to find these views, so the tags are
        // cleared.
        saveButton.setTag((Object) null);
        firstInput.setTag((Object) null);
        secondInput.setTag((Object) null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag((Object) null);
        etStartingOdometer = (EditText) bindings[5];
        etStartingOdometer.setTag((Object) null);
        etEndingOdometer = (EditText) bindings[6];
        etEndingOdometer.setTag((Object) null);
        etNote = (EditText) bindings[7];
        etNote.setTag((Object) null);
        inputLayout = (TextInputLayout) bindings[8];
        inputLayout.setTag((Object) null);
        etUnassignNote = (EditText) bindings[9];
        etUnassignNote.setTag((Object) null);
        firstDropdown.setTag((Object) null);
        secondDropdown.setTag((Object) null);
        // Storing this binding on the root view lets the data binding library find it again from
        // that view.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 and 2 route to onItemClicked, and ids 3 to 5 route to handleClick. The id is the
        // only thing that tells the shared handlers which control fired.
        unassignItemClickListener = new ItemClickHandler(this, 1);
        deleteClickListener = new BindingClickListener(this, 5);
        driverItemClickListener = new ItemClickHandler(this, 2);
        secondInputClickListener = new BindingClickListener(this, 3);
        selectDriverClickListener = new BindingClickListener(this, 4);
        // Sets bit 32 and schedules the first executeBindings, which attaches all listeners and
        // fills every view.
        invalidateAll();
    }

    /**
     * Ids 3 and 4 open date pickers for secondInput and firstInput and pass 1 and 2 so the view
     * model can tell them apart; id 5 is the save button.
     */
    @Override
    public final void handleClick(int id, @Nullable View view) {
        VehicleAssignmentViewModel viewModel;
        if (id == 3) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.showDatePicker(secondInput, 1);
            }
        } else if (id == 4) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.showDatePicker(firstInput, 2);
            }
        } else if (id == 5) {
            viewModel = this.viewModel;
            if ((viewModel != null)) {
                // Saving needs a vehicle whose ID does not contain the literal tested here, and
                // otherwise only the select_vehicle message is posted; this branch expects
                // viewModel.vehicleAssignment to be non-null.
                if (viewModel.vehicleAssignment.getVehicle() != null &&
                        !viewModel.vehicleAssignment.getVehicle().getVehicleID().contains("00000000-0000-0000-0000-000000000000")) {

                    // The action picks the dialog: exactly "Update" ignoring case, then any value
                    // containing "Create" (case-sensitive), then the unassign path; for example
                    // "update" takes the first branch, while "create" falls through to unassign.
                    if (viewModel.action.equalsIgnoreCase("Update")) {
                        viewModel.dialog.setTitle(viewModel.app.getString(R.string.update_assigned));
                        viewModel.dialog.setMessage(viewModel.app.getString(R.string.are_you_sure_assigned_vehicle));
                    } else if (viewModel.action.contains("Create")) {
                        viewModel.dialog.setTitle(viewModel.app.getString(R.string.assign_new_vehicle));
                        viewModel.dialog.setMessage(viewModel.app.getString(R.string.are_you_sure_assign_new_vehicle));
                    } else if (TextUtils.isEmpty(viewModel.vehicleAssignment.getUnassignNote())) {
                        viewModel.mainViewModel.getMessage().setValue(viewModel.app.getString(R.string.enter_unassign_note));
                        return;
                    } else {
                        viewModel.dialog.setTitle(viewModel.app.getString(R.string.unAssign_vehicle));
                        viewModel.dialog.setMessage(viewModel.app.getString(R.string.are_you_sure_unassigned_vehicle));
                    }
                    // Removing any fragment already tagged "AlertDialog" in the same transaction
                    // keeps a single confirmation dialog on screen, and the back stack entry lets
                    // Back dismiss it.
                    FragmentTransaction transaction = viewModel.host.getChildFragmentManager().beginTransaction();
                    Fragment fragment;
                    fragment = viewModel.host.getChildFragmentManager().findFragmentByTag("AlertDialog");
                    if (fragment != null) {
                        transaction.remove(fragment);
                    }
                    transaction.addToBackStack(null);
                    viewModel.noteDialog = NoteDialog.newInstance(viewModel.dialog);
                    viewModel.noteDialog.show(transaction, "AlertDialog");
                    // The view model receives the dialog's result; this assignment can follow
                    // show() because newInstance already created the dialog object and show only
                    // commits the transaction.
                    viewModel.noteDialog.listener = viewModel;
                    return;
                } else {
                    viewModel.mainViewModel.getMessage().setValue(viewModel.app.getString(R.string.select_vehicle));
                }
            }
        }
    }

    /**
     * Masks choose the view groups: 36 (bits 4 and 32) covers dates, odometers and notes, 53 (1,
     * 4, 16 and 32) the driver name, 45 (1, 4, 8 and 32) the vehicle number, and 38 (2, 4 and 32)
     * the enabled state.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock lets a change that arrives while views are
        // being updated set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        VehicleAssignmentViewModel viewModel = this.viewModel;
        String driverName = null;

        String vehicleNo = null;

        String startDate = null;

        String endDate = null;

        String startingOdometer = null;

        String endingOdometer = null;

        String note = null;

        String unassignNote = null;

        double startingOdome = 0.0D;
        double endingOdome = 0.0D;
        int inputLayoutVisibility = 0;
        boolean enableTime = false;
        boolean saveEnable = false;

        boolean dateFmtFlag = (dirtyFlags & 36L) != 0;
        // The date pattern is only needed when the date texts are recomputed.
        String dateFmt = dateFmtFlag ? "MM/dd/yyyy" : null;

        boolean dirtyBitFlag = (dirtyFlags & 63L) != 0;
        long uItemFlag = 0L;
        if (dirtyBitFlag) {
            boolean updateFlag = (dirtyFlags & 61L) != 0;
            Vehicle vehicle = null;
            if (updateFlag) {
                VehicleAssignment va = null;
                if (viewModel != null) {
                    va = viewModel.vehicleAssignment;
                }

                if (va != null) {
                    vehicle = va.getVehicle();
                }
                // Re-registering slot 0 on each pass moves observation to the Vehicle the
                // assignment now holds, or drops it when that is null.
                this.updateRegistration(0, vehicle);
                if (((dirtyFlags & 53L) != 0)) {
                    String driverID = null;
                    if (vehicle != null) {
                        driverID = vehicle.getDriverID();
                    }
                    if (viewModel != null) {
                        if (driverID != null && viewModel.drivers != null) {
                            // The loop keeps the last driver whose ID contains the vehicle's
                            // driver ID as a substring; with no match the index stays 0, so the
                            // first driver's name is shown, and an empty list throws inside get,
                            // which yields "".
                            int driver_index = 0;
                            for (int i = 0; i < viewModel.drivers.size(); i++) {
                                if (viewModel.drivers.get(i).getDriverID().contains(driverID)) {
                                    driver_index = i;
                                }
                            }
                            try {
                                driverName = viewModel.drivers.get(driver_index).getName();
                            } catch (Exception e) {
                                driverName = "";
                            }
                        } else {
                            // With no driver ID the first driver is shown, and a null or empty
                            // drivers list throws an exception that is caught and turned into "".
                            try {
                                driverName = viewModel.drivers.get(0).getName();
                            } catch (Exception e) {
                                driverName = "";
                            }
                        }
                    }
                }

                if (((dirtyFlags & 45L) != 0)) {
                    String vehicleID = null;
                    if (vehicle != null) {
                        vehicleID = vehicle.getVehicleID();
                    }
                    if (viewModel != null) {
                        if (vehicleID != null && viewModel.vehicles != null) {
                            // The vehicle number lookup works like the driver lookup: last
                            // substring match on vehicle ID, index 0 when none matches, and ""
                            // when the list is empty or null.
                            int vehicle_index = 0;
                            for (int i = 0; i < viewModel.vehicles.size(); i++) {
                                if (viewModel.vehicles.get(i).getVehicleID().contains(vehicleID)) {
                                    vehicle_index = i;
                                }
                            }
                            try {
                                vehicleNo = viewModel.vehicles.get(vehicle_index).getVehicleNo();
                            } catch (Exception e) {
                                vehicleNo = "";
                            }
                        } else {
                            try {
                                vehicleNo = viewModel.vehicles.get(0).getVehicleNo();
                            } catch (Exception e) {
                                vehicleNo = "";
                            }
                        }
                    }
                }

                if (dateFmtFlag) {
                    if (va != null) {
                        endingOdome = va.getEndingOdometer();
                        startDate = va.getStartDate();
                        startingOdome = va.getStartingOdometer();
                        endDate = va.getEndDate();
                        unassignNote = va.getUnassignNote();
                        note = va.getNote();
                    }
                    // The starting odometer is truncated by the int cast, so 1234.9 becomes
                    // "1234", while the ending value goes through formatWholeNumber; with a null
                    // assignment both start from 0.0.
                    endingOdometer = AppUtils.formatWholeNumber(endingOdome);
                    startDate = app.util.FleetDisplayUtils.formatDateWithPattern(startDate, dateFmt);
                    startingOdometer = String.valueOf((int) startingOdome);
                    endDate = app.util.FleetDisplayUtils.formatDateWithPattern(endDate, dateFmt);
                }
            }

            if ((dirtyFlags & 38L) != 0) {
                // A missing view model, a missing LiveData or a null value all unbox to false.
                final LiveData updateRegFlag = viewModel != null ? viewModel.getSaveEnabled() : null;
                updateLiveDataRegistration(1, updateRegFlag);

                Boolean saveEnabledValue = updateRegFlag != null ? (Boolean) updateRegFlag.getValue() : null;
                saveEnable = ViewDataBinding.safeUnbox(saveEnabledValue);
                enableTime = ViewDataBinding.safeUnbox(saveEnabledValue);

                if ((dirtyFlags & 38L) != 0) {
                    if (enableTime) {
                        uItemFlag |= 128L;
                    } else {
                        uItemFlag |= 64L;
                    }
                }

                // While saving is enabled, inputLayout is GONE and secondInput and
                // etStartingOdometer are editable; while it is disabled, the layout is VISIBLE and
                // those inputs are locked.
                inputLayoutVisibility = enableTime ? View.GONE : View.VISIBLE;
            }

            dirtyFlags |= uItemFlag;
        }

        // Only invalidateAll sets bit 32, so listeners and text watchers are attached once rather
        // than on every pass.
        if ((dirtyFlags & 32L) != 0) {
            this.saveButton.setOnClickListener(this.deleteClickListener);
            this.firstInput.setOnClickListener(this.selectDriverClickListener);
            this.secondInput.setOnClickListener(this.secondInputClickListener);
            TextViewBindingAdapter.setTextWatcher(etStartingOdometer, null, null, null, startingOdometerWatcher);
            TextViewBindingAdapter.setTextWatcher(etEndingOdometer, null, null, null, endingOdometerWatcher);
            TextViewBindingAdapter.setTextWatcher(etNote, null, null, null, noteWatcher);
            TextViewBindingAdapter.setTextWatcher(etUnassignNote, null, null, null, unassignNoteWatcher);
            this.firstDropdown.setOnItemClickListener(this.driverItemClickListener);
            this.secondDropdown.setOnItemClickListener(this.unassignItemClickListener);
        }

        // Text is overwritten only on full invalidation or a new view model; for example, a change
        // to Vehicle field 96 sets only bit 8, which refreshes secondDropdown but leaves what the
        // user typed here untouched.
        if (dateFmtFlag) {
            // firstInput shows the end date and secondInput the start date.
            TextViewBindingAdapter.setText(this.firstInput, endDate);
            TextViewBindingAdapter.setText(this.secondInput, startDate);
            TextViewBindingAdapter.setText(this.etStartingOdometer, startingOdometer);
            TextViewBindingAdapter.setText(this.etEndingOdometer, endingOdometer);
            TextViewBindingAdapter.setText(this.etNote, note);
            TextViewBindingAdapter.setText(this.etUnassignNote, unassignNote);
        }
        if (((dirtyFlags & 38L) != 0)) {
            this.secondInput.setEnabled(enableTime);
            this.etStartingOdometer.setEnabled(enableTime);
            this.etNote.setEnabled(saveEnable);
            this.inputLayout.setVisibility(inputLayoutVisibility);
        }

        if (((dirtyFlags & 53L) != 0)) {
            TextViewBindingAdapter.setText(this.firstDropdown, driverName);
        }
        if (((dirtyFlags & 45L) != 0)) {
            TextViewBindingAdapter.setText(this.secondDropdown, vehicleNo);
        }
    }

    /**
     * Any set bit counts as pending, including bits waiting for a scheduled rebind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 32 is assigned rather than ORed in, and because every mask in executeBindings includes
     * 32, this alone causes a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 32L;
        }

        requestRebind();
    }

    /**
     * For slot 0 (the Vehicle), field 0 sets bit 1, field 96 sets bit 8 and field 22 sets bit 16,
     * and other fields are ignored. For slot 1 (saveEnabled), a value change arrives as field 0
     * and sets bit 2. Returning true tells the base class to schedule executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean pendingBits = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData viewModelSaveEnabled = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.pendingFlags |= 2L;
                }

                pendingBits = true;
                return pendingBits;
            }
        } else {
            Vehicle vehicle = (Vehicle) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.pendingFlags |= 1L;
                }

                pendingBits = true;
            } else if (fieldId == 96) {
                synchronized (this) {
                    this.pendingFlags |= 8L;
                }

                pendingBits = true;
            } else if (fieldId == 22) {
                synchronized (this) {
                    this.pendingFlags |= 16L;
                }

                pendingBits = true;
            }

            return pendingBits;
        }

        return false;
    }

    /**
     * Only variable id 100 is accepted, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnValue = true;
        if (100 == variableId) {
            this.setViewModel((VehicleAssignmentViewModel) variable);
        } else {
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * Bit 4 refreshes every view group except the one-time listener setup; the method then
     * notifies observers of property 100 and schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable VehicleAssignmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 4L;
        }

        this.notifyPropertyChanged(100);
        super.requestRebind();
    }

    /**
     * Both dropdowns forward to the same onItemSelected, so the view model tells them apart by the
     * AdapterView passed in, not by the id; ids other than 1 and 2 are ignored.
     */
    @Override
    public final void onItemClicked(int id, @Nullable AdapterView adapterView, @Nullable View view, int position, long arg) {
        VehicleAssignmentViewModel viewModel;
        if (id != 1) {
            if (id == 2) {
                viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.onItemSelected(adapterView, position);
                }
            }

        } else {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onItemSelected(adapterView, position);
            }
        }

    }
}
