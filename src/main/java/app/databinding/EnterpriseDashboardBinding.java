/*
 * Binds an EnterpriseDashboard and a selected tab index onto a fixed dashboard layout made of
 * status count texts, per-day and per-vehicle metric texts and three tab indicator views. Each
 * setter stores its value, raises one bit in the shared dirtyFlags mask and asks for a rebind.
 * executeBindings then takes and clears that mask under the object lock and redraws only what the
 * raised bits cover. A dashboard change (bit 2) rewrites the seventeen texts, and a tab change
 * (bit 1) recolors the three indicators. Bit 4, set by invalidateAll and once by the constructor,
 * forces both.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.DashboardVehicleSummary;
import com.oblavia.fleetroot.model.EnterpriseDashboard;
import com.oblavia.fleetroot.model.VehicleStatusWiseCount;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;
import app.util.FleetDisplayUtils;

public class EnterpriseDashboardBinding extends AbstractEnterpriseDashboardBinding {

    /**
     * Maps layout ids that carry no binding expression to slots 21 to 35 of the array mapBindings
     * fills. Slots 0 to 20 are not listed here and hold the views this class writes to or passes
     * on as text views.
     */
    public static final SparseIntArray viewIdIndexes;
    // 1: tab index changed, 2: dashboard changed, 4: rebind everything
    public long dirtyFlags;
    public final ScrollView scrollView;
    public final TextView totalCountText;
    public final TextView idleTimePerVehicleText;
    public final TextView tripsPerVehicleText;
    public final TextView refuelPerVehicleText;
    public final TextView refuelLtrPerVehicleText;
    /**
     * mileageIndicator, drivingIndicator and idleIndicator stand for tabs 0, 1 and 2.
     * executeBindings only tints them and never gives them text.
     */
    public final View mileageIndicator;
    public final View drivingIndicator;
    public final TextView runningCountText;
    public final View idleIndicator;
    public final TextView idleCountText;
    public final TextView stoppedCountText;
    public final TextView disconnectedCountText;
    public final TextView dailyMileagePerVehicleText;
    public final TextView drivingTimePerVehicleText;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.tvMileageL, 21);
        viewIdIndexes.put(R.id.ivMileage, 22);
        viewIdIndexes.put(R.id.tvDrivingL, 23);
        viewIdIndexes.put(R.id.ivDriving, 24);
        viewIdIndexes.put(R.id.tvIdleL, 25);
        viewIdIndexes.put(R.id.ivIdle, 26);
        viewIdIndexes.put(R.id.tvTripL, 27);
        viewIdIndexes.put(R.id.ivTrip, 28);
        viewIdIndexes.put(R.id.tvRefuelL, 29);
        viewIdIndexes.put(R.id.ivRefuel, 30);
        viewIdIndexes.put(R.id.tvRefuelPerL, 31);
        viewIdIndexes.put(R.id.ivRefuelPer, 32);
        viewIdIndexes.put(R.id.tabLayout, 33);
        viewIdIndexes.put(R.id.viewPager1, 34);
        viewIdIndexes.put(R.id.viewPager, 35);
    }

    public EnterpriseDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 36 slots, enough for the highest index 35 used by the private
        // constructor, and hands the filled array on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, viewIdIndexes));
    }

    private EnterpriseDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange always returning false. Which view reaches each superclass parameter is
        // decided by the slot number cast here, not by the view's id name.
        super(bindingComponent, root, 0
                , (ImageView) bindings[24]
                , (ImageView) bindings[26]
                , (ImageView) bindings[22]
                , (ImageView) bindings[30]
                , (ImageView) bindings[32]
                , (ImageView) bindings[28]
                , (TabLayout) bindings[33]
                , (TextView) bindings[8]
                , (TextView) bindings[23]
                , (TextView) bindings[10]
                , (TextView) bindings[25]
                , (TextView) bindings[6]
                , (TextView) bindings[21]
                , (TextView) bindings[14]
                , (TextView) bindings[29]
                , (TextView) bindings[16]
                , (TextView) bindings[31]
                , (TextView) bindings[12]
                , (TextView) bindings[27]
                , (ViewPager) bindings[35]
                , (ViewPager) bindings[34]
        );
        // invalidateAll at the end of the constructor replaces this -1 with just bit 4, so the
        // first executeBindings draws both the texts and the tints.
        this.dirtyFlags = -1;
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.totalCountText = (TextView) bindings[1];
        this.totalCountText.setTag(null);
        // These per-day text views were already assigned by the superclass from slots 6, 8, 10,
        // 12, 14 and 16, so only their tags are cleared here.
        this.drivingTimePerDayText.setTag(null);
        this.idleTimePerDayText.setTag(null);
        this.dailyMileageText.setTag(null);
        this.refuelPerDayText.setTag(null);
        this.refuelLtrPerDayText.setTag(null);
        this.tripsPerDayText.setTag(null);
        this.idleTimePerVehicleText = (TextView) bindings[11];
        this.idleTimePerVehicleText.setTag(null);
        this.tripsPerVehicleText = (TextView) bindings[13];
        this.tripsPerVehicleText.setTag(null);
        this.refuelPerVehicleText = (TextView) bindings[15];
        this.refuelPerVehicleText.setTag(null);
        this.refuelLtrPerVehicleText = (TextView) bindings[17];
        this.refuelLtrPerVehicleText.setTag(null);
        this.mileageIndicator = (View) bindings[18];
        this.mileageIndicator.setTag(null);
        this.drivingIndicator = (View) bindings[19];
        this.drivingIndicator.setTag(null);
        this.runningCountText = (TextView) bindings[2];
        this.runningCountText.setTag(null);
        this.idleIndicator = (View) bindings[20];
        this.idleIndicator.setTag(null);
        this.idleCountText = (TextView) bindings[3];
        this.idleCountText.setTag(null);
        this.stoppedCountText = (TextView) bindings[4];
        this.stoppedCountText.setTag(null);
        this.disconnectedCountText = (TextView) bindings[5];
        this.disconnectedCountText.setTag(null);
        this.dailyMileagePerVehicleText = (TextView) bindings[7];
        this.dailyMileagePerVehicleText.setTag(null);
        this.drivingTimePerVehicleText = (TextView) bindings[9];
        this.drivingTimePerVehicleText.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag id, so the
        // binding can be looked up again from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask in one locked step means a setter firing during this pass
        // raises its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals, and the rest of the pass uses only these
        // copies even if a setter replaces the fields meanwhile.
        int tabIndex = this.tabIndex;
        EnterpriseDashboard data = this.dashboard;
        String disconnectedL;
        String dailyMileagePerVehicleL;
        String idleTimePerVehicleL;
        String drivingTimePerVehicleL;
        String stoppedL;
        String refuelPerVehicleL;
        String refuelLtrPerVehicleL;
        String idleL;
        String tripsPerVehicleL;
        String tripsPerDayL;
        String runningL;
        String refuelLtrPerDayL;
        String totalCountL;
        String refuelPerDayL;
        String dailyMileageL;
        String idleTimePerDayL;
        String drivingTimePerDayL;
        // Mask 6 matches bit 2 (dashboard) or bit 4 (full rebind). On a tab-only change (bit 1)
        // every text value below stays null and the texts are not written at all.
        long dfk = dirtyFlags & 6;
        if (dfk != 0) {
            DashboardVehicleSummary vehicleSummaryVo;
            VehicleStatusWiseCount statusWiseCount;
            // A null dashboard gives null for both the summary and the status counts. Either of
            // those can also be null on its own, and each is handled separately below.
            if (data != null) {
                vehicleSummaryVo = data.getDashboardVehicleSummary();
                statusWiseCount = data.getVehicleStatusWiseCount();
            } else {
                statusWiseCount = null;
                vehicleSummaryVo = null;
            }
            String drivingTimePerDay;
            double tripsPerVehicle;
            double dailyMileagePerVehicle;
            double refuelPerVehicle;
            String idleTimePerDay;
            double refuelLtrPerVehicle;
            double dailyMileage;
            double refuelPerDay;
            double tripsPerDay;
            double refuelLtrPerDay;
            String drivingTimePerVehicle;
            String idleTimePerVehicle;
            // Without a summary, the time strings become null and every numeric metric becomes 0.0
            // before formatting. The texts are still rewritten rather than left at their old
            // values.
            if (vehicleSummaryVo != null) {
                drivingTimePerDay = vehicleSummaryVo.getDrivingTimePerDay();
                tripsPerVehicle = vehicleSummaryVo.getTripsPerVehicle();
                dailyMileagePerVehicle = vehicleSummaryVo.getDailyMileagePerVehicle();
                refuelPerVehicle = vehicleSummaryVo.getRefuelPerVehicle();
                idleTimePerDay = vehicleSummaryVo.getIdleTimePerDay();
                refuelLtrPerVehicle = vehicleSummaryVo.getRefuelLtrPerVehicle();
                dailyMileage = vehicleSummaryVo.getDailyMileage();
                idleTimePerVehicle = vehicleSummaryVo.getIdleTimePerVehicle();
                refuelPerDay = vehicleSummaryVo.getRefuelPerDay();
                tripsPerDay = vehicleSummaryVo.getTripsPerDay();
                refuelLtrPerDay = vehicleSummaryVo.getRefuelLtrPerDay();
                drivingTimePerVehicle = vehicleSummaryVo.getDrivingTimePerVehicle();
            } else {
                drivingTimePerVehicle = null;
                idleTimePerDay = null;
                idleTimePerVehicle = null;
                dailyMileagePerVehicle = 0.0;
                refuelPerVehicle = 0.0;
                refuelLtrPerVehicle = 0.0;
                dailyMileage = 0.0;
                refuelPerDay = 0.0;
                tripsPerDay = 0.0;
                refuelLtrPerDay = 0.0;
                drivingTimePerDay = null;
                tripsPerVehicle = 0.0;
            }
            int idle;
            int disconnected;
            int running;
            int totalCount;
            int stopped;
            // Without status counts, all five counts fall back to 0, so, for example, the running
            // and total texts both show 0.
            if (statusWiseCount != null) {
                idle = statusWiseCount.getIdle();
                disconnected = statusWiseCount.getDisconnected();
                running = statusWiseCount.getRunning();
                totalCount = statusWiseCount.getTotalCount();
                stopped = statusWiseCount.getStopped();
            } else {
                stopped = 0;
                idle = 0;
                disconnected = 0;
                running = 0;
                totalCount = 0;
            }
            // Per-day times use formatTimeWithFallback with the HH:mm and dd.HH:mm:ss patterns,
            // while per-vehicle times below use formatTime with HH:mm alone. Numeric metrics all
            // go through AppUtils.roundOff.
            String drivingTimePerDayFormatted = FleetDisplayUtils.formatTimeWithFallback(drivingTimePerDay, "HH:mm", "dd.HH:mm:ss");
            String tripsPerVehicleFormatted = AppUtils.roundOff(tripsPerVehicle);
            String dailyMileagePerVehicleFormatted = AppUtils.roundOff(dailyMileagePerVehicle);
            String refuelPerVehicleFormatted = AppUtils.roundOff(refuelPerVehicle);
            String idleTimePerDayFormatted = FleetDisplayUtils.formatTimeWithFallback(idleTimePerDay, "HH:mm", "dd.HH:mm:ss");
            String refuelLtrPerVehicleFormatted = AppUtils.roundOff(refuelLtrPerVehicle);
            dailyMileageL = AppUtils.roundOff(dailyMileage);
            String idleTimePerVehicleFormatted = FleetDisplayUtils.formatTime(idleTimePerVehicle, "HH:mm");
            refuelPerDayL = AppUtils.roundOff(refuelPerDay);
            tripsPerDayL = AppUtils.roundOff(tripsPerDay);
            refuelLtrPerDayL = AppUtils.roundOff(refuelLtrPerDay);
            String drivingTimePerVehicleFormatted = FleetDisplayUtils.formatTime(drivingTimePerVehicle, "HH:mm");
            // Counts become plain decimal strings, so a running count of 12 is shown as 12 with no
            // rounding or unit.
            idleL = String.valueOf(idle);
            disconnectedL = String.valueOf(disconnected);
            runningL = String.valueOf(running);
            totalCountL = String.valueOf(totalCount);
            stoppedL = String.valueOf(stopped);
            drivingTimePerDayL = String.valueOf(drivingTimePerDayFormatted);
            idleTimePerDayL = String.valueOf(idleTimePerDayFormatted);
            // Each formatted per-vehicle value R becomes R followed by a slash. When formatting
            // returned null, the slashed form is null too.
            String tripsPerVehicleSlash = tripsPerVehicleFormatted != null ? tripsPerVehicleFormatted.concat("/") : null;
            String dailyMileagePerVehicleSlash = dailyMileagePerVehicleFormatted != null ? dailyMileagePerVehicleFormatted.concat("/") : null;
            String refuelPerVehicleSlash = refuelPerVehicleFormatted != null ? refuelPerVehicleFormatted.concat("/") : null;
            String refuelLtrPerVehicleSlash = refuelLtrPerVehicleFormatted != null ? refuelLtrPerVehicleFormatted.concat("/") : null;
            String idleTimePerVehicleSlash = idleTimePerVehicleFormatted != null ? idleTimePerVehicleFormatted.concat("/") : null;
            String drivingTimePerVehicleSlash = drivingTimePerVehicleFormatted != null ? drivingTimePerVehicleFormatted.concat("/") : null;
            // The R.string.vehicle text is appended after the slash, giving R/ plus that string.
            // Each label reads the string through the resources of the view it will fill.
            String tripsPerVehicleLabel = new StringBuilder().append(tripsPerVehicleSlash).append(this.tripsPerVehicleText.getResources().getString(R.string.vehicle)).toString();
            String dailyMileagePerVehicleLabel = new StringBuilder().append(dailyMileagePerVehicleSlash).append(this.dailyMileagePerVehicleText.getResources().getString(R.string.vehicle)).toString();
            String refuelPerVehicleLabel = new StringBuilder().append(refuelPerVehicleSlash).append(this.refuelPerVehicleText.getResources().getString(R.string.vehicle)).toString();
            String refuelLtrPerVehicleLabel = new StringBuilder().append(refuelLtrPerVehicleSlash).append(this.refuelLtrPerVehicleText.getResources().getString(R.string.vehicle)).toString();
            String idleTimePerVehicleLabel = new StringBuilder().append(idleTimePerVehicleSlash).append(this.idleTimePerVehicleText.getResources().getString(R.string.vehicle)).toString();
            String drivingTimePerVehicleLabel = new StringBuilder().append(drivingTimePerVehicleSlash).append(this.drivingTimePerVehicleText.getResources().getString(R.string.vehicle)).toString();
            tripsPerVehicleL = String.valueOf(tripsPerVehicleLabel);
            dailyMileagePerVehicleL = String.valueOf(dailyMileagePerVehicleLabel);
            refuelPerVehicleL = String.valueOf(refuelPerVehicleLabel);
            refuelLtrPerVehicleL = String.valueOf(refuelLtrPerVehicleLabel);
            idleTimePerVehicleL = String.valueOf(idleTimePerVehicleLabel);
            drivingTimePerVehicleL = String.valueOf(drivingTimePerVehicleLabel);
        } else {
            disconnectedL = null;
            drivingTimePerVehicleL = null;
            idleL = null;
            dailyMileagePerVehicleL = null;
            tripsPerVehicleL = null;
            refuelLtrPerVehicleL = null;
            refuelPerDayL = null;
            dailyMileageL = null;
            idleTimePerDayL = null;
            refuelPerVehicleL = null;
            idleTimePerVehicleL = null;
            drivingTimePerDayL = null;
            stoppedL = null;
            tripsPerDayL = null;
            runningL = null;
            refuelLtrPerDayL = null;
            totalCountL = null;
        }
        // Each indicator is black for its own tab and gray_400 otherwise. For tabIndex 1 the
        // driving indicator turns black while mileage and idle are gray_400, and an index outside
        // 0 to 2 leaves all three gray.
        boolean dbf1 = tabIndex == 1;
        boolean dbf2 = tabIndex == 2;
        int idleColor = 0;
        int drivingColor = 0;
        int mileageColor = 0;
        // Mask 5 matches bit 1 (tab) or bit 4 (full rebind). Otherwise the three colors stay 0,
        // and they are never applied because the tint step below checks the same mask.
        if ((dirtyFlags & 5) != 0) {
            boolean tabIndex0 = ViewDataBinding.safeUnbox(tabIndex == 0);
            boolean tabIndex1 = ViewDataBinding.safeUnbox(dbf1);
            boolean tabIndex2 = ViewDataBinding.safeUnbox(dbf2);
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= tabIndex0 ? 64 : 32;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= tabIndex1 ? 16 : 8;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= tabIndex2 ? 256 : 128;
            }
            // getColorFromResource resolves each color through the indicator view's own resources,
            // so the result follows that view's current configuration.
            mileageColor = tabIndex0 ? ViewDataBinding.getColorFromResource(this.mileageIndicator, R.color.black) : ViewDataBinding.getColorFromResource(this.mileageIndicator, R.color.gray_400);
            drivingColor = tabIndex1 ? ViewDataBinding.getColorFromResource(this.drivingIndicator, R.color.black) : ViewDataBinding.getColorFromResource(this.drivingIndicator, R.color.gray_400);
            idleColor = tabIndex2 ? ViewDataBinding.getColorFromResource(this.idleIndicator, R.color.black) : ViewDataBinding.getColorFromResource(this.idleIndicator, R.color.gray_400);
        }
        // Texts are written under the same bits that computed them. A dashboard change therefore
        // never touches the tints, and a tab change never blanks the texts.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.totalCountText, totalCountL);
            TextViewBindingAdapter.setText(this.idleTimePerVehicleText, idleTimePerVehicleL);
            TextViewBindingAdapter.setText(this.tripsPerVehicleText, tripsPerVehicleL);
            TextViewBindingAdapter.setText(this.refuelPerVehicleText, refuelPerVehicleL);
            TextViewBindingAdapter.setText(this.refuelLtrPerVehicleText, refuelLtrPerVehicleL);
            TextViewBindingAdapter.setText(this.runningCountText, runningL);
            TextViewBindingAdapter.setText(this.idleCountText, idleL);
            TextViewBindingAdapter.setText(this.stoppedCountText, stoppedL);
            TextViewBindingAdapter.setText(this.disconnectedCountText, disconnectedL);
            TextViewBindingAdapter.setText(this.dailyMileagePerVehicleText, dailyMileagePerVehicleL);
            TextViewBindingAdapter.setText(this.drivingTimePerVehicleText, drivingTimePerVehicleL);
            TextViewBindingAdapter.setText(this.drivingTimePerDayText, drivingTimePerDayL);
            TextViewBindingAdapter.setText(this.idleTimePerDayText, idleTimePerDayL);
            TextViewBindingAdapter.setText(this.dailyMileageText, dailyMileageL);
            TextViewBindingAdapter.setText(this.refuelPerDayText, refuelPerDayL);
            TextViewBindingAdapter.setText(this.refuelLtrPerDayText, refuelLtrPerDayL);
            TextViewBindingAdapter.setText(this.tripsPerDayText, tripsPerDayL);
        }
        // setBackgroundTintList is available only from API level 21, so on older platform builds
        // the indicators keep their layout background whatever the tab.
        if ((dirtyFlags & 5) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.mileageIndicator.setBackgroundTintList(ColorStateList.valueOf(mileageColor));
            this.drivingIndicator.setBackgroundTintList(ColorStateList.valueOf(drivingColor));
            this.idleIndicator.setBackgroundTintList(ColorStateList.valueOf(idleColor));
        }
    }

    @Override
    public void setDashboard(EnterpriseDashboard data) {
        this.dashboard = data;
        synchronized (this) {
            // Bit 2 marks only the texts. requestRebind schedules the executeBindings pass instead
            // of running it inside this call.
            this.dirtyFlags |= 2;
        }
        // 19 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        synchronized (this) {
            // Bit 1 marks only the three indicator tints for redrawing, so switching tabs does not
            // reformat any dashboard values.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any raised bit counts as pending, including bit 4 left by the constructor before the
            // first pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because bit 4 alone makes executeBindings redo both
            // the texts and the tints, covering bits 1 and 2.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 77 needs a non-null Integer, which is unboxed for setTabIndex. Id 19 takes an
        // EnterpriseDashboard or null, and any other id is refused with false.
        if (77 == variableId) {
            setTabIndex((Integer) variable);
        } else if (19 == variableId) {
            setDashboard((EnterpriseDashboard) variable);
        } else {
            return false;
        }
        return true;
    }
}
