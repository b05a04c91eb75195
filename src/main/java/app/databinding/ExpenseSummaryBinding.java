/*
 * Binds an expense summary object to four text views in a relative layout: a count, a name, a
 * formatted spend amount and the last transaction text. setSummary and invalidateAll set a bit in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, reads the summary's getters and pushes the derived strings to the views. Only the
 * summary reference is watched; its getters are read again on each pass, so changes inside the
 * object show only after a new set or invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;

public class ExpenseSummaryBinding extends AbstractExpenseSummaryBinding  {

    // views
    public final android.widget.TextView lastTransactionView;
    public final android.widget.TextView spendAmountView;

    public ExpenseSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array from the inflated root: slot 0 is the root layout
        // and slots 1 to 4 are the four text views, which the private constructor casts to their
        // types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private ExpenseSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.lastTransactionView = (android.widget.TextView) bindings[3];
        // Once located, each bound view has its tag reset to null, and the binding itself is
        // stored on the root under the dataBinding id so it can be fetched back from the view.
        this.lastTransactionView.setTag(null);
        this.spendAmountView = (android.widget.TextView) bindings[4];
        this.spendAmountView.setTag(null);
        this.root.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty so the first pass fills the views, at that point from a null
        // summary.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation; it lies inside the 0x3 mask that
                // executeBindings tests, so every view is rewritten on the next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 59 is accepted; any other id leaves the binding untouched and returns false,
        // telling the caller the variable was not set here.
        if (59 == variableId) {
            setSummary((com.oblavia.fleetroot.model.ExpenseSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSummary(com.oblavia.fleetroot.model.ExpenseSummary Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            // Bit 0x1 records a new summary; mSummary is assigned before the bit is set, and
            // executeBindings reads mSummary only after taking the bits, so a pass that sees the
            // bit also sees the new object.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step; a setSummary arriving while the
            // views are being updated sets fresh bits and so schedules another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int summaryCount = 0;
        java.lang.String stringValueOfSummaryCount = null;
        java.lang.String summaryLastTransaction = null;
        java.lang.String summaryLastTransactionNull = null;
        boolean booleanSummaryLastTransactionNull = false;
        java.lang.String summaryName = null;
        java.lang.String formatDoubleWithCommasSummarySpendAmt = null;
        double summarySpendAmt = 0;

        com.oblavia.fleetroot.model.ExpenseSummary summary = this.mSummary;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null summary the defaults stay: count 0 gives the text "0", the name is
                // null, 0 is passed to the amount formatter and the last transaction shows " - ".
                if (summary != null) {
                    // read summary.count
                    summaryCount = summary.getCount();
                    // read summary.lastTransaction
                    summaryLastTransaction = summary.getLastTransaction();
                    // read summary.name
                    summaryName = summary.getName();
                    // read summary.spendAmt
                    summarySpendAmt = summary.getSpendAmt();
                }


                // read String.valueOf(summary.count)
                stringValueOfSummaryCount = java.lang.String.valueOf(summaryCount);
                // read summary.lastTransaction != null
                booleanSummaryLastTransactionNull = (summaryLastTransaction) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanSummaryLastTransactionNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (summary.lastTransaction) != (null) ? summary.lastTransaction : " - "
                summaryLastTransactionNull = ((booleanSummaryLastTransactionNull) ? (summaryLastTransaction) : (" - "));
                // read formatDoubleWithCommas(summary.spendAmt)
                formatDoubleWithCommasSummarySpendAmt = AppUtils.formatDoubleWithCommas(summarySpendAmt);
        }
        // Views are written only when bit 0x1 or 0x2 was taken, so a pass with no pending change
        // leaves their text alone.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.lastTransactionView, summaryLastTransactionNull);
            TextViewBindingAdapter.setText(this.spendAmountView, formatDoubleWithCommasSummarySpendAmt);
            TextViewBindingAdapter.setText(this.textFirst, stringValueOfSummaryCount);
            TextViewBindingAdapter.setText(this.textSecond, summaryName);
        }
    }
    // bits of the bindings that still have to be re-evaluated
    public long dirtyFlags = 0xffffffffffffffffL;
}
