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
 * mDashboard and mTabIndex back the abstract setters below. mTabIndex is 0 until setTabIndex runs.
 */
public abstract class AbstractEnterpriseDashboardBinding extends ViewDataBinding {

    public EnterpriseDashboard mDashboard;
    public int mTabIndex;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final ViewPager pagerMain;
    @NonNull
    public final ViewPager pagerSecondary;

    /**
     * The icon and label views are accepted but not stored. Only tabs, the six text views and the
     * two pagers are reachable as fields. Subclasses pass views by position, so order matters.
     */
    public AbstractEnterpriseDashboardBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView icOne, @NonNull ImageView icTwo, @NonNull ImageView icThree, @NonNull ImageView icFour, @NonNull ImageView icFive, @NonNull ImageView icSix, @NonNull TabLayout tabs, @NonNull TextView textOne, @NonNull TextView labelOne, @NonNull TextView textTwo, @NonNull TextView labelTwo, @NonNull TextView textThree, @NonNull TextView labelThree, @NonNull TextView textFour, @NonNull TextView labelFour, @NonNull TextView textFive, @NonNull TextView labelFive, @NonNull TextView textSix, @NonNull TextView labelSix, @NonNull ViewPager pagerMain, @NonNull ViewPager pagerSecondary
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabs = tabs;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.pagerMain = pagerMain;
        this.pagerSecondary = pagerSecondary;
    }

    public abstract void setDashboard(@Nullable EnterpriseDashboard Dashboard);

    public abstract void setTabIndex(int TabIndex);
}
