/*
 * Holds a tab layout and view pager found by id under a relative-layout root, plus a
 * CreateRemindersFragment handler variable. setHandler stores the handler, marks bit 0x2, notifies
 * property id 11 and requests a rebind, yet executeBindings only clears the flags. So a handler
 * change updates no view; it just makes hasPendingBindings true until the next bind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.service_and_maintenance.CreateRemindersFragment;

/**
 * Declares only the handler variable, which no view reads. It exposes the tab layout and pager
 * found by id.
 */
public class TabLayoutReminderBinding extends TabPagerBinding {
    
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        // Indexes 1 and 2 are the slots the private constructor casts to TabLayout and ViewPager;
        // slot 0 is the root layout.
        sViewsWithIds.put(R.id.tabLayoutReminder, 1);
        sViewsWithIds.put(R.id.vpReminder, 2);
    }
    
    public final android.widget.RelativeLayout mboundView0;
    
    /**
     * Every bit starts set, so the binding reads as pending until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    
    public TabLayoutReminderBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, 
                null, sViewsWithIds));
    }
    
    private TabLayoutReminderBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bits, including a handler bit 0x2, with 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId; only the handler (11) is stored.
        boolean viewModelVariableSet = true;
        if (11 == variableId) {
            setHandler((CreateRemindersFragment) variable);
        }
        return viewModelVariableSet;
    }

    @Override
    public void setHandler(CreateRemindersFragment Handler) {
        // The handler is stored before the dirty bit is set, so a bind triggered by the request
        // below sees the new value.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners registered on this binding for property id 11 are told the handler changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
