/*
 * Holds view references for a spinner row: a relative-layout container with a spinner, a label
 * text and an icon image, with no data variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerLayoutBinding extends ViewDataBinding {
    /**
     * rlMakeSpanner becomes rootLayout, the text view becomes labelText and the image view becomes
     * iconView; the spinner keeps its name.
     */
    public SpinnerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlMakeSpanner, Spinner spinner, TextView textView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rlMakeSpanner;
        this.spinner = spinner;
        this.labelText = textView;
        this.iconView = imageView;
    }

    public final ImageView iconView;

    public final TextView labelText;

    public final RelativeLayout rootLayout;

    public final Spinner spinner;
}
