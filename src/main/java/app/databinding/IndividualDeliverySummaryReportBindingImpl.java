/*
 * Fills the delivery summary card from one DeliverySummaryReport. setVariable with id 59 stores
 * the report and sets bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the
 * bits, turns each count into a string and the report date into "dd MMM yy" text, then writes six
 * views whenever either bit was set. Nothing inside the report is observed, so its changes appear
 * only after it is set again.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.DeliverySummaryReport;

/**
 * Binds a single DeliverySummaryReport to the summary card.
 */
public class IndividualDeliverySummaryReportBindingImpl extends DeliverySummaryBinding {

    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        // Id-only views take slots 7–11, after the bound views in slots 0–6, which gives the 12
        // slots passed to mapBindings.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.tvTotalL, 7);
        viewIndexes.put(R.id.tvCompletedL, 8);
        viewIndexes.put(R.id.tvCancelledL, 9);
        viewIndexes.put(R.id.tvDeletedL, 10);
        viewIndexes.put(R.id.tvUnAttended, 11);
    }

    /**
     * Maps 12 view slots from the inflated root and hands the array to the private constructor.
     */
    public IndividualDeliverySummaryReportBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, IndividualDeliverySummaryReportBindingImpl.viewIndexes));
    }

    private IndividualDeliverySummaryReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 and 7 to 11 go to the base binding. Slots 0, 5 and 6 stay in this class.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[11]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        this.reportOnText = (TextView) bindings[5];
        this.reportOnText.setTag(null);

        this.unattendedText = (TextView) bindings[6];
        this.unattendedText.setTag(null);

        this.tvTotalDeliveries.setTag(null);

        this.tvDelivered.setTag(null);
        this.tvPending.setTag(null);
        this.tvFailed.setTag(null);

        // Puts this binding on the root view under the dataBinding id, so it can be found again
        // from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to exactly 2, so the first pass recomputes and writes every view.
        this.invalidateAll();
    }

    public final CardView cardView;

    public final TextView reportOnText, unattendedText;

    /**
     * Bit 1 marks a new report and bit 2 a full invalidation. The value starts at -1 so the first
     * pass always runs.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is left, which is from each setVariable or invalidateAll until
            // the next executeBindings clears them.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 2 alone already passes the 3L mask in
            // executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observable fields, so nothing is registered and no change is ever
        // reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // 59 is the id of the report variable. The field is assigned here directly instead of
        // through a setter.
        if (59 == variableId) {
            // A null report is accepted. The next pass then shows every count as "0".
            this.mReport = (DeliverySummaryReport) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(59);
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
        // The bits are copied and cleared in one locked step, so a report set during binding sets
        // bit 1 again and requests another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String reportOnDate = null;
        String deletedText = null;
        String completedText = null;
        String totalText = null;
        String cancelledText = null;
        String unAttendedText = null;
        DeliverySummaryReport report = this.mReport;
        int total = 0;
        int completed = 0;
        int deleted = 0;
        int cancelled = 0;
        int unattended = 0;
        String reportOn = null;

        // Either bit recomputes every value. There is no per-field bit, because no field of the
        // report is observed.
        if ((dirtyFlags & 3L) != 0L) {//if start
            // Without a report every count stays 0, so the card shows "0" rather than blank text.
            // reportOn stays null.
            if (report != null) {//if st
                cancelled = report.getCancelled();
                reportOn = report.getReportOn();
                deleted = report.getDeleted();
                completed = report.getCompleted();
                unattended = report.getUnattended();
                total = report.getTotal();
            }//if en

            // Counts are plain ints turned into text with String.valueOf, e.g. 1200 becomes "1200"
            // with no grouping.
            cancelledText = String.valueOf(cancelled);
            // The report's date string is reformatted for display. A null reportOn is passed to
            // formatDateWithPattern as null.
            reportOnDate = app.util.FleetDisplayUtils.formatDateWithPattern(reportOn, "dd MMM yy");
            deletedText = String.valueOf(deleted);
            completedText = String.valueOf(completed);
            unAttendedText = String.valueOf(unattended);
            totalText = String.valueOf(total);
        }//if end

        // Views are written only when the values above were recomputed under the same mask.
        if ((dirtyFlags & 3L) != 0L) {//if start
            TextViewBindingAdapter.setText(this.reportOnText, deletedText);
            TextViewBindingAdapter.setText(this.unattendedText, unAttendedText);
            TextViewBindingAdapter.setText(this.tvTotalDeliveries, cancelledText);
            TextViewBindingAdapter.setText(this.tvDelivered, completedText);
            TextViewBindingAdapter.setText(this.tvPending, reportOnDate);
            TextViewBindingAdapter.setText(this.tvFailed, totalText);
        }//if end
    }
}
