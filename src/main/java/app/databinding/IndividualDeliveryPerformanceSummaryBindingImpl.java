/*
 * Shows one driver's delivery figures on a card. The summary arrives only through setVariable with
 * id 59, which sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes and clears the bits, reads every figure from the summary once, and turns the counts into
 * text with String.valueOf. The distance and driver name go through AppUtils, and all seven texts
 * are then written together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.DeliveryPerformanceSummary;

import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Copies a DeliveryPerformanceSummary into text views. No field of the summary is observed, so
 * changes inside it only appear after it is set again or after invalidateAll.
 */
public class IndividualDeliveryPerformanceSummaryBindingImpl extends DeliveryPerformanceBinding  {

    /**
     * Slots 8 to 13 belong to views found by id rather than by binding tag. mapBindings places
     * them at these indices in its array.
     */
    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    
    static {
        
        VIEW_INDEX.put(R.id.tvAssignedL, 8);
        
        VIEW_INDEX.put(R.id.tvOnTimeL, 9);
        
        VIEW_INDEX.put(R.id.tvDistanceTravelled, 10);
        
        VIEW_INDEX.put(R.id.tvCompletedL, 11);
        
        VIEW_INDEX.put(R.id.tvCancelledL, 12);
        
        VIEW_INDEX.put(R.id.tvDelayedTask, 13);
    }
    
    /**
     * Views held only by this subclass, read from slots 0, 6 and 7. The other bound text views are
     * fields of the base binding.
     */
    public final CardView cardView;
    
    public final TextView cancelledCountText;
    
    public final TextView delayedTaskText;
    
    /**
     * Bit 0x1 means the summary was set and 0x2 means a full invalidate. Starting at -1 forces the
     * first pass.
     */
    public long dirtyFlags = -1L;
    
    public IndividualDeliveryPerformanceSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the highest slot, 13. Slots 0 to 7 are reached without ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, VIEW_INDEX));
    }
    
    private IndividualDeliveryPerformanceSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange can never report a change.
        super(bindingComponent, root, 0
            ,(TextView) bindings[2]
            ,(TextView) bindings[8]
            ,(TextView) bindings[12]
            ,(TextView) bindings[5]
            ,(TextView) bindings[11]
            ,(TextView) bindings[13]
            ,(TextView) bindings[4]
            ,(TextView) bindings[10]
            ,(TextView) bindings[1]
            ,(TextView) bindings[3]
            ,(TextView) bindings[9]
            );
        this.cardView = (CardView) bindings[0];
        // Each view's binding tag is cleared once the view has been picked out of the array.
        this.cardView.setTag(null);
        this.cancelledCountText = (TextView) bindings[6];
        this.cancelledCountText.setTag(null);
        this.delayedTaskText = (TextView) bindings[7];
        this.delayedTaskText.setTag(null);
        this.earlyText.setTag(null);
        this.lateText.setTag(null);
        this.onTimeText.setTag(null);
        this.rateText.setTag(null);
        this.totalText.setTag(null);
        // Records this binding on the root view under the dataBinding id, so it can be retrieved
        // from the root later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 start value with 0x2, so the first pass computes and writes every text.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already passes the 0x3 mask that
                // guards all work in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the bits, and again after each
            // setVariable or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 59 is the summary's variable id; any other id returns false.
        if (59 == variableId) {
            // No null check: a null summary is stored, still sets 0x1 and still triggers a pass.
            this.mSummary = (DeliveryPerformanceSummary) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Observers of this binding are told about id 59 before the rebind is scheduled.
            notifyPropertyChanged(59);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a summary set during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are replaced whenever the 0x3 check passes, which is also the only case
        // in which any of them reaches a view.
        String summaryOnDelayedTaskJavaLangString = null;
        int summaryAssignedTasksGetInt = 0;
        String summaryAssignedTasksJavaLangString = null;
        String summaryDriverName = null;
        int summaryOnTimeTask = 0;
        DeliveryPerformanceSummary summary = this.mSummary;
        double summaryDistanceTravelledGetDouble = 0;
        String summaryDistanceTravelledJavaLangString = null;
        String summaryCompletedJavaLangString = null;
        int summaryCancelledGetInt = 0;
        String summaryOnTimeTaskJavaLangString = null;
        int summaryCompletedGetInt = 0;
        int summaryOnDelayedTaskGetInt = 0;
        String summaryCancelledJavaLangString = null;
        String summaryDriverNameJavaLangString = null;

        // Either bit in the 0x3 mask recomputes and rewrites every text; no text is refreshed on
        // its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null summary every count shows "0", the distance is formatted from 0.0,
                // and the driver name reaches AppUtils.formatText as null.
                if (summary != null) {
                    // read summary.onDelayedTask
                    summaryOnDelayedTaskGetInt = summary.getOnDelayedTask();
                    // read summary.assignedTasks
                    summaryAssignedTasksGetInt = summary.getAssignedTasks();
                    // read summary.cancelled
                    summaryCancelledGetInt = summary.getCancelled();
                    // read summary.driverName
                    summaryDriverName = summary.getDriverName();
                    // read summary.onTimeTask
                    summaryOnTimeTask = summary.getOnTimeTask();
                    // read summary.distanceTravelled
                    summaryDistanceTravelledGetDouble = summary.getDistanceTravelled();
                    // read summary.completed
                    summaryCompletedGetInt = summary.getCompleted();
                }


                // read String.valueOf(summary.onDelayedTask)
                summaryOnDelayedTaskJavaLangString = String.valueOf(summaryOnDelayedTaskGetInt);
                // read String.valueOf(summary.assignedTasks)
                summaryAssignedTasksJavaLangString = String.valueOf(summaryAssignedTasksGetInt);
                // read String.valueOf(summary.cancelled)
                summaryCancelledJavaLangString = String.valueOf(summaryCancelledGetInt);
                // read AppUtils.textOrEmpty(summary.driverName)
                summaryDriverNameJavaLangString = AppUtils.textOrEmpty(summaryDriverName);
                // read String.valueOf(summary.onTimeTask)
                summaryOnTimeTaskJavaLangString = String.valueOf(summaryOnTimeTask);
                // read AppUtils.formatDistance(summary.distanceTravelled)
                summaryDistanceTravelledJavaLangString = AppUtils.formatDistance(summaryDistanceTravelledGetDouble);
                // read String.valueOf(summary.completed)
                summaryCompletedJavaLangString = String.valueOf(summaryCompletedGetInt);
        }
        // Uses the same 0x3 mask as the computation above, so only strings computed in this pass
        // are written.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the characters
            // are unchanged, so rewriting all seven texts each pass costs little.
            TextViewBindingAdapter.setText(this.cancelledCountText, summaryCancelledJavaLangString);
            TextViewBindingAdapter.setText(this.delayedTaskText, summaryOnDelayedTaskJavaLangString);
            TextViewBindingAdapter.setText(this.earlyText, summaryAssignedTasksJavaLangString);
            TextViewBindingAdapter.setText(this.lateText, summaryCompletedJavaLangString);
            TextViewBindingAdapter.setText(this.onTimeText, summaryDistanceTravelledJavaLangString);
            TextViewBindingAdapter.setText(this.rateText, summaryDriverNameJavaLangString);
            TextViewBindingAdapter.setText(this.totalText, summaryOnTimeTaskJavaLangString);
        }
    }
}
