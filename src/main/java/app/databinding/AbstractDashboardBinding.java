/*
 * Declares the typed handle for a dashboard layout. Callers reach the bottom navigation bar and
 * the swipe-refresh layout through final fields, and hand a DashboardViewModel to setViewModel,
 * which a concrete subclass implements. The constructor passes the binding component, the root
 * view and the observed-field count to ViewDataBinding, then stores the two views that callers
 * use.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblavia.fleetroot.dashboard.DashboardViewModel;

public abstract class AbstractDashboardBinding extends ViewDataBinding {

    public DashboardViewModel mViewModel;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public AbstractDashboardBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull BottomNavigationView bottomNavigation, @NonNull RelativeLayout container, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull CardView supportSearch, @NonNull TextView textOne, @NonNull TextView textTwo
    ) {
        // localFieldCount sets how many observable values this binding can track at once, and each
        // concrete subclass passes its own count.
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable DashboardViewModel ViewModel);
}
