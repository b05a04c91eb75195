/*
 * Binds a dashboard screen's task and driver counts, task percentages, distance travelled and
 * tab-dependent visibility from a DeliveryViewModel and a selected-tab index onto fixed views. The
 * setters and the LiveData change callback only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, recomputes only the groups whose bits are
 * set, and writes those groups to the views. The one observed source is the view model's
 * taskSummary LiveData, which is re-registered in slot 0 on each summary pass so that
 * onFieldChange can mark it dirty. Until a view model is set, the summary views show zeros.
 */
package app.databinding;

import app.util.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.DriverCount;
import com.oblavia.fleetroot.model.TaskCount;
import com.oblavia.fleetroot.model.TaskSummary;

import app.delivery.DeliveryViewModel;

import java.util.List;

public class DashboardBindingImpl extends ReportChartsBinding {

    /**
     * Maps the layout ids of views that have no bound expression to their slots, 17 to 30, in the
     * bindings array filled by mapBindings. Slots 0 to 16 hold the root and the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chipGroup, 17);
        sViewsWithIds.put(R.id.chToday, 18);
        sViewsWithIds.put(R.id.chYesterday, 19);
        sViewsWithIds.put(R.id.chWeek, 20);
        sViewsWithIds.put(R.id.ch30Days, 21);
        sViewsWithIds.put(R.id.ch60Days, 22);
        sViewsWithIds.put(R.id.ch90Days, 23);
        sViewsWithIds.put(R.id.chHalfQuarter, 24);
        sViewsWithIds.put(R.id.chYear, 25);
        sViewsWithIds.put(R.id.pieChart, 26);
        sViewsWithIds.put(R.id.tabLayout, 27);
        sViewsWithIds.put(R.id.viewPager1, 28);
        sViewsWithIds.put(R.id.tabLayout1, 29);
        sViewsWithIds.put(R.id.barChart, 30);
    }

    /**
     * Bits of pending work: 0x1 means the task summary LiveData changed, 0x10 that the selected
     * tab was set, 0x20 that the view model was set, and 0x40 a full invalidation. The field
     * starts with every bit set, and the constructor's invalidateAll resets it to 0x40.
     */
    public long mDirtyFlags = -1L;

    // views
    public final ScrollView rootLayout;
    public final TextView allCountText;
    public final TextView closedCountText;
    public final TextView percent3Text;
    public final TextView kmsText;
    public final TextView onDutyText;
    public final TextView offDutyText;
    public final TextView dutyLabel;
    public final TextView unAssignedText;
    /**
     * Shows the category 0 percentage, the one category without a percentN view.
     */
    public final TextView mPercentageView;
    public final TextView assignedText;
    public final TextView percent1Text;
    public final TextView runningText;
    public final TextView percent2Text;
    public final TextView reAssignOnHoldText;
    public final TextView percent5Text;

