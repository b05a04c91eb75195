/*
 * Base binding for the issue list screen, holding the swipe-refresh container and two variables, a
 * view model and an adapter, which subclasses set through setViewModel and setAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblavia.fleetroot.fms.issue_vehicle.IssueListViewModel;

import ixdabex.adapters.IssueListAdapter;

/**
 * adapter holds an IssueListAdapter, the same type setAdapter takes. Both variables start null.
 */
public abstract class IssueListBindingBase extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public IssueListViewModel viewModel;

    public IssueListAdapter adapter;

    public abstract void setViewModel(IssueListViewModel viewModelVar);

    public abstract void setAdapter(IssueListAdapter adapter);

    /**
     * The swipe-refresh view is the only child view kept; it is final and assigned once here.
     */
    public IssueListBindingBase(Object obj, View view, int i, SwipeRefreshLayout swipeRefreshLayout2) {
        super(obj, view, i);
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }
}
