/*
 * Abstract base for a pull-to-refresh list layout binding that exposes only its
 * SwipeRefreshLayout; it declares no variables and no setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      TextView titleView, TextView subtitleView, TextView footerView, TextView summaryView,
      TextView valueView, TextView statusView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Of the ten views passed in, only refreshLayout is stored; the layout, the list and the eight
    // text views are not kept by this class.
    this.refreshLayout = refreshLayout;
  }
}
