/*
 * Shows a list of AllVehicles rows, each inflated through data binding and bound to its vehicle,
 * and copies a row's check-box state into that vehicle's isChecked field when the box is tapped.
 * The adapter keeps the caller's list, not a copy, so the caller reads the selection from the same
 * list it passed in.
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

import app.databinding.IndividualSelectVehicleBinding;

import java.util.List;

/**
 * Vehicle rows with a check box for SelectVehicleDialog; ticking a box marks that vehicle checked.
 */
public class SelectVehicleListAdapter extends RecyclerView.Adapter<SelectVehicleListAdapter.ViewHolder> {

    public List<AllVehicles> vehicles;
    public Context context;

    public SelectVehicleListAdapter(List<AllVehicles> vehicles, Context context) {
        this.vehicles = vehicles;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IndividualSelectVehicleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_select_vehicle, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // executePendingBindings applies the vehicle at once rather than on the next frame, so a
        // recycled row does not briefly show the previous vehicle.
        holder.binding.setVehicle(vehicles.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty so the adapter can be attached before data arrives, though
        // onBindViewHolder still needs a real list.
        return vehicles != null ? vehicles.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public IndividualSelectVehicleBinding binding;

        public ViewHolder(IndividualSelectVehicleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is read when the box is tapped, not when the row was bound, so a
            // recycled holder updates the vehicle it currently shows.
            binding.checkBox.setOnClickListener(view -> vehicles.get(getAdapterPosition()).isChecked = binding.checkBox.isChecked());
        }
    }
}
