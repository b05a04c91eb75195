/*
 * Base binding for a settings layout with two rows, a spinner, three switches and eleven text
 * views. It exposes three nullable Boolean flags, each with an abstract setter that subclasses
 * implement to store and bind it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBindingBase extends ViewDataBinding {
    public final Switch toggleSwitch;
    public final TextView labelView;
    public Boolean enabledFlag;

    public abstract void setEnabledFlag(Boolean enabledFlag);

    public Boolean visibleFlag;

    public abstract void setVisibleFlag(Boolean visibleFlag);

    public Boolean activeFlag;

    public abstract void setActiveFlag(Boolean activeFlag);

    public SwitchSettingsBindingBase(Object obj, View view, int i, RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
                                     Spinner spinner, Switch switchR, Switch switchR2, Switch switchR3, TextView textView,
                                     TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6,
                                     TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        super(obj, view, i);
        // Of the three switches only the second is kept, as toggleSwitch, and of the text views
        // only the sixth, as labelView; the rest are not stored.
        this.toggleSwitch = switchR2;
        this.labelView = textView6;
    }
}
