/*
 * Abstract data-binding base for a tab layout with a view pager. Neither view is stored, and the
 * CreateRemindersFragment handler is supplied through the abstract setHandler, whose concrete
 * version decides how mHandler is filled.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.service_and_maintenance.CreateRemindersFragment;

public abstract class TabPagerBinding extends ViewDataBinding {
    public CreateRemindersFragment mHandler;

    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHandler(CreateRemindersFragment handler);
}