    /**
     * Any set bit means executeBindings still has views to update. The read takes the same lock
     * that the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    /**
     * Setting only 0x40 is enough to rebind everything, because 0x40 is in both the tab mask 0x50
     * and the summary mask 0x61 tested in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Locates the views under root in 31 slots, indices 0 to 30, one for each bound or id-bearing
     * view.
     */
    public DashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-object slots, which matches the single LiveData
        // registration at slot 0.
        super(bindingComponent, root, 1
                , (BarChart) bindings[30]
                , (Chip) bindings[21]
                , (Chip) bindings[22]
                , (Chip) bindings[23]
                , (Chip) bindings[24]
                , (Chip) bindings[18]
                , (Chip) bindings[20]
                , (Chip) bindings[25]
                , (Chip) bindings[19]
                , (ChipGroup) bindings[17]
                , (PieChart) bindings[26]
                , (RecyclerView) bindings[15]
                , (TabLayout) bindings[27]
                , (TabLayout) bindings[29]
                , (ViewPager) bindings[28]
                );
        this.rootLayout = (ScrollView) bindings[0];
        // Each bound view's tag is cleared once mapBindings has located the view by it.
        this.rootLayout.setTag(null);
        this.allCountText = (TextView) bindings[1];
        this.allCountText.setTag(null);
        this.closedCountText = (TextView) bindings[10];
        this.closedCountText.setTag(null);
        this.percent3Text = (TextView) bindings[11];
        this.percent3Text.setTag(null);
        this.kmsText = (TextView) bindings[12];
        this.kmsText.setTag(null);
        this.onDutyText = (TextView) bindings[13];
        this.onDutyText.setTag(null);
        this.offDutyText = (TextView) bindings[14];
        this.offDutyText.setTag(null);
        this.dutyLabel = (TextView) bindings[16];
        this.dutyLabel.setTag(null);
        this.unAssignedText = (TextView) bindings[2];
        this.unAssignedText.setTag(null);
        this.mPercentageView = (TextView) bindings[3];
        this.mPercentageView.setTag(null);
        this.assignedText = (TextView) bindings[4];
        this.assignedText.setTag(null);
        this.percent1Text = (TextView) bindings[5];
        this.percent1Text.setTag(null);
        this.runningText = (TextView) bindings[6];
        this.runningText.setTag(null);
        this.percent2Text = (TextView) bindings[7];
        this.percent2Text.setTag(null);
        this.reAssignOnHoldText = (TextView) bindings[8];
        this.reAssignOnHoldText.setTag(null);
        this.percent5Text = (TextView) bindings[9];
        this.percent5Text.setTag(null);
        // recyclerView comes from slot 15 through the superclass constructor, so its tag is
        // cleared here as well.
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Routes a variable by its id: 100 goes to setViewModel and 16 to setSelectedTab, and ids this
     * layout does not declare return false. A wrong object type throws ClassCastException, and a
     * null for id 16 fails when it is unboxed to int.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (100 == variableId) {
            setViewModel((DeliveryViewModel) variable);
        }
        else if (34 == variableId || 5 == variableId) {
            // accepted by the layout but not bound here
            List<?> list = (List<?>) variable;
        }
        else if (16 == variableId) {
            setSelectedTab((int) variable);
        }
        else if (85 == variableId) {
            // accepted by the layout but not bound here
            TaskSummary taskSummary = (TaskSummary) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DeliveryViewModel ViewModel) {
        // Raising 0x20 reruns the summary block, which re-registers the new model's taskSummary
        // LiveData. notifyPropertyChanged(100) tells listeners on this binding that its viewModel
        // changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setSelectedTab(int SelectedTab) {
        this.mSelectedTab = SelectedTab;
        synchronized(this) {
            // 0x10 falls in the tab mask 0x50 but not in the summary mask, so only the duty label
            // and list visibility are recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Called when an observed object changes. Slot 0 is the taskSummary LiveData registered in
     * executeBindings, and any other slot is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaskSummary(fieldId);
        }
        return false;
    }
    private boolean onChangeTaskSummary(int fieldId) {
        // fieldId 0 means the whole LiveData value changed. It sets 0x1, which is in the summary
        // mask 0x61, so only the summary views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedTab = this.mSelectedTab;
        DeliveryViewModel viewModel = this.mViewModel;
        // 0x50 matches a selected-tab change (0x10) or a full invalidation (0x40).
        long tabFlags = 0x50L & dirtyFlags;
        int recyclerVisibility;
        int dutyLabelVisibility;
        if (tabFlags != 0L) {
            // For example, selectedTab 0 shows the duty label and hides the list, while
            // selectedTab 2 gives dutyLabel GONE and recyclerView VISIBLE.
            boolean firstTab = ViewDataBinding.safeUnbox(selectedTab == 0);
            if (tabFlags != 0L) {
                if (firstTab) {
                    dirtyFlags = dirtyFlags | 0x100L | 1024L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 512L;
                }
            }
            // the duty label shows on the first tab, the list on the others
            dutyLabelVisibility = firstTab ? View.VISIBLE : View.GONE;
            recyclerVisibility = firstTab ? View.GONE : View.VISIBLE;
        } else {
            // These values are never applied, because the visibility writes are guarded by the
            // same 0x50 test.
            recyclerVisibility = 0;
            dutyLabelVisibility = 0;
        }

        // 0x61 covers a taskSummary change (0x1), a new view model (0x20) and a full invalidation
        // (0x40).
        long summaryFlags = 0x61L & dirtyFlags;
        String percent5Value;
        String kmsValue;
        String percent3Value;
        String reAssignOnHoldValue;
        String offDutyValue;
        String closedValue;
        String percent2Value;
        String unAssignedValue;
        String onDutyValue;
        String assignedValue;
        String percent1Value;
        String allValue;
        String runningValue;
        String percent0Value;
        if (summaryFlags != 0L) {
            LiveData taskSummaryLiveData;
            if (viewModel != null) {
                taskSummaryLiveData = viewModel.taskSummary;
            } else {
                taskSummaryLiveData = null;
            }
            // Moves slot 0's observation to the current model's taskSummary. A null model clears
            // the slot, so summary changes reach onFieldChange only while a model is bound.
            updateLiveDataRegistration(0, taskSummaryLiveData);
            TaskSummary taskSummary;
            if (taskSummaryLiveData != null) {
                taskSummary = (TaskSummary) taskSummaryLiveData.getValue();
            } else {
                taskSummary = null;
            }
            float percentage3;
            float percentage2;
            float percentage5;
            float percentage1;
            float percentage0;
            // Percentages for categories 0, 1, 2, 3 and 5 are asked of the view model with the
            // current summary, which may be null. Without a model, every percentage is 0f.
            if (viewModel != null) {
                percentage3 = viewModel.getTaskPercentage(taskSummary, 3);
                percentage2 = viewModel.getTaskPercentage(taskSummary, 2);
                percentage5 = viewModel.getTaskPercentage(taskSummary, 5);
                percentage1 = viewModel.getTaskPercentage(taskSummary, 1);
                percentage0 = viewModel.getTaskPercentage(taskSummary, 0);
            } else {
                percentage3 = 0f;
                percentage2 = 0f;
                percentage0 = 0f;
                percentage1 = 0f;
                percentage5 = 0f;
            }
            TaskCount taskCount;
            DriverCount driverCount;
            double totalDistCovered;
            if (taskSummary != null) {
                taskCount = taskSummary.getTaskCount();
                driverCount = taskSummary.getDriverCount();
                totalDistCovered = taskSummary.getTotalDistCovered();
            } else {
                taskCount = null;
                // With no summary, a distance of 0.0 is passed to roundOff.
                totalDistCovered = 0.0D;
                driverCount = null;
            }
            String percentage3String = String.valueOf(percentage3);
            String percentage2String = String.valueOf(percentage2);
            String percentage5String = String.valueOf(percentage5);
            String percentage1String = String.valueOf(percentage1);
            String percentage0String = String.valueOf(percentage0);
            String distance = app.util.AppUtils.roundOff(totalDistCovered);
            int unAssigned;
            int reAssign;
            int running;
            int deleted;
            int onHold;
            int assigned;
            int completed;
            int cancelled;
            int all;
            if (taskCount != null) {
                unAssigned = taskCount.getUnAssigned();
                reAssign = taskCount.getReAssign();
                running = taskCount.getRunning();
                deleted = taskCount.getDeleted();
                onHold = taskCount.getOnHold();
                assigned = taskCount.getAssigned();
                completed = taskCount.getCompleted();
                cancelled = taskCount.getCancelled();
                all = taskCount.getAll();
            } else {
                // A missing summary or task count makes every count 0, so the views show "0"
                // rather than empty text.
                all = 0;
                unAssigned = 0;
                reAssign = 0;
                running = 0;
                deleted = 0;
                onHold = 0;
                assigned = 0;
                completed = 0;
                cancelled = 0;
            }
            int offDuty;
            int onDuty;
            if (driverCount != null) {
                offDuty = driverCount.getOffDuty();
                onDuty = driverCount.getOnDuty();
            } else {
                onDuty = 0;
                offDuty = 0;
            }
            // String.valueOf on a float never returns null, so every percentage gets a % suffix.
            // For example, 12.5f becomes "12.5%", and a missing model gives "0.0%".
            percent3Value = percentage3String != null ? percentage3String.concat("%") : null;
            percent2Value = percentage2String != null ? percentage2String.concat("%") : null;
            percent5Value = percentage5String != null ? percentage5String.concat("%") : null;
            percent1Value = percentage1String != null ? percentage1String.concat("%") : null;
            percent0Value = percentage0String != null ? percentage0String.concat("%") : null;
            String distanceText = String.valueOf(distance);
            unAssignedValue = String.valueOf(unAssigned);
            runningValue = String.valueOf(running);
            assignedValue = String.valueOf(assigned);
            allValue = String.valueOf(all);
            offDutyValue = String.valueOf(offDuty);
            onDutyValue = String.valueOf(onDuty);
            String distanceWithSpace = distanceText + " ";
            // The on-hold and reassigned counts share one view; onHold 3 and reAssign 2 show "5".
            reAssignOnHoldValue = String.valueOf(onHold + reAssign);
            // Builds the rounded distance, a space, then the kms string resource read through
            // kmsText's resources. A rounded value of "12.5" therefore becomes "12.5 " followed by
            // that resource.
            kmsValue = new StringBuilder(distanceWithSpace).append(kmsText.getResources().getString(R.string.kms)).toString();
            // The closed count adds completed, cancelled and deleted; 4, 1 and 2 give "7".
            closedValue = String.valueOf(completed + cancelled + deleted);
        } else {
            // These nulls never reach a view, because the text writes below are guarded by the
            // same summary test.
            closedValue = null;
            kmsValue = null;
            percent0Value = null;
            percent5Value = null;
            percent3Value = null;
            percent1Value = null;
            percent2Value = null;
            allValue = null;
            runningValue = null;
            reAssignOnHoldValue = null;
            offDutyValue = null;
            onDutyValue = null;
            assignedValue = null;
            unAssignedValue = null;
        }

        if (summaryFlags != 0L) {
            TextViewBindingAdapter.setText(this.allCountText, allValue);
            TextViewBindingAdapter.setText(this.closedCountText, closedValue);
            TextViewBindingAdapter.setText(this.percent3Text, percent3Value);
            TextViewBindingAdapter.setText(this.kmsText, kmsValue);
            TextViewBindingAdapter.setText(this.onDutyText, onDutyValue);
            TextViewBindingAdapter.setText(this.offDutyText, offDutyValue);
            TextViewBindingAdapter.setText(this.unAssignedText, unAssignedValue);
            // mPercentageView gets category 0, and each percentN view gets category N.
            TextViewBindingAdapter.setText(this.mPercentageView, percent0Value);
            TextViewBindingAdapter.setText(this.assignedText, assignedValue);
            TextViewBindingAdapter.setText(this.percent1Text, percent1Value);
            TextViewBindingAdapter.setText(this.runningText, runningValue);
            TextViewBindingAdapter.setText(this.percent2Text, percent2Value);
            TextViewBindingAdapter.setText(this.reAssignOnHoldText, reAssignOnHoldValue);
            TextViewBindingAdapter.setText(this.percent5Text, percent5Value);
        }
        // Visibility is written only when the tab or full-invalidation bit is set, so a
        // summary-only pass leaves visibility unchanged.
        if ((dirtyFlags & 0x50L) != 0) {
            this.dutyLabel.setVisibility(dutyLabelVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
    }
}
