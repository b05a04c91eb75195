/*
 * Binds a Driver and a click callback to the views of one driver list item. Setters and
 * setVariable store a value, set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and rewrites the texts only when the driver bit or
 * the full-invalidation bit is set. The two click listeners made in the constructor both route
 * into handleClick, which passes the clicked view and the current status to the callback. Status
 * and callback are read only when a click happens, so changing either one never alters the text on
 * screen.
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
import com.oblavia.fleetroot.model.Driver;

import app.ui.listener.BindingClickListener;
import app.callbacks2.ItemClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TeamDriverItemBinding extends DriverDetailBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps the ids of the three layout views that carry no binding expression to slots 7–9 of the
     * bindings array, so mapBindings still collects them for the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-work bits are 0x1 status, 0x2 callback, 0x4 driver and 0x8 full invalidation; reads
     * and writes happen inside synchronized(this) because setters and executeBindings share it.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView tvOnTimeCompleted;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback4;

    static {
        sViewsWithIds.put(R.id.cvProfilePhoto, 7);
        sViewsWithIds.put(R.id.ivProfile, 8);
        sViewsWithIds.put(R.id.tvTeam, 9);
    }

    public TeamDriverItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into an array of 10 views indexed 0–9, and the
        // private constructor casts each slot to the view type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private TeamDriverItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOnTimeCompleted = (TextView) bindings[6];
        this.tvOnTimeCompleted.setTag(null);
        this.licenseText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        // Registers this instance as the root view's binding, so a later lookup on the root
        // returns it instead of binding the layout again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 and 2 are the sourceId values that handleClick receives.
        mCallback5 = new BindingClickListener(this, 2);
        mCallback4 = new BindingClickListener(this, 1);
        // Sets only 0x8, so the first executeBindings attaches both listeners and, since 0x8 lies
        // in the 0xc driver mask, also fills the texts, from a null driver if none was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including status or callback alone, even though those
            // two bits write no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 38 is handled inline by storing status and setting 0x1; ids 11 and 21 go through
        // their setters; any other id returns false to tell the caller this layout has no such
        // variable.
        if (38 == variableId) {
            this.status = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        }
        else if (11 == variableId) {
            setDriverViewModel((ItemClickCallback) variable);
        }
        else {
            if (21 != variableId) {
                return false;
            }
            setDriver((Driver) variable);
        }
        return true;
    }

    @Override
    public void setDriverViewModel(ItemClickCallback driverViewModel) {
        this.driverViewModel = driverViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The callback is read only inside handleClick, so bit 0x2 causes a rebind pass that
        // writes nothing.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setDriver(Driver driver) {
        this.driver = driver;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Driver driver = this.driver;
        // Texts are rebuilt only for bit 0x4 (new driver) or 0x8 (invalidateAll); a status or
        // callback change alone leaves them as they are.
        long driverDirty = dirtyFlags & 0xcL;
        boolean driverContactNoMissing = false;
        String driverContactNoText = null;
        String driverDriverContactNo;
        String driverDriverName;
        String driverAssignedString;
        String driverOnTimeEarlyCompletedString;

        if (driverDirty != 0L) {
            int driverAssigned;
            int driverOnTimeEarlyCompleted;
            // With a null driver the name is null, both counts become "0", and the contact counts
            // as missing.
            if (driver != null) {
                driverDriverContactNo = driver.getDriverContactNo();
                driverAssigned = driver.getAssigned();
                driverOnTimeEarlyCompleted = driver.getOnTimeEarlyCompleted();
                driverDriverName = driver.getDriverName();
            } else {
                driverDriverName = null;
                driverDriverContactNo = null;
                driverAssigned = 0;
                driverOnTimeEarlyCompleted = 0;
            }
            if (driverDriverContactNo == null) {
                driverContactNoMissing = true;
            }
            driverAssignedString = String.valueOf(driverAssigned);
            driverOnTimeEarlyCompletedString = String.valueOf(driverOnTimeEarlyCompleted);
            if (driverDirty != 0L) {
                // These bits go only into the local copy, recording which contact branch was
                // taken; mDirtyFlags is not touched.
                dirtyFlags |= driverContactNoMissing ? 0x20L : 0x10L;
            }
        } else {
            driverDriverName = null;
            driverDriverContactNo = null;
            driverAssignedString = null;
            driverOnTimeEarlyCompletedString = null;
        }
        long textDirty = dirtyFlags & 0xcL;
        if (textDirty != 0L) {
            // Example: contact "555" shows "555", a null contact shows " - ", and an empty string
            // is not null so it shows empty.
            driverContactNoText = driverContactNoMissing ? " - " : driverDriverContactNo;
        }
        // Listeners are set only on full invalidation because the two callback objects are fixed
        // at construction.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.contentLayout.setOnClickListener(mCallback4);
            this.headerLayout.setOnClickListener(mCallback5);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvOnTimeCompleted, driverOnTimeEarlyCompletedString);
            // licenseText receives the assigned count, e.g. 4 becomes "4".
            TextViewBindingAdapter.setText(this.licenseText, driverAssignedString);
            TextViewBindingAdapter.setText(this.nameText, driverDriverName);
            TextViewBindingAdapter.setText(this.phoneText, driverContactNoText);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        ItemClickCallback driverViewModel;
        int status;
        // Sources 1 and 2 do the same thing; any other id is ignored, and nothing happens while no
        // callback is set.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            driverViewModel = this.driverViewModel;
            status = this.status;
            if (driverViewModel == null) {
                return;
            }
        } else {
            driverViewModel = this.driverViewModel;
            status = this.status;
            if (driverViewModel == null) {
                return;
            }
        }
        // status is whatever was last passed with variable id 38 when the click happens, not when
        // views were bound.
        driverViewModel.onItemClick(callbackArg_0, status);
    }
}
