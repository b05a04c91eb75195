/*
 * Binds a MiscExpense to an expense card that shows a rounded price, a formatted date, a note
 * whose visibility depends on whether it exists, an odometer reading with a distance unit, and the
 * vehicle name. No field is observed, so only setVariable with id 26 or invalidateAll causes a
 * rebind. executeBindings copies and clears the flags, computes every value when bit 1 or 2 is
 * set, and then writes all five views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.ChipGroup;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.MiscExpense;

import app.util.FleetDisplayUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a single MiscExpense to the expense card.
 */
public class IndividualMiscellExpenseBindingImpl extends MiscExpenseBinding {

    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        // Id-only views take slots 6 and 7 after the bound slots 0–5, for 8 slots in total.
        viewIndexes.put(R.id.chipGroup, 6);
        viewIndexes.put(R.id.tvAmountL, 7);
    }

    public IndividualMiscellExpenseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, IndividualMiscellExpenseBindingImpl.viewIndexes));
    }

    private IndividualMiscellExpenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The slots are passed in the order
        // the superclass constructor expects, so reordering them swaps views.
        super(bindingComponent, root, 0, (ChipGroup) bindings[6], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        this.tvExpenseType.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        this.tvRemarks.setTag(null);
        this.tvStatus.setTag(null);

        // Tagging the root with this binding lets the library look the binding up again from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public final CardView cardView;

    /**
     * Bit 1 marks a new expense and bit 2 a full invalidation. The value starts at -1 so the first
     * pass runs.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 falls inside the mask 3 that executeBindings tests, so the next pass
            // rewrites every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false because nothing is observed, so a change inside an existing
        // MiscExpense appears only after it is set again or the binding is invalidated.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // 26 is the id of the expense variable.
        if (26 == variableId) {
            // The expense is assigned here directly, since there is no separate setter. Bit 1 then
            // marks it for the next pass.
            this.mExpense = (MiscExpense) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(26);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String deviceIssueDate = null;
        String invoiceNumber = null;
        int remarksVisibility = 0;
        String totalAmountBind = null;
        MiscExpense expense = this.mExpense;
        String status = null;
        String descr = null;
        double price = 0.0;
        double odometer = 0.0;

        if ((dirtyFlags & 3L) != 0L) {//if start

            // Without an expense, price and odometer stay 0.0 and the text values stay null.
            if (expense != null) {//if st
                price = expense.getPrice();
                invoiceNumber = expense.getNote();
                odometer = expense.getOdometer();
                descr = expense.getDate();
                status = expense.getVehicleName();
            }//if en

            // With a null expense, the price is still 0.0 and still goes through roundOff, so the
            // amount view shows the rounded zero instead of being cleared.
            totalAmountBind = app.util.AppUtils.roundOff(price);
            // Only null hides the note view. An empty note still counts as present and leaves the
            // view visible.
            boolean remarksVisibilityFlag = invoiceNumber != null;
            // The odometer is formatted with the pattern "#0.0". descr holds the raw date until
            // the next line replaces it with the "dd MMM yyyy" form.
            deviceIssueDate = app.util.AppUtils.formatDecimal(odometer, "#0.0");
            descr = FleetDisplayUtils.formatDateWithPattern(descr, "dd MMM yyyy");
            if ((dirtyFlags & 3L) != 0L) {//if st
                dirtyFlags |= remarksVisibilityFlag ? 8L : 4L;
            }//if en
            // GONE rather than INVISIBLE, so a missing note takes up no space in the card.
            remarksVisibility = remarksVisibilityFlag ? View.VISIBLE : View.GONE;
            // odometer reading followed by the distance unit
            deviceIssueDate = deviceIssueDate != null
                    ? deviceIssueDate.concat(" " + this.tvRemarks.getResources().getString(R.string.kms))
                    : null;
        }//if end

        if ((dirtyFlags & 3L) != 0L) {//if start
            // The views are fed by position, not by name: tvExpenseType shows the amount, tvAmount
            // the date, tvDate the note, tvRemarks the odometer and tvStatus the vehicle name.
            TextViewBindingAdapter.setText(this.tvExpenseType, totalAmountBind);
            TextViewBindingAdapter.setText(this.tvAmount, descr);
            TextViewBindingAdapter.setText(this.tvDate, invoiceNumber);
            // Visibility is applied every time the text is written, so a reused card shows the
            // note again when the new expense has one.
            this.tvDate.setVisibility(remarksVisibility);
            TextViewBindingAdapter.setText(this.tvRemarks, deviceIssueDate);
            TextViewBindingAdapter.setText(this.tvStatus, status);
        }//if end
    }
}
