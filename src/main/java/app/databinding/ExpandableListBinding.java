/*
 * Abstract data-binding base whose constructor takes an expandable list, a search RecyclerView, a
 * swipe-refresh layout and an empty-state text but stores none of them. Subclasses therefore get
 * only what ViewDataBinding itself keeps.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ExpandableListBinding extends ViewDataBinding {
    public ExpandableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ExpandableListView expandableListView, RecyclerView searchList, SwipeRefreshLayout refreshLayout, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
