/*
 * Binds one Vehicle into a status dialog in both directions. setVehicle registers the vehicle as
 * observed slot 0 and sets bit 0x1. A notification from that vehicle sets 0x1 again for field id
 * 0, or 0x4 for id 98. executeBindings swaps the flags out under the lock and uses them to refresh
 * the note text, the spinner position and the label. On invalidate-all (0x8) it also attaches the
 * note watcher, the spinner selection listener and the two click wrappers. The watchers write
 * edits back through setUpdateStatusNote and setVehicleStatus, and both click ids end in the same
 * mOnClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.oblavia.fleetroot.model.Vehicle;

import app.ui.listener.BindingClickListener;
import app.util.DateUtils;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Two-way binds a vehicle's status and note. The spinner position maps to vehicleStatus, the note
 * field to updateStatusNote, and the label reads "Update Status #" followed by vehicleNo. Clicks
 * on the label and note label go to mOnClickListener.
 */
public class DialogUpdateStatusBindingImpl extends VehicleSpinnerBinding implements BindingClickListener.ClickHandler {

    public DialogUpdateStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots bound by index (0-4, as cast below), with no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogUpdateStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the vehicle is observed, at slot 0 (see setVehicle).
        super(bindingComponent, root, 1
                , (Spinner) bindings[2], (TextView) bindings[1]
        );
        // Slot 0 is the card root, 1 the label, 2 the spinner, 3 the note input and 4 the note
        // label.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.noteInput = (EditText) bindings[3];
        this.noteInput.setTag(null);
        this.noteLabel = (TextView) bindings[4];
        this.noteLabel.setTag(null);
        this.spinner.setTag(null);
        this.label.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        buttonClick = new BindingClickListener(this, 1);
        // In executeBindings, buttonClick (id 1) goes on label and labelClick (id 2) on noteLabel;
        // handleClick treats both ids the same way.
        labelClick = new BindingClickListener(this, 2);
        // Field initializers have already run before this body, so noteWatcher and statusWatcher
        // exist when the first pass attaches them.
        invalidateAll();
    }
    // views
    public final CardView mboundView0;
    public final EditText noteInput;
    public final TextView noteLabel;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleUpdateStatusNote = null;
        java.lang.String labelStringUpdateStatusHashVehicleGetVehicleNo = null;
        // Read once so the whole pass works from one vehicle reference, even if setVehicle runs in
        // the meantime.
        Vehicle vehicle = mVehicle;
        int vehicleVehicleStatus = 0;

        // 0xd covers vehicle replaced, property 98 and invalidate-all. A listener change alone
        // (0x2) rebinds nothing, because the wrappers read mOnClickListener at click time.
        if ((dirtyFlags & 0xdL) != 0) {


            // The note and status are read only when the vehicle is replaced or on invalidate-all;
            // property 98 alone refreshes only the label. With a null vehicle the note is null and
            // the status is 0.
            if ((dirtyFlags & 0x9L) != 0) {

                if (vehicle != null) {
                    vehicleUpdateStatusNote = vehicle.getUpdateStatusNote();
                    vehicleVehicleStatus = vehicle.getVehicleStatus();
                }
            }


            // DateUtils.concat builds the label from the fixed prefix and the vehicle number. The
            // number is passed as null when there is no vehicle, and the label is rebuilt on any
            // bit in 0xd.
            labelStringUpdateStatusHashVehicleGetVehicleNo = DateUtils.concat("Update Status #", vehicle != null ? vehicle.getVehicleNo() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // rebinding the same note does not rewrite the input.
            TextViewBindingAdapter.setText(this.noteInput, vehicleUpdateStatusNote);
            // Skips setSelection when the position already matches, avoiding any selection
            // callback that would write the same status back.
            if (this.spinner.getSelectedItemPosition() != vehicleVehicleStatus) {
                this.spinner.setSelection(vehicleVehicleStatus);
            }
        }
        // Listeners are attached only on invalidate-all, which means the first pass after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached once and kept; passes without 0x8 leave these same instances in place.
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, noteWatcher);
            this.noteLabel.setOnClickListener(labelClick);
            // The two null arguments add no plain selected or nothing-selected callbacks; only
            // statusWatcher reacts to a selection.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, statusWatcher);
            this.label.setOnClickListener(buttonClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.label, labelStringUpdateStatusHashVehicleGetVehicleNo);
        }
    }
    @Override
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // No expression reads the listener directly; the flag only records the change.
            mDirtyFlags |= 0x2L;
        }
        // 56 is the listener variable id that setVariable maps to this method.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setVehicle(Vehicle Vehicle) {
        // Moves observation from the old vehicle to the new one before it is stored; null stops
        // observing.
        updateRegistration(0, Vehicle);
        this.mVehicle = Vehicle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 92 is the vehicle variable id, the same one setVariable maps.
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit keeps a pass pending, including 0x2, which no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 drops other flags, but 0x8 lies within both 0x9 and 0xd, so note,
            // status, label and listeners are all rebound.
            mDirtyFlags = 0x8L;
        }
        // There are no included bindings to invalidate.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of the wrong type for its id throws ClassCastException in the cast.
        if (56 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (92 == variableId) {
            setVehicle((Vehicle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered object, the vehicle, so notifications from any
                // other slot return false.
                return onChangeVehicle((Vehicle) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVehicle(Vehicle Vehicle, int fieldId) {
        switch (fieldId) {
            // Field id 0 is treated like a replaced vehicle: the note, status and label are all
            // read again on the next pass.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 98 sets 0x4, which refreshes only the label. Any other property id returns
            // false and changes nothing.
            case 98: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    // writes the edited note back into the vehicle
    public InverseBindingListener noteWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If there is no vehicle, the edited note is dropped.
            java.lang.String vehicleUpdateStatusNote = TextViewBindingAdapter.getTextString(noteInput);
            // Reads mVehicle at change time, so after setVehicle an edit lands on the new vehicle.
            Vehicle oldVehicle = mVehicle;
            boolean oldVehicleJavaLangObjectNull = (oldVehicle) != (null);
            if (oldVehicleJavaLangObjectNull) {

                oldVehicle.setUpdateStatusNote(vehicleUpdateStatusNote);
            }
        }
    };
    // writes the selected spinner position back into the vehicle
    public InverseBindingListener statusWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The position itself is stored as the status, so spinner item order must follow
            // status values (position 2 → status 2).
            int vehicleVehicleStatus = spinner.getSelectedItemPosition();
            Vehicle oldVehicle = mVehicle;
            boolean oldVehicleJavaLangObjectNull = (oldVehicle) != (null);
            if (oldVehicleJavaLangObjectNull) {

                oldVehicle.setVehicleStatus(vehicleVehicleStatus);
            }
        }
    };
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Both ids behave the same: the current mOnClickListener gets the clicked view. Nothing
        // happens when it is null or when the id is not 1 or 2.
        switch(sourceId) {
            case 1: {
                View.OnClickListener presenterOnClickListener = mOnClickListener;
                boolean presenterOnClickListenerOnClickJavaLangObjectNull = (presenterOnClickListener) != (null);



                if (presenterOnClickListenerOnClickJavaLangObjectNull) {
                    presenterOnClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener presenterOnClickListener = mOnClickListener;
                boolean presenterOnClickListenerOnClickJavaLangObjectNull = (presenterOnClickListener) != (null);



                if (presenterOnClickListenerOnClickJavaLangObjectNull) {
                    presenterOnClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicle
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): vehicle property 98
        flag 3 (0x8L): invalidate all
    flag mapping end*/
    public final View.OnClickListener buttonClick;
    public final View.OnClickListener labelClick;

}
