/*
 * An abstract data binding base for the dashboard layout. Its constructor receives every view of
 * the layout but keeps only the app bar and the nested toolbar binding. It registers the toolbar
 * as a contained binding, so the toolbar is tied to this parent binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public abstract class BaseDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AbstractToolbarBinding toolbar;

  /**
   * Most view parameters are accepted only to match the subclass call, and they are not stored.
   */
  public BaseDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, DrawerLayout drawerLayout, LinearLayout footerLayout, ImageView ivTitleIcon,
      LinearLayout linear1, LinearLayout linear2, LinearLayout linear3, LinearLayout linear4,
      NavigationView navigationView, ProgressBar pbDisconnected, ProgressBar pbIdle,
      ProgressBar pbRunning, ProgressBar pbStopped, RelativeLayout rlDisconnected, RelativeLayout rlIdle,
      RelativeLayout rlRunning, RelativeLayout rlStopped, SwipeRefreshLayout swipeRefreshLayout,
      AbstractToolbarBinding toolbar, TextView tvDisconnected, TextView tvDisconnectedPer,
      TextView tvIdle, TextView tvIdlePercent, TextView tvNew, TextView tvNotifications, TextView tvRefresh,
      TextView tvRunning, TextView tvRunningPercent, TextView tvStopped, TextView tvStoppedPercent,
      TextView tvTotalFleets, TextView tvTotalFleetsTitle, View view1, View view2, View view3, View view4,
      View viewNew, View viewNotifications, View viewRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained in this binding, linking it to this parent.
    setContainedBinding(this.toolbar);
  }
}
