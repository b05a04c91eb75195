/*
 * Abstract binding base for a delivery summary layout that holds a DeliverySummaryReport and the
 * four text views for total, delivered, pending and failed counts; a subclass supplies the binding
 * logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.DeliverySummaryReport;

public abstract class DeliverySummaryBinding extends ViewDataBinding {
    /**
     * The report to show; this class declares no setter for it.
     */
    public DeliverySummaryReport mReport;
    @NonNull
    public final TextView tvTotalDeliveries;
    @NonNull
    public final TextView tvDelivered;
    @NonNull
    public final TextView tvPending;
    @NonNull
    public final TextView tvFailed;

    public DeliverySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView tvTotalDeliveries, TextView tvTotalDeliveriesLabel,
                                     TextView tvDelivered, TextView tvDeliveredLabel,
                                     TextView tvPeriod, TextView tvPending,
                                     TextView tvFailed, TextView tvPendingLabel,
                                     TextView tvFailedLabel) {
        // The label and period views are accepted but not kept, so only the four value views are
        // reachable through this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTotalDeliveries = tvTotalDeliveries;
        this.tvDelivered = tvDelivered;
        this.tvPending = tvPending;
        this.tvFailed = tvFailed;
    }
}
