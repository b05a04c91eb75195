/*
 * Turns a TollTraffic value and an enabled flag into texts for a toll/traffic layout. The two
 * setters store their value, set bit 0x1 or 0x2 and request a rebind, and setVariable maps ids 59
 * and 46 onto them. executeBindings then snapshots the bits and recomputes only the groups whose
 * inputs changed. The balance and spent figures come from tollTraffic, the count-and-mode text
 * comes from both inputs, and the button, label and note strings come from enabled alone. The
 * mTollTraffic and mEnabled fields and most views are inherited from TollTrafficBinding.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.TollTraffic;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Fills the toll/traffic layout from mTollTraffic and mEnabled: three views belong to this class
 * and the rest are the base class's views.
 */
public class LayoutTollsTrafficBindingImpl extends TollTrafficBinding {

    /**
     * Slot numbers must match the indices the constructor casts to LinearLayout, Spinner and
     * TextView: 7, 8 and 9.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Starts with every bit set, so nothing counts as clean before the constructor's call to invalidateAll()
     * narrows it to 0x4.
     */
    public long dirtyFlags = -1L;
    /**
     * The outer layout. It is also tagged with this binding in the constructor.
     */
    public final LinearLayout rootLayout;
    /**
     * Shows the payable or the available balance label, depending on enabled.
     */
    public final TextView balanceLabel;
    /**
     * Receives the gate count followed by Fines or Gates Passed.
     */
    public final TextView gatesPassedText;

    static {
        // Built once in the static block and shared by every instance. mapBindings uses it to
        // place the views that have only an id into slots 7 to 9.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.llSpDate, 7);
        viewIndexMap.put(R.id.spDate, 8);
        viewIndexMap.put(R.id.tvDays, 9);
    }

    public LayoutTollsTrafficBindingImpl(DataBindingComponent bindingComponent, View rootLayout) {
        // 10 is one more than the highest index read from the bindings array (9).
        this(bindingComponent, rootLayout, ViewDataBinding.mapBindings(bindingComponent, rootLayout, 10, null, viewIndexMap));
    }

    // The views are looked up once and handed on, since super() has to come first.
    private LayoutTollsTrafficBindingImpl(DataBindingComponent bindingComponent, View rootLayout, Object[] bindings) {
        // Indices must follow the base constructor's parameter order. Most slots are TextView, so
        // a swapped index compiles but wires the wrong view.
        super(bindingComponent, rootLayout, 0, (Button) bindings[6], (LinearLayout) bindings[7],
                (Spinner) bindings[8], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[9],
                (TextView) bindings[1]);
        // Tags are cleared only on views that get values in executeBindings(). Slots 7 to 9 keep theirs.
        this.btnView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceLabel = (TextView) bindings[3];
        this.balanceLabel.setTag(null);
        this.gatesPassedText = (TextView) bindings[5];
        this.gatesPassedText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.noteText.setTag(null);
        // Lets the library map the root view back to this binding instance.
        rootLayout.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so every final field is assigned before the first rebind is requested.
        invalidateAll();
    }

    // Dirty bits: 0x1 tollTraffic, 0x2 enabled, 0x4 full rebind.
    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock. A setter that runs during this pass then
        // sets fresh bits for a later pass instead of having them wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TollTraffic tollTraffic = mTollTraffic;
        // Boxed, so it may be null. safeUnbox below turns null into false, which selects the tolls
        // strings and Gates Passed.
        Boolean enabled = mEnabled;
        String stringValueOfGatesPassedJava = null;
        String ptMode = null;
        double balance = 0;
        int gatePassed = 0;
        String gatesPassedPrefix = null;
        String balanceLabelText = null;
        String noteTextValue = null;
        String stringJavaLangStringValueOfSubmitButtonGetResource = null;
        String appUtilsBalance = null;
        String appUtilsSpent = null;
        String stringValueOfGatesPassedJavaLangStringGatesPassed = null;

