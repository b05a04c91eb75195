/*
 * Abstract binding base for a layout holding a RecyclerView, which the constructor receives but
 * does not store.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
