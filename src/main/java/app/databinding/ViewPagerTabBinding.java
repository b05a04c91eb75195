package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabBinding extends ViewDataBinding {

    /**
     * tab and pager are accepted but not stored; only the root is passed up.
     */
    public ViewPagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tab, ViewPager pager   ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
