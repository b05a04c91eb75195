/*
 * Abstract binding that stores the first of two views as trackingInfo and the second as
 * mapControls, and declares a setter for a LiveTrackingFragment handler that a subclass
 * implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.callbacks.LiveTrackingFragment;

/**
 * Binding that exposes two views and declares the handler variable.
 */
public abstract class DualViewBinding extends ViewDataBinding {

    public final View trackingInfo;
    public final View mapControls;
    public LiveTrackingFragment mHandler;

    public DualViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              View firstView, View secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackingInfo = firstView;
        this.mapControls = secondView;
    }

    public abstract void setHandler(LiveTrackingFragment handler);

}
