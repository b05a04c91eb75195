/*
 * Declares the views and view-model variable for a dashboard screen made of a recycler view inside
 * a swipe-to-refresh layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblavia.fleetroot.fms.dashboard.FMSDashboardViewModel;

public abstract class FmsDashboardBinding extends ViewDataBinding {
    public FmsDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefresh;
    }

    /**
     * Subclasses implement this setter for the viewModel field. The swipeRefresh constructor
     * argument is stored as refreshLayout.
     */
    public abstract void setViewModel(FMSDashboardViewModel fMSDashboardViewModel);

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public FMSDashboardViewModel viewModel;
}
