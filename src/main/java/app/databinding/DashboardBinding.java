/*
 * Binds the dashboard layout with no variables, only the nested toolbar binding. Static tables map
 * view ids to slots of a 40-element array, and slot 1 carries an included toolbar layout whose
 * binding lands in slot 2. The constructor fills that array with mapBindings and passes the slots
 * to the base class, then marks everything dirty. dirtyFlags bit 0 records a toolbar change and
 * bit 1 a full invalidation. executeBindings clears both bits and runs the toolbar's pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.oblavia.fleetroot.R;

public class DashboardBinding extends BaseDashboardBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout mboundView0;

  static {
    // Sized for slots 0 to 39, matching the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(40);
    // The include sits in slot 1, named toolbar. Its binding goes to slot 2 and uses the toolbar
    // layout.
    sIncludes.setIncludes(
        1, 
        new String[] {"toolbar"},
        new int[] {2},
        new int[] {R.layout.toolbar});
    // Slots 0, 1 and 2 are absent here; they are the root, the app bar and the include, which are
    // handled separately.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drawerLayout, 3);
    sViewsWithIds.put(R.id.ivTitleIcon, 4);
    sViewsWithIds.put(R.id.tvTotalFleetsTitle, 5);
    sViewsWithIds.put(R.id.tvTotalFleets, 6);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
    sViewsWithIds.put(R.id.footer_layout, 8);
    sViewsWithIds.put(R.id.viewNew, 9);
    sViewsWithIds.put(R.id.tvNew, 10);
    sViewsWithIds.put(R.id.viewRefresh, 11);
    sViewsWithIds.put(R.id.tvRefresh, 12);
    sViewsWithIds.put(R.id.viewNotifications, 13);
    sViewsWithIds.put(R.id.tvNotifications, 14);
    sViewsWithIds.put(R.id.rlRunning, 15);
    sViewsWithIds.put(R.id.view1, 16);
    sViewsWithIds.put(R.id.linear2, 17);
    sViewsWithIds.put(R.id.tvRunning, 18);
    sViewsWithIds.put(R.id.pbRunning, 19);
    sViewsWithIds.put(R.id.tvRunningPercent, 20);
    sViewsWithIds.put(R.id.rlIdle, 21);
    sViewsWithIds.put(R.id.view3, 22);
    sViewsWithIds.put(R.id.linear3, 23);
    sViewsWithIds.put(R.id.tvIdle, 24);
    sViewsWithIds.put(R.id.pbIdle, 25);
    sViewsWithIds.put(R.id.tvIdlePercent, 26);
    sViewsWithIds.put(R.id.rlStopped, 27);
    sViewsWithIds.put(R.id.view2, 28);
    sViewsWithIds.put(R.id.linear4, 29);
    sViewsWithIds.put(R.id.tvStopped, 30);
    sViewsWithIds.put(R.id.pbStopped, 31);
    sViewsWithIds.put(R.id.tvStoppedPercent, 32);
    sViewsWithIds.put(R.id.rlDisconnected, 33);
    sViewsWithIds.put(R.id.view4, 34);
    sViewsWithIds.put(R.id.linear1, 35);
    sViewsWithIds.put(R.id.tvDisconnected, 36);
    sViewsWithIds.put(R.id.pbDisconnected, 37);
    sViewsWithIds.put(R.id.tvDisconnectedPer, 38);
    sViewsWithIds.put(R.id.navigation_view, 39);
  }

  public DashboardBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree under root and fills a 40-slot array using the two tables
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index follows the id table. For example, slot 3 is drawerLayout and slot 39 is
    // navigation_view.
    super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout) bindings[1], (androidx.drawerlayout.widget.DrawerLayout) bindings[3], (android.widget.LinearLayout) bindings[8], (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[35], (android.widget.LinearLayout) bindings[17], (android.widget.LinearLayout) bindings[23], (android.widget.LinearLayout) bindings[29], (com.google.android.material.navigation.NavigationView) bindings[39], (android.widget.ProgressBar) bindings[37], (android.widget.ProgressBar) bindings[25], (android.widget.ProgressBar) bindings[19], (android.widget.ProgressBar) bindings[31], (android.widget.RelativeLayout) bindings[33], (android.widget.RelativeLayout) bindings[21], (android.widget.RelativeLayout) bindings[15], (android.widget.RelativeLayout) bindings[27], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7], (app.databinding.AbstractToolbarBinding) bindings[2], (android.widget.TextView) bindings[36], (android.widget.TextView) bindings[38], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.view.View) bindings[16], (android.view.View) bindings[28], (android.view.View) bindings[22], (android.view.View) bindings[34], (android.view.View) bindings[9], (android.view.View) bindings[13], (android.view.View) bindings[11]);
    // Clears the tag that mapBindings used to find this view.
    this.appBar.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties the root view to this binding.
    setRootTag(root);
    // invalidateAll(), below, sets the dirty flags and also invalidates the toolbar binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Sets only bit 1, replacing the all-ones starting value of the field.
          dirtyFlags = 0x2L;
      }
      toolbar.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in the toolbar counts as pending here too.
      if (toolbar.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
          // Accepts any id and stores nothing, because this layout declares no variables.
          return variableSet;
  }

  @Override
  public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The toolbar gets the same owner, so its observed data follows the same lifecycle.
      toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the toolbar, the only observed field.
      if (localFieldId != 0) {
          return false;
      }
      AbstractToolbarBinding toolbarBinding = (AbstractToolbarBinding) object;
      // Field id 0 means the whole toolbar object changed, which sets bit 0.
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          // Flags are cleared under the lock before any work, so a change that arrives during the
          // run marks the binding dirty again.
          dirtyFlags = 0;
      }
      executeBindingsOn(toolbar);
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
