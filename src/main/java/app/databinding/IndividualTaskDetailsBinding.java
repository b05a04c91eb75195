/*
 * Abstract binding base for one task details row. It exposes the address, time and name text
 * views, and holds the route point, item click callback, item index and selection flag that a
 * subclass binds into them. The constructor hands the binding component, root and local field
 * count to ViewDataBinding and stores the three views, while the four setters are left for a
 * subclass to supply.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.RoutePoint;

import app.callbacks2.ItemClickCallback;

public abstract class IndividualTaskDetailsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView addressView;

    @NonNull
    public final TextView timeView;

    public final TextView nameView;
    // variables
    @Nullable
    public RoutePoint routePoint;

    @Nullable
    public ItemClickCallback viewModel;

    /**
     * This is an int, so it never holds null and starts at 0; the annotation has no effect.
     */
    @Nullable
    public int itemIndex;

    /**
     * This is boxed, so unlike itemIndex it can be null.
     */
    @Nullable
    public Boolean selected;

    /**
     * viewFirst is stored as timeView.
     */
    public IndividualTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView viewFirst, TextView addressView, TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressView = addressView;
        this.timeView = viewFirst;
        this.nameView = nameView;

    }


    /**
     * Each setter takes a single value; the public fields above are where those values are held
     * for the subclass's bind pass.
     */
    public abstract void setViewModel(@Nullable ItemClickCallback ViewModel);

    public abstract void setSelected(@Nullable Boolean Selected);

    public abstract void setItemIndex(int ItemIndex);

    public abstract void setRoutePoint(@Nullable RoutePoint RoutePoint);

}
