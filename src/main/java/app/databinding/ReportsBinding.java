/*
 * Shows or hides each entry of a scrollable reports menu, and its separators, depending on whether
 * that entry's screen type is enabled. The constructor resolves the views from the inflated tree
 * through mapBindings and passes the typed views to the superclass. It then clears their tags,
 * registers itself on the root view and calls invalidateAll. invalidateAll sets the dirty mask to
 * 1 and requests a rebind. executeBindings later reads and clears that mask under the object's
 * lock and, if bit 0 was set, sets every visibility from DateUtils.isScreenEnabled. setVariable
 * stores nothing and onFieldChange reports no change, so within this class only invalidateAll
 * marks the bindings dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feature.ScreenType;
import app.util.FeatureAccess;
import com.oblavia.fleetroot.R;
import app.util.DateUtils;

public class ReportsBinding extends FragmentReportsBinding {
    // Layout indices of the views that have ids but no binding expressions.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-rebind mask guarded by synchronized(this). It starts at -1, so every bit is set
     * before invalidateAll runs, and invalidateAll then narrows it to exactly 1. Bit 0 is the only
     * bit executeBindings tests before applying visibilities, and both -1 and 1 contain it.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root ScrollView taken from slot 0 of the bindings array; the constructor clears its tag like
     * every other bound view.
     */
    public final ScrollView mboundView0;
    /**
     * The table rows in slots 3, 5 and 7 have no field in the superclass, so they are held here.
     * executeBindings toggles them with poiToPoiReport, dailySummaryReport and incidentReports
     * respectively.
     */
    public final TableRow mboundView3;
    public final TableRow mboundView5;
    public final TableRow mboundView7;

    static {
        // Each put pairs a view id with its slot in the bindings array. Changing an index here
        // needs the matching cast in the private constructor to change as well, or that cast could
        // pick up a view of the wrong type.
        sViewsWithIds.put(R.id.relativeTrips, 48);
        sViewsWithIds.put(R.id.ivTrips, 49);
        sViewsWithIds.put(R.id.tvTrips, 50);
        sViewsWithIds.put(R.id.tvIsIcon, 51);
        sViewsWithIds.put(R.id.tvVsIcon, 52);
        sViewsWithIds.put(R.id.tvDsIcon, 53);
        sViewsWithIds.put(R.id.tvIncident, 54);
        sViewsWithIds.put(R.id.relativeStoppage, 55);
        sViewsWithIds.put(R.id.ivStoppage, 56);
        sViewsWithIds.put(R.id.tvStoppage, 57);
        sViewsWithIds.put(R.id.tvIdlingReport, 58);
        sViewsWithIds.put(R.id.tvStoppageReport, 59);
        sViewsWithIds.put(R.id.relativeDriverViolations, 60);
        sViewsWithIds.put(R.id.ivDriverViolations, 61);
        sViewsWithIds.put(R.id.tvDriverViolations, 62);
        sViewsWithIds.put(R.id.tvSvIcon, 63);
        sViewsWithIds.put(R.id.llSchool, 64);
        sViewsWithIds.put(R.id.tvSTTransport, 65);
        sViewsWithIds.put(R.id.tvSTTrip, 66);
        sViewsWithIds.put(R.id.relativeFuel, 67);
        sViewsWithIds.put(R.id.ivFuel, 68);
        sViewsWithIds.put(R.id.tvFuelSummary, 69);
        sViewsWithIds.put(R.id.tvSvFuelIcon, 70);
        sViewsWithIds.put(R.id.relativeChart, 71);
        sViewsWithIds.put(R.id.ivDistanceVsFuel, 72);
        sViewsWithIds.put(R.id.tvDistanceVsFuel, 73);
        sViewsWithIds.put(R.id.tvChartDVsFIcon, 74);
        sViewsWithIds.put(R.id.tvEventVsTime, 75);
        sViewsWithIds.put(R.id.relativeServiceMaintenance, 76);
        sViewsWithIds.put(R.id.ivServiceMaintenance, 77);
        sViewsWithIds.put(R.id.tvServiceMaintenance, 78);
        sViewsWithIds.put(R.id.tvExpenseReport, 79);
        sViewsWithIds.put(R.id.tvTrafficFines, 80);
        sViewsWithIds.put(R.id.tvTolls, 81);
        sViewsWithIds.put(R.id.rlDeliveryReport, 82);
        sViewsWithIds.put(R.id.ivDeliveryReports, 83);
        sViewsWithIds.put(R.id.tvDeliveryReports, 84);
        sViewsWithIds.put(R.id.tvDailySummaryReport, 85);
        sViewsWithIds.put(R.id.tvDeliveryPerformanceSummary, 86);
        sViewsWithIds.put(R.id.rlDeliveryAnalytics, 87);
        sViewsWithIds.put(R.id.ivDeliveryAnalytics, 88);
        sViewsWithIds.put(R.id.tvDeliveryAnalytics, 89);
        sViewsWithIds.put(R.id.viewHeatMap, 90);
        sViewsWithIds.put(R.id.rlTaskHeatMap, 91);
        sViewsWithIds.put(R.id.tvTaskHeatmap, 92);
        sViewsWithIds.put(R.id.viewTaskDistribustion, 93);
        sViewsWithIds.put(R.id.rlTaskDistribustion, 94);
        sViewsWithIds.put(R.id.tvTaskDistriubustion, 95);
        sViewsWithIds.put(R.id.rlAdvancei, 96);
        sViewsWithIds.put(R.id.ivAdvance, 97);
        sViewsWithIds.put(R.id.tvAdvance, 98);
        sViewsWithIds.put(R.id.tvTemperature, 99);
        sViewsWithIds.put(R.id.tvTemperatureVsTime, 100);
    }

    /**
     * Builds the bindings array from the inflated view tree and delegates to the private
     * constructor. The slot count of 101 must exceed 100, the highest index used both in
     * sViewsWithIds and in the casts.
     */
    public ReportsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 101, null, sViewsWithIds));
    }

    /**
     * Receives the mapped views and passes them to the superclass in the order its constructor
     * declares its fields. The 0 is the count of observed local fields, which matches
     * onFieldChange never reporting a change.
     */
    private ReportsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[97], (ImageView) bindings[88], (ImageView) bindings[83], (ImageView) bindings[72], (ImageView) bindings[61], (ImageView) bindings[68], (ImageView) bindings[77], (ImageView) bindings[56], (ImageView) bindings[49], (LinearLayout) bindings[64], (RelativeLayout) bindings[71], (RelativeLayout) bindings[27], (RelativeLayout) bindings[60], (RelativeLayout) bindings[67], (RelativeLayout) bindings[24], (RelativeLayout) bindings[11], (RelativeLayout) bindings[76], (RelativeLayout) bindings[55], (RelativeLayout) bindings[13], (RelativeLayout) bindings[48], (RelativeLayout) bindings[43], (RelativeLayout) bindings[96], (RelativeLayout) bindings[25], (RelativeLayout) bindings[39], (RelativeLayout) bindings[87], (RelativeLayout) bindings[42], (RelativeLayout) bindings[41], (RelativeLayout) bindings[82], (RelativeLayout) bindings[37], (RelativeLayout) bindings[14], (RelativeLayout) bindings[29], (RelativeLayout) bindings[32], (RelativeLayout) bindings[22], (RelativeLayout) bindings[17], (RelativeLayout) bindings[30], (RelativeLayout) bindings[16], (RelativeLayout) bindings[9], (RelativeLayout) bindings[94], (RelativeLayout) bindings[91], (RelativeLayout) bindings[45], (RelativeLayout) bindings[47], (RelativeLayout) bindings[36], (RelativeLayout) bindings[34], (RelativeLayout) bindings[19], (RelativeLayout) bindings[21], (RelativeLayout) bindings[1], (TableRow) bindings[6], (TableRow) bindings[2], (TableRow) bindings[8], (TableRow) bindings[4], (TextView) bindings[98], (TextView) bindings[74], (TextView) bindings[85], (TextView) bindings[89], (TextView) bindings[86], (TextView) bindings[84], (TextView) bindings[73], (TextView) bindings[62], (TextView) bindings[53], (TextView) bindings[75], (TextView) bindings[79], (TextView) bindings[69], (TextView) bindings[58], (TextView) bindings[54], (TextView) bindings[51], (TextView) bindings[65], (TextView) bindings[66], (TextView) bindings[78], (TextView) bindings[57], (TextView) bindings[59], (TextView) bindings[70], (TextView) bindings[63], (TextView) bindings[95], (TextView) bindings[92], (TextView) bindings[99], (TextView) bindings[100], (TextView) bindings[81], (TextView) bindings[80], (TextView) bindings[50], (TextView) bindings[52], (View) bindings[38], (View) bindings[26], (View) bindings[15], (View) bindings[28], (View) bindings[31], (View) bindings[23], (View) bindings[90], (View) bindings[40], (View) bindings[18], (View) bindings[33], (View) bindings[10], (View) bindings[12], (View) bindings[93], (View) bindings[44], (View) bindings[46], (View) bindings[35], (View) bindings[20]);
        // Bound views are found through tags during mapping, and each tag is reset to null once
        // the view is assigned. Views that were only looked up through sViewsWithIds keep their
        // tags.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TableRow) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TableRow) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TableRow) bindings[7];
        this.mboundView7.setTag(null);
        this.formRowC.setTag(null);
        this.formRowD.setTag(null);
        this.formRowE.setTag(null);
        this.formRowF.setTag(null);
        this.formRowG.setTag(null);
        this.formRowH.setTag(null);
        this.formRowI.setTag(null);
        this.formRowK.setTag(null);
        this.formRowJ.setTag(null);
        this.formRowL.setTag(null);
        this.formRowM.setTag(null);
        this.formRowN.setTag(null);
        this.formRowO.setTag(null);
        this.formRowP.setTag(null);
        this.formRowQ.setTag(null);
        this.formRowR.setTag(null);
        this.formRowS.setTag(null);
        this.formRowT.setTag(null);
        this.formRowW.setTag(null);
        this.formRowX.setTag(null);
        this.formRowY.setTag(null);
        this.formRowZ.setTag(null);
        this.formRowA.setTag(null);
        this.formRowC0.setTag(null);
        this.formRowB.setTag(null);
        this.tableRowD.setTag(null);
        this.tableRowE.setTag(null);
        this.tableRowF.setTag(null);
        this.tableRowG.setTag(null);
        this.dividerH.setTag(null);
        this.dividerJ.setTag(null);
        this.dividerO.setTag(null);
        this.dividerK.setTag(null);
        this.dividerL.setTag(null);
        this.dividerM.setTag(null);
        this.dividerI.setTag(null);
        this.dividerU.setTag(null);
        this.dividerT.setTag(null);
        this.dividerN.setTag(null);
        this.dividerP.setTag(null);
        this.dividerQ.setTag(null);
        this.dividerR.setTag(null);
        this.dividerS.setTag(null);
        this.dividerV.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so DataBindingUtil
        // lookups on that view return this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last so that the first rebind sees every field assigned. It sets bit 0 and
        // schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Local copies of the screen types that are checked more than once below. Types such as
        // Charts, SchoolReports and Stoppages are read straight from ScreenType where they are
        // used.
        ScreenType transportAlert = ScreenType.TransportAlert;
        ScreenType speedViolationReport = ScreenType.SpeedViolationReport;
        ScreenType stoppageReport = ScreenType.StoppageReport;
        ScreenType temperatureSensorReport = ScreenType.TemperatureSensorReport;
        ScreenType fuelConsumptionSummary = ScreenType.FuelConsumptionSummary;
        ScreenType idlingReport = ScreenType.IdlingReport;
        ScreenType distanceVsFuelAnalysis = ScreenType.DistanceVsFuelAnalysis;
        ScreenType incidentReports = ScreenType.IncidentReports;
        ScreenType dailySummaryReport = ScreenType.DailySummaryReport;
        ScreenType poiToPoiReport = ScreenType.PoiToPoiReport;
        ScreenType tripReports = ScreenType.TripReports;
        ScreenType reportVsTime = ScreenType.ReportVsTime;
        ScreenType toll = ScreenType.Toll;
        ScreenType dailyDeliverySummary = ScreenType.DailyDeliverySummaryReportDownload;
        ScreenType trafficFine = ScreenType.TrafficFine;
        ScreenType deliveryPerformanceSummary = ScreenType.DeliveryPerformanceSummaryReport;
        ScreenType expenseReport = ScreenType.ExpenseReport;
        long dirtyFlags;
        // The mask is read and reset in one locked step. An invalidateAll that arrives while the
        // views are being updated therefore sets bit 0 again and triggers a further pass instead
        // of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: a mask of 1 gives allDirty 1 and runs both blocks. A mask of 0, with nothing
        // pending, gives 0, so both blocks are skipped and every view keeps its current
        // visibility.
        long allDirty = dirtyFlags & 1;
        // Defaults to true and is cleared only when tripReports is disabled, just before dividerV
        // is updated at the end of the pass.
        boolean tripReportsShown = true;
        if (allDirty != 0) {
            // Each step in this block asks isScreenEnabled or isFeatureAllowed and ORs one of two
            // bits into the local dirtyFlags. OR never clears bit 0, so once allDirty is nonzero
            // every later (dirtyFlags & 1) test passes and all the checks run. The visibility
            // block below reads only bit 0 and calls isScreenEnabled again for each view.
            if (allDirty != 0) {
                // Example: starting from a mask of 1, SchoolReports enabled gives 1 | 256 = 257,
                // and disabled gives 1 | 128 = 129.
                dirtyFlags |= DateUtils.isScreenEnabled(ScreenType.SchoolReports) ? 256 : 128;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(expenseReport) ? 288230376151711744L : 144115188075855872L;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(tripReports) ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(dailySummaryReport) ? 65536 : 32768;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(deliveryPerformanceSummary) ? 17592186044416L : 8796093022208L;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(ScreenType.Charts) ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(idlingReport) ? 4 : 2;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(incidentReports) ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(ScreenType.IgnitionStoppageBasedReport) ? 16777216 : 8388608;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(ScreenType.FuelReports) ? 1073741824 : 536870912;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(temperatureSensorReport) ? 268435456 : 134217728;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(trafficFine) ? 18014398509481984L : 9007199254740992L;
            }
            if ((dirtyFlags & 1) != 0) {
                // This pair follows FeatureAccess, which is true when the delivery performance
                // summary is allowed or, failing that, the daily delivery summary is. formRowL
                // below tests the same two types through DateUtils.isScreenEnabled instead.
                dirtyFlags |= ViewDataBinding.safeUnbox(Boolean.valueOf(FeatureAccess.isFeatureAllowed(deliveryPerformanceSummary) ? true : FeatureAccess.isFeatureAllowed(dailyDeliverySummary))) ? 64 : 32;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(ScreenType.Stoppages) ? 1152921504606846976L : 576460752303423488L;
            }
            if ((dirtyFlags & 1) != 0) {
                // The checks stop at the first allowed type among trafficFine, toll and
                // expenseReport, in that order. formRowR below tests the same three types through
                // isScreenEnabled.
                dirtyFlags |= ViewDataBinding.safeUnbox(Boolean.valueOf(FeatureAccess.isFeatureAllowed(trafficFine) ? true : FeatureAccess.isFeatureAllowed(toll) ? true : FeatureAccess.isFeatureAllowed(expenseReport))) ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(toll) ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(dailyDeliverySummary) ? 67108864 : 33554432;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(poiToPoiReport) ? 1024 : 512;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(stoppageReport) ? 16384 : 8192;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(speedViolationReport) ? 16 : 8;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(fuelConsumptionSummary) ? 1048576 : 524288;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(distanceVsFuelAnalysis) ? 262144 : 131072;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(reportVsTime) ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(ScreenType.DriverViolationsAndOtherReports) ? 72057594037927936L : 36028797018963968L;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(ScreenType.DeliveryReport) ? 4398046511104L : 2199023255552L;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(ScreenType.AdvanceReports) ? 1125899906842624L : 562949953421312L;
            }
            if ((dirtyFlags & 1) != 0) {
                dirtyFlags |= DateUtils.isScreenEnabled(transportAlert) ? 4096 : 2048;
            }
        }
        // Each report entry is visible only when its screen is enabled.
        if ((dirtyFlags & 1) != 0) {
            // 0 is View.VISIBLE and 8 is View.GONE. GONE removes the row from layout, so hidden
            // reports leave no gap. poiToPoiReport drives both this row and tableRowG.
            this.mboundView3.setVisibility(DateUtils.isScreenEnabled(poiToPoiReport) ? 0 : 8);
            // dailySummaryReport also drives tableRowD.
            this.mboundView5.setVisibility(DateUtils.isScreenEnabled(dailySummaryReport) ? 0 : 8);
            // incidentReports also drives tableRowF.
            this.mboundView7.setVisibility(DateUtils.isScreenEnabled(incidentReports) ? 0 : 8);
            // formRowC and dividerJ share distanceVsFuelAnalysis, so disabling that screen removes
            // both the row and its separator.
            this.formRowC.setVisibility(DateUtils.isScreenEnabled(distanceVsFuelAnalysis) ? 0 : 8);
            this.formRowD.setVisibility(DateUtils.isScreenEnabled(fuelConsumptionSummary) ? 0 : 8);
            this.formRowE.setVisibility(DateUtils.isScreenEnabled(idlingReport) ? 0 : 8);
            // formRowF and dividerP follow StoppageReport, while formRowT below follows the
            // separate Stoppages type, so the two rows can differ.
            this.formRowF.setVisibility(DateUtils.isScreenEnabled(stoppageReport) ? 0 : 8);
            // AdvanceReports controls only formRowG; no divider in this pass depends on it.
            this.formRowG.setVisibility(DateUtils.isScreenEnabled(ScreenType.AdvanceReports) ? 0 : 8);
            this.formRowH.setVisibility(DateUtils.isScreenEnabled(ScreenType.Charts) ? 0 : 8);
            this.formRowI.setVisibility(DateUtils.isScreenEnabled(dailyDeliverySummary) ? 0 : 8);
            this.formRowK.setVisibility(DateUtils.isScreenEnabled(ScreenType.DeliveryReport) ? 0 : 8);
            this.formRowJ.setVisibility(DateUtils.isScreenEnabled(deliveryPerformanceSummary) ? 0 : 8);
            // Shown when either delivery screen is enabled. Example: deliveryPerformanceSummary
            // off and dailyDeliverySummary on gives true, so this row is visible while formRowJ is
            // gone.
            this.formRowL.setVisibility(ViewDataBinding.safeUnbox(Boolean.valueOf(DateUtils.isScreenEnabled(deliveryPerformanceSummary) ? true : DateUtils.isScreenEnabled(dailyDeliverySummary))) ? 0 : 8);
            this.formRowM.setVisibility(DateUtils.isScreenEnabled(ScreenType.DriverViolationsAndOtherReports) ? 0 : 8);
            // reportVsTime controls four views in this pass: formRowN, formRowX, dividerK and
            // dividerR.
            this.formRowN.setVisibility(DateUtils.isScreenEnabled(reportVsTime) ? 0 : 8);
            this.formRowO.setVisibility(DateUtils.isScreenEnabled(expenseReport) ? 0 : 8);
            this.formRowP.setVisibility(DateUtils.isScreenEnabled(ScreenType.FuelReports) ? 0 : 8);
            // SchoolReports controls only formRowQ.
            this.formRowQ.setVisibility(DateUtils.isScreenEnabled(ScreenType.SchoolReports) ? 0 : 8);
            // Visible if any of trafficFine, toll or expenseReport is enabled, and gone only when
            // all three are disabled. formRowZ, formRowY and formRowO each follow just one of
            // those three types.
            this.formRowR.setVisibility(ViewDataBinding.safeUnbox(Boolean.valueOf((DateUtils.isScreenEnabled(trafficFine) || DateUtils.isScreenEnabled(toll)) ? true : DateUtils.isScreenEnabled(expenseReport))) ? 0 : 8);
            this.formRowS.setVisibility(DateUtils.isScreenEnabled(speedViolationReport) ? 0 : 8);
            this.formRowT.setVisibility(DateUtils.isScreenEnabled(ScreenType.Stoppages) ? 0 : 8);
            this.formRowW.setVisibility(DateUtils.isScreenEnabled(temperatureSensorReport) ? 0 : 8);
            this.formRowX.setVisibility(DateUtils.isScreenEnabled(reportVsTime) ? 0 : 8);
            this.formRowY.setVisibility(DateUtils.isScreenEnabled(toll) ? 0 : 8);
            this.formRowZ.setVisibility(DateUtils.isScreenEnabled(trafficFine) ? 0 : 8);
            this.formRowA.setVisibility(DateUtils.isScreenEnabled(transportAlert) ? 0 : 8);
            this.formRowC0.setVisibility(DateUtils.isScreenEnabled(tripReports) ? 0 : 8);
            // tripReports drives formRowB, formRowC0 and dividerV together.
            this.formRowB.setVisibility(DateUtils.isScreenEnabled(tripReports) ? 0 : 8);
            this.tableRowD.setVisibility(DateUtils.isScreenEnabled(dailySummaryReport) ? 0 : 8);
            // IgnitionStoppageBasedReport controls only tableRowE, which has no separator of its
            // own among these views.
            this.tableRowE.setVisibility(DateUtils.isScreenEnabled(ScreenType.IgnitionStoppageBasedReport) ? 0 : 8);
            this.tableRowF.setVisibility(DateUtils.isScreenEnabled(incidentReports) ? 0 : 8);
            this.tableRowG.setVisibility(DateUtils.isScreenEnabled(poiToPoiReport) ? 0 : 8);
            // Each divider uses the same screen-type test as at least one row above, so a report
            // that is hidden also removes its separator.
            this.dividerH.setVisibility(DateUtils.isScreenEnabled(dailyDeliverySummary) ? 0 : 8);
            this.dividerJ.setVisibility(DateUtils.isScreenEnabled(distanceVsFuelAnalysis) ? 0 : 8);
            this.dividerO.setVisibility(DateUtils.isScreenEnabled(speedViolationReport) ? 0 : 8);
            this.dividerK.setVisibility(DateUtils.isScreenEnabled(reportVsTime) ? 0 : 8);
            this.dividerL.setVisibility(DateUtils.isScreenEnabled(expenseReport) ? 0 : 8);
            this.dividerM.setVisibility(DateUtils.isScreenEnabled(fuelConsumptionSummary) ? 0 : 8);
            this.dividerI.setVisibility(DateUtils.isScreenEnabled(deliveryPerformanceSummary) ? 0 : 8);
            this.dividerU.setVisibility(DateUtils.isScreenEnabled(transportAlert) ? 0 : 8);
            this.dividerT.setVisibility(DateUtils.isScreenEnabled(trafficFine) ? 0 : 8);
            this.dividerN.setVisibility(DateUtils.isScreenEnabled(idlingReport) ? 0 : 8);
            this.dividerP.setVisibility(DateUtils.isScreenEnabled(stoppageReport) ? 0 : 8);
            this.dividerQ.setVisibility(DateUtils.isScreenEnabled(temperatureSensorReport) ? 0 : 8);
            this.dividerR.setVisibility(DateUtils.isScreenEnabled(reportVsTime) ? 0 : 8);
            this.dividerS.setVisibility(DateUtils.isScreenEnabled(toll) ? 0 : 8);
            // Reached through tripReportsShown rather than an inline test, but the outcome is the
            // same as for formRowB: tripReports enabled makes dividerV visible, and disabled makes
            // it gone.
            View view = this.dividerV;
            if (!DateUtils.isScreenEnabled(tripReports)) {
                tripReportsShown = false;
            }
            view.setVisibility(tripReportsShown ? 0 : 8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
