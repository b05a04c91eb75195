/*
 * Abstract binding for a swipe-to-refresh list screen. Of the views passed to its constructor,
 * only the SwipeRefreshLayout is stored, as a final field, while the component, root and slot
 * count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public abstract class SwipeListBinding extends ViewDataBinding {
    // views
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView list, SearchableSpinner spinner,
            SwipeRefreshLayout swipeRefresh, TextView noContentOne, ImageView emptyViewIcon,
            TextView noContentTwo) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
    }
}
