/*
 * Abstract binding base for a tab layout with a view pager; its constructor only forwards the
 * component, root view and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {

    public TabsBinding(Object bindingComponent, View root, int localFieldCount,
                       TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
    }
}
