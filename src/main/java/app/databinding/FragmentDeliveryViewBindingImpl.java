/*
 * Data binding for a layout whose root LinearLayout holds a tab layout and a view pager. The
 * public constructor finds the three views through sViewsWithIds, passes the tab layout and pager
 * to TabsBinding, tags the root with this binding and calls invalidateAll. mDirtyFlags is the only
 * state shared by invalidateAll, hasPendingBindings and executeBindings, and it is always read or
 * written while holding this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;
import androidx.databinding.DataBindingComponent;

/**
 * Binds no values. The tab layout and view pager are only handed to the superclass.
 */
public class FragmentDeliveryViewBindingImpl extends TabsBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, which needs no id
   * entry.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
  }

  @NonNull
  public final LinearLayout mboundView0;

  /**
   * Starts at -1 so the binding counts as pending from construction until the first
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public FragmentDeliveryViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the slot count: the root, tabLayout and viewPager.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentDeliveryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag on the root view once it has been mapped.
    this.mboundView0.setTag(null);
    // Tags the root with this binding so it can be looked up from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Any nonzero value makes hasPendingBindings true until executeBindings runs.
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass gets 0 local fields, so nothing is observed and no field change can need a
    // rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returning true for id 86 keeps callers from treating the adapter as an unknown variable,
    // even though it is dropped.
    if (86 == variableId) {
      // the adapter variable is accepted but not bound to any view
      android.widget.ArrayAdapter adapter = (android.widget.ArrayAdapter) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // No view depends on data, so a pass only clears the flags, after which hasPendingBindings
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
