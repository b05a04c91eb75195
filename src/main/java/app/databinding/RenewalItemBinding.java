/*
 * Binds a renewal reminder card. The title, reminder, index and item-click callback arrive through
 * setVariable, and each sets a dirty bit and requests a rebind. executeBindings uses those bits to
 * choose which views to refresh: the reminder drives the date texts, the type name and a red or
 * green card colour, the title fills dueDateText, and the reminder's vehicle, observed as local
 * field 0, fills amountText with its number. Clicks on the root card go through mCallback36 to
 * handleClick, which reports the clicked view and the current index to the callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.BindingClickListener;
import app.callbacks2.ItemClickCallback;
import app.util.FleetDisplayUtils;
import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.RenewalReminder;
import com.oblavia.fleetroot.model.RenewalType;
import com.oblavia.fleetroot.model.Vehicle;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RenewalItemBinding extends IndividualRenewalBinding implements BindingClickListener.ClickHandler {
    /**
     * The ids fill slots 7 to 9 of ten; slots 0 to 6 are the root card and the tagged views set up
     * in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final com.google.android.material.card.MaterialCardView mboundView0;
    public final androidx.cardview.widget.CardView mboundView1;
    public final android.widget.TextView mboundView3;
    public final android.view.View.OnClickListener mCallback36;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvFreq, 7);
        sViewsWithIds.put(R.id.llNextservice, 8);
        sViewsWithIds.put(R.id.ivChecked, 9);
    }
    public RenewalItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private RenewalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the reminder's vehicle; the view slots are passed in
        // the superclass's argument order, not in slot order.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.dueDateText.setTag(null);
        this.daysText.setTag(null);
        this.statusText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, so handleClick does not look at sourceId.
        this.mCallback36 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReminderVehicle((com.oblavia.fleetroot.model.Vehicle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReminderVehicle(com.oblavia.fleetroot.model.Vehicle ReminderVehicle, int fieldId) {
        // Bits: 0x1 means the vehicle object changed as a whole (fieldId 0), 0x20 its property 98
        // changed, 0x2 title, 0x4 index, 0x8 reminder, 0x10 callback, and 0x40 a full rebind.
        // Returning true lets the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than 27, 38, 71 and 11 return false and change nothing.
        if (27 == variableId) {
            this.mTitle = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
        }
        else if (38 == variableId) {
            // The index bit 0x4 and the callback bit 0x10 request a rebind but match no mask in
            // executeBindings; both values are read only when a click arrives.
            this.mIndex = (java.lang.Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        }
        else if (71 == variableId) {
            this.mReminder = (com.oblavia.fleetroot.model.RenewalReminder) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else {
            if (11 != variableId) {
                return false;
            }
            this.mViewModel = (ItemClickCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // The callback and index are read at click time, so the latest values set through
        // setVariable are used; with no callback the click is dropped.
        ItemClickCallback viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        int index = mIndex;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(callbackArg_0, index);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.oblavia.fleetroot.model.RenewalReminder reminder = mReminder;
        int cardBackgroundColor = 0;
        java.lang.String renewalTypeName = null;
        java.lang.String reminderVehicleVehicleNo = null;
        java.lang.String utilsFormatDateWithPatternRenewalReminder0ExpiryDateDd = null;
        java.lang.String utilsFormatDateWithPatternRenewalReminder0ExpiryDateMMMYy = null;

        // 0x69 covers vehicle changes (0x1, 0x20), a new reminder (0x8) and a full rebind (0x40);
        // any of them re-reads the vehicle and registers local field 0 on it.
        if ((dirtyFlags & 0x69L) != 0) {
            // 0x48 limits the date, type and colour work to a new reminder or a full rebind, so a
            // vehicle property change alone skips it. A null reminder passes a null expiry date to
            // the helpers and leaves the type name null.
            if ((dirtyFlags & 0x48L) != 0) {
                java.lang.String renewalReminder0ExpiryDate = null;
                com.oblavia.fleetroot.model.RenewalType renewalReminder0RenewalType = null;
                if (reminder != null) {
                    renewalReminder0ExpiryDate = reminder.getExpiryDate();
                    renewalReminder0RenewalType = reminder.getRenewalType();
                }
                // The same expiry date is formatted twice: "dd" goes into daysText and "MMM yy"
                // into mboundView3.
                utilsFormatDateWithPatternRenewalReminder0ExpiryDateDd = FleetDisplayUtils.formatDateWithPattern(renewalReminder0ExpiryDate, "dd");
                int timeDiffCompareToTOMORROWFirstLong0 = FleetDisplayUtils.compareToNow(renewalReminder0ExpiryDate);
                utilsFormatDateWithPatternRenewalReminder0ExpiryDateMMMYy = FleetDisplayUtils.formatDateWithPattern(renewalReminder0ExpiryDate, "MMM yy");
                renewalTypeName = renewalReminder0RenewalType != null ? renewalReminder0RenewalType.getName() : null;
                // a result of -1 colours the card red, anything else green
                boolean overdue = timeDiffCompareToTOMORROWFirstLong0 == -1;
                dirtyFlags |= overdue ? 0x100L : 0x80L;
                cardBackgroundColor = ViewDataBinding.getColorFromResource(this.mboundView1,
                        overdue ? R.color.bar_red_color : R.color.bar_green_color);
            }
            com.oblavia.fleetroot.model.Vehicle reminderVehicle = null;
            if (reminder != null) {
                reminderVehicle = reminder.getVehicle();
            }
            // Registering the current vehicle, or null, replaces the observation of any earlier
            // vehicle, so after a reminder swap the old vehicle's changes no longer mark this
            // binding.
            updateRegistration(0, reminderVehicle);

            if (reminderVehicle != null) {
                reminderVehicleVehicleNo = reminderVehicle.getVehicleNo();
            }
        }
        // Only a full rebind attaches the click listener, so it is set once after construction and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView1.setCardBackgroundColor(cardBackgroundColor);
            TextViewBindingAdapter.setText(this.mboundView3, utilsFormatDateWithPatternRenewalReminder0ExpiryDateMMMYy);
            TextViewBindingAdapter.setText(this.daysText, utilsFormatDateWithPatternRenewalReminder0ExpiryDateDd);
            TextViewBindingAdapter.setText(this.statusText, renewalTypeName);
        }
        // 0x42: the title text changes only when a new title is set or on a full rebind.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.dueDateText, title);
        }
        // Example: property 98 of the vehicle changes and sets 0x20; 0x69 matches, so amountText
        // gets the new vehicle number, while 0x48 does not, so the dates and colour stay as they
        // were.
        if ((dirtyFlags & 0x69L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, reminderVehicleVehicleNo);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind sets only 0x40, and every mask in executeBindings includes 0x40, so
            // all views and the click listener are refreshed.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
