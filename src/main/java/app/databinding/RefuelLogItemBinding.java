/*
 * Binds one refuel log onto a card: it stores the log and dirty bits, and executeBindings then
 * writes the text of five views. setVariable and invalidateAll set bits in mDirtyFlags and ask for
 * a rebind. executeBindings takes and clears those bits, reads the log once and formats fuel,
 * amount, date and vehicle name. It builds an "at ..." line from the location name, or from the
 * coordinates when the name is null. Access to mDirtyFlags is guarded by synchronizing on the
 * binding, so changes made during a pass stay pending for the next one.
 */
package app.databinding;

import app.util.FleetDisplayUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.RefuelLog;
import app.util.AppUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.DateUtils;

public class RefuelLogItemBinding extends RefuelLogBinding  {

    /**
     * Gives llAmount slot 6 of the bindings array so mapBindings can find that view by its id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAmount, 6);
    }
    /**
     * Bit 0x1 marks a new refuel log and 0x2 a full invalidate, and 0x3 tests for either. Starting
     * at -1 makes every bit read as dirty until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final CardView mboundView0;
    public final TextView tvFuelLiters;
    public final TextView tvAmount;

    public RefuelLogItemBinding (DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array of views under this root, which the private constructor
        // then splits up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RefuelLogItemBinding (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slots 6, 1, 5 and 2, and this class keeps slots 0, 3 and 4 as its
        // own fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFuelLiters = (TextView) bindings[3];
        this.tvFuelLiters.setTag(null);
        this.tvAmount = (TextView) bindings[4];
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        this.tvLitres.setTag(null);
        this.tvCost.setTag(null);
        // Tags the root with this binding, so code holding only the view can get the binding back.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped. That costs nothing,
                // because 0x2 also falls in the 0x3 mask and makes the next pass rewrite every
                // text.
                mDirtyFlags = 0x2L;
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
        boolean variableSet;
        // Only variable id 69 is accepted. Any other id returns false and leaves the stored log
        // and flags untouched.
        if (69 == variableId) {
            this.mRefuelLog = (RefuelLog) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(69);
            // The superclass schedules the pass in which executeBindings applies the new log.
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setVariable call made during this
            // pass sets fresh bits that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RefuelLog refuelLog = this.mRefuelLog;
        long refuelLogDirtyFlags = dirtyFlags & 0x3L;
        String refuelLogLocation;
        String refuelLogAmountText;
        String refuelLogFilledOnText;
        String stringValueOfRefuelLogFuelFilledTvFuelLitersGetResourcesGetStringRStringLiters;
        boolean refuelLogLocationMissing;
        String refuelLogVehicleName;
        if (refuelLogDirtyFlags != 0L) {
            int refuelLogFuelFilled;
            double refuelLogAmount;
            String refuelLogFilledOn;
            // A null log binds to defaults: fuel 0, amount 0.0 and a null location. A null
            // location then takes the coordinate branch, which gives "at 0.0, 0.0".
            if (refuelLog != null) {
                refuelLogFuelFilled = refuelLog.getFuelFilled();
                refuelLogAmount = refuelLog.getAmount();
                refuelLogVehicleName = refuelLog.getVehicleName();
                refuelLogLocation = refuelLog.getLocation();
                refuelLogFilledOn = refuelLog.getFilledOn();
            } else {
                refuelLogFilledOn = null;
                refuelLogFuelFilled = 0;
                refuelLogAmount = 0.0;
                refuelLogVehicleName = null;
                refuelLogLocation = null;
            }
            String stringValueOfRefuelLogFuelFilled = String.valueOf(refuelLogFuelFilled);
            refuelLogAmountText = AppUtils.roundOff(refuelLogAmount);
            refuelLogLocationMissing = refuelLogLocation == null;
            refuelLogFilledOnText = FleetDisplayUtils.formatDateWithPattern(refuelLogFilledOn, "dd MMM yyyy");
            if (refuelLogDirtyFlags != 0L) {
                // Bits 0x8 and 0x4 live only in the local copy and pick the location branch. Only
                // 0x8 causes the coordinates to be read below.
                if (refuelLogLocationMissing) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // For fuel 40, the text is "40" followed by the result of DateUtils.newBuilder(" ")
            // with the R.string.liters text appended.
            stringValueOfRefuelLogFuelFilledTvFuelLitersGetResourcesGetStringRStringLiters = stringValueOfRefuelLogFuelFilled != null
                    ? stringValueOfRefuelLogFuelFilled.concat(DateUtils.newBuilder(" ").append(tvFuelLiters.getResources().getString(R.string.liters)).toString())
                    : null;
        } else {
            stringValueOfRefuelLogFuelFilledTvFuelLitersGetResourcesGetStringRStringLiters = null;
            refuelLogAmountText = null;
            refuelLogFilledOnText = null;
            refuelLogLocation = null;
            refuelLogVehicleName = null;
            refuelLogLocationMissing = false;
        }
        // coordinates are only needed when the log has no location name
        String refuelLogLatitudeRefuelLogLongitude;
        if ((dirtyFlags & 0x8L) != 0L) {
            double refuelLogLongitude;
            double refuelLogLatitude;
            if (refuelLog != null) {
                refuelLogLongitude = refuelLog.getLongitude();
                refuelLogLatitude = refuelLog.getLatitude();
            } else {
                refuelLogLongitude = 0.0;
                refuelLogLatitude = 0.0;
            }
            // For latitude 12.5 and longitude 77.25, this gives "12.5, 77.25".
            refuelLogLatitudeRefuelLogLongitude = refuelLogLatitude + ", " + refuelLogLongitude;
        } else {
            refuelLogLatitudeRefuelLogLongitude = null;
        }
        long textDirtyFlags = dirtyFlags & 0x3L;
        // A location of "Depot" gives "at Depot". A null location falls back to the coordinate
        // string, which is never null here because the 0x8 bit was set above.
        String atRefuelLogLocation = textDirtyFlags != 0L
                ? "at ".concat(!refuelLogLocationMissing ? refuelLogLocation : refuelLogLatitudeRefuelLogLongitude)
                : null;
        // When neither 0x1 nor 0x2 was set, no view is written and the texts from the last pass
        // remain.
        if (textDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvFuelLiters
        , stringValueOfRefuelLogFuelFilledTvFuelLitersGetResourcesGetStringRStringLiters            );
            TextViewBindingAdapter.setText(this.tvAmount
        , refuelLogAmountText            );
            TextViewBindingAdapter.setText(this.tvDate
        , refuelLogFilledOnText            );
            // The location line is written into tvLitres.
            TextViewBindingAdapter.setText(this.tvLitres
        , atRefuelLogLocation            );
            TextViewBindingAdapter.setText(this.tvCost
        , refuelLogVehicleName            );
        }
    }
}
