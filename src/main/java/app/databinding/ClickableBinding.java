/*
 * Abstract data-binding base for a layout whose button area is split into left and right
 * containers. The constructor keeps the three LinearLayouts, and the click listener is supplied
 * through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {
    /**
     * The constructor does not set this field, so it is null until assigned.
     */
    public View.OnClickListener clickHandler;
    public final LinearLayout buttonContainer;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public ClickableBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout buttonContainer, LinearLayout leftContainer,
                               LinearLayout rightContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);
}
