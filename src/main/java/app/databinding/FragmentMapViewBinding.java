/*
 * Abstract base for the dashboard binding. The subclass finds the views and passes eleven of them
 * in a fixed order, and the constructor keeps only the bottom navigation view. mViewModel holds
 * the DashboardViewModel that the subclass's setViewModel receives.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavia.fleetroot.dashboard.DashboardViewModel;

/**
 * Base type for a dashboard layout. Of the views passed in, only bottomNavigation is kept.
 */
public abstract class FragmentMapViewBinding extends ViewDataBinding {

    /**
     * Final and set in the constructor, so the subclass can use it as soon as super returns.
     */
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    // variables
    public DashboardViewModel mViewModel;

    /**
     * The parameter order must match the subclass's casts. All views except bottomNavigation are
     * dropped here.
     */
    public FragmentMapViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNavigation, CardView dashboardCardView, ChipGroup filterChips
        , FloatingActionButton fabOptions, HorizontalScrollView horizontalChipScroll, ImageView imageView
        , Spinner periodSpinner, LinearLayout layoutHeader, RelativeLayout screenMenuV3
        , View separatorView, ViewPager viewPager
    ) {
        // localFieldCount sets how many observed fields ViewDataBinding tracks. A count of 0 means
        // none.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
    }
    /**
     * Implemented by the generated subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(DashboardViewModel ViewModel);
}
