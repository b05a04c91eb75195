/*
 * Shows vehicle numbers as dropdown rows, with "NA" in place of a missing number, and reports row
 * taps to a listener. The constructor keeps the list it is given, while setVehicles copies the
 * incoming vehicles into a new list. A null list counts as zero rows.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AllVehicles;

import app.callbacks2.ItemClickCallback;

import java.util.ArrayList;
import java.util.List;

public class VehicleDropdownAdapter extends RecyclerView.Adapter<VehicleDropdownAdapter.VehicleDropdownViewHolder> {

    public List<AllVehicles> vehicles;
    public ItemClickCallback listener;

    public VehicleDropdownAdapter(List<AllVehicles> vehicles) {
        this.vehicles = vehicles;
    }

    @NonNull
    @Override
    public VehicleDropdownViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_dropdown, parent, false);
        return new VehicleDropdownViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull VehicleDropdownViewHolder holder, int position) {
        String item = vehicles.get(position).getVehicleNo();
        // A null or empty vehicle number is shown as "NA", e.g. an unnumbered vehicle's row reads
        // "NA".
        holder.nameText.setText(item == null || TextUtils.isEmpty(item) ? "NA" : item);
    }

    public void setVehicles(List<AllVehicles> vehicles) {
        // Copying into a fresh list means later changes to the caller's list do not affect the
        // rows; the argument must be non-null for addAll.
        this.vehicles = new ArrayList<>();
        this.vehicles.addAll(vehicles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return vehicles != null ? vehicles.size() : 0;
    }


    public class VehicleDropdownViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText;
        public LinearLayout linearLayout;

        public VehicleDropdownViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearVehicleNames);
            nameText = itemView.findViewById(R.id.tvName);
            // Only the row's linear layout is wired for clicks, so taps elsewhere in the item view
            // are not reported.
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Called without a null check, so the listener has to be assigned before the list is
            // shown; the position can be NO_POSITION during layout changes.
            listener.onItemClick(view, getAdapterPosition());
        }
    }
}
