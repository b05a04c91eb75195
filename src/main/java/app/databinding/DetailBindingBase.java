/*
 * Base binding for a detail layout of three images, two linear and four relative layouts, fourteen
 * text views and one plain view. The constructor passes only the binding component, the root view
 * and the observed-field count to ViewDataBinding. It keeps none of the child views, so no field
 * here refers to them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBindingBase extends ViewDataBinding {

    public DetailBindingBase(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3,
                             LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout,
                             RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
                             TextView textView, TextView textView2, TextView textView3, TextView textView4,
                             TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9,
                             TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14,
                             View view2) {
        // i is the number of observed local fields the subclass will register.
        super(obj, view, i);
    }

}
