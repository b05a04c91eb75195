/*
 * Declares the typed handle for an enterprise dashboard screen with a tab strip, two view pagers
 * and six per-day value text views. A concrete subclass implements the setters for the
 * EnterpriseDashboard and the tab index. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and keeps the tabs, the pagers and the value texts; the
 * icon and label views it receives are not stored as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.model.EnterpriseDashboard;

/**
 * dashboard and tabIndex back the abstract setters below. tabIndex is 0 until setTabIndex runs.
 */
public abstract class AbstractEnterpriseDashboardBinding extends ViewDataBinding {

    public EnterpriseDashboard dashboard;
    public int tabIndex;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView drivingTimePerDayText;
    @NonNull
    public final TextView idleTimePerDayText;
    @NonNull
    public final TextView dailyMileageText;
    @NonNull
    public final TextView refuelPerDayText;
    @NonNull
    public final TextView refuelLtrPerDayText;
    @NonNull
    public final TextView tripsPerDayText;
    /**
     * pagerMain and pagerSecondary are separate ViewPager instances, and nothing in this class
     * links either one to the tabs.
     */
    @NonNull
    public final ViewPager pagerMain;
    @NonNull
    public final ViewPager pagerSecondary;

    public AbstractEnterpriseDashboardBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView icOne, @NonNull ImageView icTwo, @NonNull ImageView icThree, @NonNull ImageView icFour, @NonNull ImageView icFive, @NonNull ImageView icSix, @NonNull TabLayout tabs, @NonNull TextView drivingTimePerDayText, @NonNull TextView labelOne, @NonNull TextView idleTimePerDayText, @NonNull TextView labelTwo, @NonNull TextView dailyMileageText, @NonNull TextView labelThree, @NonNull TextView refuelPerDayText, @NonNull TextView labelFour, @NonNull TextView refuelLtrPerDayText, @NonNull TextView labelFive, @NonNull TextView tripsPerDayText, @NonNull TextView labelSix, @NonNull ViewPager pagerMain, @NonNull ViewPager pagerSecondary
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabs = tabs;
        this.drivingTimePerDayText = drivingTimePerDayText;
        this.idleTimePerDayText = idleTimePerDayText;
        this.dailyMileageText = dailyMileageText;
        this.refuelPerDayText = refuelPerDayText;
        this.refuelLtrPerDayText = refuelLtrPerDayText;
        this.tripsPerDayText = tripsPerDayText;
        this.pagerMain = pagerMain;
        this.pagerSecondary = pagerSecondary;
    }

    /**
     * Accepts null, as the annotation states; how the value reaches the views is left to the
     * subclass.
     */
    public abstract void setDashboard(@Nullable EnterpriseDashboard Dashboard);

    public abstract void setTabIndex(int TabIndex);
}
