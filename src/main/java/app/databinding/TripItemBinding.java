/*
 * Sets up a trip list row whose views are all found and held by its superclass, while this class
 * binds no data. The constructor maps 36 view slots, passes them up and tags the root.
 * invalidateAll marks the row dirty and asks for a rebind. executeBindings then only clears the
 * flag and writes nothing, and setVariable stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.oblavia.fleetroot.R;

public class TripItemBinding extends VehicleSensorsBinding  {

    /**
     * Gives the 35 listed views slots 1 to 35. Slot 0 is not in this map and is still passed to
     * the superclass as a RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTripType, 1);
        sViewsWithIds.put(R.id.llVehicleInfo, 2);
        sViewsWithIds.put(R.id.tvVehicleNumber, 3);
        sViewsWithIds.put(R.id.ivTripName, 4);
        sViewsWithIds.put(R.id.tvTripName, 5);
        sViewsWithIds.put(R.id.tvDriverName, 6);
        sViewsWithIds.put(R.id.ivTripStatus, 7);
        sViewsWithIds.put(R.id.ivMenu, 8);
        sViewsWithIds.put(R.id.tvTripStatus, 9);
        sViewsWithIds.put(R.id.tvDate, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.llTime, 12);
        sViewsWithIds.put(R.id.tvAbsentLeave, 13);
        sViewsWithIds.put(R.id.tvAbsentL, 14);
        sViewsWithIds.put(R.id.tvLastStoppage, 15);
        sViewsWithIds.put(R.id.tvLastStoppageL, 16);
        sViewsWithIds.put(R.id.rlTripStudentCount, 17);
        sViewsWithIds.put(R.id.llOnBoard, 18);
        sViewsWithIds.put(R.id.ivPickUp, 19);
        sViewsWithIds.put(R.id.tvOnBoard, 20);
        sViewsWithIds.put(R.id.llOffBoard, 21);
        sViewsWithIds.put(R.id.ivDropOff, 22);
        sViewsWithIds.put(R.id.tvOffBoard, 23);
        sViewsWithIds.put(R.id.tvOnBus, 24);
        sViewsWithIds.put(R.id.llBottom, 25);
        sViewsWithIds.put(R.id.tvExpectedStart, 26);
        sViewsWithIds.put(R.id.tvExpectedEnd, 27);
        sViewsWithIds.put(R.id.tvExpectedTime, 28);
        sViewsWithIds.put(R.id.tvActualStart, 29);
        sViewsWithIds.put(R.id.tvActualEnd, 30);
        sViewsWithIds.put(R.id.tvActualTime, 31);
        sViewsWithIds.put(R.id.rlNote, 32);
        sViewsWithIds.put(R.id.viewDivider, 33);
        sViewsWithIds.put(R.id.tvNoteLabel, 34);
        sViewsWithIds.put(R.id.tvNote, 35);
    }
    /**
     * Starts at -1 so hasPendingBindings returns true until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public TripItemBinding (DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 36-slot array that the private constructor hands to the superclass
        // in full.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    private TripItemBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of the 36 slots is passed in a fixed order that must match the superclass
        // constructor's parameters, since each one is cast to that parameter's view type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[22]
            , (ImageView) bindings[8]
            , (ImageView) bindings[19]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[32]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[30]
            , (TextView) bindings[29]
            , (TextView) bindings[31]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[35]
            , (TextView) bindings[34]
            , (TextView) bindings[23]
            , (TextView) bindings[20]
            , (TextView) bindings[24]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (View) bindings[11]
            , (View) bindings[33]
            );
        // Clears the tag of the rlVehicleSensors view, which the superclass holds, before the root
        // tag is set to this binding.
        this.rlVehicleSensors.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId , Object variable)  {
        // Returns true for any variable id, without storing the value or requesting a rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clears the flags without writing to any view, so after one pass hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
