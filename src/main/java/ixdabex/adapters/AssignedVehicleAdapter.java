/*
 * Lists vehicle assignments in a RecyclerView, binding each VehicleAssignment to the
 * individual_assigned_vehicles layout through data binding. A tap on a row's card or icon goes to
 * the optional ItemClickCallback with the adapter position, so the receiver looks up the item
 * itself.
 */
package ixdabex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.VehicleAssignment;

import app.callbacks2.ItemClickCallback;
import app.databinding.VehicleAssignmentBinding;

import java.util.List;

public class AssignedVehicleAdapter extends RecyclerView.Adapter {
    public List<VehicleAssignment> vehicles;
    public ItemClickCallback listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AssignedVehicleHolder instances.
        AssignedVehicleAdapter.AssignedVehicleHolder assignedVehicleHolder = (AssignedVehicleAdapter.AssignedVehicleHolder) holder;
        VehicleAssignment vehicle = vehicles.get(position);
        assignedVehicleHolder.binding.setVehicleAssignment(vehicle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VehicleAssignmentBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), R.layout.individual_assigned_vehicles, parent, false);
        binding.executePendingBindings();
        return new AssignedVehicleAdapter.AssignedVehicleHolder(binding);
    }

    public AssignedVehicleAdapter(List<VehicleAssignment> vehicles, Context context) {
        // The list is held by reference, so later changes to it need a notify call before they
        // show; a null list shows zero rows.
        this.vehicles = vehicles;
    }

    @Override
    public int getItemCount() {
        return vehicles != null ? vehicles.size() : 0;
    }

    public class AssignedVehicleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public VehicleAssignmentBinding binding;

        public AssignedVehicleHolder(VehicleAssignmentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The icon and the whole card share one onClick; the receiver can tell them apart by
            // the view passed in.
            binding.iconView.setOnClickListener(this);
            binding.cardRoot.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or
            // rebound, and that value is passed on unchanged.
            if (listener != null)
                listener.onItemClick(v, getAdapterPosition());
        }
    }
}
