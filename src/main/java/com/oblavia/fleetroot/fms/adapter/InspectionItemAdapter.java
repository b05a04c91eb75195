/*
 * Shows a list of inspection items in a RecyclerView, with one data-bound checklist row per item.
 * Each holder inflates the row through data binding, sets itself as the binding's click listener
 * and binds tvItemStatus with ButterKnife. onBindViewHolder hands the item at that position to the
 * binding, and a click reports the view and adapter position to itemClickListener when one is set.
 */
package com.oblavia.fleetroot.fms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.InspectionItem;

import app.databinding.InspectionItemBindingImpl;
import app.callbacks2.ItemClickCallback;

import java.util.List;

public class InspectionItemAdapter extends RecyclerView.Adapter<InspectionItemAdapter.ViewHolder> {

    public List<InspectionItem> items;
    /**
     * Optional; clicks are ignored while it is null.
     */
    public ItemClickCallback itemClickListener;

    public InspectionItemAdapter(Context context, List<InspectionItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        InspectionItemBindingImpl b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.individual_item_checklist, parent, false);
        return new ViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InspectionItem item = items.get(position);
        holder.binding.setInspectionItem(item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvItemStatus)
        public TextView tvItemStatus;

        public InspectionItemBindingImpl binding;

        public ViewHolder(InspectionItemBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Handing the holder to the binding is what routes row clicks to onClick.
            binding.setClickListener(this);
            ButterKnife.bind(this, binding.getRoot());
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so it reflects moves since binding; it is
            // RecyclerView.NO_POSITION (-1) while the row is pending removal or an update.
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
