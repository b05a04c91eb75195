/*
 * Abstract binding for an order item row that keeps one TextView as nameText and leaves
 * setOrderItem, which receives the bound OrderItem, to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.OrderItem;

public abstract class OrderItemBinding extends ViewDataBinding {

    public final TextView nameText;

    public OrderItem orderItem;

    public OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setOrderItem(OrderItem orderItem);

}
