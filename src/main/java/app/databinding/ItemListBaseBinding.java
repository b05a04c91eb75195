package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import f.f.a.d0.adapters.ChangeLocationAdapter;

/**
 * This is the base for a list screen with an included header, a RecyclerView and an empty-state
 * layout.
 */
public abstract class ItemListBaseBinding extends ViewDataBinding {
    // Included header
    public final SchoolSelectionBinding headerBinding;
    // Views
    public final RecyclerView listView;
    public final LinearLayout emptyLayout;
    public final TextView emptyText;
    // Item
    public ChangeLocationAdapter item;

    public ItemListBaseBinding(Object bindingComponent, View view, int localFieldCount, SchoolSelectionBinding
            headerBinding, RecyclerView listView, LinearLayout emptyLayout, TextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.headerBinding = headerBinding;
        // The header may be null. When present it gets a back reference before the list views
        // below are assigned, so it must not read them during construction.
        if (headerBinding != null) {
            headerBinding.itemListBinding = this;
        }
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }

    public abstract void setItem(ChangeLocationAdapter item);
}
