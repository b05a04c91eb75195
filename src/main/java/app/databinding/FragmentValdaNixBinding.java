/*
 * Fills a school dashboard screen. Counts from a SchoolSummary LiveData, figures from a
 * BusUtilization LiveData and a need-attention total are written as text, and an
 * AttentionViewModel is passed to an included HomeCardsBinding. The two setters and the three
 * LiveData callbacks only set bits and request a rebind. executeBindings takes and clears the bits
 * under the object lock, re-registers and re-reads only the LiveData that its masks select, and
 * writes the matching views. The included binding is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.PieChart;
import com.oblavia.fleetroot.BR;
import com.oblavia.fleetroot.model.BusUtilization;
import com.oblavia.fleetroot.model.NeedAttention;
import com.oblavia.fleetroot.model.SchoolSummary;

import app.valdanix.AttentionViewModel;
import f.f.a.d0.dashboard.SchoolDashboardViewModel;

/**
 * Binds school summary counts, bus utilization and the need-attention total to text views, and
 * drives the included binding. Dirty bits are listed in the flag mapping at the end
 * of the class, and each mask below is an OR of those bits.
 */
public class FragmentValdaNixBinding extends FuelChartBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 26 matches the slot count that the constructor gives mapBindings, covering indexes 0
        // through 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The LinearLayout at index 13 hosts the fragment_school_services include, and that
        // include's binding is placed at index 21.
        sIncludes.setIncludes(13,
                new String[]{"fragment_school_services"},
                new int[]{21},
                new int[]{com.oblavia.fleetroot.R.layout.fragment_school_services});
        // These views are located by id: the pie chart at index 22 and three label views at
        // indexes 23 to 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.oblavia.fleetroot.R.id.pieChart, 22);
        sViewsWithIds.put(com.oblavia.fleetroot.R.id.tvAvailableL, 23);
        sViewsWithIds.put(com.oblavia.fleetroot.R.id.tvOnServiceL, 24);
        sViewsWithIds.put(com.oblavia.fleetroot.R.id.tvWorkOrderL, 25);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final LinearLayout mboundView13;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final TextView mboundView16;
    @NonNull
    public final TextView mboundView17;
    @NonNull
    public final TextView mboundView18;
    @NonNull
    public final TextView mboundView19;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView20;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;

    public FragmentValdaNixBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // The same sIncludes table is passed here, so mapBindings creates the included binding at
        // index 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26,
                sIncludes, sViewsWithIds));
    }

    private FragmentValdaNixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 reserves the four observer slots that onFieldChange switches on: 0 for
        // the included binding, 1 for utilization, 2 for need attention and 3 for the summary.
        super(bindingComponent, root, 4, (PieChart) bindings[22], (HomeCardsBinding) bindings[21],
                (TextView) bindings[7], (TextView) bindings[23], (TextView) bindings[8],
                (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[24],
                (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[25],
                (TextView) bindings[12]);
        this.mboundView0 = (ScrollView) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find a bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // These seven superclass fields are the views that executeBindings writes to directly, so
        // they get the same tag clearing.
        this.totalView.setTag(null);
        this.litresTotalView.setTag(null);
        this.costTotalView.setTag(null);
        this.avgView.setTag(null);
        this.maxView.setTag(null);
        this.minView.setTag(null);
        this.rangeView.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Construction ends with a full invalidation, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, and 0x40 alone falls inside every mask in
            // executeBindings; for example, 0x40 & 0x62 is nonzero, so this one bit drives a full
            // pass.
            mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated explicitly
        // as well.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts, since executeBindings ends by
        // running it.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe its own LiveData under the same
        // lifecycle as this one.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 78 and 100 are BR ids. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (78 == variableId) {
            setChartSummary((AttentionViewModel) variable);
        } else if (100 == variableId) {
            setChartDetails((SchoolDashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChartSummary(@Nullable AttentionViewModel ChartSummary) {
        // The field is written before 0x10 is set, so the pass that requestRebind schedules reads
        // the new model; 0x10 falls inside masks 0x54 and 0x50 only.
        this.mChartSummary = ChartSummary;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setChartDetails(@Nullable SchoolDashboardViewModel ChartDetails) {
        // 0x20 reaches the utilization and summary branches (masks 0x62 and 0x68) but not the
        // need-attention one.
        this.mChartDetails = ChartDetails;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateLiveDataRegistration in executeBindings;
        // an id outside 0 to 3 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeChartSummary((HomeCardsBinding) object, fieldId);
            case 1:
                return onChangeChartDetailsUtilizationLiveData((LiveData<BusUtilization>) object, fieldId);
            case 2:
                return onChangeNeedAttentionNeedAttention((LiveData<NeedAttention>) object, fieldId);
            case 3:
                return onChangeChartDetailsSummaryLiveData((LiveData<SchoolSummary>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0, whose object is the included HomeCardsBinding rather than the
     * AttentionViewModel, and sets bit 0x1 only for a BR._all notification.
     */
    private boolean onChangeChartSummary(HomeCardsBinding chartSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 on a BR._all notification; returning true tells ViewDataBinding that a rebind
     * is needed, while any other fieldId is ignored.
     */
    private boolean onChangeChartDetailsUtilizationLiveData(LiveData<BusUtilization> ChartDetailsUtilizationLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8, which only masks 0x6a and 0x68 contain, so a summary change leaves the
     * utilization and need-attention views untouched.
     */
    private boolean onChangeChartDetailsSummaryLiveData(LiveData<SchoolSummary> ChartDetailsSummaryLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4, which only mask 0x54 contains, so the only view rewritten is costTotalView.
     */
    private boolean onChangeNeedAttentionNeedAttention(LiveData<NeedAttention> NeedAttentionNeedAttention, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step lets a change that arrives during this
        // pass set fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String needAttentionNeedAttentionTotal = null;
        String chartDetailsUtilizationLiveDataTotalS = null;
        String chartDetailsUtilizationLiveDataAvailableS = null;
        String chartDetailsUtilizationLiveDataAvailablePer = null;
        String chartDetailsUtilizationLiveDataOnServiceS = null;
        String chartDetailsUtilizationLiveDataOnServicePer = null;
        String chartDetailsUtilizationLiveDataOnWorkOrderS = null;
        String chartDetailsUtilizationLiveDataWorkOrderPer = null;
        String chartDetailsSummaryLiveDataSNADropoffS = null;
        String chartDetailsSummaryLiveDataInactiveS = null;
        String chartDetailsSummaryLiveDataSNAPickupS = null;
        String chartDetailsSummaryLiveDataSAPickupS = null;
        String chartDetailsSummaryLiveDataSATotalS = null;
        String chartDetailsSummaryLiveDataFemaleS = null;
        String chartDetailsSummaryLiveDataSNATotalS = null;
        String chartDetailsSummaryLiveDataSADropoffS = null;
        String chartDetailsSummaryLiveDataMaleS = null;
        String chartDetailsSummaryLiveDataTotal = null;
        String chartDetailsSummaryLiveDataPickupPoints = null;
        NeedAttention needAttentionNeedAttentionGetValue = null;
        LiveData<BusUtilization> chartDetailsUtilizationLiveData = null;
        BusUtilization chartDetailsUtilizationLiveDataGetValue = null;
        LiveData<NeedAttention> needAttentionNeedAttention = null;
        SchoolSummary chartDetailsSummaryLiveDataGetValue = null;
        LiveData<SchoolSummary> chartDetailsSummaryLiveData = null;
        SchoolDashboardViewModel chartDetails = mChartDetails;
        // chartSummary is the AttentionViewModel; this.includedBinding is the included
        // HomeCardsBinding.
        AttentionViewModel chartSummary = mChartSummary;
        // The primitives default to 0, so a missing model or an unset LiveData value is shown as
        // the text "0".
        int needAttentionTotal = 0;
        int chartDetailsUtilizationLiveDataTotal = 0;
        int chartDetailsUtilizationLiveDataAvailable = 0;
        int chartDetailsUtilizationLiveDataOnService = 0;
        int chartDetailsUtilizationLiveDataOnWorkOrder = 0;
        // These three percentage values stay null when no BusUtilization is present, and
        // String.valueOf on a null String yields the text "null".
        String chartDetailsUtilizationLiveDataOnServicePerValue = null;
        String chartDetailsUtilizationLiveDataAvailablePerValue = null;
        String chartDetailsUtilizationLiveDataWorkOrderPerValue = null;
        int chartDetailsSummaryLiveDataSNADropoff = 0;
        int chartDetailsSummaryLiveDataInactive = 0;
        int chartDetailsSummaryLiveDataSNAPickup = 0;
        int chartDetailsSummaryLiveDataSAPickup = 0;
        int chartDetailsSummaryLiveDataSATotal = 0;
        int chartDetailsSummaryLiveDataFemale = 0;
        int chartDetailsSummaryLiveDataSNATotal = 0;
        int chartDetailsSummaryLiveDataSADropoff = 0;
        int chartDetailsSummaryLiveDataMale = 0;
        int chartDetailsSummaryLiveDataTotal1 = 0;
        int chartDetailsSummaryLiveDataPickupPoints1 = 0;

        // 0x54 covers invalidate all, a new AttentionViewModel and a needAttention change. For
        // example, a summaryLiveData change alone (0x8) gives 0x54 & 0x8 = 0 and skips this block.
        if ((dirtyFlags & 0x54L) != 0) {
            if (chartSummary != null) {
                needAttentionNeedAttention = chartSummary.needAttention;
            }
            // Slot 2 moves to the current model's needAttention LiveData, or is dropped when the
            // model is null, so later changes arrive through onChangeNeedAttentionNeedAttention.
            updateLiveDataRegistration(2, needAttentionNeedAttention);
            if (needAttentionNeedAttention != null) {
                needAttentionNeedAttentionGetValue = needAttentionNeedAttention.getValue();
            }
            if (needAttentionNeedAttentionGetValue != null) {
                needAttentionTotal = needAttentionNeedAttentionGetValue.getTotal();
            }
            needAttentionNeedAttentionTotal = String.valueOf(needAttentionTotal);
        }
        // 0x6a joins the two inner masks, so a new chartDetails (0x20) enters both branches. A
        // utilization change (0x2) enters only the first, because 0x62 & 0x2 = 0x2 but 0x68 & 0x2
        // = 0.
        if ((dirtyFlags & 0x6aL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                if (chartDetails != null) {
                    chartDetailsUtilizationLiveData = chartDetails.utilizationLiveData;
                }
                // Slot 1 follows the current utilizationLiveData, or is dropped when chartDetails
                // is null.
                updateLiveDataRegistration(1, chartDetailsUtilizationLiveData);
                if (chartDetailsUtilizationLiveData != null) {
                    chartDetailsUtilizationLiveDataGetValue = chartDetailsUtilizationLiveData.getValue();
                }
                if (chartDetailsUtilizationLiveDataGetValue != null) {
                    chartDetailsUtilizationLiveDataOnService = chartDetailsUtilizationLiveDataGetValue.getOnService();
                    chartDetailsUtilizationLiveDataOnWorkOrder = chartDetailsUtilizationLiveDataGetValue.getOnWorkOrder();
                    chartDetailsUtilizationLiveDataOnServicePerValue = chartDetailsUtilizationLiveDataGetValue.getOnServicePer();
                    chartDetailsUtilizationLiveDataAvailablePerValue = chartDetailsUtilizationLiveDataGetValue.getAvailablePer();
                    chartDetailsUtilizationLiveDataWorkOrderPerValue = chartDetailsUtilizationLiveDataGetValue.getWorkOrderPer();
                    chartDetailsUtilizationLiveDataTotal = chartDetailsUtilizationLiveDataGetValue.getTotal();
                    chartDetailsUtilizationLiveDataAvailable = chartDetailsUtilizationLiveDataGetValue.getAvailable();
                }
                // All seven utilization strings are rebuilt together, so one changed field
                // rewrites every utilization view.
                chartDetailsUtilizationLiveDataOnServiceS = String.valueOf(chartDetailsUtilizationLiveDataOnService);
                chartDetailsUtilizationLiveDataOnWorkOrderS = String.valueOf(chartDetailsUtilizationLiveDataOnWorkOrder);
                chartDetailsUtilizationLiveDataOnServicePer = String.valueOf(chartDetailsUtilizationLiveDataOnServicePerValue);
                chartDetailsUtilizationLiveDataAvailablePer = String.valueOf(chartDetailsUtilizationLiveDataAvailablePerValue);
                chartDetailsUtilizationLiveDataWorkOrderPer = String.valueOf(chartDetailsUtilizationLiveDataWorkOrderPerValue);
                chartDetailsUtilizationLiveDataTotalS = String.valueOf(chartDetailsUtilizationLiveDataTotal);
                chartDetailsUtilizationLiveDataAvailableS = String.valueOf(chartDetailsUtilizationLiveDataAvailable);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (chartDetails != null) {
                    chartDetailsSummaryLiveData = chartDetails.summaryLiveData;
                }
                // Slot 3 follows the current summaryLiveData, or is dropped when chartDetails is
                // null.
                updateLiveDataRegistration(3, chartDetailsSummaryLiveData);
                if (chartDetailsSummaryLiveData != null) {
                    chartDetailsSummaryLiveDataGetValue = chartDetailsSummaryLiveData.getValue();
                }
                if (chartDetailsSummaryLiveDataGetValue != null) {
                    chartDetailsSummaryLiveDataSNADropoff = chartDetailsSummaryLiveDataGetValue.getSNADropoff();
                    chartDetailsSummaryLiveDataInactive = chartDetailsSummaryLiveDataGetValue.getInactive();
                    chartDetailsSummaryLiveDataSNAPickup = chartDetailsSummaryLiveDataGetValue.getSNAPickup();
                    chartDetailsSummaryLiveDataSAPickup = chartDetailsSummaryLiveDataGetValue.getSAPickup();
                    chartDetailsSummaryLiveDataSATotal = chartDetailsSummaryLiveDataGetValue.getSATotal();
                    chartDetailsSummaryLiveDataFemale = chartDetailsSummaryLiveDataGetValue.getFemale();
                    chartDetailsSummaryLiveDataSNATotal = chartDetailsSummaryLiveDataGetValue.getSNATotal();
                    chartDetailsSummaryLiveDataSADropoff = chartDetailsSummaryLiveDataGetValue.getSADropoff();
                    chartDetailsSummaryLiveDataMale = chartDetailsSummaryLiveDataGetValue.getMale();
                    chartDetailsSummaryLiveDataTotal1 = chartDetailsSummaryLiveDataGetValue.getTotal();
                    chartDetailsSummaryLiveDataPickupPoints1 = chartDetailsSummaryLiveDataGetValue.getPickupPoints();
                }
                // All eleven summary strings are rebuilt at once from the ints above, which stay 0
                // if the SchoolSummary value is null.
                chartDetailsSummaryLiveDataSNADropoffS = String.valueOf(chartDetailsSummaryLiveDataSNADropoff);
                chartDetailsSummaryLiveDataInactiveS = String.valueOf(chartDetailsSummaryLiveDataInactive);
                chartDetailsSummaryLiveDataSNAPickupS = String.valueOf(chartDetailsSummaryLiveDataSNAPickup);
                chartDetailsSummaryLiveDataSAPickupS = String.valueOf(chartDetailsSummaryLiveDataSAPickup);
                chartDetailsSummaryLiveDataSATotalS = String.valueOf(chartDetailsSummaryLiveDataSATotal);
                chartDetailsSummaryLiveDataFemaleS = String.valueOf(chartDetailsSummaryLiveDataFemale);
                chartDetailsSummaryLiveDataSNATotalS = String.valueOf(chartDetailsSummaryLiveDataSNATotal);
                chartDetailsSummaryLiveDataSADropoffS = String.valueOf(chartDetailsSummaryLiveDataSADropoff);
                chartDetailsSummaryLiveDataMaleS = String.valueOf(chartDetailsSummaryLiveDataMale);
                chartDetailsSummaryLiveDataTotal = String.valueOf(chartDetailsSummaryLiveDataTotal1);
                chartDetailsSummaryLiveDataPickupPoints = String.valueOf(chartDetailsSummaryLiveDataPickupPoints1);
            }
        }
        // Writes the eleven summary texts. The overall total goes to mboundView1, the male and
        // female counts to 2 and 3, pickup points to 4 and inactive to 5, and the SA and SNA
        // total, pickup and dropoff counts to 15 through 20.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, chartDetailsSummaryLiveDataTotal);
            TextViewBindingAdapter.setText(this.mboundView15, chartDetailsSummaryLiveDataSATotalS);
            TextViewBindingAdapter.setText(this.mboundView16, chartDetailsSummaryLiveDataSAPickupS);
            TextViewBindingAdapter.setText(this.mboundView17, chartDetailsSummaryLiveDataSADropoffS);
            TextViewBindingAdapter.setText(this.mboundView18, chartDetailsSummaryLiveDataSNATotalS);
            TextViewBindingAdapter.setText(this.mboundView19, chartDetailsSummaryLiveDataSNAPickupS);
            TextViewBindingAdapter.setText(this.mboundView2, chartDetailsSummaryLiveDataMaleS);
            TextViewBindingAdapter.setText(this.mboundView20, chartDetailsSummaryLiveDataSNADropoffS);
            TextViewBindingAdapter.setText(this.mboundView3, chartDetailsSummaryLiveDataFemaleS);
            TextViewBindingAdapter.setText(this.mboundView4, chartDetailsSummaryLiveDataPickupPoints);
            TextViewBindingAdapter.setText(this.mboundView5, chartDetailsSummaryLiveDataInactiveS);
        }
        // The superclass fields here take utilization values: totalView gets the available count
        // and litresTotalView its percentage, avgView and maxView get the on-service count and
        // percentage, and minView and rangeView get the work-order count and percentage.
        // mboundView6 takes the utilization total.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, chartDetailsUtilizationLiveDataTotalS);
            TextViewBindingAdapter.setText(this.totalView, chartDetailsUtilizationLiveDataAvailableS);
            TextViewBindingAdapter.setText(this.litresTotalView, chartDetailsUtilizationLiveDataAvailablePer);
            TextViewBindingAdapter.setText(this.avgView, chartDetailsUtilizationLiveDataOnServiceS);
            TextViewBindingAdapter.setText(this.maxView, chartDetailsUtilizationLiveDataOnServicePer);
            TextViewBindingAdapter.setText(this.minView, chartDetailsUtilizationLiveDataOnWorkOrderS);
            TextViewBindingAdapter.setText(this.rangeView, chartDetailsUtilizationLiveDataWorkOrderPer);
        }
        // 0x50 covers only a new AttentionViewModel or invalidate all, so a needAttention change
        // alone (0x4) does not pass the model to the included binding again.
        if ((dirtyFlags & 0x50L) != 0) {
            this.includedBinding.setViewModel(chartSummary);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // costTotalView shows the need-attention total, which is "0" when the model or its
            // value is absent.
            TextViewBindingAdapter.setText(this.costTotalView, needAttentionNeedAttentionTotal);
        }
        // Runs last, after the setViewModel above, so the included binding binds the model set in
        // this same pass. Bit 0x1 appears in no mask, so a change reported by the included binding
        // reaches only this call.
        executeBindingsOn(this.includedBinding);
    }

    /* flag mapping
        flag 0 (0x1L): included binding
        flag 1 (0x2L): chartDetails.utilizationLiveData
        flag 2 (0x4L): chartSummary.needAttention
        flag 3 (0x8L): chartDetails.summaryLiveData
        flag 4 (0x10L): mChartSummary
        flag 5 (0x20L): mChartDetails
        flag 6 (0x40L): invalidate all
    */
}
