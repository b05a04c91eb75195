/*
 * Abstract base holding five LinearLayout rows and the click handler they share; a concrete
 * binding implements setClickHandler to store the listener and rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout first;
    @NonNull
    public final LinearLayout fourth;
    @NonNull
    public final LinearLayout second;
    @NonNull
    public final LinearLayout third;
    @NonNull
    public final LinearLayout fifth;


    @Nullable
    public View.OnClickListener clickHandler;


    public LinearLayoutsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout first, LinearLayout second, LinearLayout third, LinearLayout fourth, LinearLayout fifth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Arguments arrive in first-to-fifth order while the fields are declared in another order;
        // each field takes the argument of the same name, so the declaration order does not
        // matter.
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }


    public abstract void setClickHandler(@Nullable View.OnClickListener ClickHandler);
}
