/*
 * Shows the chosen vehicles as chips, using the AllVehiclesBinding inflated from
 * individual_selected_vehicles, and forwards a tap on a chip to an ItemClickCallback together with
 * the chip's position. The listener is a public field that the caller sets after construction, and
 * taps are ignored until it is set. The caller resolves that position against the same list it
 * passed to the constructor.
 */
package com.oblavia.fleetroot.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AllVehicles;

import app.callbacks2.ItemClickCallback;
import app.databinding.AllVehiclesBinding;

import java.util.List;

/**
 * Chips of the chosen vehicles; a tap on a chip reports its position to the listener.
 */
public class SelectedVehicleListAdapter extends RecyclerView.Adapter<SelectedVehicleListAdapter.ViewHolder> {

    public List<AllVehicles> vehicles;
    public Context context;
    /**
     * Optional, and null by default; while it is null a tap on a chip does nothing.
     */
    public ItemClickCallback listener;

    public SelectedVehicleListAdapter(List<AllVehicles> vehicles, Context context) {
        this.vehicles = vehicles;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AllVehiclesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_selected_vehicles, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setAllVehicles(vehicles.get(position));
        // Binds at once so that a recycled chip never shows the previous vehicle during layout.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no chips instead of failing.
        return vehicles != null ? vehicles.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public AllVehiclesBinding binding;

        public ViewHolder(AllVehiclesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole chip is the tap target. Its position is read at tap time and can be -1
            // (RecyclerView.NO_POSITION) while the row is being removed.
            binding.getRoot().setOnClickListener(view -> {
                if (listener != null) listener.onItemClick(view, getAdapterPosition());
            });
        }
    }
}