        // 0x7 covers tollTraffic, enabled and a full rebind. Nothing below runs when none of them
        // is set.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With no tollTraffic, both figures fall back to balance, which is still 0 at this
                // point.
                appUtilsBalance = app.util.AppUtils.roundOff(tollTraffic != null ? tollTraffic.getBalance() : balance);
                // The spent amount ends up in dateText, and the balance above ends up in
                // amountText.
                appUtilsSpent = app.util.AppUtils.roundOff(tollTraffic != null ? tollTraffic.getSpentAmt() : balance);
                appUtilsBalance = String.valueOf(appUtilsBalance);
                appUtilsSpent = String.valueOf(appUtilsSpent);
            }
            // A null tollTraffic gives 0, so the text becomes "0 Fines" or "0 Gates Passed".
            gatePassed = tollTraffic != null ? tollTraffic.getGatePassed() : 0;
            // Every enabled-dependent choice below reads this one unboxed value, so they all agree
            // within a pass.
            boolean safeUnboxEnabled = safeUnbox(enabled);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags = safeUnboxEnabled
                        ? dirtyFlags | 16L | 256L | 1024L
                        : dirtyFlags | 8L | 128L | 512L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags = safeUnboxEnabled
                        ? dirtyFlags | 64L
                        : dirtyFlags | 32L;
            }
            stringValueOfGatesPassedJava = String.valueOf(gatePassed);
            // Example: gatePassed 3 with enabled true gives "3 Fines". With enabled false it gives
            // "3 Gates Passed".
            ptMode = safeUnboxEnabled ? "Fines" : "Gates Passed";
            gatesPassedPrefix = stringValueOfGatesPassedJava != null ? stringValueOfGatesPassedJava.concat(" ") : null;
            stringValueOfGatesPassedJavaLangStringGatesPassed = gatesPassedPrefix != null ? gatesPassedPrefix.concat(ptMode) : null;
            // The button, balance label and note texts depend only on enabled, so they are built
            // only for bit 0x2 or 0x4.
            if ((dirtyFlags & 0x6L) != 0) {
                // The strings are looked up through the bound views' own resources, so they follow
                // those views' context configuration.
                Resources resources = this.btnView.getResources();
                String typeName = safeUnboxEnabled
                        ? resources.getString(R.string.traffic)
                        : resources.getString(R.string.tolls);
                noteTextValue = safeUnboxEnabled
                        ? this.noteText.getResources().getString(R.string.traffic)
                        : this.noteText.getResources().getString(R.string.tolls);
                Resources labelResources = this.balanceLabel.getResources();
                // Example: enabled true picks payable_bal. False or null picks available_bal.
                balanceLabelText = labelResources.getString(safeUnboxEnabled ? R.string.payable_bal : R.string.available_bal);
                String spacedTypeName = " ".concat(typeName);
                // The button text is R.string.view followed by the traffic or tolls string chosen
                // above.
                stringJavaLangStringValueOfSubmitButtonGetResource = this.btnView.getResources().getString(R.string.view).concat(spacedTypeName);
            }
        }

        // Each group of views is written only when one of its input bits is set. A full rebind
        // (0x4) writes all three groups.
        if ((dirtyFlags & 0x6L) != 0) {
            // When only 0x1 is set, these three keep their earlier text, because their locals were
            // not computed in this pass.
            TextViewBindingAdapter.setText(this.btnView, stringJavaLangStringValueOfSubmitButtonGetResource);
            TextViewBindingAdapter.setText(this.balanceLabel, balanceLabelText);
            TextViewBindingAdapter.setText(this.noteText, noteTextValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This is the only view that both inputs feed, so it uses the full 0x7 mask.
            TextViewBindingAdapter.setText(this.gatesPassedText, stringValueOfGatesPassedJavaLangStringGatesPassed);
        }
        // The two figures depend only on tollTraffic, so toggling enabled leaves them as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, appUtilsBalance);
            TextViewBindingAdapter.setText(this.dateText, appUtilsSpent);
        }
    }

    /**
     * Replaces all pending bits with 0x4. That bit satisfies every mask in executeBindings(), so nothing is
     * lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is pending, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The local field count is 0, so there are no observed fields and no change can mark this
     * binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldChangeId) {
        return false;
    }

    /**
     * IDs 59 and 46 must match the ones the setters pass to notifyPropertyChanged. Any other ID
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (59 == variableId) {
            // The cast throws ClassCastException for a value of the wrong type. Null is accepted
            // and stored.
            setTollTraffic((TollTraffic) variable);
        } else if (46 == variableId) {
            setIsTrafficFine((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is assigned before the bit is set, so a pass that sees the bit reads the new
     * value.
     */
    @Override
    public void setTollTraffic(TollTraffic tollTraffic) {
        this.mTollTraffic = tollTraffic;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners hear id 59, the same id that setVariable maps to setTollTraffic.
        notifyPropertyChanged(59);
        // requestRebind schedules a pass rather than running one inline, so setting both variables
        // in a row normally ends in a single executeBindings over the combined bits.
        super.requestRebind();
    }
    /**
     * Same order as setTollTraffic: the value first, then bit 0x2, then notification.
     */
    @Override
    public void setIsTrafficFine(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners hear id 46, matching the second branch of setVariable.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}
