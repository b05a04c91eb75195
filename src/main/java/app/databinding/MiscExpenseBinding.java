/*
 * Abstract binding base for one miscellaneous expense layout, holding a MiscExpense and the five
 * text views for its type, amount, date, remarks and status.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.oblavia.fleetroot.model.MiscExpense;

public abstract class MiscExpenseBinding extends ViewDataBinding {

    /**
     * The expense to show; this class declares no setter for it.
     */
    public MiscExpense mExpense;
    @NonNull
    public final TextView tvExpenseType;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvRemarks;
    @NonNull
    public final TextView tvStatus;

    public MiscExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ChipGroup chipGroup, TextView tvExpenseType, TextView tvExpenseTitle,
                                 TextView tvAmount, TextView tvDate, TextView tvRemarks,
                                 TextView tvStatus) {
        // chipGroup and tvExpenseTitle are accepted but not stored, so they cannot be reached
        // through this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvExpenseType = tvExpenseType;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvRemarks = tvRemarks;
        this.tvStatus = tvStatus;
    }
}
