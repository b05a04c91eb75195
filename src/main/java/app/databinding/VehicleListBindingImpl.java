/*
 * Concrete binding for the vehicle details layout with no variables: it only resolves views and
 * attaches itself to the root. The static table maps 61 view ids to slots 1 to 61. Slot 0 is the
 * root SwipeRefreshLayout, found through its tag, and the constructor casts each slot into the
 * superclass constructor. Because nothing is bound, executeBindings just clears the dirty flags,
 * so hasPendingBindings is true only between invalidateAll and the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.oblavia.fleetroot.R;

public class VehicleListBindingImpl extends LayoutVehicleDetailsBinding  {

    /**
     * Each entry pairs an R.id value with its slot in the bindings array, and mapBindings places
     * the view with that id at that slot. Slots must therefore be unique and below the array size
     * of 62.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlVehicle, 1);
        sViewsWithIds.put(R.id.ivVehiType, 2);
        sViewsWithIds.put(R.id.tvVehicleNumber, 3);
        sViewsWithIds.put(R.id.ivVehicleStatus, 4);
        sViewsWithIds.put(R.id.tvLastRunning, 5);
        sViewsWithIds.put(R.id.tvVehicleStatusTime, 6);
        sViewsWithIds.put(R.id.tvVehicleUpdatedTime, 7);
        sViewsWithIds.put(R.id.ivFav, 8);
        sViewsWithIds.put(R.id.llSince, 9);
        sViewsWithIds.put(R.id.tvVehicleStatus, 10);
        sViewsWithIds.put(R.id.ivSync, 11);
        sViewsWithIds.put(R.id.ivCall, 12);
        sViewsWithIds.put(R.id.tvDriverName, 13);
        sViewsWithIds.put(R.id.tvLocation, 14);
        sViewsWithIds.put(R.id.llFuel, 15);
        sViewsWithIds.put(R.id.tvFuelLevel, 16);
        sViewsWithIds.put(R.id.llSpeed, 17);
        sViewsWithIds.put(R.id.tvVehicleSpeed, 18);
        sViewsWithIds.put(R.id.rlhorometer, 19);
        sViewsWithIds.put(R.id.rlVehicleSensors, 20);
        sViewsWithIds.put(R.id.ivAirCon, 21);
        sViewsWithIds.put(R.id.tvAir, 22);
        sViewsWithIds.put(R.id.ivSeatBelt, 23);
        sViewsWithIds.put(R.id.tvSeatBelt, 24);
        sViewsWithIds.put(R.id.ivDoorOpen, 25);
        sViewsWithIds.put(R.id.tvDoorOpen, 26);
        sViewsWithIds.put(R.id.tvIOTSensors, 27);
        sViewsWithIds.put(R.id.llIoTSensors, 28);
        sViewsWithIds.put(R.id.tvEngineTemp, 29);
        sViewsWithIds.put(R.id.tvEngineRPM, 30);
        sViewsWithIds.put(R.id.tvBattary, 31);
        sViewsWithIds.put(R.id.tvHummiditySensor, 32);
        sViewsWithIds.put(R.id.tvSignalSensor, 33);
        sViewsWithIds.put(R.id.tvSatellite, 34);
        sViewsWithIds.put(R.id.llTemp, 35);
        sViewsWithIds.put(R.id.tvTemperature, 36);
        sViewsWithIds.put(R.id.ivTemperature, 37);
        sViewsWithIds.put(R.id.llTemp1, 38);
        sViewsWithIds.put(R.id.tvTemperature1, 39);
        sViewsWithIds.put(R.id.tvTemperatureLabel1, 40);
        sViewsWithIds.put(R.id.llTemp2, 41);
        sViewsWithIds.put(R.id.tvTemperatureLabel2, 42);
        sViewsWithIds.put(R.id.tvTemperature2, 43);
        sViewsWithIds.put(R.id.llTemp3, 44);
        sViewsWithIds.put(R.id.tvTemperatureLabel3, 45);
        sViewsWithIds.put(R.id.tvTemperature3, 46);
        sViewsWithIds.put(R.id.llTemp4, 47);
        sViewsWithIds.put(R.id.tvTemperatureLabel4, 48);
        sViewsWithIds.put(R.id.tvTemperature4, 49);
        sViewsWithIds.put(R.id.linearDetailsFooter, 50);
        sViewsWithIds.put(R.id.llOdometer, 51);
        sViewsWithIds.put(R.id.tvOdometer, 52);
        sViewsWithIds.put(R.id.llTodayKms, 53);
        sViewsWithIds.put(R.id.tvDistance, 54);
        sViewsWithIds.put(R.id.llHorometer, 55);
        sViewsWithIds.put(R.id.tvHorometer, 56);
        sViewsWithIds.put(R.id.llLiveHistory, 57);
        sViewsWithIds.put(R.id.llLive, 58);
        sViewsWithIds.put(R.id.ivLiveTracking, 59);
        sViewsWithIds.put(R.id.llHistory, 60);
        sViewsWithIds.put(R.id.ivHistory, 61);
    }

    public VehicleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 62 slots: the root at 0 plus the 61 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, null, sViewsWithIds));
    }
    private VehicleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast type must
        // match the view class at that slot in the layout, or construction throws
        // ClassCastException, and moving a line hands a view to a different parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root is the only view located by tag, so it is the only one whose binding tag is
        // cleared.
        this.swipeRefresh.setTag(null);
        // Storing this binding on the root under the data-binding tag lets it be looked up from
        // the view later, for example through DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding defines; it marks a pending pass, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a binding pass rather than running executeBindings on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that invalidateAll and executeBindings use when
        // writing them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is read or written here; the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
