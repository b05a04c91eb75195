/*
 * Declares a binding base for a list screen made of an included header binding, a RecyclerView,
 * and an empty-state layout with its text. The view references are fixed at construction. item and
 * mCallback are public, non-final and never assigned here, so their handling rests with the
 * subclasses that implement the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import f.f.a.d0.adapters.ChangeLocationAdapter;
import app.valdanix.changelocation.ChangeLocationHistoryFragment;

public abstract class ItemListBaseBinding extends ViewDataBinding {
    // Included header
    public final SpinnerLayoutBinding headerBinding;
    // Views
    public final RecyclerView listView;
    public final LinearLayout emptyLayout;
    public final TextView emptyText;
    // Item
    public ChangeLocationAdapter item;
    public ChangeLocationHistoryFragment mCallback;

    public ItemListBaseBinding(Object bindingComponent, View view, int localFieldCount, SpinnerLayoutBinding
            headerBinding, RecyclerView listView, LinearLayout emptyLayout, TextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.headerBinding = headerBinding;
        // Marks the header as contained in this binding, so the header's rebinds run as part of
        // this binding's pass rather than on their own.
        setContainedBinding(this.headerBinding);
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }

    public abstract void setItem(ChangeLocationAdapter item);

    public abstract void setCallback(ChangeLocationHistoryFragment callback);
}
