/*
 * Abstract data-binding base for a tabbed toolbar layout. Its constructor only forwards the
 * binding component, the root and the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabToolbarBinding extends ViewDataBinding {

    public TabToolbarBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tab, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

    }

}
