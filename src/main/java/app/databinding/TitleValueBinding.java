/*
 * Abstract base for a title and detail text pair; it declares no fields and only forwards its
 * constructor to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleValueBinding extends ViewDataBinding {

    public TitleValueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView detail   ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
