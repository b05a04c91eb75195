/*
 * Declares the views and data variable for a layout whose content view and value text present a
 * CommonValues object, leaving the binding logic to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.CommonValues;

public abstract class CommonValuesBinding extends ViewDataBinding {
    public CommonValuesBinding(Object _bindingComponent, View _root, int _localFieldCount, View view, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = view;
        this.valueText = textView;
    }

    /**
     * Subclasses implement this setter for the commonValues field below.
     */
    public abstract void setCommonValues(CommonValues commonValues);

    public final View contentView;

    public final TextView valueText;

    public CommonValues commonValues;
}
