/*
 * Shows order items through a generated data binding class, handing each item to its row's
 * binding, and can total the items' prices. The context passed to the constructor is not stored. A
 * null list counts as empty for both the row count and the total, so the adapter can exist before
 * any data arrives.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.OrderItem;

import app.databinding.OrderItemBinding;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder> {

    public List<OrderItem> orderItems;

    public OrderItemAdapter(Context context, List<OrderItem> orders) {
        this.orderItems = orders;
    }

    @NonNull
    @Override
    public OrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast depends on individual_order_items being the layout that OrderItemBinding is
        // generated from; any other layout would fail with a ClassCastException.
        OrderItemBinding itemBinding = (OrderItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_order_items, parent, false);
        return new OrderItemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemViewHolder holder, final int position) {
        OrderItem orderItem = orderItems.get(position);
        // The layout fills its views from the order item variable, so binding needs no manual view
        // lookups.
        holder.orderItemBinding.setOrderItem(orderItem);
    }

    /**
     * Adds getPrice of every item as a double, e.g. prices 2.5 and 4.0 give 6.5; a null or empty
     * list gives 0.0.
     */
    public double getTotalPrice() {
        double totalPrice = 0d;
        if (orderItems != null) {
            for (OrderItem item : orderItems)
                totalPrice = totalPrice + item.getPrice();
        }
        return totalPrice;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return orderItems != null ? orderItems.size() : 0;
    }


    public class OrderItemViewHolder extends RecyclerView.ViewHolder {

        public OrderItemBinding orderItemBinding;

        public OrderItemViewHolder(OrderItemBinding binding) {
            super(binding.getRoot());
            orderItemBinding = binding;
        }
    }
}
