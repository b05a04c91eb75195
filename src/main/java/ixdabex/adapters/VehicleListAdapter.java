/*
 * Lists vehicles in a RecyclerView. Each row shows a decoded vehicle image or a fallback icon,
 * plus a type-specific icon beside the model text. bindVehicle resets and redraws the image on
 * every bind because holders are recycled between vehicles. A click on a row goes to the optional
 * ItemClickCallback with the adapter position.
 */
package ixdabex.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Vehicle;

import app.callbacks2.ItemClickCallback;
import app.databinding.IndividualVehicleListFmsBinding;
import app.util.AppUtils;

import java.util.List;

public class VehicleListAdapter extends RecyclerView.Adapter {
    public List<Vehicle> vehicles;
    public Context context;
    public ItemClickCallback listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VehicleViewHolder vehicleViewHolder = (VehicleViewHolder) holder;
        // The cast holds because onCreateViewHolder only creates VehicleViewHolder instances.
        vehicleViewHolder.bindVehicle(vehicles.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IndividualVehicleListFmsBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), R.layout.individual_vehicle_list_fms, parent, false);
        return new VehicleViewHolder(binding);
    }

    public VehicleListAdapter(List<Vehicle> vehicles, Context context) {
        this.vehicles = vehicles;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return vehicles != null ? vehicles.size() : 0;
    }

    public class VehicleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public IndividualVehicleListFmsBinding binding;
        public Bitmap bitmap;
        /**
         * Taken from the freshly inflated layout before any bind replaces the image, so recycled
         * rows can get the layout's own icon back.
         */
        private final android.graphics.drawable.Drawable placeholderIcon;

        public VehicleViewHolder(IndividualVehicleListFmsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.placeholderIcon = binding.editIcon.getDrawable();
            // Sets the binding's click-listener variable, so the layout decides which views call
            // onClick.
            this.binding.setOnClickListener(this);
        }

        public void bindVehicle(Vehicle vehicle) {

            // Cleared first so a recycled holder never shows the previous vehicle's picture. A
            // missing attachment, missing data or a null decode result all fall back to the
            // placeholder.
            bitmap = null;
            if (vehicle.getAttachment() != null && vehicle.getAttachment().getAttachmentData() != null) {
                bitmap = AppUtils.decodeImage(vehicle.getAttachment().getAttachmentData(), binding.editIcon);
            }

            if (bitmap != null) {
                binding.editIcon.setImageBitmap(bitmap);
            } else {
                binding.editIcon.setImageDrawable(placeholderIcon);
                // CENTER shows the placeholder at its own size without scaling it to the view.
                binding.editIcon.setScaleType(ImageView.ScaleType.CENTER);
            }

            // AppUtils.getVehicleIcon maps the vehicle type to a drawable resource, placed in the
            // left slot; the top, right and bottom slots are cleared.
            binding.modelText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(AppUtils.getVehicleIcon(vehicle.getVehicleType())), null, null, null);
            binding.setVehicle(vehicle);
        }

        @Override
        public void onClick(View v) {
            // A NO_POSITION (-1) value during removal or rebinding is passed on unchanged; without
            // a listener the click is ignored.
            if (listener != null)
                listener.onItemClick(v, getAdapterPosition());
        }
    }
}
