package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding that exposes two views and declares no variables.
 */
public abstract class DualViewBinding extends ViewDataBinding {

    public final View trackingInfo;
    public final View mapControls;

    public DualViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              View firstView, View secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackingInfo = firstView;
        this.mapControls = secondView;
    }

}
