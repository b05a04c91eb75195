/*
 * Concrete binding for a vehicle card. mapBindings collects 37 views from the root by id and by
 * binding tag, the constructor passes them to IndividualNewVehiclesBinding in that constructor's
 * parameter order, and the root is tagged with this binding. With no variables and no observed
 * fields, a rebind follows only invalidateAll, which sets bit 0x1; executeBindings then takes and
 * clears that bit and applies one visibility value to linearLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.R;

import app.util.FleetDisplayUtils;

/**
 * Binding for a vehicle card layout. Views found by mapBindings are handed to IndividualNewVehiclesBinding by
 * position, so the slot number in each cast must match the slot given to that id below.
 */
public class VehicleCardBinding extends IndividualNewVehiclesBinding {

    /**
     * Ids fill slots 2 to 36. Slots 0 and 1 have no entry, so mapBindings fills them from binding
     * tags, with the root at slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llGo, 2);
        sViewsWithIds.put(R.id.ivVehicleType, 3);
        sViewsWithIds.put(R.id.tvVehicleNumber, 4);
        sViewsWithIds.put(R.id.tvTimeStamp, 5);
        sViewsWithIds.put(R.id.llTimeAndStatus, 6);
        sViewsWithIds.put(R.id.ivAllVehicleStatus, 7);
        sViewsWithIds.put(R.id.tvAllTimeStamp, 8);
        sViewsWithIds.put(R.id.ivFav, 9);
        sViewsWithIds.put(R.id.llLive, 10);
        sViewsWithIds.put(R.id.llMiddle, 11);
        sViewsWithIds.put(R.id.tvVehicleLocation, 12);
        sViewsWithIds.put(R.id.ivOdometerKm, 13);
        sViewsWithIds.put(R.id.llVehicleInfo, 14);
        sViewsWithIds.put(R.id.llSpeed, 15);
        sViewsWithIds.put(R.id.tvVehicleSpeed, 16);
        sViewsWithIds.put(R.id.llOdeometer, 17);
        sViewsWithIds.put(R.id.tvVehicleOdometer, 18);
        sViewsWithIds.put(R.id.llFuel, 19);
        sViewsWithIds.put(R.id.tvFuelLevel, 20);
        sViewsWithIds.put(R.id.llIoTSensors, 21);
        sViewsWithIds.put(R.id.ivAirCon, 22);
        sViewsWithIds.put(R.id.ivSeatBelt, 23);
        sViewsWithIds.put(R.id.ivDoorOpen, 24);
        sViewsWithIds.put(R.id.llTemperatureSensor, 25);
        sViewsWithIds.put(R.id.llTemp1, 26);
        sViewsWithIds.put(R.id.tvTemperature1, 27);
        sViewsWithIds.put(R.id.tvTemperature1L, 28);
        sViewsWithIds.put(R.id.llTemp2, 29);
        sViewsWithIds.put(R.id.tvTemperature2, 30);
        sViewsWithIds.put(R.id.tvTemperature2L, 31);
        sViewsWithIds.put(R.id.llTemp3, 32);
        sViewsWithIds.put(R.id.tvTemperature3, 33);
        sViewsWithIds.put(R.id.tvTemperature3L, 34);
        sViewsWithIds.put(R.id.ivMenu, 35);
        sViewsWithIds.put(R.id.view, 36);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public VehicleCardBinding(DataBindingComponent bindingComponent, View root) {
        // 37 is one past the highest slot 36, so the array holds slots 0 through 36.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private VehicleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type at that slot, or construction throws
        // ClassCastException. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (ImageView) bindings[22]
                , (ImageView) bindings[7]
                , (ImageView) bindings[24]
                , (ImageButton) bindings[9]
                , (ImageView) bindings[35]
                , (ImageView) bindings[13]
                , (ImageView) bindings[23]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[25]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[8]
                , (TextView) bindings[20]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[18]
                , (TextView) bindings[16]
                , (RelativeLayout) bindings[36]
        );
        // Binding tags on views found through tags are cleared once they are mapped.
        this.cardView.setTag(null);
        this.linearLayout.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it when given
        // this view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 0x1, so the first executeBindings applies the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces the starting -1 as well as any earlier bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after invalidateAll until the next executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled and the value is not stored, so setting a
        // variable changes nothing on screen.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so an invalidateAll arriving during this
            // pass sets the bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The value passed to setVisibility is whatever
            // FleetDisplayUtils.getSelectionPadding(5) returns. No variable feeds it, so it is
            // re-applied only after invalidateAll.
            this.linearLayout.setVisibility(FleetDisplayUtils.getSelectionPadding(5));
        }
    }


}
