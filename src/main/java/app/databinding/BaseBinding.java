/*
 * Minimal binding base whose constructor forwards the component, root view and observable slot
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout body,
            LinearLayout headerCard) {
        super(bindingComponent, root, localFieldCount);
    }
}
